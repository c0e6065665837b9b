/*
 * The width and height attributes are kept as read, as text. For example, width="800" stays the
 * string "800", so callers parse it before doing arithmetic.
 */
package com.zenridor.core.project.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class TResolution {

    @XmlAttribute
    private String width;
    @XmlAttribute
    private String height;

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
