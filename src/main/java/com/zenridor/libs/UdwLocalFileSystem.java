package com.zenridor.libs;

import java.io.File;

import org.openide.modules.InstalledFileLocator;

/**
 * The page templates that the module installs in its cluster's udw folder.
 */
public class UdwLocalFileSystem {

    public static final File SAMPLE_FORWARD_HTM = locate("forward.htm");
    public static final File SAMPLE_LOGIN_HTML = locate("login.html");
    public static final File SAMPLE_HTML = locate("page.html");
    public static final File SAMPLE_COMP = locate("page.comp");

    private static File locate(String name) {
        return InstalledFileLocator.getDefault().locate("udw/" + name, "com.zenridor.project", false);
    }
}
