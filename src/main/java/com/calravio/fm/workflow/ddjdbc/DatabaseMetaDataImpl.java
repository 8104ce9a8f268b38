/*
 * Serves read-only JDBC metadata over a ConnectionImpl. Of the DatabaseMetaData methods, only
 * getConnection, isReadOnly and four lookups give an answer; every other method throws
 * UnsupportedOperationException. The lookups getColumns, getPrimaryKeys, getSchemas and getTables
 * first check their arguments. They then pass the stored connection and the remaining arguments to
 * a new Columns, PrimaryKeys, Schemas or Tables object, and that object is returned as the
 * ResultSet. The one shared state is the connection given to the constructor, which every lookup
 * reuses. Argument rejection uses the same unchecked exception as the unsupported methods, so code
 * that catches only SQLException does not intercept any of these failures.
 */
package com.calravio.fm.workflow.ddjdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;

/**
 * The class and its constructor have package access, so code outside
 * com.calravio.fm.workflow.ddjdbc can reach an instance only through the DatabaseMetaData
 * interface. Nothing is cached: each lookup builds a fresh result object.
 */
class DatabaseMetaDataImpl implements DatabaseMetaData {

	/**
	 * The connection that every lookup hands to its result object and that getConnection returns.
	 * It is set once in the constructor and is not reassigned anywhere in the class, although it
	 * is not declared final.
	 */
	private ConnectionImpl connection;

	/**
	 * The connection is stored without a null check. A null given here shows up only later, when
	 * getConnection returns null or a lookup passes null on to its result object.
	 */
	DatabaseMetaDataImpl(ConnectionImpl connection) {
		this.connection = connection;
	}

	public Connection getConnection() {
		// Returns the very ConnectionImpl instance given at construction, typed as
		// java.sql.Connection, so repeated calls return the identical reference.
		return connection;
	}

	/*
	 * @see java.sql.DatabaseMetaData#getColumns(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getColumns(String catalog, String schemaPattern,
			String tableNamePattern, String columnNamePattern)
			throws SQLException {

		// Arguments are rejected in a fixed order: a non-null catalog first, then a missing table
		// pattern. For example, getColumns("c", null, null, null) fails with the catalog message,
		// not the table one. An empty-string catalog is refused too, because only null passes.
		if (catalog != null) {
			throw new UnsupportedOperationException("'catalog' must be null.");
		}

		// The table pattern is required, but an empty string passes this check and is forwarded as
		// is. Unlike the schema test in getTables, there is no length test here.
		if (tableNamePattern == null) {
			throw new UnsupportedOperationException(
					"'tableNamePattern' must be specified.");
		}

		// schemaPattern and columnNamePattern are forwarded without any check, so either may be
		// null or empty. This method does no matching itself: any use of the patterns happens
		// inside Columns, and the new Columns object is itself the returned ResultSet.
		return new Columns(connection, schemaPattern, tableNamePattern,
				columnNamePattern);
	}

	/*
	 * @see java.sql.DatabaseMetaData#getPrimaryKeys(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getPrimaryKeys(String catalog, String schema, String table)
			throws SQLException {

		// The catalog rule is the same as in the other lookups: only null is accepted. The
		// exception is unchecked even though the method declares SQLException, so a catch of
		// SQLException around this call does not intercept it.
		if (catalog != null) {
			throw new UnsupportedOperationException("'catalog' must be null.");
		}

		// Only the table name is mandatory. The schema may be null or empty and is forwarded
		// unchanged.
		if (table == null) {
			throw new UnsupportedOperationException(
					"'tableNamePattern' must be specified.");
		}

		// The schema and table reach PrimaryKeys exactly as given. Unlike in getTables, an empty
		// schema is not turned into null here, so "" and null are passed on as different values.
		return new PrimaryKeys(connection, schema, table);
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSchemas()
	 */
	public ResultSet getSchemas() throws SQLException {
		// Takes no filter. Each call constructs a new Schemas object over the shared connection,
		// so two calls return two distinct instances.
		return new Schemas(connection);
	}

