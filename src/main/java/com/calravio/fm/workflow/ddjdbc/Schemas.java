package com.calravio.fm.workflow.ddjdbc;

import java.sql.Types;
import java.util.Iterator;

import org.h2.tools.SimpleResultSet;

/**
 * The result of DatabaseMetaData.getSchemas(): a row a schema, by name.
 */
class Schemas extends SimpleResultSet {

	Schemas(ConnectionImpl connection) {
		addColumn("TABLE_SCHEM", Types.VARCHAR, 2, 0);

		Iterator i = connection.getSchemas().iterator();
		while (i.hasNext()) {
			addRow(i.next());
		}
	}
}
