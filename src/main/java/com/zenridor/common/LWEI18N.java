/*
 * Loads the interface texts once, when the class initialises, from i18n.properties on the
 * classpath beside this class. Lookups go through the single shared instance and return the
 * caller's default for a missing key.
 */
package com.zenridor.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The user interface texts, read from i18n.properties beside this class.
 */
public class LWEI18N {

    private static final LWEI18N INSTANCE = new LWEI18N();
    private final Properties properties = new Properties();

    private LWEI18N() {
        try (InputStream in = LWEI18N.class.getResourceAsStream("i18n.properties")) {
            properties.load(in);
        } catch (IOException ex) {
            // An unreadable resource makes class initialisation fail, so no instance ever serves a
            // partly loaded table.
            throw new IllegalStateException(ex);
        }
    }

    public static LWEI18N getInstance() {
        return INSTANCE;
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
