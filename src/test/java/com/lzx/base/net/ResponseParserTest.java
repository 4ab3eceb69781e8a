/*
 * Shows that a response with HTTP 200 but a non-OK code in its JSON body reaches the RxHttp
 * subscriber as an error carrying the body's msg. A local HttpServer on a free port serves the
 * fixed body. The shared base URL points at that server for the test and is restored afterwards.
 */
package com.lzx.base.net;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class ResponseParserTest {

    @Test
    public void nonOkCodeEndsInOnErrorWithTheServerMessage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"旧密码错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            // The HTTP status is 200, so only the body's code can turn this response into an
            // error.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String domain = Url.baseAppManagementUrl;
        try {
            Url.baseAppManagementUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            RxHttp.postJson("/system/user/profile/updatePwd")
                    .addAll(Collections.singletonMap("oldPassword", "wrong"))
                    .setDomainTobaseAppManagementUrlIfAbsent()
                    .toObservableResponse(Boolean.class)
                    .test()
                    .awaitDone(10, TimeUnit.SECONDS)
                    .assertNoValues()
                    .assertErrorMessage("旧密码错误");
        } finally {
            // Restored in finally, so a failed assertion doesn't leave later tests pointing at the
            // stopped server.
            Url.baseAppManagementUrl = domain;
            server.stop(0);
        }
    }
}
