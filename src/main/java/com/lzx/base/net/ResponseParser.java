package com.lzx.base.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * RxHttp parser "Response" (with a List wrapper): reads the management server's envelope
 * {code,msg,data}. Code 200 gives data as the asked type; any other code throws an exception whose
 * message is the server's msg, which callers toast.
 */
public class ResponseParser<T> {

    private static final Gson GSON = new Gson();

    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    /** Parser of a data list, for toObservableResponseList. */
    public static <E> ResponseParser<List<E>> ofList(Class<E> type) {
        return new ResponseParser<>(TypeToken.getParameterized(List.class, type).getType());
    }

    @SuppressWarnings("unchecked")
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("请求失败: " + response.code(), e);
        }
        int code = envelope.has("code") ? envelope.get("code").getAsInt() : response.code();
        JsonElement msgElement = envelope.get("msg");
        String msg = msgElement == null || msgElement.isJsonNull() ? "请求失败: " + code : msgElement.getAsString();
        if (code != 200) {
            throw new IOException(msg);
        }
        JsonElement data = envelope.get("data");
        T result = data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
        // Rx cannot emit null: a String call without data gets the msg, any other is an error.
        if (result == null && type == String.class) {
            result = (T) msg;
        }
        if (result == null) {
            throw new IOException(msg);
        }
        return result;
    }
}
