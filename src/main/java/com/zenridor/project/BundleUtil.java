/*
 * Resolves localized text from this package's NbBundle resources; a missing key, or a null lookup,
 * yields the key itself.
 */
package com.zenridor.project;

import java.util.MissingResourceException;

import org.openide.util.NbBundle;

public class BundleUtil {

    public static String getString(String key) {
        String value = null;
        try {
            value = NbBundle.getMessage(BundleUtil.class, key);
        } catch (MissingResourceException e) {
        }
        if (value == null) {
            return key;
        }
        return value;
    }
}
