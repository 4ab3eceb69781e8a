/*
 * Immutable value describing one report tab, set only by its constructor.
 */
package com.lzx.base_toolkit.bean;

/**
 * One tab of the report screen: its title, its code (see ReportTypeEnum) and its icon.
 */
public class ReportTypeBean {

    private String name;

    /**
     * The field keeps its spelling, and the getter is getCede, so callers use that name.
     */
    private String cede;

    private int icon;

    public ReportTypeBean(String name, String cede, int icon) {
        this.name = name;
        this.cede = cede;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getCede() {
        return cede;
    }

    public int getIcon() {
        return icon;
    }
}
