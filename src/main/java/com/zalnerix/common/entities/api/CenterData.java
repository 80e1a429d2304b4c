package com.zalnerix.common.entities.api;

import java.util.Collections;
import java.util.List;

/** The member's centre as the log-in brings it: its name, time zone, permissions and contacts. */
public class CenterData {

    private int id;
    private String name;
    private String timeZone;
    private CenterPermissionDataSettings permissions;
    private List<CenterContactData> contacts;

    public String getName() {
        return name;
    }

    public TimeZoneData getTimeZone() {
        return new TimeZoneData(timeZone);
    }

    /** The centre's permissions; a centre that sent none has every option off. */
    public CenterPermissionDataSettings getCenterPermission() {
        return permissions != null ? permissions : new CenterPermissionDataSettings();
    }

    public List<CenterContactData> getContacts() {
        return contacts != null ? contacts : Collections.emptyList();
    }
}
