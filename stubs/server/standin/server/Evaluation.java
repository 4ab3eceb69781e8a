/*
 * Stand-in for the management server's evaluation, growth and physiological report API:
 * classify tree and resources from the seed, scale configuration, tasks,
 * scale submissions with scoring, answer sheets, task reports and growth records with the theme
 * report, all kept in memory per student.
 */
package standin.server;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Evaluation {
    static class Scale {
        String id, typeId, title, description, testDescription, lie;
        List<String> options, questions, recommend;
        int[] scores;
        int cutoff;
        List<Integer> reverse = List.of();
        List<Float> deep = List.of();
        List<List<String>> levels;

        int score(int qid, String mask) {
            int i = mask == null || mask.isEmpty() ? -1 : mask.charAt(0) - 'A';
            if (i < 0 || i >= scores.length) return 0;
            return scores[reverse.contains(qid) ? scores.length - 1 - i : i];
        }

        /** ScaleContentBean JSON (as a string, the way the config carries it). */
        String content() {
            List<Object> qs = new ArrayList<>();
            for (int q = 0; q < questions.size(); q++) {
                List<Object> data = new ArrayList<>();
                for (int o = 0; o < options.size(); o++) data.add(m("mask", String.valueOf((char) ('A' + o)), "value", options.get(o)));
                qs.add(m("id", q + 1, "desc", questions.get(q), "data", data));
            }
            return GSON.toJson(m("id", id, "basic", m("title", title, "description", description), "questions", qs));
        }
    }

    static class Node {
        int classifyId;
        String classifyCode, classifyName, cover;
        JsonObject remark;
        List<Node> children = new ArrayList<>();
        transient Node parent;
    }

    static class TaskScale {
        String scaleId, scaleName, resultId;
        boolean isComplete;
    }

    static class Task {
        int taskId, userId, polls;
        String evaSource, evaMode, state;
        long createTime;
        boolean complete;
        List<TaskScale> scales = new ArrayList<>();
    }

    static class Result {
        String resultId, scaleId;
        int score;
        String level, conclusion;
        JsonObject body;
    }

    static class Record {
        int classifyId;
        Integer score;
        String result, advice;
        long updateTime;
    }

    /** Per-student evaluation history. */
    static class Emp {
        Long lastPressure, lastBaseline;
        List<String> recommended = List.of();
        Integer baselineHeartRate;
    }

    private static final String PENDING = "PENDING_ACCEPT", ACTIVE = "ACTIVE", DELETED = "DELETED";
    private final Scale pressure, baseline, polygraph;
    private final Map<String, Scale> scales = new LinkedHashMap<>();
    private final List<Node> roots;
    private final Map<Integer, Node> nodes = new HashMap<>();
    private final List<Map<String, Object>> resources = new ArrayList<>();
    private final JsonArray scaleTypes;
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Result> results = new HashMap<>();
    private final Map<String, Record> records = new HashMap<>();
    private final Map<Integer, Emp> emps = new HashMap<>();
    private int taskSeq = 1, resultSeq = 1;

    Evaluation(JsonObject seed) {
        JsonObject s = seed.getAsJsonObject("scales");
        pressure = GSON.fromJson(s.get("pressure"), Scale.class);
        baseline = GSON.fromJson(s.get("baseline"), Scale.class);
        polygraph = GSON.fromJson(s.get("polygraph"), Scale.class);
        for (JsonElement e : s.getAsJsonArray("standard")) {
            Scale sc = GSON.fromJson(e, Scale.class);
            scales.put(sc.id, sc);
        }
        roots = GSON.fromJson(seed.get("classify"), new TypeToken<List<Node>>() {
        }.getType());
        index(roots, null);
        for (JsonElement e : seed.getAsJsonArray("resources")) {
            JsonObject r = e.getAsJsonObject();
            for (int i = 1; i <= r.get("count").getAsInt(); i++) {
                resources.add(m("resourceId", resources.size() + 1, "classifyId", r.get("classifyId").getAsInt(),
                        "title", str(r, "title") + " 第" + i + "讲", "remark", str(r, "remark"),
                        "coverFile", m("fileUrl", "$HOST/files/" + str(r, "cover")),
                        "file", !r.has("file") ? null : m("fileUrl", "$HOST/files/" + str(r, "file"), "fileDuration", r.get("duration").getAsInt() + 30 * (i - 1))));
            }
        }
        scaleTypes = seed.getAsJsonObject("dict").getAsJsonArray("eva_scale_type");
    }

    private void index(List<Node> list, Node parent) {
        for (Node n : list) {
            n.parent = parent;
            nodes.put(n.classifyId, n);
            index(n.children, n);
        }
    }

    void routes(Map<String, StandInServer.Api> r) {
        String a = "/app/multimodalEva/", g = a + "empClassify/";
        r.put("GET /front/app/multimodalEva/selectStudentClassifyTree", q -> roots.stream().map(this::tree).collect(Collectors.toList()));
        r.put("GET " + a + "resource", this::resources);
        r.put("GET /front/app/multimodalEva/scaleConfig", q -> scaleConfig());
        r.put("GET " + a + "myFinishScale", q -> myFinish(q.uid()));
        r.put("GET " + a + "myTask", this::myTask);
        r.put("GET " + a + "listScale", q -> listScale(q.q("typeId")));
        r.put("POST " + a + "createTask", q -> createTask(q.uid(), q.json()));
        r.put("POST " + a + "acceptTask", q -> acceptTask(q.uid(), q.json().get("id").getAsInt()));
        r.put("POST " + a + "selfDeleteTask", q -> deleteTask(q.uid(), q.json().get("id").getAsInt()));
        r.put("GET " + a + "taskDetail", q -> taskDetail(q.uid(), q.qi("taskId", 0)));
        r.put("GET " + a + "getAnswer", q -> answerSheet(q.uid(), q.q("resultId")));
        r.put("POST " + a + "submitScale", q -> submit(q.uid(), q.json()));
        r.put("GET " + g + "qyeryIsCompletedClassifyByClassifyId", q -> completion(q.uid(), node(q.qi("classifyId", 0))));
        r.put("GET " + g + "qyeryEmpClassifyByClassifyId", q -> growthRecord(q.uid(), node(q.qi("classifyId", 0))));
        r.put("POST " + g + "saveOrUpdateEmpClassIfyRecord", q -> saveRecord(q.uid(), q.json()));
        r.put("GET " + g + "queryEmpClassifyReport", q -> growthReport(q.uid(), node(q.qi("classifyId", 0))));
    }

    // ---------------------------------------------------------------- classify tree, resources

    private Map<String, Object> tree(Node n) {
        return m("classifyId", n.classifyId, "parentId", n.parent == null ? 0 : n.parent.classifyId,
                "classifyName", n.classifyName, "classifyCode", n.classifyCode,
                "remark", n.remark == null ? "" : GSON.toJson(n.remark),
                "coverFile", n.cover == null ? null : m("fileUrl", "$HOST/files/" + n.cover),
                "children", n.children.stream().map(this::tree).collect(Collectors.toList()));
    }

    private Node node(int id) {
        Node n = nodes.get(id);
        if (n == null) throw fail("分类不存在");
        return n;
    }

    private Object resources(StandInServer.Req r) {
        int id = r.qi("classifyId", 0);
        return page(resources.stream().filter(x -> x.get("classifyId").equals(id)).collect(Collectors.toList()),
                r.qi("pageNum", 1), r.qi("pageSize", 20));
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return m("records", all.subList(from, Math.min(all.size(), from + size)), "total", all.size(), "size", size,
                "current", page, "pages", Math.max(1, (all.size() + size - 1) / size));
    }

    // ---------------------------------------------------------------- scales

    private Object scaleConfig() {
        List<Object> infos = new ArrayList<>();
        for (Scale s : scales.values()) {
            Map<Integer, Object> rule = new LinkedHashMap<>(), thresholds = new LinkedHashMap<>();
            for (int q = 1; q <= s.questions.size(); q++) {
                Map<String, Integer> opt = new LinkedHashMap<>();
                for (int o = 0; o < s.options.size(); o++) opt.put(String.valueOf((char) ('A' + o)), s.score(q, String.valueOf((char) ('A' + o))));
                rule.put(q, opt);
                thresholds.put(q, s.deep);
            }
            infos.add(m("scaleId", s.id, "scaleContent", s.content(), "testDescription", s.testDescription, "scoreRule", rule, "thresholds", thresholds));
        }
        return m("pressureScaleContent", pressure.content(), "baselineScaleContent", baseline.content(),
                "polygraphTestScaleContent", polygraph.content(), "scaleInfos", infos);
    }

    private Scale scale(String id) {
        Scale s = scales.get(id);
        if (s == null) throw fail("量表不存在：" + id);
        return s;
    }

    private Object listScale(String typeId) {
        String desc = "";
        for (JsonElement e : scaleTypes) if (typeId.equals(str(e.getAsJsonObject(), "dictValue"))) desc = str(e.getAsJsonObject(), "dictLabel");
        List<Object> list = new ArrayList<>();
        for (Scale s : scales.values())
            if (typeId.equals(s.typeId))
                list.add(m("scaleId", s.id, "typeId", s.typeId, "typeDesc", desc, "scaleName", s.title, "testDescription", s.testDescription,
                        "isPresent", true, "scaleContent", s.content(), "questionsSum", s.questions.size(), "leastCostTime", s.questions.size() * 10));
        return list;
    }

    private Emp emp(int uid) {
        return emps.computeIfAbsent(uid, k -> new Emp());
    }

    private Object myFinish(int uid) {
        Emp e = emp(uid);
        // the physiological baseline counts for the day it was taken
        boolean baselineToday = e.lastBaseline != null && day(e.lastBaseline).equals(LocalDate.now());
        return m("finishPressureScale", e.lastPressure != null, "lastFinishPressureScaleTime", e.lastPressure,
                "pressureScaleId", pressure.id, "scaleIds", e.recommended,
                "finishBaselineScale", baselineToday, "lastBaselineScaleTime", e.lastBaseline, "baselineScaleId", baseline.id);
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---------------------------------------------------------------- tasks

    private Task newTask(int uid, String source, String state, List<String> ids) {
        if (ids == null || ids.isEmpty()) throw fail("请选择测评量表");
        Task t = new Task();
        for (String id : ids) {
            TaskScale ts = new TaskScale();
            ts.scaleId = id;
            ts.scaleName = scale(id).title;
            t.scales.add(ts);
        }
        t.taskId = taskSeq++;
        t.userId = uid;
        t.evaSource = source;
        t.state = state;
        t.createTime = System.currentTimeMillis();
        tasks.put(t.taskId, t);
        return t;
    }

    int assign(int uid, String evaMode, List<String> ids) {
        Task t = newTask(uid, "teacher", ACTIVE, ids);
        t.evaMode = evaMode;
        return t.taskId;
    }

    private Task task(int uid, int id) {
        Task t = tasks.get(id);
        if (t == null || t.userId != uid || DELETED.equals(t.state)) throw fail("测评任务不存在");
        return t;
    }

    private Object createTask(int uid, JsonObject b) {
        List<String> ids = GSON.fromJson(b.get("scaleIds"), new TypeToken<List<String>>() {
        }.getType());
        String source = str(b, "evaSource");
        return newTask(uid, source == null || source.isEmpty() ? "self" : source, ACTIVE, ids).taskId;
    }

    private Object acceptTask(int uid, int id) {
        Task t = tasks.get(id);
        if (t == null || t.userId != uid || !PENDING.equals(t.state)) return false;
        t.state = ACTIVE;
        return true;
    }

    private Object deleteTask(int uid, int id) {
        Task t = task(uid, id);
        if ("teacher".equals(t.evaSource)) throw fail("老师布置的任务不能删除");
        if (t.complete) throw fail("已完成的任务不能删除");
        t.state = DELETED;
        return true;
    }

    private Object myTask(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Task t : tasks.values()) if (t.userId == r.uid() && ACTIVE.equals(t.state)) list.add(record(t, false));
        Collections.reverse(list); // newest first: ids grow with creation
        return page(list, r.qi("pageNum", 1), r.qi("pageSize", 21));
    }

    private Map<String, Object> record(Task t, boolean detail) {
        List<Object> infos = new ArrayList<>();
        for (TaskScale ts : t.scales) {
            Map<String, Object> i = m("scaleId", ts.scaleId, "scaleName", ts.scaleName, "isComplete", ts.isComplete, "resultId", ts.resultId);
            Result res = ts.resultId == null ? null : results.get(ts.resultId);
            if (detail && res != null) i.putAll(m("score", res.score, "level", res.level, "conclusion", res.conclusion));
            infos.add(i);
        }
        String desc = Map.of("ai", "AI推荐", "self", "自主选择", "teacher", "老师布置").getOrDefault(t.evaSource, t.evaSource);
        return m("taskId", t.taskId, "scaleName", t.scales.stream().map(s -> s.scaleName).collect(Collectors.joining("、")),
                "complete", t.complete, "isComplete", t.complete, "evaSource", t.evaSource, "evaSourceDesc", desc,
                "evaMode", t.evaMode, "createTime", t.createTime, "taskScaleInfos", infos);
    }

    /** The analysis of a completed task finishes on the first poll after completion: that poll still sees it running. */
    private Object taskDetail(int uid, int id) {
        Task t = task(uid, id);
        boolean done = t.complete && t.polls++ > 0;
        boolean chart = t.scales.stream().anyMatch(s -> s.resultId != null && results.get(s.resultId).body.getAsJsonArray("heartRate").size() > 0);
        Map<String, Object> o = record(t, true);
        o.putAll(m("analysisCompletion", done, "hasChart", done && chart));
        return o;
    }

    Object physiology(int uid, int id) {
        Task t = task(uid, id);
        JsonArray hr = new JsonArray(), ox = new JsonArray(), rr = new JsonArray();
        for (TaskScale ts : t.scales) {
            if (ts.resultId == null) continue;
            JsonObject b = results.get(ts.resultId).body;
            hr.addAll(b.getAsJsonArray("heartRate"));
            ox.addAll(b.getAsJsonArray("bloodOxygen"));
            rr.addAll(b.getAsJsonArray("rr"));
        }
        return m("taskId", id, "heartRate", hr, "bloodOxygen", ox, "rr", rr);
    }

    // ---------------------------------------------------------------- submissions

    private static Map<Integer, String> answers(JsonObject b, String key) {
        Map<Integer, String> a = b.has(key) && !b.get(key).isJsonNull() ? GSON.fromJson(b.get(key), new TypeToken<Map<Integer, String>>() {
        }.getType()) : null;
        return a == null ? new LinkedHashMap<>() : a;
    }

    private static int average(JsonArray a) {
        long sum = 0;
        for (JsonElement e : a) sum += e.getAsLong();
        return a.size() == 0 ? 0 : Math.round((float) sum / a.size());
    }

    private Result store(JsonObject b, String scaleId) {
        for (String k : new String[]{"heartRate", "bloodOxygen", "rr"}) if (!b.has(k) || !b.get(k).isJsonArray()) b.add(k, new JsonArray());
        Result res = new Result();
        res.resultId = String.valueOf(resultSeq++);
        res.scaleId = scaleId;
        res.body = b;
        results.put(res.resultId, res);
        return res;
    }

    private Object submit(int uid, JsonObject b) {
        String type = str(b, "evaType") != null ? str(b, "evaType") : str(b, "eva_type");
        String scaleId = str(b, "scaleId");
        Map<Integer, String> ans = answers(b, "answer");
        Emp e = emp(uid);
        if ("pressure".equals(type)) {
            // total score against the cutoff; the scales linked to the high-scoring questions are recommended
            int total = 0, top = -1;
            List<String> rec = new ArrayList<>();
            String topScale = null;
            for (int q = 1; q <= pressure.questions.size(); q++) {
                if (!ans.containsKey(q)) continue;
                int s = pressure.score(q, ans.get(q));
                String linked = pressure.recommend.get(q - 1);
                total += s;
                if (s >= 2 && !rec.contains(linked)) rec.add(linked);
                if (s > top) {
                    top = s;
                    topScale = linked;
                }
            }
            boolean high = total >= pressure.cutoff;
            if (high && rec.isEmpty()) rec.add(topScale);
            Result res = store(b, pressure.id);
            res.score = total;
            res.level = high ? "压力偏高" : "压力正常";
            e.lastPressure = System.currentTimeMillis();
            e.recommended = high ? rec.subList(0, Math.min(3, rec.size())) : List.of();
            if (!high) return m("result", false, "taskId", null, "scales", List.of());
            Task t = newTask(uid, "ai", PENDING, e.recommended);
            List<Object> list = new ArrayList<>();
            for (String id : e.recommended) {
                Scale s = scale(id);
                Map<Integer, Float> th = new LinkedHashMap<>();
                for (int q = 1; q <= s.questions.size() && !s.deep.isEmpty(); q++) th.put(q, s.deep.get(0));
                list.add(m("scaleId", id, "scaleContent", s.content(), "testDescription", s.testDescription, "threshold", null, "thresholds", th));
            }
            return m("result", true, "taskId", t.taskId, "scales", list);
        }
        if ("baseline".equals(type)) {
            Result res = store(b, baseline.id);
            e.lastBaseline = System.currentTimeMillis();
            if (res.body.getAsJsonArray("heartRate").size() > 0) e.baselineHeartRate = average(res.body.getAsJsonArray("heartRate"));
            return m("result", false);
        }
        if (!"standard".equals(type)) throw fail("未知的测评类型");
        Task t = task(uid, b.has("taskId") && !b.get("taskId").isJsonNull() ? b.get("taskId").getAsInt() : 0);
        if (!ACTIVE.equals(t.state)) throw fail("测评任务未领取");
        TaskScale ts = t.scales.stream().filter(x -> x.scaleId.equals(scaleId)).findFirst().orElseThrow(() -> fail("该量表不在测评任务中"));
        Scale s = scale(scaleId);
        Result res = store(b, scaleId);
        for (int q = 1; q <= s.questions.size(); q++) if (ans.containsKey(q)) res.score += s.score(q, ans.get(q));
        List<String> level = s.levels.get(s.levels.size() - 1);
        for (List<String> l : s.levels)
            if (res.score <= Integer.parseInt(l.get(0))) {
                level = l;
                break;
            }
        res.level = level.get(1);
        res.conclusion = conclusion(b, level.get(2), e);
        ts.resultId = res.resultId;
        ts.isComplete = true;
        t.complete = t.scales.stream().allMatch(x -> x.isComplete);
        return "提交成功";
    }

    /** The level's text plus what the capture tells: lie items, heart rate against the baseline, emotion, interviews. */
    private String conclusion(JsonObject b, String text, Emp e) {
        StringBuilder sb = new StringBuilder(text);
        long lies = answers(b, "polygraphTestAnswer").values().stream().filter(v -> v.equals(polygraph.lie)).count();
        if (lies > 0) sb.append("测谎题中有").append(lies).append("题作答存疑，结果仅供参考。");
        JsonArray hr = b.getAsJsonArray("heartRate");
        if (hr.size() > 0) {
            sb.append("作答期间平均心率").append(average(hr)).append("次/分");
            sb.append(e.baselineHeartRate == null ? "。" : "（基线" + e.baselineHeartRate + "次/分）。");
        }
        Map<String, Long> emotions = answers(b, "emotion").values().stream().collect(Collectors.groupingBy(v -> v, Collectors.counting()));
        emotions.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(x -> sb.append("作答时的主要表情为“").append(x.getKey()).append("”。"));
        JsonElement deep = b.get("deepAnalysis");
        if (deep != null && deep.isJsonObject() && deep.getAsJsonObject().size() > 0)
            sb.append("共有").append(deep.getAsJsonObject().size()).append("道题进行了AI深度访谈。");
        return sb.toString();
    }

    private Object answerSheet(int uid, String resultId) {
        Result res = results.get(resultId);
        boolean own = res != null && tasks.values().stream().anyMatch(t -> t.userId == uid && t.scales.stream().anyMatch(s -> resultId.equals(s.resultId)));
        if (!own) throw fail("答卷不存在");
        Scale s = scale(res.scaleId);
        Map<Integer, String> ans = answers(res.body, "answer");
        JsonObject deep = res.body.has("deepAnalysis") && res.body.get("deepAnalysis").isJsonObject() ? res.body.getAsJsonObject("deepAnalysis") : new JsonObject();
        List<Object> details = new ArrayList<>();
        JsonArray questions = GSON.fromJson(s.content(), JsonObject.class).getAsJsonArray("questions");
        for (int q = 1; q <= s.questions.size(); q++) {
            if (!ans.containsKey(q)) continue;
            JsonObject qu = questions.get(q - 1).getAsJsonObject();
            qu.remove("id");
            details.add(m("questionId", q, "question", qu, "answer", ans.get(q), "deepAnalysis", deep.get(String.valueOf(q))));
        }
        long stay;
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            stay = ChronoUnit.SECONDS.between(LocalDateTime.parse(str(res.body, "startTime"), f), LocalDateTime.parse(str(res.body, "endTime"), f));
        } catch (RuntimeException ex) { // no usable times: the per-question stay times add up
            stay = answers(res.body, "stayTime").values().stream().mapToLong(Long::parseLong).sum();
        }
        return m("stayTime", stay, "answerDetails", details);
    }

    // ---------------------------------------------------------------- growth space

    private static String key(int uid, int classifyId) {
        return uid + ":" + classifyId;
    }

    private Object completion(int uid, Node theme) {
        List<Object> list = new ArrayList<>();
        for (Node n : theme.children)
            if (!n.classifyCode.contains("REPORT")) list.add(m("classifyId", n.classifyId, "isCompleted", records.containsKey(key(uid, n.classifyId))));
        return list;
    }

    private Map<String, Object> growthRecord(int uid, Node n) {
        Record r = records.get(key(uid, n.classifyId));
        return m("classifyId", n.classifyId, "classifyCode", n.classifyCode, "classifyName", n.classifyName,
                "score", r == null ? null : r.score, "result", r == null ? null : r.result, "advice", r == null ? null : r.advice,
                "report", null, "updateTime", r == null ? null : r.updateTime);
    }

    private Object saveRecord(int uid, JsonObject b) {
        Node n = node(b.get("classifyId").getAsInt());
        Record r = records.computeIfAbsent(key(uid, n.classifyId), k -> new Record());
        r.classifyId = n.classifyId;
        if (b.has("score")) r.score = b.get("score").getAsInt();
        if (b.has("result")) r.result = str(b, "result");
        if (b.has("advice")) r.advice = str(b, "advice");
        r.updateTime = System.currentTimeMillis();
        return true;
    }

    /** Every module's record of the theme plus a REPORT item synthesized from the SCALE, REASON and LOGO records. */
    private Object growthReport(int uid, Node report) {
        Node theme = report.parent;
        if (theme == null) throw fail("分类不存在");
        List<Object> list = new ArrayList<>();
        Record scale = null;
        String reasons = "", labels = "";
        long time = 0;
        for (Node n : theme.children) {
            if (n == report || n.classifyCode.contains("REPORT")) continue;
            Record r = records.get(key(uid, n.classifyId));
            if (r == null) throw fail("请先完成“" + n.classifyName + "”");
            time = Math.max(time, r.updateTime);
            if (n.classifyCode.contains("VIDEO")) continue;
            list.add(growthRecord(uid, n));
            if (n.classifyCode.contains("SCALE")) scale = r;
            else if (n.classifyCode.contains("REASON")) reasons = picks(r.result, true);
            else if (n.classifyCode.contains("LOGO")) labels = picks(r.result, false);
        }
        if (scale == null || scale.score == null) throw fail("请先完成自评");
        int s = scale.score;
        String grade = s <= 10 ? "较低" : s <= 17 ? "中等" : "较高"; // the bands of GrowthManager.getScaleGrade
        String text = String.format("你在“%s”主题的自评得分为%d分，处于%s水平。", theme.classifyName, s, grade)
                + (reasons.isEmpty() ? "" : "你认为主要原因来自" + reasons + "。")
                + (labels.isEmpty() ? "" : "你为自己写下的情绪符号有" + labels + "。");
        String advice = (scale.result == null ? "" : scale.result)
                + (reasons.isEmpty() ? "" : "针对" + reasons + "这些困扰，可以和老师、家长一起想办法，一次解决一个小问题。")
                + (labels.isEmpty() ? "" : "当情绪来临时，想一想你写下的" + labels + "，它们会提醒你怎样照顾好自己。");
        list.add(m("classifyId", report.classifyId, "classifyCode", report.classifyCode, "classifyName", report.classifyName,
                "score", s, "result", null, "advice", advice, "report", text, "updateTime", time));
        return list;
    }

    /** {"title":["item",..]} as readable text: "学业（考试成绩、作业太多）" or just the items. */
    private static String picks(String json, boolean titled) {
        Map<String, List<String>> map = json == null ? null : GSON.fromJson(json, new TypeToken<Map<String, List<String>>>() {
        }.getType());
        List<String> parts = new ArrayList<>();
        if (map != null) map.forEach((title, items) -> {
            if (items == null || items.isEmpty()) return;
            if (titled) parts.add("“" + title + "”（" + String.join("、", items) + "）");
            else items.forEach(i -> parts.add("“" + i + "”"));
        });
        return String.join("、", parts);
    }
}
