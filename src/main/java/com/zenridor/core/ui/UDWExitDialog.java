package com.zenridor.core.ui;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * Asks the user to confirm closing the open projects.
 */
public class UDWExitDialog {

    /**
     * Returns true only when the user confirms.
     */
    public static boolean showDialog() {
        NotifyDescriptor d = new NotifyDescriptor.Confirmation("Close the open projects?", "Close Project",
                NotifyDescriptor.OK_CANCEL_OPTION);
        return NotifyDescriptor.OK_OPTION.equals(DialogDisplayer.getDefault().notify(d));
    }
}
