/*
 * Callbacks a chat input popup uses to switch input mode or send text.
 */
package com.lzx.multimodal.ui.chat.widget.input;

public interface ChatInputCallback {
    void onSwitchSpeechVoice();

    void onSwitchCharacters();

    void onSendData(String content);

}
