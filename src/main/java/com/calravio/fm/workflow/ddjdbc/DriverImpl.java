package com.calravio.fm.workflow.ddjdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

public class DriverImpl implements Driver {

	private static final String URL_PROTOCOL = "jdbc:mpdd://";
	private static final int MAJOR_VERSION = 1;
	private static final int MINOR_VERSION = 0;

	static {

		// The constructor is private, so this block is the only place an instance is made; a
		// registration failure is only printed, and the class still loads.
		Driver driver = new DriverImpl();
		try {

			DriverManager.registerDriver(driver);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private DriverImpl() {
	}

	/*
	 * @see java.sql.Driver#acceptsURL(java.lang.String)
	 */
	public boolean acceptsURL(String url) {
		return url.trim().toLowerCase().startsWith(URL_PROTOCOL);
	}

	/*
	 * @see java.sql.Driver#connect(java.lang.String, java.util.Properties)
	 */
	public Connection connect(String url, Properties info) throws SQLException {

		// Trimming before parseURL keeps the prefix at index zero, so cutting at the prefix length
		// lands exactly after it.
		url = url.trim();

		Connection ret = null;

		if (acceptsURL(url)) {

			String source = parseURL(url);

			Enumeration i = info.propertyNames();
			while (i.hasMoreElements()) {

				String key = (String) i.nextElement();
			}

			ret = new ConnectionImpl(source);
		}

		return ret;
	}

	/*
	 * @see java.sql.Driver#getMajorVersion()
	 */
	public int getMajorVersion() {
		return MAJOR_VERSION;
	}

	/*
	 * @see java.sql.Driver#getMinorVersion()
	 */
	public int getMinorVersion() {
		return MINOR_VERSION;
	}

	/*
	 * @see java.sql.Driver#getPropertyInfo(java.lang.String,
	 * java.util.Properties)
	 */
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Driver#getParentLogger()
	 */
	public Logger getParentLogger() {
		throw new UnsupportedOperationException();
	}

	/*
	 * @see java.sql.Driver#jdbcCompliant()
	 */
	public boolean jdbcCompliant() {
		return false;
	}

	private String parseURL(String url) throws SQLException {

		// A URL equal to the prefix would leave an empty source, so it is rejected here.
		if (url.toLowerCase().equals(URL_PROTOCOL)) {

			throw new SQLException(
					"Invalid URL. Directory not specified: " + url);
		}

		return url.substring(URL_PROTOCOL.length());
	}
}
