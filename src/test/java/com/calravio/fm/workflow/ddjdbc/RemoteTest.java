package com.calravio.fm.workflow.ddjdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The driver on an http:// source, through DataDictionaryServlet in an
 * embedded Jetty on a free port.
 */
public class RemoteTest {

	private static Server server;
	private static String url;

	@BeforeClass
	public static void startServlet() throws Exception {
		server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(DataDictionaryServlet.class, "/"
				+ DataDictionaryServlet.SERVLET_NAME);
		server.setHandler(context);
		server.start();
		url = "http://localhost:"
				+ ((ServerConnector) server.getConnectors()[0]).getLocalPort()
				+ "/?";
	}

	@AfterClass
	public static void stopServlet() throws Exception {
		server.stop();
	}

	@Test
	public void readsTheDictionaryThroughTheServlet() throws Exception {
		int open = DriverTest.openCount(DriverTest.GL_FILE);
		DatabaseMetaData metaData = DriverTest.connect(url
				+ new File(DriverTest.DICTIONARY).getAbsolutePath());
		assertEquals("AR|GL", DriverTest.rows(metaData.getSchemas(),
				DriverTest.SCHEMA));
		assertEquals(DriverTest.AFS_COLUMNS, DriverTest.rows(metaData
				.getColumns(null, "GL", "AFS", null), DriverTest.COLUMN));
		// The same open-file check as DriverTest, now with the file read through the servlet.
		assertEquals(open, DriverTest.openCount(DriverTest.GL_FILE));
	}

	@Test
	public void missingDirectoryGivesTheServletsMessage() throws Exception {
		try {
			DriverTest.connect(url + "/no/such/dir");
			fail();
		} catch (SQLException e) {
			// Uses contains rather than startsWith, so text ahead of the servlet's message is
			// allowed.
			assertTrue(e.getMessage(), e.getMessage().contains(
					"This is not a valid directory"));
		}
	}
}