	/*
	 * @see java.sql.DatabaseMetaData#getTables(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String[])
	 */
	public ResultSet getTables(String catalog, String schemaPattern,
			String tableNamePattern, String[] types) throws SQLException {

		// Starts as null only to hold the result. Every path below either assigns it or throws, so
		// null is never returned.
		ResultSet ret = null;

		// Checks run in this order: catalog, then types, then the schema and table combination. So
		// getTables("c", null, null, new String[0]) reports the catalog, not the types.
		if (catalog != null) {
			throw new UnsupportedOperationException("'catalog' must be null.");
		}

		// A types array of length zero is still non-null and fails here; only null passes. Because
		// of this, table-type filtering is not available through this method.
		if (types != null) {
			throw new UnsupportedOperationException("'types' must be null.");
		}

		// Null and empty schemaPattern are treated alike, and both select the table-pattern mode;
		// exactly one of the two patterns drives the lookup. For example, getTables(null, "",
		// "ORDERS", null) and getTables(null, null, "ORDERS", null) both reach Tables(connection,
		// null, "ORDERS").
		if (schemaPattern == null || schemaPattern.length() == 0) {

			// With no schema given, a table pattern is required. getTables(null, null, null, null)
			// therefore throws here rather than asking Tables for every table.
			if (tableNamePattern == null) {
				throw new UnsupportedOperationException(
						"'tableNamePattern' must not be null, when 'schemaPattern' is null.");
			}
			// The schema is passed as null even when the caller gave "", so Tables never receives
			// an empty schema string from this method.
			ret = new Tables(connection, null, tableNamePattern);

		} else {

			// When a schema is given, any non-null table pattern is refused, even an empty one:
			// getTables(null, "APP", "", null) throws here.
			if (tableNamePattern != null) {
				throw new UnsupportedOperationException(
						"'tableNamePattern' must be null, when 'schemaPattern' is not null.");
			}
			// getTables(null, "APP", null, null) ends here as Tables(connection, "APP", null), so
			// a schema lookup always reaches Tables with a null table pattern.
			ret = new Tables(connection, schemaPattern, null);
		}
		// This line is reached only after one of the branches has assigned a Tables instance, so
		// the returned value is never null.
		return ret;
	}

	/*
	 * @see java.sql.DatabaseMetaData#isReadOnly()
	 */
	public boolean isReadOnly() {
		// The answer is a constant and does not consult the connection, so it is true whatever
		// state the ConnectionImpl is in.
		return true;
	}

