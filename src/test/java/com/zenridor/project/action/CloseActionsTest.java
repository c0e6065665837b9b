/*
 * Tests both close paths against the real open project list. Each test opens two fresh projects,
 * and the confirmation dialog is stubbed by TestSupport, which returns a preset answer. The
 * menu-wide close action must close every open project and fire one CLOSE event only after OK. The
 * project node's own close must close only its project, and must ask once per attempt.
 */
package com.zenridor.project.action;

import com.zenridor.core.project.LWEProjectEventDispatcher;
import com.zenridor.core.project.UDWProject;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.api.project.Project;
import org.netbeans.modules.project.ui.OpenProjectList;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class CloseActionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final List<Object> events = new ArrayList<Object>();
    private UDWProject first;
    private UDWProject second;

    @Before
    public void openTwoProjects() throws Exception {
        FileUtil.createFolder(FileUtil.getConfigRoot(), "Actions/Window");
        // The dispatcher is shared by all tests, so each test adds another listener. Earlier
        // listeners fill their own old lists, so this list only records events fired during this
        // test.
        LWEProjectEventDispatcher.getInstance().addPropertyChangeListener(e -> events.add(e.getNewValue()));
        first = TestSupport.project(tmp.newFolder(), "<project/>");
        second = TestSupport.project(tmp.newFolder(), "<project/>");
        // Whatever an earlier test left open is closed first, so exactly these two projects are
        // open.
        OpenProjectList.getDefault().close(OpenProjectList.getDefault().getOpenProjects(), false);
        OpenProjectList.getDefault().open(new Project[]{first, second}, false);
    }

    /**
     * Sets the dialog answer and runs the close action registered in the configuration file system
     * with a null event. It then drains the event queue and returns how many projects remain open.
     */
    private int closeLWEProject(Object answer) throws Exception {
        TestSupport.answer = answer;
        FileUtil.getConfigObject("Actions/Project/com-zenridor-project-action-CloseLWEProjectAction.instance",
                Action.class).actionPerformed(null);
        TestSupport.flush();
        return OpenProjectList.getDefault().getOpenProjects().length;
    }

    @Test
    public void closeProjectClosesEveryProjectOnlyWhenConfirmed() throws Exception {
        // After Cancel both projects stay open and no event is fired. After OK none remain and a
        // single CLOSE event has been recorded.
        assertEquals(2, closeLWEProject(NotifyDescriptor.CANCEL_OPTION));
        assertTrue(events.isEmpty());
        assertEquals(0, closeLWEProject(NotifyDescriptor.OK_OPTION));
        assertEquals("[CLOSE]", events.toString());
    }

    @Test
    public void projectNodeCloseClosesItsProjectOnlyWhenConfirmed() throws Exception {
        Node node = second.createLogicalView();
        // The counter is static and shared with other tests, so it is reset before counting.
        TestSupport.asked = 0;
        for (Object answer : new Object[]{NotifyDescriptor.CANCEL_OPTION, NotifyDescriptor.OK_OPTION}) {
            TestSupport.answer = answer;
            // The context instance is bound to the node's lookup, which holds only the second
            // project.
            Action close = ((CloseUDWProject) node.getActions(false)[0]).createContextAwareInstance(node.getLookup());
            EventQueue.invokeAndWait(() -> close.actionPerformed(null));
            // The assertions after the loop rely on waiting here for an empty task posted to the
            // processor the project list uses for opening.
            OpenProjectList.OPENING_RP.post(() -> {
            }).waitFinished();
        }
        // One dialog per attempt: Cancel then OK gives 2.
        assertEquals(2, TestSupport.asked);
        // The Cancel round left the second project open and the OK round closed it, so only the
        // first remains.
        assertArrayEquals(new Project[]{first}, OpenProjectList.getDefault().getOpenProjects());
    }

    @Test
    public void findActionOfAnUnknownNameGivesNull() {
        // An unknown action name yields null rather than an exception.
        assertNull(CloseLWEProjectAction.findAction("NoSuchAction"));
    }
}
