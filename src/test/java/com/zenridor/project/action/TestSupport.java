/*
 * Test helpers and service stubs registered in the default lookup. They stand in for what the
 * running application provides. Installed templates resolve to the source template folder, every
 * notify dialog returns the static answer and counts the call, and the global selection reads the
 * static selection field. The static fields are shared across tests, so each test sets what it
 * relies on before acting.
 */
package com.zenridor.project.action;

import com.zenridor.core.project.UDWProject;
import com.zenridor.project.nodes.PagesNode;

import java.awt.EventQueue;
import java.io.File;

import org.apache.commons.io.FileUtils;
import org.netbeans.api.project.ProjectManager;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.modules.InstalledFileLocator;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ServiceProvider;

/**
 * What the installed application hands the module: its templates, the dialog answer and the
 * selection.
 */
public class TestSupport {

    /**
     * Every notify call returns this value; tests assign it before triggering a dialog.
     */
    static Object answer;
    /**
     * Counts notify calls and is never reset here; tests zero it themselves.
     */
    static int asked;
    static Lookup selection = Lookup.EMPTY;

    static FileObject folder(File dir, String projectUdw) throws Exception {
        // A null content writes no project.udw and leaves the folder as it is.
        if (projectUdw != null) {
            FileUtils.writeStringToFile(new File(dir, "project.udw"), projectUdw, "UTF-8");
        }
        // FileUtil.toFileObject rejects files that are not normalised, so the file is normalised
        // first.
        return FileUtil.toFileObject(FileUtil.normalizeFile(dir));
    }

    static UDWProject project(File dir, String projectUdw) throws Exception {
        // Returns null when no factory claims the folder.
        return (UDWProject) ProjectManager.getDefault().findProject(folder(dir, projectUdw));
    }

    static PagesNode pagesNode(UDWProject project) {
        // The first child of the logical view is the PagesNode. Each call builds a new one, which
        // adopts the page nodes from earlier ones.
        return (PagesNode) project.createLogicalView().getChildren().getNodes()[0];
    }

    static void flush() throws Exception {
        // Waiting for an empty task ensures everything queued on the event thread before it has
        // run.
        EventQueue.invokeAndWait(() -> {
        });
    }

    @ServiceProvider(service = InstalledFileLocator.class)
    public static class Templates extends InstalledFileLocator {

        @Override
        public File locate(String relativePath, String codeNameBase, boolean localized) {
            // Any requested path maps to its file name in the templates folder, ignoring module
            // and locale. For example, udw/login.html resolves to src/main/templates/login.html as
            // an absolute file.
            return new File("src/main/templates", new File(relativePath).getName()).getAbsoluteFile();
        }
    }

    /**
     * Position 1 ranks this displayer ahead of other registered ones, so it answers every notify
     * call.
     */
    @ServiceProvider(service = DialogDisplayer.class, position = 1)
    public static class Answer extends DialogDisplayer {

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            asked++;
            return answer;
        }

        @Override
        public java.awt.Dialog createDialog(DialogDescriptor descriptor) {
            // Only notify dialogs are stubbed here; building a real dialog is not supported.
            throw new UnsupportedOperationException();
        }
    }

    @ServiceProvider(service = ContextGlobalProvider.class, position = 1)
    public static class Selection implements ContextGlobalProvider {

        @Override
        public Lookup createGlobalContext() {
            // The proxy checks the provider on each query, so assigning selection changes the
            // global context without rebuilding it.
            return Lookups.proxy(() -> selection);
        }
    }
}
