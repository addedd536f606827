/*
 * Holds one entry of a category list (channel name, banner image URL, store quantity and a list of
 * UserClassBean children). It implements the adapter library's MultiItemEntity, so a multi-type
 * list adapter asks getItemType which row layout to use. Besides the mapped data it carries two
 * public view-state fields, position and isSelected, that list code can set directly.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class SortRightBean implements MultiItemEntity {
    private String bannerImageUrl;
    private String channelName;
    private String id;
    private String storeQuantity;
    private List<UserClassBean> userClass;
    private int itemtype;
    /**
     * Starts at -1, outside any valid list index, until a caller assigns one.
     */
    public int position = -1;
    /**
     * Public, and also reached through isSelected/setSelected; both paths read and write this one
     * field.
     */
    public boolean isSelected;

    public SortRightBean() {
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public List<UserClassBean> getUserClass() {
        return userClass;
    }

    public void setUserClass(List<UserClassBean> userClass) {
        this.userClass = userClass;
    }

    /**
     * Same value as getItemType; setItemtype is the only way to change what the adapter sees.
     */
    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
