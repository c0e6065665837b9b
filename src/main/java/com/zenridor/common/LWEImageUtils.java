package com.zenridor.common;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.openide.util.ImageUtilities;

/**
 * Loads the images kept in this package's images folder.
 */
public class LWEImageUtils {

    private static final String IMAGES = "com/zenridor/common/images/";

    /**
     * Returns the image name.ext as an icon, or the fallback image when that one is missing.
     */
    public static Icon getCompanyScaleIcon(String name, String ext, String fallback) {
        ImageIcon icon = ImageUtilities.loadImageIcon(IMAGES + name + "." + ext, false);
        return icon != null ? icon : ImageUtilities.loadImageIcon(IMAGES + fallback, false);
    }
}
