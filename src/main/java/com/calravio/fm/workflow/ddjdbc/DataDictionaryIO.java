package com.calravio.fm.workflow.ddjdbc;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Misc static I/O methods used for reading the fiis2000 data dictionary.
 * <p>
 * Remote files can be accessed via URL. See class DataDictionaryServlet.
 */
class DataDictionaryIO {

    /**
     * Shared with DataDictionaryServlet. It serializes directory listings and dictionary file
     * reads. Java monitors are reentrant, so code already holding it may call getSchemaFileNames,
     * which locks it again.
     */
    static Object LOCK = new Object();

    /**
     * @param source Fully-qualified URL, or directory containing fiis2000 data
     *            dictionary files.
     */
    static Map getSchemas(String source) throws IOException {
        if (source.toLowerCase().startsWith("http://")) return getSchemasFromURL(source);
        else                                             return getSchemasFromDirectory(source);
    }

    /**
     * @param url Fully-qualified URL to the servlet. The directory name is appended to the URL after a '?'.
     */
    static Map getSchemasFromURL(String url)
    throws IOException {
        try {
            // Parse out the url and directory name
            int delimiter = url.indexOf('?');
            // The text after the first '?' is the remote directory. It is sent in the POST body,
            // not as a query string.
            if (delimiter == -1) throw new Exception("Malformed URL. Missing '?': " + url);
            String urlText = url.substring(0, delimiter);
            String directoryName = url.substring(delimiter+1);
            if (!urlText.endsWith("/")) urlText += '/';
            urlText += DataDictionaryServlet.SERVLET_NAME;
            // Open the connection to the servlet
            URL urlObject = new URL(urlText);
            HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
            urlConnection.setRequestMethod("POST");
            // Output must be enabled before connect; without it getOutputStream throws instead of
            // sending the body.
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // Write the command and directory name to the servlet
            OutputStream os = urlConnection.getOutputStream();
            Writer w = new OutputStreamWriter(os);
            BufferedWriter writer = new BufferedWriter(w);
            // The servlet reads exactly two lines: the command, then the path.
            writer.write(DataDictionaryServlet.COMMAND_GET_SCHEMAS);
            writer.newLine();
            writer.write(directoryName);
            writer.newLine();
            // Flush before getInputStream so the whole body is sent before the reply is read.
            writer.flush();
            // Process the "OK" or "BAD" status from the servlet.
            InputStream is = urlConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            // An empty reply leaves status null. The NullPointerException below is then turned
            // into an IOException by the Throwable handler.
            String status = reader.readLine();
            if (status.equals(DataDictionaryServlet.STATUS_OK)) {
                // Read back the file names
                Map fileNamesForSchema = new HashMap();
                for (;;) {
                    String fileName = reader.readLine();
                    if (fileName == null) break;
                    // The server lists names through the same DICMPxx.TXT filter, so chars 5-6 are
                    // the two-character schema. For example, "DICMPAB.TXT" gives "AB".
                    String schema = fileName.substring(5,7);
                    String fullyQualifiedName = url + File.separator + fileName;
                    fileNamesForSchema.put(schema, fullyQualifiedName);
                }
                return fileNamesForSchema;
            }
            if (status.equals(DataDictionaryServlet.STATUS_ERROR)) {
                // After BAD, the servlet's next line is the error message.
                throw new Exception(reader.readLine());
            }
            throw new Exception("Unknown status returned from servlet: " + status);
        }
        catch (IOException e) { e.printStackTrace(); throw e; }
        catch (Throwable e) { e.printStackTrace(); throw new IOException(e.toString());}
    }

    static Map getSchemasFromDirectory(String directory)
    throws IOException {
        String[] fileNames = getSchemaFileNames(directory);
        Map fileNamesForSchema = new HashMap();
        for (int i=0; i<fileNames.length; ++i) {
            String fileName = fileNames[i];
            // The filter guarantees 11 characters with a DICMP prefix, so this substring is always
            // in range.
            String schema = fileName.substring(5,7);
            File file = new File(directory, fileName);
            fileNamesForSchema.put(schema, file.toString());
        }
        return fileNamesForSchema;
    }

    static String[] getSchemaFileNames(String directory)
    throws IOException {
        synchronized(LOCK) {
            File dirFile = new File(directory);
            if (!dirFile.isDirectory()) throw new IOException("This is not a valid directory: " + directory);
            FilenameFilter filter = 
                new FilenameFilter() {
                    public boolean accept(File file, String name) {
                        name = name.toUpperCase();
                        // Case-insensitive match on the form DICMPxx.TXT: exactly two characters
                        // lie between prefix and extension.
                        return ((name.length() == 11) && name.startsWith("DICMP") && name.endsWith(".TXT"));
                    }
                };
            String[] fileNames = dirFile.list(filter);
            // A directory with no dictionary files is an error, not an empty map.
            if (fileNames.length == 0) throw new IOException("Directory does not contain any data dictionary files: " + directory);
            return fileNames;
        }
    }

