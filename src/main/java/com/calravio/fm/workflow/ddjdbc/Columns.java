/*
 * Builds the column-metadata result by walking each table that the connection's getTables matches,
 * then that table's field list, adding a row for each field whose name equals the requested
 * column, or for every field when column is null. getTables must run first because it loads the
 * field lists that getColumns reads.
 */
package com.calravio.fm.workflow.ddjdbc;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * The result of DatabaseMetaData.getColumns(): the fields of the matching
 * tables, in order.
 */
class Columns extends SimpleResultSet {

	Columns(ConnectionImpl connection, String schema, String table,
			String column) throws SQLException {
		addColumn("TABLE_SCHEM", Types.VARCHAR, 2, 0);
		addColumn("TABLE_NAME", Types.VARCHAR, 3, 0);
		addColumn("COLUMN_NAME", Types.VARCHAR, 18, 0);
		addColumn("DATA_TYPE", Types.INTEGER, 10, 0);
		addColumn("COLUMN_SIZE", Types.INTEGER, 10, 0);
		addColumn("DECIMAL_DIGITS", Types.INTEGER, 10, 0);
		addColumn("ORDINAL_POSITION", Types.INTEGER, 10, 0);

		Iterator i = connection.getTables(schema, table).iterator();
		while (i.hasNext()) {
			String[] name = (String[]) i.next();
			List fields = connection.getColumns(name[0], name[1]);
			// position counts every field, filtered or not, so asking only for AMOUNT still gives
			// it ORDINAL_POSITION 2.
			for (int position = 1; position <= fields.size(); ++position) {
				Field field = (Field) fields.get(position - 1);
				if (column == null || column.equals(field.getName())) {
					// Only two types come out: string fields become CHAR and every other field
					// DECIMAL, which the tests read as DATA_TYPE 1 and 3.
					int type = field.getType() == Field.TYPE_STRING ? Types.CHAR
							: Types.DECIMAL;
					addRow(name[0], name[1], field.getName(), type,
							field.getLength(), field.getScale(), position);
				}
			}
		}
	}
}
