/*
 * Holds one row of a filter list: a description, a switch state and the SettingName that says
 * which filter the row controls. The constructor takes a boxed Boolean and unboxes it into a
 * primitive field, so passing null throws a NullPointerException.
 */
package com.ibm.cio.be.daimler.readyTo.auto.model;

public class FilterAdapterDataModel {

    public enum SettingName {OnStreet, OffStreet, Reservable, Electric, OpenNow, AppFilterSettings};

    private String description;
    private SettingName settingName;
    private boolean switchValue;

    public FilterAdapterDataModel(String description, Boolean switchValue, SettingName settingName) {
        this.description = description;
        this.switchValue = switchValue;
        this.settingName = settingName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SettingName getSettingName() {
        return settingName;
    }

    public void setSettingName(SettingName settingName) {
        this.settingName = settingName;
    }

    public boolean getswitchValue() {
        return switchValue;
    }

    public void setSwitchValue(boolean switchValue) {
        this.switchValue = switchValue;
    }
}
