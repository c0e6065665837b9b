package com.zenridor.core.project.model;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;

import java.io.StringReader;
import java.io.StringWriter;

/**
 * Reads and writes project.udw with JAXB.
 */
public class ConverterUtil {

    /**
     * Returns the object that the XML holds, or null when it cannot be read as the given class.
     */
    public static Object converyToJavaBean(String xml, Class c) {
        try {
            return JAXBContext.newInstance(c).createUnmarshaller().unmarshal(new StringReader(xml));
        } catch (JAXBException e) {
            return null;
        }
    }

    public static String convertToXml(Object obj) {
        try {
            Marshaller marshaller = JAXBContext.newInstance(obj.getClass()).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            StringWriter writer = new StringWriter();
            marshaller.marshal(obj, writer);
            return writer.toString();
        } catch (JAXBException e) {
            throw new IllegalStateException(e);
        }
    }
}
