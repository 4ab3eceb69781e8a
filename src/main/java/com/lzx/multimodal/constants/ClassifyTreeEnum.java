package com.lzx.multimodal.constants;

/**
 * Each code string exactly matches its own constant's name.
 */
public enum ClassifyTreeEnum {

    AI_XLZXS("AI_XLZXS"),
    XLZYZT("XLZYZT"),
    CPZX("CPZX"),
    XLCZKJ("XLCZKJ");

    ClassifyTreeEnum(String cdoe) {
        this.cdoe = cdoe;
    }

    public String getCdoe() {
        return cdoe;
    }

    private String cdoe;

}
