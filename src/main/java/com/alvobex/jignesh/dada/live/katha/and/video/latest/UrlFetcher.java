/*
 * Downloads the body of a URL as text with a plain GET. fetchUrl opens the connection and hands a
 * buffered stream to readStream, which joins the lines. A failure at any step gives null instead
 * of an exception. The call blocks on network I/O, and Android rejects network calls made on the
 * main thread.
 */
package com.alvobex.jignesh.dada.live.katha.and.video.latest;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetcher {



    private static final String TAG = "p";

    /**
     * Reads the whole stream as text, line by line, and always closes it. A read error gives null.
     */
    private static String readStream(InputStream inputStream) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();

        String nextLine;
        try {
            try {
                while ((nextLine = reader.readLine()) != null) {
                    // Every line gets a trailing newline, including the last. For example, a body
                    // of "a\r\nb" comes back as "a\nb\n".
                    builder.append(nextLine).append('\n');
                }
            }
            catch (IOException e) {
                // A read error returns null, not the text read so far.
                e.printStackTrace();
                return null;
            }
        }
        finally {
            try {
                inputStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for a malformed URL, a failed connection or a read error. It also returns null
     * for an HTTP status of 400 or more, because getInputStream throws in that case.
     */
    public static String fetchUrl(String url) {

        InputStream is;
        try {
            URL u = new URL(url);

            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");

            is = new BufferedInputStream(conn.getInputStream());
            return readStream(is);
        }
        catch (Exception e) {

            // Catching Exception also covers the ClassCastException that a non-HTTP URL, such as a
            // file URL, causes at the cast above.
            return null;
        }
    }

}
