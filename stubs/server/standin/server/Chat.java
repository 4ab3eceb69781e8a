/*
 * Stand-in for the Dify-style AI chat-messages host (POST /api/ai/v1/chat-messages, server-sent
 * events) and the robot configuration the base library reads. The Bearer key picks the robot:
 * the "chatting" robot makes small talk from the query, keeping each conversation's context; the
 * "deepEva" robot interviews about a scale answer and streams InquireBean JSON (a follow-up
 * question, then an "end" event with reason and performance built from the conversation).
 */
package standin.server;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Chat {
    static class Conversation {
        String robot, topic;
        JsonObject inputs;
        List<String> said = new ArrayList<>();
    }

    private final Map<String, JsonObject> robots = new HashMap<>();   // businessType -> config
    private final Map<String, String> keys = new HashMap<>();         // apiKey -> businessType
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<List<String>> keywords;
    private final List<String> negative;

    Chat(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("robots")) {
            JsonObject r = e.getAsJsonObject();
            robots.put(str(r, "businessType"), r);
            keys.put(str(r, "apiKey"), str(r, "businessType"));
        }
        JsonObject chat = seed.getAsJsonObject("chat");
        keywords = GSON.fromJson(chat.get("keywords"), new com.google.gson.reflect.TypeToken<List<List<String>>>() {
        }.getType());
        negative = GSON.fromJson(chat.get("negative"), new com.google.gson.reflect.TypeToken<List<String>>() {
        }.getType());
    }

    Object robot(String businessType) {
        JsonObject r = robots.get(businessType);
        if (r == null) throw StandInServer.fail("机器人未配置");
        return r;
    }

    void handle(HttpExchange ex, String apiKey, JsonObject body) throws IOException {
        String robot = apiKey == null ? null : keys.get(apiKey);
        String query = str(body, "query");
        if (robot == null || query == null || query.trim().isEmpty()) {
            int status = robot == null ? 401 : 400;
            String err = GSON.toJson(m("code", robot == null ? "unauthorized" : "invalid_param",
                    "message", robot == null ? "Access token is invalid" : "query is required", "status", status));
            StandInServer.send(ex, status, "application/json", err.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String id = str(body, "conversation_id"), answer;
        synchronized (this) {
            Conversation c = id == null ? null : conversations.get(id);
            // An unknown conversation_id, or one opened under another robot's key, quietly starts
            // a new conversation under a fresh UUID, and the stream reports that new id; Dify
            // instead answers an unknown conversation id with a 404 error.
            if (c == null || !c.robot.equals(robot)) {
                c = new Conversation();
                c.robot = robot;
                c.inputs = body.has("inputs") && body.get("inputs").isJsonObject() ? body.getAsJsonObject("inputs") : new JsonObject();
                conversations.put(id = UUID.randomUUID().toString(), c);
            }
            answer = "chatting".equals(robot) ? smallTalk(c, query.trim()) : inquire(c, query.trim());
        }
        stream(ex, id, answer);
    }

    /** A keyword reply or an echo, recalling the earlier topic or sentence of the conversation. */
    private String smallTalk(Conversation c, String query) {
        String reply = null, topic = null;
        for (List<String> k : keywords)
            if (query.contains(k.get(0))) {
                topic = k.get(0);
                reply = k.get(1);
                break;
            }
        if (reply == null) {
            reply = (c.said.isEmpty() ? "" : "我记得你刚才说“" + c.said.get(c.said.size() - 1) + "”。") + "你说“" + query + "”，能再和我多说一点吗？";
        } else if (c.topic != null && !c.topic.equals(topic)) {
            reply += "你之前提到的“" + c.topic + "”，现在好些了吗？";
        }
        c.said.add(query);
        if (topic != null) c.topic = topic;
        return reply;
    }

    /** The first query opens the interview with a follow-up question; the student's next reply closes it. */
    private String inquire(Conversation c, String query) {
        String name = str(c.inputs, "user_info"), scale = str(c.inputs, "scale_name"), question = str(c.inputs, "question"), answer = str(c.inputs, "answer");
        String reason = String.format("在《%s》中，%s对“%s”选择了“%s”。", scale, name == null ? "学生" : name, question, answer);
        boolean first = c.said.isEmpty();
        c.said.add(query);
        if (first) {
            String ask = String.format("%s，关于“%s”这道题，你选择了“%s”。能和我说说最近发生了什么，让你有这样的感受吗？", name == null ? "同学" : name, question, answer);
            return GSON.toJson(m("event", "message", "message", ask, "result", m("reason", reason, "performance", "访谈尚未完成。")));
        }
        List<String> replies = c.said.subList(1, c.said.size()), hits = new ArrayList<>();
        for (String w : negative) if (replies.stream().anyMatch(r -> r.contains(w))) hits.add(w);
        String performance = hits.isEmpty() ? "访谈中情绪表达平稳，能够清楚地描述自己的情况。"
                : "访谈中提到“" + String.join("、", hits) + "”，存在一定的情绪困扰，建议持续关注。";
        String end = hits.isEmpty() ? "谢谢你愿意和我分享，听起来你能很好地面对它。我们继续下一题吧。"
                : "谢谢你愿意和我分享，这些感受很重要，我们会一起想办法。我们继续下一题吧。";
        return GSON.toJson(m("event", "end", "message", end,
                "result", m("reason", reason + "访谈中自述：" + String.join("；", replies), "performance", performance)));
    }

    /** Dify SSE: the answer split over several "message" events, then "message_end". */
    private static void stream(HttpExchange ex, String conversation, String answer) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        String id = UUID.randomUUID().toString(), task = UUID.randomUUID().toString();
        long now = System.currentTimeMillis() / 1000;
        try (OutputStream o = ex.getResponseBody()) {
            o.write("event: ping\n\n".getBytes(StandardCharsets.UTF_8));
            // Dify streams the answer chunk by chunk as it is generated, but here it goes out in
            // at most three pieces cut on code points. For example, 7 code points are cut at 2, 4
            // and 7, and an empty answer still yields one empty message event.
            int n = answer.codePointCount(0, answer.length()), parts = Math.min(3, Math.max(1, n));
            for (int p = 0, from = 0; p < parts; p++) {
                int to = answer.offsetByCodePoints(0, n * (p + 1) / parts);
                event(o, m("event", "message", "task_id", task, "id", id, "message_id", id, "conversation_id", conversation,
                        "answer", answer.substring(from, to), "created_at", now));
                from = to;
            }
            // metadata is always empty here, while Dify's message_end carries the message's usage
            // figures.
            event(o, m("event", "message_end", "task_id", task, "id", id, "message_id", id, "conversation_id", conversation, "metadata", m()));
        }
    }

    private static void event(OutputStream o, Map<String, Object> e) throws IOException {
        o.write(("data: " + GSON.toJson(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
        o.flush();
    }
}
