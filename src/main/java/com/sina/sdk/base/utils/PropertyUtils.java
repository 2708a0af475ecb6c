/*
 * Loads key=value properties from a stream, decoding it as UTF-8 instead of the ISO-8859-1 that
 * Properties.load(InputStream) would use.
 */
package com.sina.sdk.base.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertyUtils {

    /**
     * Reads the stream as UTF-8 and closes it. A missing or unreadable stream gives empty
     * properties.
     */
    public static Properties createFromInputstream(InputStream in) {
        Properties properties = new Properties();
        if (in == null) {
            return properties;
        }
        // try-with-resources closes the reader and, with it, the stream. On a read error the trace
        // is printed and the entries loaded before it are kept.
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
