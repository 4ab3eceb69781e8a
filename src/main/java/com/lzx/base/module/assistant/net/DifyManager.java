/*
 * Talks to two servers for the AI robots. getRobotConfiguration() asks the management server for
 * each business type's robot and stores it in RobotCache. sendNewMessages() then uses the stored
 * key and user of the chatting robot to post a streaming chat request through its own
 * OkHttpClient. The raw response goes through CustomStreamParser, which turns the event stream
 * into StreamEvents. Configuration must be fetched first, because the request reads RobotCache at
 * the moment sendNewMessages() is called, not when it is subscribed.
 */
package com.lzx.base.module.assistant.net;

import com.google.gson.Gson;
import com.lzx.base.module.assistant.ui.CustomStreamParser;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.base.net.Url;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.wrapper.param.RxHttp;

/**
 * The Dify-style AI robots: their configuration from the management server, and the small-talk
 * stream of the chatting robot.
 */
public class DifyManager {

    private static volatile DifyManager singleton = null;

    /**
     * The chat-messages client: no read timeout, so a long streamed answer is never cut off. It
     * has no login interceptor, as the Authorization header carries the robot's key.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    public static DifyManager getInstance() {
        if (singleton == null) {
            synchronized (DifyManager.class) {
                if (singleton == null) {
                    singleton = new DifyManager();
                }
            }
        }
        return singleton;
    }

    /**
     * The business type that both the configuration call and sendNewMessages() use as the
     * RobotCache key for the chatting robot.
     */
    public String getChattingRobotBusinessType() {
        return "chatting";
    }

    /**
     * Fetches each business type's robot into RobotCache, one true per type in the given order;
     * any failure (e.g. an unconfigured robot) ends in onError.
     */
    public Observable<List<Boolean>> getRobotConfiguration(String... businessTypes) {
        // concatMap runs the requests one after another, so the results and the RobotCache writes
        // keep the argument order. An empty argument list emits one empty list, and the first
        // failing type stops the rest.
        return Observable.fromArray(businessTypes)
                .concatMap(businessType -> RxHttp.get("/app/robot/config")
                        .add("businessType", businessType)
                        .setDomainTobaseAppManagementUrlIfAbsent()
                        .toObservableResponse(RobotCache.Robot.class)
                        .map(robot -> {
                            RobotCache.saveRobot(businessType, robot);
                            return true;
                        }))
                .toList()
                .toObservable();
    }

    /**
     * Small talk with the chatting robot; the events arrive on an io thread.
     */
    public Observable<StreamEvent> sendNewMessages(String query, String conversationId) {
        String businessType = getChattingRobotBusinessType();
        // The params and headers are built now, so a robot saved after this call is not used by
        // the returned Observable, and each re-subscription resends this same request.
        Map<String, Object> params = new HashMap<>();
        params.put("query", query);
        params.put("inputs", new HashMap<>());
        params.put("response_mode", "streaming");
        params.put("conversation_id", conversationId);
        params.put("user", RobotCache.getRobotUserByBusinessType(businessType));

        RequestBody requestBody = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));
        Request request = new Request.Builder()
                .url(Url.aiChatMessagesUrl)
                .post(requestBody)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Connection", "keep-alive")
                .addHeader("Authorization", "Bearer " + RobotCache.getRobotApiKeyByBusinessType(businessType))
                .build();

        // Each subscription makes a new Call from the same request, and disposing cancels it.
        // tryOnError drops errors that arrive after disposal instead of passing them to the global
        // error handler.
        return Observable.<Response>create(emitter -> {
                    Call call = okHttpClient.newCall(request);
                    emitter.setCancellable(call::cancel);
                    // The response is closed when this block exits: the parser reads the body
                    // inside onNext.
                    try (Response response = call.execute()) {
                        if (!response.isSuccessful()) {
                            emitter.tryOnError(new IOException("请求失败: " + response.message() + "/" + response.code()));
                        } else {
                            // The parser reads the whole body before returning, so the events of
                            // one answer are delivered together once the stream ends, not chunk by
                            // chunk.
                            emitter.onNext(response);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }).flatMap(response -> new CustomStreamParser().onParse(response))
                .subscribeOn(Schedulers.io());
    }
}
