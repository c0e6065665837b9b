/*
 * Adds a new page to a project. It picks the first free page_N name in the project folder, copies
 * the bundled sample HTML and component files under that name, appends a matching TPage to the
 * model parsed from project.udw and writes the model back. Only after that write succeeds does it
 * generate the runtime .htm and the page XML at the project's resolution, open the component file
 * in its editor and append its node to the PagesNode given at construction.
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
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;

import org.apache.commons.io.FileUtils;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;

public class NewPageAction extends AbstractAction {

    private UDWProject project;
    private PagesNode node;
    private static final String NEWPAGE = LWEI18N.getInstance().getProperty("i18n.PAGE_NEWPAGE", "New Page");
    private final String RUNTIMEFILEEXT = ".htm";

    public NewPageAction(UDWProject project, PagesNode node) {
        super(NEWPAGE);
        this.project = project;
        this.node = node;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        try {
            // The name is chosen from the file names already in the folder, before project.udw is
            // read.
            String pageName = getNewPageName(project.getProjectDirectory());
            String path = project.getProjectDirectory().getPath() + File.separator + "project.udw";
            File file = new File(path);
            String content = FileUtils.readFileToString(file);

            TProjectObj projectObj = (TProjectObj) ConverterUtil.converyToJavaBean(content, TProjectObj.class);

            // A null model skips all file creation and model changes without any message.
            if (null != projectObj) {
                FileObject orignalHtmlFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_HTML);
                FileUtil.copyFile(orignalHtmlFileObj, project.getProjectDirectory(), pageName);

                FileObject orignalCompFileObj = FileUtil.createData(UdwLocalFileSystem.SAMPLE_COMP);
                // Only the component copy's FileObject is kept, for the later setup, opening and
                // node creation.
                FileObject compFileObj = FileUtil.copyFile(orignalCompFileObj, project.getProjectDirectory(), pageName);

                TResolution resolution = projectObj.getResolution();

                String height = resolution.getHeight();
                String width = resolution.getWidth();
                List<TPage> pages = projectObj.getPages();
                TPage page = new TPage();
                page.setPageName(pageName);
                // Name and title are both the generated name, for example page_3.
                page.setPageTitle(pageName);
                // The page is appended at the end, unlike the login page, which is inserted first.
                pages.add(page);

                content = ConverterUtil.convertToXml(projectObj);

                // If writing project.udw fails, the error is logged and the page is neither
                // generated nor opened.
                try (FileWriter fileWriter = new FileWriter(file)) {
                    fileWriter.write(content);
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                    return;
                }


                // The resolution strings are parsed here; for example, width "800" and height
                // "600" give an 800 by 600 page, and non-numeric values throw
                // NumberFormatException, which is not caught.
                PageFileGenerator.getIncetence().generatPageHtmlByInit(project.getProjectDirectory().getPath()
                        + File.separator + pageName + RUNTIMEFILEEXT, Integer.parseInt(width), Integer.parseInt(height));
                UdwUtils.initPageXmlFile(Integer.parseInt(width), Integer.parseInt(height), compFileObj.getPath());

                UdwPageDataObject obj = (UdwPageDataObject) DataObject.find(compFileObj);
                OpenCookie cookie = obj.getCookie(OpenCookie.class);
                cookie.open();

                // Only the new node is added, so the existing children keep their order.
                node.getChildren().add(new Node[]{obj.getNodeDelegate()});
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * Returns page_N for the smallest N from 1 that matches no child's name without its extension,
     * so a name is taken whatever its extension; with page_1.htm and page_2.comp present, page_1
     * and page_2 are taken and the result is page_3.
     */
    private String getNewPageName(FileObject folder) {
        List<FileObject> files = Arrays.asList(folder.getChildren());
        String name;

        int i = 1;
        while (true) {
            name = "page_" + i;

            boolean isExist = false;
            for (int j = 0; j < files.size(); j++) {
                if (files.get(j).getName().equals(name)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                break;
            }
            i++;
        }

        // Rebuilt from i, which matches name when the loop exits.
        return "page_" + i;
    }
}