    /**
     * Loads one schema's tables and columns into the two maps, at most once per schema. The empty
     * list is stored before loading because processTableLine adds into it. If loading then fails,
     * the entry stays, and later calls return without retrying.
     */
    static void getTablesForSchema(Map fileNamesForSchema, Map tablesForSchema, Map columnsForTable, String schema)
    throws IOException {
        // Quick check to see if we've already loaded this schema.
        if (tablesForSchema.get(schema) != null) return;

        // Get fully-qualified file name
        String fileName = (String) fileNamesForSchema.get(schema);
        // An unknown schema fails here, before any entry is added.
        if (fileName == null) throw new IOException("Invalid schema: " + schema);

        // Add empty list of tables for this schema. Add this empty entry now, so it can be filled in later.
        tablesForSchema.put(schema, new ArrayList());

        // Download this schema
        if (fileName.toLowerCase().startsWith("http://"))
            getTablesForSchemaFromURL(fileName, tablesForSchema, columnsForTable);
        else
            getTablesForSchemaFromFile(fileName, tablesForSchema, columnsForTable);
    }

    /**
     * @param fileName Fully-qualified file name
     */
    static void getTablesForSchemaFromFile(String fileName, Map tablesForSchema, Map columnsForTable)
    throws IOException {
        synchronized(LOCK) {
            InputStreamReader isr = null;
            try {
                // Parse file
                isr = new FileReader(fileName);
                BufferedReader reader = new BufferedReader(isr);
                for (;;) {
                    String line = reader.readLine();
                    if (line == null) break; // EOF
                    // Empty lines and lines starting with '/' are skipped. Any other line must be
                    // at least 9 characters long for processLine.
                    if (line.length() == 0 || line.charAt(0) == '/') continue; // ignore comment
                    processLine(tablesForSchema, columnsForTable, line);
                }
            }
            catch (IOException e) {
                throw e;
            }
            catch (Throwable e) {
                // Parse failures such as short lines or bad numbers surface as an IOException
                // carrying the original exception's text.
                throw new IOException(e.toString());
            }
            finally {
                if (isr != null) isr.close();
            }
        }
    }

    /**
     * @param url Fully-qualified URL to the servlet. The file name is appended to the URL after a '?'.
     */
    static void getTablesForSchemaFromURL(String url, Map tablesForSchema, Map columnsForTable)
    throws IOException {
        try {
            // Parse out the url and file name
            int delimiter = url.indexOf('?');
            if (delimiter == -1) throw new Exception("Malformed URL. Missing '?': " + url);
            String urlText = url.substring(0, delimiter);
            String fileName = url.substring(delimiter+1);
            if (!urlText.endsWith("/")) urlText += '/';
            urlText += DataDictionaryServlet.SERVLET_NAME;
            // Open the connection to the servlet
            URL urlObject = new URL(urlText);
            HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            // Write the command and file name to the servlet
            OutputStream os = urlConnection.getOutputStream();
            Writer w = new OutputStreamWriter(os);
            BufferedWriter writer = new BufferedWriter(w);
            writer.write(DataDictionaryServlet.COMMAND_GET_TABLES);
            writer.newLine();
            writer.write(fileName);
            writer.newLine();
            writer.flush();
            // Process the "OK" or "BAD" status from the servlet.
            InputStream is = urlConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            String status = reader.readLine();
            if (status.equals(DataDictionaryServlet.STATUS_OK)) {
                // Process the stream of lines from the servlet.
                for (;;) {
                    String line = reader.readLine();
                    if (line == null) break;
                    // This applies the same skip rule as file reading; the servlet has already
                    // dropped whitespace-only lines.
                    if (line.length() == 0 || line.charAt(0) == '/') continue; // ignore comment
                    processLine(tablesForSchema, columnsForTable, line);
                }
                return;
            }
            if (status.equals(DataDictionaryServlet.STATUS_ERROR)) {
                throw new Exception(reader.readLine());
            }
            throw new Exception("Unknown status returned from servlet: " + status);
        }
        catch (IOException e) { e.printStackTrace(); throw e; }
        catch (Throwable e) { e.printStackTrace(); throw new IOException(e.toString());}
    }

