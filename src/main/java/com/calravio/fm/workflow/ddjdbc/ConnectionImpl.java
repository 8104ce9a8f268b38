/*
 * Serves JDBC metadata, not queries, from data dictionary files. The constructor learns the schema
 * names, and getTables fills two caches from a schema's file. The result-set classes call
 * getTables first and then getColumns for each returned pair, so a table's field list is cached
 * before it is looked up. Every statement, transaction and client-setting method throws
 * UnsupportedOperationException; close and isClosed only keep a flag.
 */
package com.calravio.fm.workflow.ddjdbc;

import java.io.IOException;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * A read-only connection to one data dictionary, a directory or a URL to
 * DataDictionaryServlet. Each schema is read once, when it is first asked for.
 */
class ConnectionImpl implements Connection {

	/**
	 * Maps each schema name to the value DataDictionaryIO uses to read it; its keys, fixed by the
	 * constructor, are the only schemas getSchemas lists.
	 */
	private Map fileNamesForSchema;
	/**
	 * Schema name to its List of table names in file order, filled by the read in getTables.
	 */
	private Map tablesForSchema = new HashMap();
	/**
	 * Schema name to a Map from table name to that table's List of Field objects; getTables
	 * creates the inner map before the read fills it.
	 */
	private Map columnsForSchema = new HashMap();
	private boolean closed = false;

	/**
	 * source is a directory path or a servlet URL; the IOException's message is kept, so callers
	 * see the reader's own text, such as the "This is not a valid directory" message the tests
	 * check.
	 */
	ConnectionImpl(String source) throws SQLException {
		try {
			fileNamesForSchema = DataDictionaryIO.getSchemas(source);
		} catch (IOException e) {
			throw new SQLException(e.getMessage(), e);
		}
	}

	/**
	 * @return every schema name, in order
	 */
	List getSchemas() {
		// Sorts a copy so the map's key set is untouched; String order is case-sensitive, so GL
		// and AR come back as AR, GL.
		List schemas = new ArrayList(fileNamesForSchema.keySet());
		Collections.sort(schemas);
		return schemas;
	}

	/**
	 * @param schema the schema, or null for every schema
	 * @param table the table name, or null for every table
	 * @return a {schema, table} pair for each matching table, in file order
	 */
	List getTables(String schema, String table) throws SQLException {
		// A null schema means every known schema in sorted order; a named schema is not checked
		// against the known set here, and the read decides whether it exists.
		List schemas = schema == null ? getSchemas() : Collections
				.singletonList(schema);
		List ret = new ArrayList();
		Iterator i = schemas.iterator();
		while (i.hasNext()) {
			String schemaName = (String) i.next();
			// The inner map is made once per schema and reused on later calls.
			if (!columnsForSchema.containsKey(schemaName))
				columnsForSchema.put(schemaName, new HashMap());
			// After this read the loop below relies on tablesForSchema holding a List for
			// schemaName.
			try {
				DataDictionaryIO.getTablesForSchema(fileNamesForSchema,
						tablesForSchema, (Map) columnsForSchema.get(schemaName),
						schemaName);
			} catch (IOException e) {
				// Drops any entry the failed read put in the table cache, so a later call cannot
				// list tables from a half-read schema; the column map made above stays.
				tablesForSchema.remove(schemaName);
				// An unknown schema XX surfaces here as an SQLException with the read's message,
				// "Invalid schema: XX".
				throw new SQLException(e.getMessage(), e);
			}
			Iterator j = ((List) tablesForSchema.get(schemaName)).iterator();
			while (j.hasNext()) {
				String tableName = (String) j.next();
				// Names match by exact, case-sensitive equality; with schema null and table CUS,
				// only AR holds CUS, so one pair {AR, CUS} is returned.
				if (table == null || table.equals(tableName)) {
					ret.add(new String[] { schemaName, tableName });
				}
			}
		}
		return ret;
	}

	/**
	 * @return the schema's table's fields in order, once getTables has read
	 *         the schema
	 */
	List getColumns(String schema, String table) {
		// On a schema that getTables has never read, the outer lookup is null and this throws
		// NullPointerException; a table missing from a read schema returns null.
		return (List) ((Map) columnsForSchema.get(schema)).get(table);
	}

	/*
	 * @see java.sql.Connection#getMetaData()
	 */
	public DatabaseMetaData getMetaData() {
		// Each call makes a new metadata object, passing this connection, whose caches hold any
		// schema already read.
		return new DatabaseMetaDataImpl(this);
	}

	/*
	 * @see java.sql.Connection#close()
	 */
	public void close() {
		// Only sets the flag; the cached schemas stay on this object.
		closed = true;
	}

