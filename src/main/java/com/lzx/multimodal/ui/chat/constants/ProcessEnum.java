/*
 * Maps each process button constant to a fixed display title, set once by its constructor.
 */
package com.lzx.multimodal.ui.chat.constants;

/**
 * @description 流程按钮标题
 */
public enum ProcessEnum {

    CPB_XJDLL("想简单聊聊"),
    CPB_LJZJDXLZT("了解自己的心理状态"),
    CPB_KSLJ("开始了解（预计花费30s）"),
    CPB_ZXXZ("自行选择"),
    CPB_CXLL("重新了解"),
    CPB_JXSY("继续使用"),
    CPB_XYB("下一步"),
    CPB_QRSY("确认使用"),
    CPB_QLT("去聊天"),
    CPB_WZDL("我知道了"),
    CPB_KSZD("开始作答"),
    CPB_ZJSY("直接使用"),
    /**
     * Shares its title with CPB_WZDL, so compare the constants, not the titles, to tell them
     * apart.
     */
    CPB_POLLING_END("我知道了"),
    Other("");

    private String title;

    ProcessEnum(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
