// Stands in for RxHttp's generated RxHttpJsonParam (POST with a JSON object body, Gson).
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp {

    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final JsonObject body = new JsonObject();

    RxHttpJsonParam(String url) {
        super(url);
    }

    public RxHttpJsonParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            body.add(entry.getKey(), GSON.toJsonTree(entry.getValue()));
        }
        return this;
    }

    /** Adds every field of a JSON object string. */
    public RxHttpJsonParam addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RxHttpJsonParam setDomainTobaseAppManagementUrlIfAbsent() {
        domainIfAbsent();
        return this;
    }

    @Override
    Request buildRequest() {
        return new Request.Builder().url(url).post(RequestBody.create(GSON.toJson(body), JSON)).build();
    }
}
