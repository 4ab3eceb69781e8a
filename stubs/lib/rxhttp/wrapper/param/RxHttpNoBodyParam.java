// Stands in for RxHttp's generated RxHttpNoBodyParam (GET with query parameters).
package rxhttp.wrapper.param;

import com.lzx.base.net.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    private final List<String[]> queries = new ArrayList<>();

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        queries.add(new String[]{key, value == null ? null : value.toString()});
        return this;
    }

    public RxHttpNoBodyParam setDomainTobaseAppManagementUrlIfAbsent() {
        domainIfAbsent();
        return this;
    }

    /** Emits the envelope's data as a list of the given type. */
    public <T> Observable<List<T>> toObservableResponseList(Class<T> type) {
        return toObservable(ResponseParser.ofList(type));
    }

    @Override
    Request buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] query : queries) {
            builder.addQueryParameter(query[0], query[1]);
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
