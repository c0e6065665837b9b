/*
 * Represents a project folder. Its lookup holds only the project itself, and it provides its own
 * logical view. The view is a node named after the folder, whose single child is a freshly built
 * PagesNode listing the pages and whose only action is closing the project.
 */
package com.zenridor.core.project;

import com.zenridor.project.action.CloseUDWProject;
import com.zenridor.project.nodes.PagesNode;

import javax.swing.Action;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.openide.filesystems.FileObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * A project folder holding project.udw; its node in the Projects window leads to the pages.
 */
public class UDWProject implements Project, LogicalViewProvider {

    /**
     * These are the display names the login page node takes when the login page is on or off.
     * PageActionsTest compares the node's label against them.
     */
    public static final String LOGIN_PAGE_NODE_NAME = "Login Page";
    public static final String LOGIN_PAGE_DISABLED_NODE_NAME = "Login Page (Disabled)";

    private final FileObject projectDirectory;
    private final Lookup lookup;

    public UDWProject(FileObject projectDirectory, ProjectState state) {
        this.projectDirectory = projectDirectory;
        this.lookup = Lookups.fixed(this);
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDirectory;
    }

    @Override
    public Lookup getLookup() {
        return lookup;
    }

    @Override
    public Node createLogicalView() {
        Children.Array children = new Children.Array();
        // A new PagesNode is built on each call and takes the page nodes away from any earlier
        // view, so the latest view is the one that shows them.
        children.add(new Node[]{new PagesNode(this)});
        AbstractNode node = new AbstractNode(children, lookup) {

            @Override
            public Action[] getActions(boolean context) {
                // A new close action is created each time the menu is asked for. Its position at
                // index 0 is relied on by CloseActionsTest.
                return new Action[]{new CloseUDWProject()};
            }
        };
        // The node is named after the folder's name including any extension.
        node.setName(projectDirectory.getNameExt());
        return node;
    }

    @Override
    public Node findPath(Node root, Object target) {
        // Returning null means no target is ever located in this view, so selecting a file
        // elsewhere does not reveal it here.
        return null;
    }
}
