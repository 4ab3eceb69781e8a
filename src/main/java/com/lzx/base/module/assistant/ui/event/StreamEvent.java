/*
 * The type CustomStreamParser builds for every event other than "message"; only the event type is
 * read from the JSON.
 */
package com.lzx.base.module.assistant.ui.event;

import com.google.gson.annotations.SerializedName;

/**
 * One event of the Dify chat-messages stream; the JSON field "event" names its type
 * ("message", "message_end", ...).
 */
public class StreamEvent {

    @SerializedName("event")
    private String eventType;

    public String getEventType() {
        return eventType;
    }
}
