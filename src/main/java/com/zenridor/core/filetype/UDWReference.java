package com.zenridor.core.filetype;

import java.util.HashMap;
import java.util.Map;

/**
 * The references between the pages of the open projects.
 */
public class UDWReference {

    private static final Map<String, String> REF_MAP = new HashMap<String, String>();

    public static void cleanRefMaps() {
        REF_MAP.clear();
    }
}
