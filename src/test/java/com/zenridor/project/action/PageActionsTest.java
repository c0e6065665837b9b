/*
 * Drives the page actions of a PagesNode on temporary project folders and checks the files they
 * write. Every new page gets an .html copied from a template, an .htm sized to the 800 by 600
 * resolution, and a .comp whose root carries that size. project.udw must list new pages in the
 * expected place and the node must show them in the same order. An unreadable project.udw must
 * leave the folder untouched. The login toggle must create and delete only forward.htm while
 * relabelling the node.
 */
package com.zenridor.project.action;

import com.zenridor.core.project.UDWProject;
import com.zenridor.project.nodes.PagesNode;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

public class PageActionsTest {

    /**
     * This is a path relative to the working directory. It is the same folder
     * TestSupport.Templates serves installed templates from, so written copies can be compared
     * with it.
     */
    private static final String TEMPLATES = "src/main/templates/";
    /**
     * The 800 by 600 resolution with an empty page list. Each size the pages are checked for comes
     * from here.
     */
    private static final String EMPTY = "<project><resolution width=\"800\" height=\"600\"/><pages/></project>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String read(File dir, String name) throws Exception {
        return FileUtils.readFileToString(new File(dir, name), "UTF-8");
    }

    private void assertPage(File dir, String name, String html) throws Exception {
        assertEquals(read(new File(TEMPLATES), html), read(dir, name + ".html"));
        assertTrue(read(dir, name + ".htm").contains("width:800px;height:600px"));
        // The regex expects the root written as <page height="600" width="800"/>, with the values
        // taken from EMPTY's resolution.
        assertTrue(read(dir, name + ".comp").matches("(?s).*<page height=\"600\" width=\"800\"/>.*"));
    }

    private String names(Node parent) {
        // Child names in node order, for example "[login, page_1]".
        return Arrays.toString(Arrays.stream(parent.getChildren().getNodes()).map(Node::getName).toArray());
    }

    @Test
    public void newPageTakesTheNextFreeNameAndComesLast() throws Exception {
        File dir = tmp.newFolder();
        // Only a stray page_1.htm exists, yet the test expects the new page to be page_2. A name
        // counts as taken when any of its files is present.
        new File(dir, "page_1.htm").createNewFile();
        PagesNode pages = TestSupport.pagesNode(TestSupport.project(dir, EMPTY));

        pages.getActions(false)[0].actionPerformed(null);
        assertPage(dir, "page_2", "page.html");
        // The new entry must be the last one before </pages>, with its title equal to its name.
        assertTrue(read(dir, "project.udw").matches("(?s).*<page name=\"page_2\" title=\"page_2\"/>\\s*</pages>.*"));
        assertEquals("[page_2]", names(pages));
    }

    @Test
    public void newLoginPageComesFirst() throws Exception {
        File dir = tmp.newFolder();
        PagesNode pages = TestSupport.pagesNode(TestSupport.project(dir, EMPTY));
        // page_1 is created first, so the test can show the login page is put ahead of an existing
        // page.
        pages.getActions(false)[0].actionPerformed(null);

        pages.getActions(false)[1].actionPerformed(null);
        assertPage(dir, "login", "login.html");
        assertEquals(read(new File(TEMPLATES), "forward.htm"), read(dir, "forward.htm"));
        // login must precede page_1 both in project.udw and among the nodes.
        assertTrue(read(dir, "project.udw").matches("(?s).*<pages>\\s*<page name=\"login\".*page_1.*"));
        assertEquals("[login, page_1]", names(pages));
    }

    @Test
    public void unreadableProjectUdwCreatesNoFile() throws Exception {
        File dir = tmp.newFolder();
        // The root element is pages, not project, so project.udw cannot be read as a project.
        // Neither action may write anything, leaving project.udw as the folder's only file.
        PagesNode pages = TestSupport.pagesNode(TestSupport.project(dir, "<pages/>"));
        for (javax.swing.Action action : pages.getActions(false)) {
            action.actionPerformed(null);
        }
        assertEquals("[project.udw]", Arrays.toString(dir.list()));
    }

    @Test
    public void loginPageIsEnabledAndDisabledWithoutRenamingFiles() throws Exception {
        File dir = tmp.newFolder();
        UDWProject project = TestSupport.project(dir, EMPTY);
        TestSupport.pagesNode(project).getActions(false)[1].actionPerformed(null);
        // Removing forward.htm leaves the login page disabled, so the toggle is expected to offer
        // enabling.
        new File(dir, "forward.htm").delete();
        // A second pages node is built here, and it adopts the login node from the first.
        Node login = TestSupport.pagesNode(project).getChildren().getNodes()[0];
        ActiveLoginPageAction action = (ActiveLoginPageAction) login.getActions(true)[0];
        // The name must read Enable both with an empty global selection and with the login node
        // selected.
        TestSupport.selection = Lookup.EMPTY;
        assertEquals("Enable Login Action", action.getName());
        TestSupport.selection = login.getLookup();
        assertEquals("Enable Login Action", action.getName());
        action.performAction(new Node[]{login});
        TestSupport.flush();
        // Enabling restores forward.htm from the template and relabels the node as the enabled
        // login page.
        assertEquals(read(new File(TEMPLATES), "forward.htm"), read(dir, "forward.htm"));
        assertEquals(UDWProject.LOGIN_PAGE_NODE_NAME, login.getDisplayName());

        assertEquals("Disable Login Action", action.getName());
        action.performAction(new Node[]{login});
        TestSupport.flush();
        // Disabling deletes forward.htm only: login.comp and login.html must survive.
        assertFalse(new File(dir, "forward.htm").exists());
        assertEquals(UDWProject.LOGIN_PAGE_DISABLED_NODE_NAME, login.getDisplayName());
        assertTrue(new File(dir, "login.comp").exists() && new File(dir, "login.html").exists());
    }
}
