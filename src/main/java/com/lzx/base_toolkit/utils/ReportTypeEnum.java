/*
 * Each report tab constant carries a short lowercase code, which getCode returns wherever the tab
 * is named by string.
 */
package com.lzx.base_toolkit.utils;

/**
 * The report tabs: evaluation report, physiological report and report graph.
 */
public enum ReportTypeEnum {
    CPBG("cpbg"),
    SLBG("slbg"),
    BGTP("bgtp");

    private final String code;

    ReportTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