	/*
	 * @see java.sql.DatabaseMetaData#allProceduresAreCallable()
	 */
	public boolean allProceduresAreCallable() {
		// From here to the end of the class, every method throws UnsupportedOperationException
		// with no message. A caller that probes capabilities therefore gets an unchecked exception
		// instead of a false, zero or empty answer, and must catch RuntimeException to go on.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#allTablesAreSelectable()
	 */
	public boolean allTablesAreSelectable() {
		// Unlike isReadOnly, which answers with a constant, this question gets no answer. Code
		// that checks selectability before querying stops here with the exception.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#dataDefinitionCausesTransactionCommit()
	 */
	public boolean dataDefinitionCausesTransactionCommit() {
		// No transaction behaviour is reported. This method and
		// dataDefinitionIgnoredInTransactions throw before touching the connection, so the outcome
		// does not depend on ConnectionImpl.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#dataDefinitionIgnoredInTransactions()
	 */
	public boolean dataDefinitionIgnoredInTransactions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#deletesAreDetected(int)
	 */
	public boolean deletesAreDetected(int type) {
		// The type argument is never read, so any ResultSet type constant, valid or not, ends in
		// the same exception. The same holds for the other detection and visibility methods that
		// take an int.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#doesMaxRowSizeIncludeBlobs()
	 */
	public boolean doesMaxRowSizeIncludeBlobs() {
		// No row-size rule is reported; this throws before any value could be computed.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getAttributes(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getAttributes(String catalog, String schemaPattern,
			String typeNamePattern, String attributeNamePattern) {
		// The arguments are ignored, including a null catalog of the kind the working lookups
		// require. No argument check comes first, so no combination of values gets a result.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getBestRowIdentifier(java.lang.String,
	 * java.lang.String, java.lang.String, int, boolean)
	 */
	public ResultSet getBestRowIdentifier(String catalog, String schema,
			String table, int scope, boolean nullable) {
		// Neither scope nor nullable is read. Within this class, key columns are reported only by
		// getPrimaryKeys.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getCatalogs()
	 */
	public ResultSet getCatalogs() {
		// No catalog names are listed. This fits the working lookups, which accept only a null
		// catalog, so null is the one catalog value usable with this object.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getCatalogSeparator()
	 */
	public String getCatalogSeparator() {
		// Because a non-null catalog is never accepted, no separator is reported; the method
		// throws rather than returning an empty string.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getCatalogTerm()
	 */
	public String getCatalogTerm() {
		// The catalog term is not given either, in line with catalogs being refused elsewhere in
		// the class.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getColumnPrivileges(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getColumnPrivileges(String catalog, String schema,
			String table, String columnNamePattern) {
		// Column privileges are not listed. The patterns are ignored, unlike getColumns, which
		// checks catalog and table before building a result.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getCrossReference(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public ResultSet getCrossReference(String primaryCatalog,
			String primarySchema, String primaryTable, String foreignCatalog,
			String foreignSchema, String foreignTable) {
		// None of the six arguments is read. Foreign-key relations are not reported in either
		// direction, just as with getImportedKeys and getExportedKeys.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDatabaseMajorVersion()
	 */
	public int getDatabaseMajorVersion() {
		// Database version numbers are not available. This and the minor-version getter throw
		// rather than returning 0.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDatabaseMinorVersion()
	 */
	public int getDatabaseMinorVersion() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDatabaseProductName()
	 */
	public String getDatabaseProductName() {
		// The product name is not reported, even though the connection is held; nothing in this
		// class reads data from ConnectionImpl directly.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDatabaseProductVersion()
	 */
	public String getDatabaseProductVersion() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDefaultTransactionIsolation()
	 */
	public int getDefaultTransactionIsolation() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDriverMajorVersion()
	 */
	public int getDriverMajorVersion() {
		// Driver version numbers are not reported; the major and minor getters both throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDriverMinorVersion()
	 */
	public int getDriverMinorVersion() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDriverName()
	 */
	public String getDriverName() {
		// The driver name and version strings are unavailable in the same way as the numbers
		// above.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getDriverVersion()
	 */
	public String getDriverVersion() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#getExportedKeys(java.lang.String,java.lang.String,
	 * java.lang.String)
	 */
	public ResultSet getExportedKeys(String catalog, String schema, String table) {
		// Exported keys are not listed for any table, including tables whose primary keys
		// getPrimaryKeys can report.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getExtraNameCharacters()
	 */
	public String getExtraNameCharacters() {
		// No extra identifier characters are reported, not even an empty string.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getIdentifierQuoteString()
	 */
	public String getIdentifierQuoteString() {
		// A caller that builds SQL with quoted names cannot get the quote string here and receives
		// the exception instead of a string.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#getImportedKeys(java.lang.String,java.lang.String,
	 * java.lang.String)
	 */
	public ResultSet getImportedKeys(String catalog, String schema, String table) {
		// Imported keys are not listed. The catalog, schema and table arguments are not validated
		// before the throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getIndexInfo(java.lang.String,
	 * java.lang.String, java.lang.String, boolean, boolean)
	 */
	public ResultSet getIndexInfo(String catalog, String schema, String table,
			boolean unique, boolean approximate) {
		// The unique and approximate flags are not read, so no index information is produced for
		// any table.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getJDBCMajorVersion()
	 */
	public int getJDBCMajorVersion() {
		// The JDBC version numbers are not declared; both getters throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getJDBCMinorVersion()
	 */
	public int getJDBCMinorVersion() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxBinaryLiteralLength()
	 */
	public int getMaxBinaryLiteralLength() {
		// All the getMax limits below throw rather than return 0. In JDBC, 0 from these methods
		// means no limit or an unknown limit, and even that answer is not given.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxCatalogNameLength()
	 */
	public int getMaxCatalogNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxCharLiteralLength()
	 */
	public int getMaxCharLiteralLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnNameLength()
	 */
	public int getMaxColumnNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnsInGroupBy()
	 */
	public int getMaxColumnsInGroupBy() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnsInIndex()
	 */
	public int getMaxColumnsInIndex() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnsInOrderBy()
	 */
	public int getMaxColumnsInOrderBy() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnsInSelect()
	 */
	public int getMaxColumnsInSelect() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxColumnsInTable()
	 */
	public int getMaxColumnsInTable() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxConnections()
	 */
	public int getMaxConnections() {
		// The connection limit is not reported. Each lookup works over the single connection held
		// in the field.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxCursorNameLength()
	 */
	public int getMaxCursorNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxIndexLength()
	 */
	public int getMaxIndexLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxProcedureNameLength()
	 */
	public int getMaxProcedureNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxRowSize()
	 */
	public int getMaxRowSize() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxSchemaNameLength()
	 */
	public int getMaxSchemaNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxStatementLength()
	 */
	public int getMaxStatementLength() {
		// Statement length and count limits are not reported, like the other limits in this group.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxStatements()
	 */
	public int getMaxStatements() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxTableNameLength()
	 */
	public int getMaxTableNameLength() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxTablesInSelect()
	 */
	public int getMaxTablesInSelect() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getMaxUserNameLength()
	 */
	public int getMaxUserNameLength() {
		// User-name length is not reported, consistent with getUserName further down.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getNumericFunctions()
	 */
	public String getNumericFunctions() {
		// The function-name lists (numeric, string, system and time-date) throw rather than
		// returning an empty comma-separated list.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getProcedureColumns(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getProcedureColumns(String catalog,
			String schemaPattern, String procedureNamePattern,
			String columnNamePattern) {
		// Procedure columns are not listed. None of the four arguments is read, not even the
		// catalog.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getProcedures(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getProcedures(String catalog, String schemaPattern,
			String procedureNamePattern) {
		// No procedures are listed, so the procedure-related terms and limits in this class have
		// nothing to describe.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getProcedureTerm()
	 */
	public String getProcedureTerm() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getResultSetHoldability()
	 */
	public int getResultSetHoldability() {
		// No holdability constant is returned for result sets, including those produced by the
		// working lookups.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSchemaTerm()
	 */
	public String getSchemaTerm() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSearchStringEscape()
	 */
	public String getSearchStringEscape() {
		// Without an escape string, a caller cannot learn how to escape _ or % in the patterns it
		// passes to getColumns or getTables; those patterns are forwarded to the result objects as
		// written.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSQLKeywords()
	 */
	public String getSQLKeywords() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSQLStateType()
	 */
	public int getSQLStateType() {
		// The SQLState convention is not declared, so a caller cannot learn from here how to read
		// SQLState values.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getStringFunctions()
	 */
	public String getStringFunctions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSuperTables(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getSuperTables(String catalog, String schemaPattern,
			String tableNamePattern) {
		// Table hierarchies are not reported. This method and getSuperTypes throw whatever the
		// patterns are.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSuperTypes(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getSuperTypes(String catalog, String schemaPattern,
			String tableNamePattern) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSystemFunctions()
	 */
	public String getSystemFunctions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getTablePrivileges(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getTablePrivileges(String catalog, String schemaPattern,
			String tableNamePattern) {
		// Table privileges are not listed, even for a table that getTables could return.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getTableTypes()
	 */
	public ResultSet getTableTypes() {
		// Table type names are not listed. This matches getTables, which refuses any non-null
		// types array.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getTimeDateFunctions()
	 */
	public String getTimeDateFunctions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getTypeInfo()
	 */
	public ResultSet getTypeInfo() {
		// Type information is not available, so the column types that Columns reports cannot be
		// matched against a type list from this object.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getUDTs(java.lang.String,
	 * java.lang.String, java.lang.String, int[])
	 */
	public ResultSet getUDTs(String catalog, String schemaPattern,
			String typeNamePattern, int[] types) {
		// The int array of type codes is ignored, along with the patterns.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getURL()
	 */
	public String getURL() {
		// The URL is not reported. In this class the connection is only returned by getConnection
		// or passed on by the lookups.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getUserName()
	 */
	public String getUserName() {
		// The user name is not reported, even though a connection is held.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getVersionColumns(java.lang.String,
	 * java.lang.String, java.lang.String)
	 */
	public ResultSet getVersionColumns(String catalog, String schema,
			String table) {
		// Version columns are not listed for any table.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#insertsAreDetected(int)
	 */
	public boolean insertsAreDetected(int type) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#isCatalogAtStart()
	 */
	public boolean isCatalogAtStart() {
		// This throws like the other catalog questions, since catalogs are accepted only as null.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#locatorsUpdateCopy()
	 */
	public boolean locatorsUpdateCopy() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#nullPlusNonNullIsNull()
	 */
	public boolean nullPlusNonNullIsNull() {
		// How nulls combine in expressions is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#nullsAreSortedAtEnd()
	 */
	public boolean nullsAreSortedAtEnd() {
		// None of the four null-ordering questions is answered, so this object does not tell where
		// nulls sort in result sets.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#nullsAreSortedAtStart()
	 */
	public boolean nullsAreSortedAtStart() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#nullsAreSortedHigh()
	 */
	public boolean nullsAreSortedHigh() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#nullsAreSortedLow()
	 */
	public boolean nullsAreSortedLow() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#othersDeletesAreVisible(int)
	 */
	public boolean othersDeletesAreVisible(int type) {
		// Visibility of changes made by others is not reported for any result-set type.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#othersInsertsAreVisible(int)
	 */
	public boolean othersInsertsAreVisible(int type) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#othersUpdatesAreVisible(int)
	 */
	public boolean othersUpdatesAreVisible(int type) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#ownDeletesAreVisible(int)
	 */
	public boolean ownDeletesAreVisible(int type) {
		// Visibility of the caller's own changes is not reported either. For a source that
		// isReadOnly reports as read-only, the throw comes before any answer.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#ownInsertsAreVisible(int)
	 */
	public boolean ownInsertsAreVisible(int type) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#ownUpdatesAreVisible(int)
	 */
	public boolean ownUpdatesAreVisible(int type) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesLowerCaseIdentifiers()
	 */
	public boolean storesLowerCaseIdentifiers() {
		// None of the six questions on how identifiers are stored is answered, so this object does
		// not tell which case to use in table or schema patterns; those patterns reach the result
		// objects with their case unchanged.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesLowerCaseQuotedIdentifiers()
	 */
	public boolean storesLowerCaseQuotedIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesMixedCaseIdentifiers()
	 */
	public boolean storesMixedCaseIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesMixedCaseQuotedIdentifiers()
	 */
	public boolean storesMixedCaseQuotedIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesUpperCaseIdentifiers()
	 */
	public boolean storesUpperCaseIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#storesUpperCaseQuotedIdentifiers()
	 */
	public boolean storesUpperCaseQuotedIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsAlterTableWithAddColumn()
	 */
	public boolean supportsAlterTableWithAddColumn() {
		// Neither ALTER TABLE question is answered; add and drop column both throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsAlterTableWithDropColumn()
	 */
	public boolean supportsAlterTableWithDropColumn() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsANSI92EntryLevelSQL()
	 */
	public boolean supportsANSI92EntryLevelSQL() {
		// No ANSI92 level is claimed, not even entry level.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsANSI92FullSQL()
	 */
	public boolean supportsANSI92FullSQL() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsANSI92IntermediateSQL()
	 */
	public boolean supportsANSI92IntermediateSQL() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsBatchUpdates()
	 */
	public boolean supportsBatchUpdates() {
		// Batch-update support is not declared.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsCatalogsInDataManipulation()
	 */
	public boolean supportsCatalogsInDataManipulation() {
		// The five catalog-usage questions all throw, in line with getCatalogs and the null-only
		// catalog rule.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsCatalogsInIndexDefinitions()
	 */
	public boolean supportsCatalogsInIndexDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsCatalogsInPrivilegeDefinitions()
	 */
	public boolean supportsCatalogsInPrivilegeDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsCatalogsInProcedureCalls()
	 */
	public boolean supportsCatalogsInProcedureCalls() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsCatalogsInTableDefinitions()
	 */
	public boolean supportsCatalogsInTableDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsColumnAliasing()
	 */
	public boolean supportsColumnAliasing() {
		// Column aliasing support is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsConvert()
	 */
	public boolean supportsConvert() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsConvert(int, int)
	 */
	public boolean supportsConvert(int fromType, int toType) {
		// Both type codes are ignored, so every pair of codes throws, as does the no-argument
		// overload above.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsCoreSQLGrammar()
	 */
	public boolean supportsCoreSQLGrammar() {
		// No SQL grammar level is claimed. The minimum, core and extended grammar checks all
		// throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsCorrelatedSubqueries()
	 */
	public boolean supportsCorrelatedSubqueries() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsDataDefinitionAndDataManipulationTransactions()
	 */
	public boolean supportsDataDefinitionAndDataManipulationTransactions() {
		// Neither transaction-mode question is answered, consistent with the DDL transaction
		// questions above.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsDataManipulationTransactionsOnly()
	 */
	public boolean supportsDataManipulationTransactionsOnly() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsDifferentTableCorrelationNames()
	 */
	public boolean supportsDifferentTableCorrelationNames() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsExpressionsInOrderBy()
	 */
	public boolean supportsExpressionsInOrderBy() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsExtendedSQLGrammar()
	 */
	public boolean supportsExtendedSQLGrammar() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsFullOuterJoins()
	 */
	public boolean supportsFullOuterJoins() {
		// No join support is reported: full, limited and general outer joins all throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsGetGeneratedKeys()
	 */
	public boolean supportsGetGeneratedKeys() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsGroupBy()
	 */
	public boolean supportsGroupBy() {
		// None of the GROUP BY questions is answered.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsGroupByBeyondSelect()
	 */
	public boolean supportsGroupByBeyondSelect() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsGroupByUnrelated()
	 */
	public boolean supportsGroupByUnrelated() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsIntegrityEnhancementFacility()
	 */
	public boolean supportsIntegrityEnhancementFacility() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsLikeEscapeClause()
	 */
	public boolean supportsLikeEscapeClause() {
		// LIKE escape support is not reported, which matches getSearchStringEscape also throwing.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsLimitedOuterJoins()
	 */
	public boolean supportsLimitedOuterJoins() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsMinimumSQLGrammar()
	 */
	public boolean supportsMinimumSQLGrammar() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsMixedCaseIdentifiers()
	 */
	public boolean supportsMixedCaseIdentifiers() {
		// Mixed-case identifier support is not reported, quoted or unquoted.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsMixedCaseQuotedIdentifiers()
	 */
	public boolean supportsMixedCaseQuotedIdentifiers() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsMultipleOpenResults()
	 */
	public boolean supportsMultipleOpenResults() {
		// Neither multiple open results nor multiple result sets is declared.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsMultipleResultSets()
	 */
	public boolean supportsMultipleResultSets() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsMultipleTransactions()
	 */
	public boolean supportsMultipleTransactions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsNamedParameters()
	 */
	public boolean supportsNamedParameters() {
		// Named parameters are not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsNonNullableColumns()
	 */
	public boolean supportsNonNullableColumns() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsOpenCursorsAcrossCommit()
	 */
	public boolean supportsOpenCursorsAcrossCommit() {
		// Cursor and statement survival across commit or rollback is not reported; all four
		// questions throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsOpenCursorsAcrossRollback()
	 */
	public boolean supportsOpenCursorsAcrossRollback() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsOpenStatementsAcrossCommit()
	 */
	public boolean supportsOpenStatementsAcrossCommit() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsOpenStatementsAcrossRollback()
	 */
	public boolean supportsOpenStatementsAcrossRollback() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsOrderByUnrelated()
	 */
	public boolean supportsOrderByUnrelated() {
		// ORDER BY on columns outside the select list is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsOuterJoins()
	 */
	public boolean supportsOuterJoins() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsPositionedDelete()
	 */
	public boolean supportsPositionedDelete() {
		// Positioned delete and update are not reported. This sits alongside isReadOnly answering
		// true.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsPositionedUpdate()
	 */
	public boolean supportsPositionedUpdate() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsResultSetConcurrency(int,
	 * int)
	 */
	public boolean supportsResultSetConcurrency(int type, int concurrency) {
		// Neither argument is checked, so even TYPE_FORWARD_ONLY with CONCUR_READ_ONLY gets the
		// exception rather than true.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsResultSetHoldability(int)
	 */
	public boolean supportsResultSetHoldability(int holdability) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsResultSetType(int)
	 */
	public boolean supportsResultSetType(int type) {
		// No result-set type is confirmed, including the type of the objects the working lookups
		// return.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsSavepoints()
	 */
	public boolean supportsSavepoints() {
		// Savepoint support is not declared.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSchemasInDataManipulation()
	 */
	public boolean supportsSchemasInDataManipulation() {
		// getSchemas and the lookups' schema arguments work with schemas, but support for schemas
		// in statements and definitions is not reported; all five such questions throw.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSchemasInIndexDefinitions()
	 */
	public boolean supportsSchemasInIndexDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSchemasInPrivilegeDefinitions()
	 */
	public boolean supportsSchemasInPrivilegeDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSchemasInProcedureCalls()
	 */
	public boolean supportsSchemasInProcedureCalls() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSchemasInTableDefinitions()
	 */
	public boolean supportsSchemasInTableDefinitions() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsSelectForUpdate()
	 */
	public boolean supportsSelectForUpdate() {
		// SELECT FOR UPDATE support is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsStatementPooling()
	 */
	public boolean supportsStatementPooling() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsStoredProcedures()
	 */
	public boolean supportsStoredProcedures() {
		// Stored procedure support is not declared, consistent with getProcedures throwing.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsSubqueriesInComparisons()
	 */
	public boolean supportsSubqueriesInComparisons() {
		// None of the four subquery questions is answered.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsSubqueriesInExists()
	 */
	public boolean supportsSubqueriesInExists() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsSubqueriesInIns()
	 */
	public boolean supportsSubqueriesInIns() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see
	 * java.sql.DatabaseMetaData#supportsSubqueriesInQuantifieds()
	 */
	public boolean supportsSubqueriesInQuantifieds() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsTableCorrelationNames()
	 */
	public boolean supportsTableCorrelationNames() {
		// Neither correlation-name question is answered.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsTransactionIsolationLevel(int)
	 */
	public boolean supportsTransactionIsolationLevel(int level) {
		// Any level constant, including TRANSACTION_NONE, throws, so isolation support cannot be
		// probed here.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsTransactions()
	 */
	public boolean supportsTransactions() {
		// Transaction support in general is not declared, in line with every transaction question
		// above.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsUnion()
	 */
	public boolean supportsUnion() {
		// Neither UNION nor UNION ALL support is reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsUnionAll()
	 */
	public boolean supportsUnionAll() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#updatesAreDetected(int)
	 */
	public boolean updatesAreDetected(int type) {
		// Update detection throws for every type, like the insert and delete detection methods.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#usesLocalFilePerTable()
	 */
	public boolean usesLocalFilePerTable() {
		// Local-file storage is not described, per table or overall.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#usesLocalFiles()
	 */
	public boolean usesLocalFiles() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#unwrap(java.lang.Class)
	 */
	public <T> T unwrap(Class<T> iface) {
		// Throws for every interface, even DatabaseMetaData, which this object does implement, so
		// unwrap cannot reach DatabaseMetaDataImpl.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#isWrapperFor(java.lang.Class)
	 */
	public boolean isWrapperFor(Class<?> iface) {
		// Throws instead of returning false, so the usual isWrapperFor-then-unwrap sequence fails
		// at its first step.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getRowIdLifetime()
	 */
	public RowIdLifetime getRowIdLifetime() {
		// No RowIdLifetime constant is returned, not even ROWID_UNSUPPORTED.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getSchemas(java.lang.String, java.lang.String)
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern) {
		// Only the no-argument getSchemas gives a result. This filtered overload throws even for a
		// null catalog and a null pattern, so filtering by schema pattern is not available.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#supportsStoredFunctionsUsingCallSyntax()
	 */
	public boolean supportsStoredFunctionsUsingCallSyntax() {
		// Call syntax for stored functions is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#autoCommitFailureClosesAllResultSets()
	 */
	public boolean autoCommitFailureClosesAllResultSets() {
		// Auto-commit failure behaviour is not reported.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getClientInfoProperties()
	 */
	public ResultSet getClientInfoProperties() {
		// Client info properties are not listed.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getFunctions(java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public ResultSet getFunctions(String catalog, String schemaPattern,
			String functionNamePattern) {
		// Functions are not listed. This method and getFunctionColumns ignore all their arguments.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getFunctionColumns(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getFunctionColumns(String catalog,
			String schemaPattern, String functionNamePattern,
			String columnNamePattern) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#getPseudoColumns(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public ResultSet getPseudoColumns(String catalog,
			String schemaPattern, String tableNamePattern,
			String columnNamePattern) {
		// Pseudo columns are not listed. getColumns, which checks its catalog and table arguments,
		// is this class's source of column data.
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.DatabaseMetaData#generatedKeyAlwaysReturned()
	 */
	public boolean generatedKeyAlwaysReturned() {
		// Like every method after isReadOnly, this last one throws; no answer is given about
		// generated keys.
		throw new UnsupportedOperationException();
	}
}
