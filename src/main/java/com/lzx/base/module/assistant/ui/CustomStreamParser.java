/*
 * Turns one finished chat-messages response into a list of events. It parses each data payload as
 * a JSON object and picks the event class from its "event" field. The collected events are then
 * replayed as an Observable, with an error appended when the server reported one.
 */
package com.lzx.base.module.assistant.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzx.base.module.assistant.ui.event.MessageEvent;
import com.lzx.base.module.assistant.ui.event.StreamEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses a Dify chat-messages server-sent-event stream into StreamEvents. The body is read here,
 * synchronously, because callers close the response as soon as onParse returns. Only "data:" lines
 * count (keep-alive lines such as "event: ping" are skipped); reading stops at "message_end", and
 * an "error" event ends the events with onError.
 */
public class CustomStreamParser {

    private static final Gson GSON = new Gson();

    public Observable<StreamEvent> onParse(Response response) throws IOException {
        List<StreamEvent> events = new ArrayList<>();
        ResponseBody body = response.body();
        if (body == null) {
            return Observable.empty();
        }
        // readLine() blocks until the server sends the next line or closes the stream. The reader
        // is not closed here; closing the response in the caller releases it.
        BufferedReader reader = new BufferedReader(body.charStream());
        String line;
        while ((line = reader.readLine()) != null) {
            if (!line.startsWith("data:")) {
                continue;
            }
            // substring(5) drops the five characters of "data:", so data:
            // {"event":"message","answer":"Hi"} yields the JSON object. A payload that is not a
            // JSON object throws, and DifyManager's flatMap turns that into onError.
            JsonObject json = JsonParser.parseString(line.substring(5).trim()).getAsJsonObject();
            JsonElement event = json.get("event");
            String type = event == null || event.isJsonNull() ? null : event.getAsString();
            if ("error".equals(type)) {
                JsonElement message = json.get("message");
                String text = message == null || message.isJsonNull() ? "请求失败" : message.getAsString();
                // Events parsed before the error are still delivered, then the error follows. A
                // missing or null message falls back to the generic failure text.
                return Observable.fromIterable(events).concatWith(Observable.error(new IOException(text)));
            }
            // A missing "event" field gives a null type and a plain StreamEvent. The message_end
            // event is added to the list before reading stops.
            events.add(GSON.fromJson(json, "message".equals(type) ? MessageEvent.class : StreamEvent.class));
            if ("message_end".equals(type)) {
                break;
            }
        }
        return Observable.fromIterable(events);
    }
}
