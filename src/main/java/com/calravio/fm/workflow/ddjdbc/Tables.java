package com.calravio.fm.workflow.ddjdbc;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;

import org.h2.tools.SimpleResultSet;

/**
 * The result of DatabaseMetaData.getTables(): a schema's tables, or one table
 * name in every schema that holds it.
 */
class Tables extends SimpleResultSet {

	Tables(ConnectionImpl connection, String schema, String table)
			throws SQLException {
		addColumn("TABLE_SCHEM", Types.VARCHAR, 2, 0);
		addColumn("TABLE_NAME", Types.VARCHAR, 3, 0);
		addColumn("REMARKS", Types.VARCHAR, 60, 0);

		Iterator i = connection.getTables(schema, table).iterator();
		while (i.hasNext()) {
			String[] name = (String[]) i.next();
			// the data dictionary reader keeps no remarks
			addRow(name[0], name[1], null);
		}
	}
}
