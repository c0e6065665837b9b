/*
 * Builds the Pages node for a project. It reads project.udw through JAXB and, for each listed
 * page, adopts the node of the page's comp file in the listed order. It offers the new page and
 * new login page actions, and passes itself to them so they can add nodes to it. The project sits
 * in the node's lookup for context actions.
 */
package com.zenridor.project.nodes;

import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.project.action.NewLoginPageAction;
import com.zenridor.project.action.NewPageAction;

import java.io.IOException;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.lookup.Lookups;

/**
 * Lists the pages of project.udw in its order, each by the node of its component file.
 */
public class PagesNode extends AbstractNode {

    private final UDWProject project;

    public PagesNode(UDWProject project) {
        super(new Children.Array(), Lookups.singleton(project));
        this.project = project;
        setName("Pages");
        try {
            FileObject dir = project.getProjectDirectory();
            // If the XML cannot be read as a project, the converter returns null. The node then
            // simply has no children.
            TProjectObj projectObj = (TProjectObj) ConverterUtil.converyToJavaBean(
                    dir.getFileObject("project.udw").asText("UTF-8"), TProjectObj.class);
            if (null != projectObj) {
                for (TPage page : projectObj.getPages()) {
                    // A page listed without a matching name.comp file in the project folder is
                    // skipped, and no error is raised.
                    FileObject comp = dir.getFileObject(page.getPageName(), UdwPageDataObject.EXTENSION);
                    if (null != comp) {
                        // A page's node belongs to one pages node only: the newest view takes it.
                        Node pageNode = DataObject.find(comp).getNodeDelegate();
                        if (null != pageNode.getParentNode()) {
                            pageNode.getParentNode().getChildren().remove(new Node[]{pageNode});
                        }
                        getChildren().add(new Node[]{pageNode});
                    }
                }
            }
        } catch (IOException ex) {
            // An I/O failure is only logged. The node keeps whatever pages were added before the
            // failure.
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public Action[] getActions(boolean context) {
        // Index 0 is the new page action and index 1 the new login page action; PageActionsTest
        // calls them by these positions.
        return new Action[]{new NewPageAction(project, this), new NewLoginPageAction(project, this)};
    }
}
