package com.zenridor.libs;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.w3c.dom.Document;

public class UdwUtils {

    /**
     * Deletes the file through the file system, so that the IDE sees it gone; a missing file is
     * left alone.
     */
    public static void delete(File file) throws IOException {
        FileObject fileObject = FileUtil.toFileObject(file);
        if (fileObject != null) {
            fileObject.delete();
        }
    }

    /**
     * Writes the page size into the root element of the component XML at path.
     */
    public static void initPageXmlFile(int width, int height, String path) throws IOException {
        try {
            File file = new File(path);
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            document.getDocumentElement().setAttribute("width", String.valueOf(width));
            document.getDocumentElement().setAttribute("height", String.valueOf(height));
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }
}
