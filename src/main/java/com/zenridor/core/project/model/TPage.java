/*
 * One page entry of project.udw. JAXB reads the fields directly, not the accessors, as the
 * attributes name and title. For example, <page name="b"/> yields pageName b and a null title.
 */
package com.zenridor.core.project.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class TPage {

    @XmlAttribute(name = "name")
    private String pageName;
    @XmlAttribute(name = "title")
    private String pageTitle;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
