/*
 * A name/value pair that a multi-type list from the BaseRecyclerViewAdapterHelper library shows as
 * item type 0.
 */
package com.telrovex.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PropertySelection implements MultiItemEntity {
    private String name;
    private String value;

    public PropertySelection() {
    }

    @Override
    public int getItemType() {
        // Fixed at 0, unlike PropertySelection2's 1, so both kinds can share one multi-type list
        // and still be told apart.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
