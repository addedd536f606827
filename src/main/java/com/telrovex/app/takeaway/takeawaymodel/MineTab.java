/*
 * Holds one tab entry with an icon, name and type set at construction, plus an unread flag and
 * count that can change later.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MineTab {
    private int icon;
    private String name;
    private int type;
    /**
     * unread and unreadCount are set separately; setting a count of 5 leaves unread false unless
     * setUnread(true) is also called.
     */
    private boolean unread;
    private int unreadCount;

    public MineTab() {
    }

    /**
     * icon and name have no setters, so only this constructor sets them.
     */
    public MineTab(int icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
