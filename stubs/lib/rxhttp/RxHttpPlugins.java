// Stands in for RxHttp's rxhttp.RxHttpPlugins: holds the OkHttpClient every RxHttp call uses.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {

    private static OkHttpClient okClient;

    public static synchronized void init(OkHttpClient client) {
        okClient = client;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }
}
