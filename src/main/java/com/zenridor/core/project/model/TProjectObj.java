/*
 * The root project element of project.udw. It holds an optional resolution element and a pages
 * wrapper whose page children keep their file order.
 */
package com.zenridor.core.project.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of project.udw: the page resolution and the pages in their order.
 */
@XmlRootElement(name = "project")
@XmlAccessorType(XmlAccessType.FIELD)
public class TProjectObj {

    /**
     * This maps to a child element named resolution, and it stays null when project.udw has none.
     */
    private TResolution resolution;
    /**
     * The list starts empty, and getPages returns this very list. Pages added through it are
     * therefore the ones convertToXml writes back.
     */
    @XmlElementWrapper(name = "pages")
    @XmlElement(name = "page")
    private List<TPage> pages = new ArrayList<TPage>();

    public TResolution getResolution() {
        return resolution;
    }

    public List<TPage> getPages() {
        return pages;
    }
}
