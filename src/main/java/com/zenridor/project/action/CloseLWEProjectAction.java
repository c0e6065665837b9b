/*
 * File-menu action that, once the user confirms in UDWExitDialog, closes all open projects and
 * editor documents and then clears the shared project state. Confirmation runs on the calling
 * thread, while the closing is queued to the Swing event thread. There, reference maps are
 * cleared, a CLOSE event goes to project listeners and customized component files are cleared, in
 * that order. findAction finds the platform's close-all-documents action by scanning the
 * Actions/Window config folder.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.common.LWEImageUtils;
import com.zenridor.core.filetype.UDWReference;
import com.zenridor.core.project.AbstractContextProjectAction;
import com.zenridor.core.project.CustomizeComponentFilesManager;
import com.zenridor.core.project.LWEProjectEventDispatcher;
import com.zenridor.core.project.LWEProjectEventType;
import com.zenridor.core.ui.UDWExitDialog;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.openide.ErrorManager;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;

@ActionID(category = "Project", id = "com.zenridor.project.action.CloseLWEProjectAction")
@ActionRegistration(displayName = "#CTL_CloseLWEProjectAction", lazy = false)
@ActionReference(path = "Menu/File", position = 1150)
public final class CloseLWEProjectAction extends AbstractContextProjectAction {

    public CloseLWEProjectAction() {
        this(null);
    }

    public CloseLWEProjectAction(Lookup context) {
        super(context);
    }

    @Override
    public void actionPerformed(Lookup context) {
        // The given context is ignored: every open project is closed, not only the selected one.
        saveAndColseOpendProjects();
    }
    static boolean flag = false;

    public static boolean saveAndColseOpendProjects() {
        // Returns true when the user confirms and the close work has been queued, and false when
        // the dialog is declined, in which case nothing is closed.
        if (UDWExitDialog.showDialog()) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    Project[] p = OpenProjectList.getDefault().getOpenProjects();

                    // Documents are closed only when at least one project was open, but the
                    // cleanup below runs either way.
                    if (null != p && p.length >= 1) {
                        OpenProjectList.getDefault().close(p, true);
                        closeAllDocuments();
                    }

                    UDWReference.cleanRefMaps();

                    //公布项目关闭事件
                    LWEProjectEventDispatcher.getInstance().firProjectEvent(LWEProjectEventType.CLOSE);

                    //清理组件定制文件
                    CustomizeComponentFilesManager.getInstance().clear();
                    flag = true;
                }
            });

            while (flag) {
                flag = false;
            }
            return true;
        }
        return false;
    }

    public static void closeAllDocuments() {
        // The name is matched as a substring of file names under Actions/Window, so the first file
        // whose name contains it is used.
        Action action = findAction("CloseAllDocumentsAction");
        if (null != action) {
            // A null event is passed; when no matching action is found, nothing happens.
            action.actionPerformed(null);
        }
    }

    public static Action findAction(String actionName) {

        FileObject myActionsFolder = FileUtil.getConfigFile("Actions/Window");
        FileObject[] myActionsFolderKids = myActionsFolder.getChildren();
        for (FileObject fileObject : myActionsFolderKids) {
            // A matching file with no InstanceCookie, or whose instance is not an Action, is
            // skipped and the scan goes on.
            if (fileObject.getName().contains(actionName)) {
                try {
                    DataObject dob = DataObject.find(fileObject);
                    InstanceCookie ic = dob.getLookup().lookup(InstanceCookie.class);
                    if (ic == null) {
                        continue;
                    }
                    Object instance = ic.instanceCreate();
                    if (!(instance instanceof Action)) {
                        continue;
                    }
                    return (Action) instance;
                } catch (Exception e) {
                    ErrorManager.getDefault().notify(ErrorManager.WARNING, e);
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public Action createContextAwareInstance(Lookup actionContext) {
        return new CloseLWEProjectAction(actionContext);
    }

    @Override
    protected String getDisplayName() {
        // Falls back to "Close Project" when the i18n key is missing.
        return LWEI18N.getInstance().getProperty("i18n.action.closelweproject.displayname", "Close Project");
    }

    @Override
    protected Icon getIcon() {
        return LWEImageUtils.getCompanyScaleIcon("CloseProject", "png", "Unknown.png");
    }
}
