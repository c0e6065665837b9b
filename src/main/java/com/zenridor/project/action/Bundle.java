/*
 * Static accessors that fetch this package's display strings from its NbBundle resource, one
 * method per key, each key spelled like its method.
 */
package com.zenridor.project.action;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_CloseLWEProjectAction() {
        // NbBundle.getMessage throws MissingResourceException for an absent key, unlike
        // BundleUtil, which falls back to the key.
        return NbBundle.getMessage(Bundle.class, "CTL_CloseLWEProjectAction");
    }

    static String CTL_OpenComponentWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenComponentWindowAction");
    }

    static String CTL_OpenProjectWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenProjectWindowAction");
    }

    static String CTL_OpenPropertiesWindowAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenPropertiesWindowAction");
    }

    static String CTL_OpenStartpageAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_OpenStartpageAction");
    }

    static String LBL_NewProjectAction_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewProjectAction_Name");
    }

    static String LBL_OpenProjectAction_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_OpenProjectAction_Name");
    }

    /**
     * The private constructor leaves only the static lookups usable.
     */
    private Bundle() {
    }
}
