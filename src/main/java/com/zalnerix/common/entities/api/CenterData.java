package com.zalnerix.common.entities.api;

import com.zalnerix.common.entities.uimodel.customapp.CenterTabSection;
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection;

import java.util.Collections;
import java.util.List;

/**
 * The member's centre as the log-in brings it: its name, time zone, permissions, contacts and the
 * centre tab's cards.
 */
public class CenterData {

    private int id;
    private String name;
    private String timeZone;
    private CenterPermissionDataSettings permissions;
    private List<CenterContactData> contacts;
    private List<CenterTabSection> sections;
    private boolean sectionsTwoPerRow;

    public int getId() {
        return id;
    }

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

    /** The centre tab's cards in the centre's order; none when it sent none. */
    public List<CenterTabSection> getSections() {
        return sections != null ? sections : Collections.emptyList();
    }

    /** Whether the centre tab shows its cards two per row rather than one. */
    public boolean isSectionsTwoPerRow() {
        return sectionsTwoPerRow;
    }
}
