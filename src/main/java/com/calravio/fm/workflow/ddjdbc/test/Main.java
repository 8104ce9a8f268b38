package com.calravio.fm.workflow.ddjdbc.test;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;

/**
 * Simple test of the ddjdbc driver.
 */
public class Main
{
	private static final String URL_PROTOCOL = "jdbc:mpdd";

	public static void main(String[] args)
		throws Throwable
	{
		// get directory from command line
		if (args.length != 1)
			throw new IllegalArgumentException("Usage: Main <directory>");

		// setup URL
		String url = URL_PROTOCOL + "://" + args[0] + '/';

		Connection connection = null;
		try
		{
			// register our DriverImpl class
			Class.forName("com.calravio.fm.workflow.ddjdbc.DriverImpl");

			// obtain a connection
			connection = DriverManager.getConnection(url);

			// get database meta data
			DatabaseMetaData metaData = connection.getMetaData();

			System.out.println("Schemas:");
			System.out.println("--------");
			System.out.println("");

			// get the list of schemas
			ResultSet resultSet = metaData.getSchemas();
			while (resultSet.next())
			{
				// print the schema name
				System.out.println(resultSet.getString("TABLE_SCHEM"));
			}

			System.out.println("");
			System.out.println("");
			System.out.println("GL Tables:");
			System.out.println("----------");
			System.out.println("");

			// get the tables for schema GL
			resultSet = metaData.getTables(null, "GL", null, null);
			while (resultSet.next())
			{
				// print the table
				System.out.println(
					resultSet.getString("TABLE_SCHEM") + " - " +
					resultSet.getString("TABLE_NAME") + " - " +
					resultSet.getString("REMARKS"));
			}

			System.out.println("");
			System.out.println("");
			System.out.println("CUS Schema:");
			System.out.println("----------");
			System.out.println("");

			// get the tables named CUS in any schema
			resultSet = metaData.getTables(null, null, "CUS", null);
			while (resultSet.next())
			{
				// print the table
				System.out.println(
					resultSet.getString("TABLE_SCHEM") + " - " +
					resultSet.getString("TABLE_NAME") + " - " +
					resultSet.getString("REMARKS"));
			}

			System.out.println("");
			System.out.println("");
			System.out.println("AFS Fields:");
			System.out.println("----------");
			System.out.println("");

			// get the columns for AFS
			resultSet = metaData.getColumns(null, "GL", "AFS", null);
			while (resultSet.next())
			{
				// print the column
				System.out.println(
					resultSet.getInt("ORDINAL_POSITION") + ". " +
					resultSet.getString("TABLE_SCHEM") + " - " +
					resultSet.getString("TABLE_NAME") + " - " +
					resultSet.getString("COLUMN_NAME") + " - " +
					resultSet.getInt("DATA_TYPE") + " - " +
					resultSet.getInt("COLUMN_SIZE") + " - " +
					resultSet.getInt("DECIMAL_DIGITS"));
			}

			System.out.println("");
			System.out.println("");
			System.out.println("AFS Keys:");
			System.out.println("---------");
			System.out.println("");

			// get the primary keys for AFS
			resultSet = metaData.getPrimaryKeys(null, "GL", "AFS");
			while (resultSet.next())
			{
				// print the primary key
				System.out.println(
					resultSet.getShort("KEY_SEQ") + ". " +
					resultSet.getString("TABLE_SCHEM") + " - " +
					resultSet.getString("TABLE_NAME") + " - " +
					resultSet.getString("COLUMN_NAME"));
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			return;
		}
		finally
		{
			if (connection != null)
				connection.close();
		}
	}
}
