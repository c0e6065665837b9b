/*
 * Base for Swing actions that act on a lookup. The lookup is fixed at construction, and a null one
 * is replaced by the global selection. A Swing event is forwarded to the abstract lookup-taking
 * actionPerformed, and the name and icon are taken once from the subclass hooks.
 */
package com.zenridor.core.project;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.Utilities;

/**
 * An action that runs on a context lookup, the global selection when it has none.
 */
public abstract class AbstractContextProjectAction extends AbstractAction implements ContextAwareAction {

    private final Lookup context;

    protected AbstractContextProjectAction(Lookup context) {
        this.context = context == null ? Utilities.actionsGlobalContext() : context;
        // These hooks run inside this constructor, before any subclass field is assigned.
        // Overrides must therefore return values that do not depend on subclass state.
        putValue(NAME, getDisplayName());
        putValue(SMALL_ICON, getIcon());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        actionPerformed(context);
    }

    public abstract void actionPerformed(Lookup context);

    protected abstract String getDisplayName();

    protected abstract Icon getIcon();
}
