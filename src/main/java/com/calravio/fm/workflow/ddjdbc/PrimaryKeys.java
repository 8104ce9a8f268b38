/*
 * Lists each key field of the tables that getTables matches, in field order, numbering them from 1
 * within each table.
 */
package com.calravio.fm.workflow.ddjdbc;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;

import org.h2.tools.SimpleResultSet;

/**
 * The result of DatabaseMetaData.getPrimaryKeys(): the key fields of the
 * matching tables, in order.
 */
class PrimaryKeys extends SimpleResultSet {

	PrimaryKeys(ConnectionImpl connection, String schema, String table)
			throws SQLException {
		addColumn("TABLE_SCHEM", Types.VARCHAR, 2, 0);
		addColumn("TABLE_NAME", Types.VARCHAR, 3, 0);
		addColumn("COLUMN_NAME", Types.VARCHAR, 18, 0);
		addColumn("KEY_SEQ", Types.SMALLINT, 5, 0);

		Iterator i = connection.getTables(schema, table).iterator();
		while (i.hasNext()) {
			String[] name = (String[]) i.next();
			// Reset per table, so with the pre-increment below the first key field of each table
			// gets 1, then 2, as COMPANY and ACCOUNT-NUMBER do in the tests.
			short keySeq = 0;
			Iterator fields = connection.getColumns(name[0], name[1]).iterator();
			while (fields.hasNext()) {
				Field field = (Field) fields.next();
				if (field.isKey()) {
					addRow(name[0], name[1], field.getName(), ++keySeq);
				}
			}
		}
	}
}
