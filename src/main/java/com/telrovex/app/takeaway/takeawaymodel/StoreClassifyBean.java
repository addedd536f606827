/*
 * Holds one store category (class name, banner image URL, store quantity and a list of
 * TwoUserClassVoBean sub-entries). It implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter picks its row layout from getItemType. It mirrors SortRightBean's shape,
 * including the public position and isSelected view-state fields.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class StoreClassifyBean implements MultiItemEntity {
    private String bannerImageUrl;
    private String className;
    private String id;
    private String storeQuantity;
    /**
     * Null until set; code walking the sub-entries must check for that.
     */
    private List<TwoUserClassVoBean> twoUserClassVo;
    private int itemtype;
    /**
     * -1 until assigned, which lies outside any list index.
     */
    public int position = -1;
    /**
     * Public field that isSelected and setSelected also read and write, so both paths share one
     * state.
     */
    public boolean isSelected;

    public StoreClassifyBean() {
    }

    @Override
    public int getItemType() {
        return itemtype;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreQuantity() {
        return storeQuantity;
    }

    public void setStoreQuantity(String storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public List<TwoUserClassVoBean> getTwoUserClassVo() {
        return twoUserClassVo;
    }

    public void setTwoUserClassVo(List<TwoUserClassVoBean> twoUserClassVo) {
        this.twoUserClassVo = twoUserClassVo;
    }

    /**
     * Returns the same field as getItemType.
     */
    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
