package com.zenridor.project.action;

import com.zenridor.core.ui.UDWExitDialog;

import javax.swing.Action;

import org.netbeans.modules.project.ui.OpenProjectList;
import org.netbeans.modules.project.ui.actions.CloseProject;
import org.openide.util.Lookup;

/**
 * The platform's close-project action with a confirmation step added.
 */
public class CloseUDWProject extends CloseProject {

    public CloseUDWProject() {
        this(null);
    }
    public CloseUDWProject(Lookup context) {
        super(context);
        refresh(getLookup(), true);
    }

    @Override
    protected void actionPerformed(Lookup context) {
        // Projects close only after the exit dialog is confirmed; cancelling leaves everything
        // open.
        if (UDWExitDialog.showDialog()) {
            // The platform's action runs itself again when called on the event thread; calling it
            // off that thread keeps it from asking twice.
            OpenProjectList.OPENING_RP.post(() -> super.actionPerformed(context));
        }
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new CloseUDWProject(actionContext);
    }
}