    /**
     * Linetypes from data dictionary files:
     * <p>
     * - TABLE - <type>T<alias,3>,<schema,2>,<table,<=30>,<access rule,1>,<merge index,1>,
     * <tree num,1>,<node,?>,<until,8>,<jtree,1>,<hidden,1>,<privacy,1>,<key cols,2>,<path created,8>,<priv cols,2>[,<dtr mask,8>][,<remarks,60>][,/eof]
     *
     * - FIELD - <type,'F'><field order,3>~,<tran order,3>,<array index,2>,<field name,18>,<picture length,4>~,
     * <occurrence 1,2>~,<occurrence 2,2>[,<chgord1,8>][,<chgord2,8>],<type,1>,<prec,3>,<scale,3>,
     * <ftl category,3>,<fiapp,14>,<sql key,1>,<ysql key,1>,<redefines,18>,<physical prec,3>,
     * <keyable,1>,<remarks,60>[,/eof]
     *
     * - INDEX - <X>IR<index name,?>[,UNIQUE][,/eof]
     *
     * - INDEXFLD - <X,1>F<order,2>,<field name,18>[,/eof]
     *
     * - KEYS - <K><table alias,3>~,<dtr mask,8>~,<key num,2>,<key cols,2>[,<key 1,18>][,<key 2,18>][,<key 3,18>][,<key 4,18>][,/eof]
     */
    private static void processLine(Map tablesForSchema, Map columnsForTable, String line)
    throws IOException {
        char lineType = line.charAt(0);
        // Position 0 holds the line type and positions 6-8 the three-character table alias. A
        // shorter line throws StringIndexOutOfBoundsException.
        String table = line.substring(6, 9);
        switch (lineType) {
            case 'T': processTableLine(tablesForSchema, columnsForTable, line, table); break;
            case 'F': processColumnLine(columnsForTable, line, table); break;
            case 'K': processKeyLine(columnsForTable, line, table); break;
            // Only T, F and K lines are accepted. Any other type, index lines included, aborts the
            // load.
            default: throw new IOException("Invalid line: " + line);
        }
    }

    /**
     * Requires the list stored by getTablesForSchema for the schema code at chars 4-5; a code with
     * no entry gives a NullPointerException. A repeated table line is ignored, so an existing
     * column list is not replaced.
     */
    private static void processTableLine(Map tablesForSchema, Map columnsForTable, String line, String table) {
        String schema = line.substring(4, 6);
        Collection tables = (Collection) tablesForSchema.get(schema);
        if (!tables.contains(table)) {
            tables.add(table);
            columnsForTable.put(table, new ArrayList());
        }
    }

    private static void processColumnLine(Map columnsForTable, String line, String table)
    throws IOException {
        // Chars 12-29 hold the 18-character column name.
        String columnName = line.substring(12, 30).trim();
        int lengthStartPos = 33;
        // Finds the first comma at index 32 or later; the picture length starts just after it. The
        // fields before it vary in width, so no fixed offset works here.
        for (;; ++lengthStartPos) {
            if (line.charAt(lengthStartPos-1) == ',') break;
        }
        int length = parseInt(line, lengthStartPos);
        // Type and scale are read at fixed offsets from the length. With that comma at index 40,
        // length is read from 41, type from 46 and scale from 49.
        int type = parseInt(line, lengthStartPos + 5);
        int scale = parseInt(line, lengthStartPos + 8);
        // Create the column
        Collection columns = (Collection) columnsForTable.get(table);
        try {
            columns.add(new Field(columnName, type, length, scale));
        }
        catch (Exception e) {
            throw new IOException(e.toString());
        }
    }

    private static void processKeyLine(Map columnsForTable, String line, String table) {
        // Only key lines with '0' at position 12 mark columns; the key count is read from position
        // 14.
        if (line.charAt(12) == '0') {
            int keyCount = parseInt(line, 14);
            List columns = (List) columnsForTable.get(table);
            // Marks the first keyCount columns in file order, so key fields must be listed first.
            // A count larger than the column list throws IndexOutOfBoundsException.
            for (int i=0; i<keyCount; ++i) {
                Field column = (Field) columns.get(i);
                column.markAsKey();
            }
        }
    }

    /**
     * Parses from startPos up to the next comma, so the value is at least one character long. A
     * missing comma throws StringIndexOutOfBoundsException, and embedded spaces make
     * Integer.parseInt fail.
     */
    private static int parseInt(String line, int startPos) {
        int endPos = startPos+1;
        for (;; ++endPos) {
            if (line.charAt(endPos) == ',') break;
        }
        return Integer.parseInt(line.substring(startPos, endPos));
    }
}
