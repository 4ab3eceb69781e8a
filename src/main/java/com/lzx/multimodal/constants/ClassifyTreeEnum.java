/*
 * Four constants, each carrying a string code identical to its own name, read through getCode.
 */
package com.lzx.multimodal.constants;

public enum ClassifyTreeEnum {

    AI_XLZXS("AI_XLZXS"),
    XLZYZT("XLZYZT"),
    CPZX("CPZX"),
    XLCZKJ("XLCZKJ");

    ClassifyTreeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    private String code;

}
