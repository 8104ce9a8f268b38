/*
 * Drives the driver through DriverManager, the way a JDBC client would, against the sample
 * dictionary and against small dictionaries written to a temporary folder. connect opens a
 * jdbc:mpdd URL and returns its metadata; rows flattens a result set into one string, so each
 * expected result is a single literal. Some tests count open file handles under /proc/self/fd to
 * check that reading leaves no file open, which ties them to systems with that directory.
 */
package com.calravio.fm.workflow.ddjdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calravio.fm.workflow.ddjdbc.test.Main;

/**
 * The driver's jobs on src/test/resources/dictionary, whose files hold comment
 * and empty lines that the reader must skip.
 */
public class DriverTest {

	/**
	 * A relative path, resolved against the working directory, so the tests must run from the
	 * project root.
	 */
	static final String DICTIONARY = "src/test/resources/dictionary";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static DatabaseMetaData connect(String source) throws Exception {
		Class.forName("com.calravio.fm.workflow.ddjdbc.DriverImpl");
		Connection connection = DriverManager.getConnection("jdbc:mpdd://"
				+ source + "/");
		return connection.getMetaData();
	}

	/**
	 * @return the rows' values, a space between columns and a '|' between rows
	 */
	static String rows(ResultSet resultSet, String[] columns)
			throws SQLException {
		StringBuffer ret = new StringBuffer();
		while (resultSet.next()) {
			if (ret.length() > 0) ret.append('|');
			for (int i = 0; i < columns.length; ++i) {
				if (i > 0) ret.append(' ');
				// getString of a SQL NULL gives null, which StringBuffer appends as "null", so
				// empty REMARKS read as "null" in the expected strings.
				ret.append(resultSet.getString(columns[i]));
			}
		}
		return ret.toString();
	}

	static final String[] SCHEMA = { "TABLE_SCHEM" };
	static final String[] TABLE = { "TABLE_SCHEM", "TABLE_NAME", "REMARKS" };
	/**
	 * ORDINAL_POSITION comes first, so a row reads position, schema, table, name, type, size,
	 * scale, as in "3 GL AFS BALANCE 3 15 2".
	 */
	static final String[] COLUMN = { "ORDINAL_POSITION", "TABLE_SCHEM",
			"TABLE_NAME", "COLUMN_NAME", "DATA_TYPE", "COLUMN_SIZE",
			"DECIMAL_DIGITS" };
	static final String[] KEY = { "KEY_SEQ", "TABLE_SCHEM", "TABLE_NAME",
			"COLUMN_NAME" };

	/** a packed length n holds 2n-1 digits */
	static final String AFS_COLUMNS = "1 GL AFS COMPANY 1 3 0"
			+ "|2 GL AFS ACCOUNT-NUMBER 1 10 0|3 GL AFS BALANCE 3 15 2";

	@Test
	public void listsSchemasInOrder() throws Exception {
		assertEquals("AR|GL", rows(connect(DICTIONARY).getSchemas(), SCHEMA));
	}

	@Test
	public void listsSchemaTablesInFileOrder() throws Exception {
		assertEquals("GL AFS null|GL JRN null", rows(connect(DICTIONARY)
				.getTables(null, "GL", null, null), TABLE));
	}

	@Test
	public void findsTableNameInEverySchema() throws Exception {
		assertEquals("AR CUS null", rows(connect(DICTIONARY).getTables(null,
				null, "CUS", null), TABLE));
	}

	/**
	 * @return how many of this process's open files are the file
	 */
	static int openCount(File file) throws Exception {
		int ret = 0;
		// Without /proc, listFiles returns null and the loop throws NullPointerException.
		File[] links = new File("/proc/self/fd").listFiles();
		for (int i = 0; i < links.length; ++i) {
			// Canonical paths resolve each descriptor link to the real file, so an open handle on
			// the GL file counts.
			if (links[i].getCanonicalFile().equals(file.getCanonicalFile())) ++ret;
		}
		return ret;
	}

	static final File GL_FILE = new File(DICTIONARY, "DICMPGL.TXT");

	/** AR has a JRN too, without AMOUNT, read before GL's */
	@Test
	public void listsColumnsWithTypesSizesAndScales() throws Exception {
		// Counted before connecting, so a handle left open by reading GL shows as a higher count
		// at the end.
		int open = openCount(GL_FILE);
		DatabaseMetaData metaData = connect(DICTIONARY);
		assertEquals(AFS_COLUMNS, rows(metaData.getColumns(null, "GL", "AFS",
				null), COLUMN));
		// Schema null searches both schemas; the one row comes from GL, and AMOUNT keeps position
		// 2 from GL's field order.
		assertEquals("2 GL JRN AMOUNT 3 13 2", rows(metaData.getColumns(null,
				null, "JRN", "AMOUNT"), COLUMN));
		assertEquals(open, openCount(GL_FILE));
	}

	@Test
	public void listsKeyColumnsThatTheKeyLineCounts() throws Exception {
		// Only the key fields come back, numbered 1 and 2; BALANCE is not a key.
		assertEquals("1 GL AFS COMPANY|2 GL AFS ACCOUNT-NUMBER", rows(connect(
				DICTIONARY).getPrimaryKeys(null, "GL", "AFS"), KEY));
	}

	@Test
	public void mainPrintsTheDictionary() throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush pushes each line into the buffer; the finally block restores System.out even
		// when main throws, so later tests print normally.
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[] { DICTIONARY });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains(
				"3. GL - AFS - BALANCE - 3 - 15 - 2"));
	}

	@Test
	public void unknownSchemaFails() throws Exception {
		try {
			connect(DICTIONARY).getTables(null, "XX", null, null);
			fail();
		} catch (SQLException e) {
			// The exact message is checked, so it must pass unchanged from the reader through
			// getTables.
			assertEquals("Invalid schema: XX", e.getMessage());
		}
	}

	@Test
	public void missingDirectoryFails() throws Exception {
		try {
			connect("/no/such/dir");
			fail();
		} catch (SQLException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(
					"This is not a valid directory"));
		}
	}

	@Test(expected = UnsupportedOperationException.class)
	public void catalogMustBeNull() throws Exception {
		// A non-null catalog must be refused with the unchecked exception, not an SQLException.
		connect(DICTIONARY).getColumns("CATALOG", "GL", "AFS", null);
	}

	@Test
	public void unknownLineTypeOrTypeCodeFails() throws Exception {
		// The first file starts with a line type the reader rejects; the second's field line
		// carries a type code it rejects, and the message names the field and the code.
		assertLoadFails("X001XXBAD,\n", "Invalid line");
		assertLoadFails("T001XXBAD,\nF001XXBAD,01NAME              ,001,0003,07,000,\n",
				"NAME 7");
	}

	private void assertLoadFails(String lines, String message) throws Exception {
		File directory = folder.newFolder();
		// Named like DICMPGL.TXT, so the folder holds one schema, XX, which the loop below
		// queries.
		FileWriter writer = new FileWriter(new File(directory, "DICMPXX.TXT"));
		writer.write(lines);
		// Closing flushes the writer, so the file is complete before the driver reads it.
		writer.close();
		DatabaseMetaData metaData = connect(directory.getPath());
		// Asked twice, because the second call must fail the same way, showing a failed read is
		// not kept as an empty or partial schema.
		for (int i = 0; i < 2; ++i) {
			try {
				metaData.getTables(null, "XX", null, null);
				fail();
			} catch (SQLException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(message));
			}
		}
	}
}
