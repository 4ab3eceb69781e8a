/*
 * Describes the HTTP calls of a multimodal evaluation feature and hands them to callers, mostly as
 * unsent RxHttp builders that callers still have to execute. Each builder points at its endpoint,
 * adds its query or JSON fields and pins the request to the base app management domain unless one
 * is already set. Two methods return bare path strings, leaving the request building to the
 * caller. The deep evaluation call instead sends its own streaming OkHttp request with the deepEva
 * robot credentials and returns parsed StreamEvents. The only shared state is the lazily created
 * singleton and the constant business type.
 */
package com.lzx.multimodal.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.lzx.base.module.assistant.net.RobotCache;
import com.lzx.base.module.assistant.ui.CustomStreamParser;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 网络数据管理类
 */

public class NetManager {

    /**
     * volatile makes an instance written inside the lock visible to threads that read the field
     * without taking the lock.
     */
    private static volatile NetManager singleton = null;

    public NetManager() {

    }

    public static NetManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (singleton == null) {
            synchronized (NetManager.class) {
                if (singleton == null) {
                    singleton = new NetManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 通过量表分类树查询学生有权限访问的量表
     *
     * @return 查询学生量表分类树的接口路径
     */
    public String selectClassifyTree() {
        // Only the path is returned, with no domain or parameters, so the caller must build the
        // request around it.
        return "/front/app/multimodalEva/selectStudentClassifyTree";
    }

    /**
     * 分页获取测评量表列表
     *
     * @return 量表分页列表的接口路径
     */
    public String pageList() {
        return "/app/multimodalEva/resource";
    }

    /**
     * 附件上传
     *
     * @param file 上传的文件
     */
    public RxHttpFormParam attachmentUpload(File file) {
        return RxHttp.postForm("/file/upload")
                .addFile("file", file)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 获取学生测评配置
     *
     * @return 学生测评配置信息
     */
    public RxHttpNoBodyParam getScaleConfig() {
        return RxHttp.get("/front/app/multimodalEva/scaleConfig")
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 学生获取完成量表集合
     */
    public RxHttpNoBodyParam getMyFinishScale() {
        return RxHttp.get("/app/multimodalEva/myFinishScale")
                .setDomainTobaseAppManagementUrlIfAbsent();
    }


    /**
     * 测评任务查询-学生
     *
     * @param page 页码
     */

    public RxHttpNoBodyParam getMyTask(Integer page) {
        // Logs the current employee id before building the request; the id is not sent with it.
        LogUtils.e("当前查询的数据：" + LoginCache.getCurrentEmployeesBeanCache().getEmpId());

        // The page size is fixed at 21, so a caller passing page 3 asks for pageNum=3 with
        // pageSize=21.
        return RxHttp.get("/app/multimodalEva/myTask")
                .add("pageSize", 21)
                .add("pageNum", page)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 学生获取量表明细
     *
     * @param scaleTypeId
     */
    public RxHttpNoBodyParam getListScale(String scaleTypeId) {
        return RxHttp.get("/app/multimodalEva/listScale")
                .add("typeId", scaleTypeId)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 创建临时量表任务
     *
     * @param scaleIds
     */
    public RxHttpJsonParam createTask(List<String> scaleIds, String evaSource) {
        Map<String, Object> params = new HashMap<>();
        params.put("scaleIds", scaleIds);
        // A null or empty source is left out of the body entirely, so the JSON then holds only
        // scaleIds.
        if (!TextUtils.isEmpty(evaSource)) {
            params.put("evaSource", evaSource);
        }
        return RxHttp.postJson("/app/multimodalEva/createTask")
                .addAll(params)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 开始深度评估分析
     */
    public Observable<StreamEvent> startDepthEvaluation(String scaleName, String question, String answer, String query, String conversationId) {

        Map<String, Object> params = new HashMap<>();
        Map<String, Object> inputs = new HashMap<>();
        // The user name, scale, question and answer are nested under inputs, while query and
        // conversation_id sit at the top level of the body.
        inputs.put("user_info", LoginCache.getloginUserCache().getUserName());
        inputs.put("scale_name", scaleName);
        inputs.put("question", question);
        inputs.put("answer", answer);
        params.put("query", query);
        params.put("inputs", inputs);
        params.put("response_mode", "streaming");
        params.put("conversation_id", conversationId);

        //深度测评，固定是deepEva
        params.put("user", RobotCache.getRobotUserByBusinessType(deepEvaBusinessType));

        // The parameters are serialized once for this log line and again for the request body.
        LogUtils.d("深度评估参数：" + new Gson().toJson(params));

        // A read timeout of 0 disables the OkHttp read timeout, so a long pause between streamed
        // events does not fail the call; connecting and writing are still limited to 15 seconds
        // each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        RequestBody requestBody = RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json; charset=utf-8"));


        // The Accept header asks for an event stream, and the bearer token comes from the robot
        // API key registered for the deepEva business type.
        Request request = new Request.Builder()
                .url(Url.aiChatMessagesUrl)
                .post(requestBody)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Connection", "keep-alive")
                .addHeader("Authorization", "Bearer " + RobotCache.getRobotApiKeyByBusinessType(deepEvaBusinessType))
                .build();

        // The blocking execute call runs on an io thread because of subscribeOn, and parsed events
        // are delivered on the main thread.
        return Observable.<Response>create(emitter -> {
                    try (Response response = okHttpClient.newCall(request).execute()) {

                        // A non-2xx reply becomes an IOException carrying the message and status
                        // code; the onComplete that follows onError has no effect on the
                        // subscriber.
                        if (!response.isSuccessful()) {
                            emitter.onError(new IOException("请求失败: " + response.message() + "/" + response.code()));
                            emitter.onComplete();
                        } else {
                            // Only a successful response is passed on, and flatMap turns it into
                            // StreamEvents; the stream ends once they are parsed.
                            emitter.onNext(response);
                            emitter.onComplete();
                        }

                    } catch (Exception e) {
                        // Failures from execute, such as timeouts or connection errors, reach the
                        // subscriber only while it is still subscribed; after disposal they are
                        // dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                            emitter.onComplete();
                        }
                    }
                }).flatMap(response -> new CustomStreamParser().onParse(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 根据任务ID查询任务详情
     *
     * @param id
     */

    public RxHttpNoBodyParam getTaskDetail(Integer id) {
        // The id is sent as the taskId query parameter.
        return RxHttp.get("/app/multimodalEva/taskDetail")
                .add("taskId", id)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 测评任务填写作答
     *
     * @param resultId
     */

    public RxHttpNoBodyParam getAnswer(String resultId) {

        return RxHttp.get("/app/multimodalEva/getAnswer")
                .add("resultId", resultId)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 学生领取测评任务
     *
     * @param id
     */
    public RxHttpJsonParam acceptTask(Integer id) {
        // The body is a single-field JSON object {"id": id}.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return RxHttp.postJson("/app/multimodalEva/acceptTask")
                .addAll(params)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 删除测评任务
     *
     * @param id
     */

    public RxHttpJsonParam selfDeleteTask(Integer id) {
        // Builds the same {"id": id} body as acceptTask, posted to the delete endpoint.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return RxHttp.postJson("/app/multimodalEva/selfDeleteTask")
                .addAll(params)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }


    /**
     * 根据量表分类查询量表是否已完成
     *
     * @param classifyId
     */
    public RxHttpNoBodyParam getIsCompletedClassifyByClassifyId(Integer classifyId) {
        // The path spelling is kept exactly as the server route expects.
        return RxHttp.get("/app/multimodalEva/empClassify/qyeryIsCompletedClassifyByClassifyId")
                .add("classifyId", classifyId)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }


    /**
     * 根据量表分类查询能力
     *
     * @param classifyId
     */
    public RxHttpNoBodyParam getEmpClassifyByClassifyId(Integer classifyId) {
        return RxHttp.get("/app/multimodalEva/empClassify/qyeryEmpClassifyByClassifyId")
                .add("classifyId", classifyId)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 测评量表分类保存提交
     *
     * @param classifyId 测评量表分类ID
     * @param map        扩展--用来传递能力雷达图所需值
     */
    public RxHttpJsonParam saveOrUpdateEmpClassIfyRecord(Integer classifyId, Map<String, Object> map) {
        // A null map is replaced by an empty one; a map the caller passes in is changed in place.
        if (map == null) {
            map = new HashMap<>();
        }
        // classifyId overwrites any entry already under that key, so {"score": 80} with classifyId
        // 5 is posted as {"score": 80, "classifyId": 5}.
        map.put("classifyId", classifyId);
        return RxHttp.postJson("/app/multimodalEva/empClassify/saveOrUpdateEmpClassIfyRecord")
                .addAll(map)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }


    /**
     * 根据分类查询测评分析
     *
     * @param classifyId
     */
    public RxHttpNoBodyParam getEmpClassifyReport(Integer classifyId) {
        // The classifyId travels as a query parameter, like the other classify lookups.
        return RxHttp.get("/app/multimodalEva/empClassify/queryEmpClassifyReport")
                .add("classifyId", classifyId)
                .setDomainTobaseAppManagementUrlIfAbsent();
    }

    /**
     * 深度测评业务类型
     */
    public final String deepEvaBusinessType = "deepEva";

}
