/*
 * Built by CustomStreamParser for "message" events. It adds the answer chunk and the conversation
 * id, which sendNewMessages() accepts to continue the same conversation.
 */
package com.lzx.base.module.assistant.ui.event;

import com.google.gson.annotations.SerializedName;

/**
 * A "message" event: one chunk of the answer text, with the conversation it belongs to.
 */
public class MessageEvent extends StreamEvent {

    @SerializedName("conversation_id")
    private String conversationId;

    private String answer;

    public String getConversationId() {
        return conversationId;
    }

    public String getAnswer() {
        return answer;
    }
}
