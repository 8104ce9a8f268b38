/*
 * Serves data dictionary files over HTTP using a line-based protocol. The request body's first
 * line is a command and the second a path: a directory for GETSCHEMAS, a file for GETTABLES. Each
 * reply starts with OK, followed by file names or file lines, or with BAD, followed by one error
 * line. GET requests take the same path as POST.
 */
package com.calravio.fm.workflow.ddjdbc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet used by DataDictionaryIO to retrieve data dictionary files resident
 *  on remote server.
 * <p>
 * This funnels all remote requests through a single servlet.
 */
public class DataDictionaryServlet
extends HttpServlet {

    /**
     * DataDictionaryIO appends this to the URL text before the '?' to form the address it posts
     * to.
     */
    static final String SERVLET_NAME    = "DataDictionaryServlet";

    static final String COMMAND_GET_SCHEMAS = "GETSCHEMAS";
    static final String COMMAND_GET_TABLES  = "GETTABLES";

    static final String STATUS_OK    = "OK";
    static final String STATUS_ERROR = "BAD";


    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        doPost(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        PrintWriter writer = null;
        try {
            // Configure the output
            response.setContentType("text/plain; charset=UTF-8");
            writer = new PrintWriter(response.getWriter());
            // Open the input.
            BufferedReader reader = new BufferedReader(request.getReader());
            // Read the first two lines, which specify command (GETSCHEMAS or GETTABLES),
            //  and the path, which is either a directory, or an individual file name
            String command = reader.readLine();
            // At end of stream readLine returns null, which matches neither command and ends in
            // the invalid-command error.
            String path = reader.readLine();
            // Process the local request
            if (COMMAND_GET_SCHEMAS.equals(command)) {
                getSchemas(path, writer);
            } else if (COMMAND_GET_TABLES.equals(command)) {
                getTables(path, writer);
            } else {
                throw new IllegalArgumentException("Invalid Command: " + command);
            }
        }
        catch (Throwable e) {
            // If getWriter failed nothing can be sent; otherwise the message follows BAD on its
            // own line, which DataDictionaryIO reads as the error text.
            if (writer != null) {
                writer.println(STATUS_ERROR);
                writer.println(e.getMessage());
            }
        }
    }


    private void getSchemas(String directory, PrintWriter writer)
    throws ServletException {
        try {
            String[] fileNames = DataDictionaryIO.getSchemaFileNames(directory);
            // DataDictionaryIO takes characters 5 and 6 of each name as the schema, e.g.
            // DICMPAB.TXT gives AB.
            writer.println(STATUS_OK);
            for (int i=0; i<fileNames.length; ++i) {
                String fileName = fileNames[i];
                writer.println(fileName);
            }
        }
        catch (Throwable e) {
            throw new ServletException(e.toString());
        }
    }

    private void getTables(String path, PrintWriter writer)
    throws ServletException {
        // Holding LOCK over both listing and reading keeps them from interleaving with
        // DataDictionaryIO's locked file access.
        synchronized(DataDictionaryIO.LOCK) {
            try {
                File file = new File(path);
                // Only a name listed from the parent directory, an 11-character DICMP...TXT file,
                // is served.
                if (!Arrays.asList(DataDictionaryIO.getSchemaFileNames(file.getParent())).contains(file.getName()))
                    throw new IOException("This is not a data dictionary file: " + path);
                InputStreamReader isr = new FileReader(file);
                // OK is written only after the file opens, so an open failure yields BAD alone.
                writer.println(STATUS_OK);
                BufferedReader reader = new BufferedReader(isr);
                try { copyFile(reader, writer); }
                finally { reader.close(); }
            }
            catch (Throwable e) {
                throw new ServletException(e.toString());
            }
        }
    }

    private void copyFile(BufferedReader reader, PrintWriter writer) throws Exception {
        for (;;) {
            String line = reader.readLine();
            if (line == null) break; // EOF
            if (line.trim().length() == 0) continue; // ignore blank lines from data dictionary file
            writer.println(line);
        }
    }
}
