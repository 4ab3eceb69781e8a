// Stands in for RxHttp's generated RxHttpFormParam (POST multipart form with files).
package rxhttp.wrapper.param;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp {

    private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam addFile(String key, File file) {
        form.addFormDataPart(key, file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")));
        return this;
    }

    public RxHttpFormParam setDomainTobaseAppManagementUrlIfAbsent() {
        domainIfAbsent();
        return this;
    }

    @Override
    Request buildRequest() {
        // The body is always multipart, so OkHttp throws IllegalStateException when no file was
        // added; RxHttp sends a plain url-encoded form in that case.
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
