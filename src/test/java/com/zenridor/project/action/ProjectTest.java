/*
 * Checks which folders are recognised as projects, that page nodes follow the order in
 * project.udw, and how module texts are looked up. A folder counts only when project.udw lies
 * directly inside it. Unknown bundle keys come back unchanged.
 */
package com.zenridor.project.action;

import com.zenridor.core.project.UDWProject;
import com.zenridor.project.BundleUtil;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.ProjectManager;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class ProjectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void folderWithProjectUdwOpensWithItsPagesInFileOrder() throws Exception {
        File dir = tmp.newFolder();
        // b is copied before a, and project.udw lists b before a while alphabetical order would
        // put a first. The expected [b, a] therefore proves the list follows project.udw.
        FileUtils.copyFile(new File("src/main/templates/page.comp"), new File(dir, "b.comp"));
        FileUtils.copyFile(new File("src/main/templates/page.comp"), new File(dir, "a.comp"));
        UDWProject project = TestSupport.project(dir, "<project><resolution width=\"800\" height=\"600\"/>"
                + "<pages><page name=\"b\"/><page name=\"a\"/></pages></project>");

        Node[] pages = TestSupport.pagesNode(project).getChildren().getNodes();
        assertEquals("[b, a]", Arrays.toString(Arrays.stream(pages).map(Node::getName).toArray()));
    }

    @Test
    public void otherFoldersAreNotClaimed() throws Exception {
        // A folder without project.udw is not claimed.
        assertNull(ProjectManager.getDefault().findProject(TestSupport.folder(tmp.newFolder(), null)));
        File dir = tmp.newFolder();
        // project.udw only in a subfolder, plus a project.xml at the top, still must not make the
        // folder a project.
        new File(dir, "sub").mkdir();
        new File(dir, "sub/project.udw").createNewFile();
        new File(dir, "project.xml").createNewFile();
        assertNull(ProjectManager.getDefault().findProject(TestSupport.folder(dir, null)));
    }

    @Test
    public void messagesComeFromTheBundlesOrAreTheKey() {
        assertEquals("UDW Project", BundleUtil.getString("OpenIDE-Module-Name"));
        // A missing key returns the key itself rather than null.
        assertEquals("no.such.key", BundleUtil.getString("no.such.key"));
        assertEquals("Close Project", Bundle.CTL_CloseLWEProjectAction());
    }
}
