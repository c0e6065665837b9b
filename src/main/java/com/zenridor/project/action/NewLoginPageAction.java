/*
 * Creates a login page in a project. It parses project.udw into a TProjectObj, copies the bundled
 * sample forward, login HTML and component files into the project folder, puts a "login" page
 * first in the page list and writes project.udw back. It then generates the runtime login.htm and
 * the page XML at the project's resolution, opens the component file in its editor and places its
 * node first under the PagesNode given at construction.
 */
package com.zenridor.project.action;

import com.zenridor.common.LWEI18N;
import com.zenridor.core.filetype.page.UdwPageDataObject;
import com.zenridor.core.project.PageFileGenerator;
import com.zenridor.core.project.UDWProject;
import com.zenridor.core.project.model.ConverterUtil;
import com.zenridor.core.project.model.TPage;
import com.zenridor.core.project.model.TProjectObj;
import com.zenridor.core.project.model.TResolution;
import com.zenridor.libs.UdwLocalFileSystem;
import com.zenridor.libs.UdwUtils;
import com.zenridor.project.nodes.PagesNode;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javax.swing.AbstractAction;

import org.apache.commons.io.FileUtils;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class NewLoginPageAction extends AbstractAction {

    /**
     * Both fields are set only by the constructor, so each instance works on one project and one
     * node.
     */
    private UDWProject project;
    private PagesNode node;
    private static final String ACTION_TEXT = LWEI18N.getInstance().getProperty("i18n.PAGE_NEWLOGIN", "Create Login Page");
    private final String RUNTIME_FILE_EXT = ".htm";

    public NewLoginPageAction(UDWProject project, PagesNode node) {
        super(ACTION_TEXT);
        this.project = project;
        this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        try {
            // A fixed base name, used for the copied files, the page entry and the generated
            // login.htm.
            String loginPage = "login";
            String path = project.getProjectDirectory().getPath() + File.separator + "project.udw";
            File file = new File(path);
            String content = FileUtils.readFileToString(file);

            TProjectObj projectObj = (TProjectObj) ConverterUtil.converyToJavaBean(content, TProjectObj.class);

            // A null model skips all file creation and model changes without any message.
            if (null != projectObj) {
                FileObject orignalHtmlFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_FORWARD_HTM);
                // This creates the forward.htm that ActiveLoginPageAction checks, so a new login
                // page also counts as active.
                FileUtil.copyFile(orignalHtmlFileObj, project.getProjectDirectory(), "forward");
            
                orignalHtmlFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_LOGIN_HTML);
                FileUtil.copyFile(orignalHtmlFileObj, project.getProjectDirectory(), loginPage);

                FileObject orignalCompFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_COMP);
                // Only the component copy's FileObject is kept, because it is later filled in,
                // opened and shown as the node.
                FileObject compFileObj = FileUtil.copyFile(orignalCompFileObj, project.getProjectDirectory(), loginPage);

                TResolution resolution = projectObj.getResolution();

                // Width and height are strings in the model; the parseInt calls below throw
                // NumberFormatException, which is not caught here, when they are not integers.
                String height = resolution.getHeight();
                String width = resolution.getWidth();
                List<TPage> pages = projectObj.getPages();
                TPage page = new TPage(); 
                page.setPageName(loginPage);
                // The page name is login, while the title is the login node's display-name
                // constant.
                page.setPageTitle(UDWProject.LOGIN_PAGE_NODE_NAME);
                // Index 0 puts the login page ahead of every existing page in project.udw,
                // matching its first place in the node list below.
                pages.add(0, page);

                content = ConverterUtil.convertToXml(projectObj);

                // If writing project.udw fails, the error is logged and the page is neither
                // generated nor opened.
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.write(content);
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                    return;
                }

                // For example, a resolution of "1024" by "768" writes <project>/login.htm sized
                // 1024 by 768.
                PageFileGenerator.getIncetence().generatPageHtmlByInit(project.getProjectDirectory().getPath()
                        + File.separator + loginPage + RUNTIME_FILE_EXT, Integer.parseInt(width), Integer.parseInt(height));
                UdwUtils.initPageXmlFile(Integer.parseInt(width), Integer.parseInt(height), compFileObj.getPath());

                UdwPageDataObject obj = (UdwPageDataObject) DataObject.find(compFileObj);
                OpenCookie cookie = obj.getCookie(OpenCookie.class);
                cookie.open();

                // The children are rebuilt rather than appended so that the new node comes first:
                // children [page_1, page_2] become [login, page_1, page_2].
                Node[] oldNodes = node.getChildren().getNodes();
                Node[] newNodes = new Node[oldNodes.length + 1];
                newNodes[0] = obj.getNodeDelegate();
                System.arraycopy(oldNodes, 0, newNodes, 1, oldNodes.length);
                node.getChildren().remove(oldNodes);
                node.getChildren().add(newNodes);
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
