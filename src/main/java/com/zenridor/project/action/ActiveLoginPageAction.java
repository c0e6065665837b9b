/*
 * Context action on one selected page node that toggles the login page of the UDWProject in the
 * global action context, by creating or deleting forward.htm in that project's folder. getName
 * works out the menu label from whether that file exists and stores it in actionName.
 * performAction later reads the stored label to choose between deleting and copying the file, then
 * renames the node to match.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.UDWProject;
import com.zenridor.libs.UdwLocalFileSystem;
import com.zenridor.libs.UdwUtils;

import java.io.File;
import java.io.IOException;

import javax.swing.SwingUtilities;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;
import org.openide.util.actions.CookieAction;

public class ActiveLoginPageAction extends CookieAction {

    /**
     * Labels come from LWEI18N with English fallbacks; performAction tells the two cases apart by
     * comparing actionName with DISABLE_ACTION, so the two texts must differ.
     */
    private final String ENABLE_ACTION = LWEI18N.getInstance().getProperty("i18n.Login.action.enable",
            "Enable Login Action");
    private final String DISABLE_ACTION = LWEI18N.getInstance().getProperty("i18n.Login.action.disable",
            "Disable Login Action");

    /**
     * Only getName sets this field, and the event-thread task reads it, so getName must have run
     * before performAction or the equals call meets null.
     */
    private String actionName;

    ActiveLoginPageAction() {
        putValue(DEFAULT, "login");
    }

    @Override
    public String getName() {
        // Example: with forward.htm present the label is the disable text; with it absent, or with
        // no project in context, it is the enable text.
        actionName = DISABLE_ACTION;
        if (!isLoginPageActive()) {
            actionName = ENABLE_ACTION;
        }
        return actionName;
    }

    @Override
    protected Class[] cookieClasses() {
        return new Class[]{DataObject.class};
    }

    @Override
    protected int mode() {
        // The platform enables this action only when exactly one node offering a DataObject is
        // selected.
        return CookieAction.MODE_EXACTLY_ONE;
    }

    @Override
    protected void performAction(Node[] activatedNodes) {
        if (null == activatedNodes || activatedNodes.length == 0) {
            return;
        }

        // Only nodes whose lookup holds a UdwPageDataObject are acted on; other DataObjects pass
        // the enablement check but do nothing here.
        final UdwPageDataObject page = activatedNodes[0].getLookup().lookup(UdwPageDataObject.class);
        final Node n = activatedNodes[0];
        if (page != null && getUDWProject() != null) {

            // The file change is queued on the event thread and the node is renamed once it has
            // succeeded; both follow the label read earlier.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (actionName.equals(DISABLE_ACTION)) {
                            // removing forward.htm disables the login page
                            UdwUtils.delete(new File(getUDWProject().getProjectDirectory().getPath()
                                    + File.separator + "forward.htm"));
                            n.setName(UDWProject.LOGIN_PAGE_DISABLED_NODE_NAME);
                        } else {
                            // The bundled sample is copied into the project folder under the base
                            // name forward, keeping the sample's extension.
                            FileObject orignalHtmlFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_FORWARD_HTM);
                            FileUtil.copyFile(orignalHtmlFileObj, getUDWProject().getProjectDirectory(), "forward");
                            n.setName(UDWProject.LOGIN_PAGE_NODE_NAME);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    private UDWProject getUDWProject() {
        // Looked up again from the current global selection on every call rather than cached, so
        // the task run later on the event thread uses whatever project is selected then.
        return Utilities.actionsGlobalContext().lookup(UDWProject.class);
    }

    /**
     * The login page counts as active exactly when forward.htm exists directly in the project
     * folder; with no project selected it is not active.
     */
    private boolean isLoginPageActive() {
        UDWProject udwProject = getUDWProject();
        return udwProject != null && new File(udwProject.getProjectDirectory().getPath()
                + File.separator + "forward.htm").exists();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }
}