	/*
	 * @see java.sql.Connection#isClosed()
	 */
	public boolean isClosed() {
		return closed;
	}

	/*
	 * @see java.sql.Connection#createStatement()
	 */
	public Statement createStatement() {
		// No SQL runs on this connection; UnsupportedOperationException is unchecked, so it passes
		// through callers that catch only SQLException.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String)
	 */
	public PreparedStatement prepareStatement(String sql) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareCall(java.lang.String)
	 */
	public CallableStatement prepareCall(String sql) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#nativeSQL(java.lang.String)
	 */
	public String nativeSQL(String sql) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setAutoCommit(boolean)
	 */
	public void setAutoCommit(boolean autoCommit) {
		// Transactions do not apply to this read-only source, so auto-commit, commit and rollback
		// all throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getAutoCommit()
	 */
	public boolean getAutoCommit() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#commit()
	 */
	public void commit() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#rollback()
	 */
	public void rollback() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setReadOnly(boolean)
	 */
	public void setReadOnly(boolean readOnly) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#isReadOnly()
	 */
	public boolean isReadOnly() {
		// Throws rather than answering true or false, so a caller asking must catch the unchecked
		// exception.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setCatalog(java.lang.String)
	 */
	public void setCatalog(String catalog) {
		// There are no catalogs; schemas are the top level, as getSchemas lists them.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getCatalog()
	 */
	public String getCatalog() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setTransactionIsolation(int)
	 */
	public void setTransactionIsolation(int level) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getTransactionIsolation()
	 */
	public int getTransactionIsolation() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getWarnings()
	 */
	public SQLWarning getWarnings() {
		// No warnings are kept; read failures come back as SQLException from the constructor or
		// getTables instead.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#clearWarnings()
	 */
	public void clearWarnings() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createStatement(int, int)
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int, int)
	 */
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareCall(java.lang.String, int, int)
	 */
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getTypeMap()
	 */
	public Map<String, Class<?>> getTypeMap() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setTypeMap(Map<String, Class<?>>)
	 */
	public void setTypeMap(Map<String, Class<?>> map) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setHoldability(int)
	 */
	public void setHoldability(int holdability) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getHoldability()
	 */
	public int getHoldability() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setSavepoint()
	 */
	public Savepoint setSavepoint() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setSavepoint(java.lang.String)
	 */
	public Savepoint setSavepoint(String name) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#rollback(java.sql.Savepoint)
	 */
	public void rollback(Savepoint savepoint) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#releaseSavepoint(java.sql.Savepoint)
	 */
	public void releaseSavepoint(Savepoint savepoint) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createStatement(int, int, int)
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int, int, int)
	 */
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareCall(java.lang.String, int, int, int)
	 */
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int)
	 */
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String, int[])
	 */
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#prepareStatement(java.lang.String, java.lang.String[])
	 */
	public PreparedStatement prepareStatement(String sql, String[] columnNames) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createClob()
	 */
	public Clob createClob() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createBlob()
	 */
	public Blob createBlob() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createNClob()
	 */
	public NClob createNClob() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createSQLXML()
	 */
	public SQLXML createSQLXML() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#isValid(int)
	 */
	public boolean isValid(int timeout) {
		// isClosed is the check that answers here without throwing.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setClientInfo(java.lang.String, java.lang.String)
	 */
	public void setClientInfo(String name, String value) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setClientInfo(java.util.Properties)
	 */
	public void setClientInfo(Properties properties) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getClientInfo(java.lang.String)
	 */
	public String getClientInfo(String name) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getClientInfo()
	 */
	public Properties getClientInfo() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createArrayOf(java.lang.String, java.lang.Object[])
	 */
	public Array createArrayOf(String typeName, Object[] elements) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#createStruct(java.lang.String, java.lang.Object[])
	 */
	public Struct createStruct(String typeName, Object[] attributes) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setSchema(java.lang.String)
	 */
	public void setSchema(String schema) {
		// No default schema can be set; getTables takes the schema on each call, and null there
		// means every schema.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getSchema()
	 */
	public String getSchema() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#abort(java.util.concurrent.Executor)
	 */
	public void abort(Executor executor) {
		// close is the way to end this connection, and it involves no executor.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#setNetworkTimeout(java.util.concurrent.Executor, int)
	 */
	public void setNetworkTimeout(Executor executor, int milliseconds) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#getNetworkTimeout()
	 */
	public int getNetworkTimeout() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#unwrap(java.lang.Class)
	 */
	public <T> T unwrap(Class<T> iface) {
		// No inner object is exposed, so unwrap and isWrapperFor both throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Connection#isWrapperFor(java.lang.Class)
	 */
	public boolean isWrapperFor(Class<?> iface) {
		throw new UnsupportedOperationException();
	}
}
