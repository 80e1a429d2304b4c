package com.zalnerix.common.entities.api;

/** The options the centre switches on for its members' app. */
public class CenterPermissionDataSettings {

    private boolean isActiveNotificationMenu;
    private boolean isActiveShop;
    private boolean isActiveChat;
    private boolean isActiveLoyalty;
    private boolean isActivePremium;

    public boolean isActiveNotificationMenu() {
        return isActiveNotificationMenu;
    }

    public boolean isActiveShop() {
        return isActiveShop;
    }

    public boolean isActiveChat() {
        return isActiveChat;
    }

    public boolean isActiveLoyalty() {
        return isActiveLoyalty;
    }

    public boolean isActivePremium() {
        return isActivePremium;
    }
}
