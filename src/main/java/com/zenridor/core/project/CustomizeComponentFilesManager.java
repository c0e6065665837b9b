/*
 * A single shared instance holds a list of files that starts empty, and clear empties it again.
 */
package com.zenridor.core.project;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the component files customised for the open projects.
 */
public class CustomizeComponentFilesManager {

    private static final CustomizeComponentFilesManager INSTANCE = new CustomizeComponentFilesManager();
    private final List<File> files = new ArrayList<File>();

    public static CustomizeComponentFilesManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        // Removes every entry while keeping the same list and instance.
        files.clear();
    }
}
