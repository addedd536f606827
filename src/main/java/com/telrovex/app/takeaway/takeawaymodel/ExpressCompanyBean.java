/*
 * Holds an express company's name, String id and int type, and implements Serializable so it can
 * be written as one object by Java serialization.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape; adding or renaming a
 * field changes it.
 */
public class ExpressCompanyBean implements Serializable {
    private String companyName;
    private String id;
    private int type;

    public ExpressCompanyBean() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
