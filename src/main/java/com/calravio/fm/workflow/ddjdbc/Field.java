package com.calravio.fm.workflow.ddjdbc;

class Field {

	/**
	 * data base type
	 */
	static final char TYPE_STRING = 'C';
	static final char TYPE_PACKED = 'D';
	static final char TYPE_ZONED = 'Z';

	private String name;
	private char type;
	private int length;
	private int scale;
	private boolean isKey = false;

	/**
	 * Only CHAR and the three numeric JDBC types map to a storage type. Any other code throws,
	 * naming the field and the code.
	 */
	Field(String name, int type, int length, int scale) throws Exception {

		switch (type) {
		case java.sql.Types.CHAR:
			this.type = Field.TYPE_STRING;
			break;

		case java.sql.Types.DECIMAL:
		case java.sql.Types.INTEGER:
		case java.sql.Types.FLOAT: {
			this.type = Field.TYPE_PACKED;

			// a packed field holds two digits (nibbles) per byte, less one
			// nibble, so the byte length becomes 2 * length - 1 digits.
			length = 2 * length - 1;
			break;
		}

		default:
			throw new Exception(name + " " + type);
		}

		// The length is stored after the switch so packed fields keep the converted count. For
		// example, length 4 becomes 7.
		this.name = name;
		this.length = length;
		this.scale = scale;
	}

	void markAsKey() {
		this.isKey = true;
	}

	String getName() {
		return name;
	}

	char getType() {
		return type;
	}

	int getLength() {
		return length;
	}

	int getScale() {
		return scale;
	}

	boolean isKey() {
		return isKey;
	}
}
