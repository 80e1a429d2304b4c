package com.zalnerix.common.entities.api;

/** The options the centre switches on for its members' app. */
public class CenterPermissionDataSettings {

    private boolean isActiveNotificationMenu;
    private boolean isActiveShop;
    private boolean isActiveChat;

    public boolean isActiveNotificationMenu() {
        return isActiveNotificationMenu;
    }

    public boolean isActiveShop() {
        return isActiveShop;
    }

    public boolean isActiveChat() {
        return isActiveChat;
    }
}
