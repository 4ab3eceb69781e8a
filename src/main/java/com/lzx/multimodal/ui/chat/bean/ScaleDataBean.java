/*
 * Mutable body of one scale submission: identifiers and times as plain fields, then per-question
 * maps and sample lists. The getters hand out the live collections, so callers fill them in place
 * (getAnswer().put(id, value)) and the bean reflects every change. A setter swaps the whole
 * instance, after which a map or list fetched earlier is no longer the one the bean holds. Passing
 * null to a setter leaves that getter returning null, unlike the empty starting state.
 */
package com.lzx.multimodal.ui.chat.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Body of submitScale: the answers of one scale with the samples and marks taken while answering.
 * Keys are question ids; every map and list starts empty.
 */
public class ScaleDataBean {

    private String evaType;

    private Integer taskId;

    /**
     * Kept apart from scaleId, so a submission can name both ids.
     */
    private String polygraphTestScaleId;

    private String scaleId;

    /**
     * Kept as text; this class neither parses nor checks the format of either time.
     */
    private String startTime;

    private String endTime;

    /**
     * One value per question id; a second put with the same id replaces the earlier answer.
     */
    private Map<Integer, String> answer = new HashMap<>();

    private Map<Integer, String> polygraphTestAnswer = new HashMap<>();

    /**
     * Integer values per question id, unlike the String maps on either side.
     */
    private Map<Integer, Integer> physiology = new HashMap<>();

    private Map<Integer, String> emotion = new HashMap<>();

    /**
     * Integer values per question id; the unit is not fixed by this class.
     */
    private Map<Integer, Integer> stayTime = new HashMap<>();

    /**
     * Holds whole InquireBean.ResultBean objects, so it is the only map whose values are nested
     * beans.
     */
    private Map<Integer, InquireBean.ResultBean> deepAnalysis = new HashMap<>();

    /**
     * Samples in the order they were appended; the lists carry no question id or timestamp, so
     * their order is the only sequence information they keep.
     */
    private List<Integer> heartRate = new ArrayList<>();

    private List<Integer> bloodOxygen = new ArrayList<>();

    private List<Integer> rr = new ArrayList<>();

    /**
     * A list of integers, not a map, so unlike the maps above an id may appear here more than
     * once.
     */
    private List<Integer> unreliable = new ArrayList<>();

    public String getEvaType() {
        return evaType;
    }

    public void setEvaType(String evaType) {
        this.evaType = evaType;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getPolygraphTestScaleId() {
        return polygraphTestScaleId;
    }

    public void setPolygraphTestScaleId(String polygraphTestScaleId) {
        this.polygraphTestScaleId = polygraphTestScaleId;
    }

    public String getScaleId() {
        return scaleId;
    }

    public void setScaleId(String scaleId) {
        this.scaleId = scaleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Map<Integer, String> getAnswer() {
        return answer;
    }

    public void setAnswer(Map<Integer, String> answer) {
        this.answer = answer;
    }

    public Map<Integer, String> getPolygraphTestAnswer() {
        return polygraphTestAnswer;
    }

    public void setPolygraphTestAnswer(Map<Integer, String> polygraphTestAnswer) {
        this.polygraphTestAnswer = polygraphTestAnswer;
    }

    public Map<Integer, Integer> getPhysiology() {
        return physiology;
    }

    public void setPhysiology(Map<Integer, Integer> physiology) {
        this.physiology = physiology;
    }

    public Map<Integer, String> getEmotion() {
        return emotion;
    }

    public void setEmotion(Map<Integer, String> emotion) {
        this.emotion = emotion;
    }

    public Map<Integer, Integer> getStayTime() {
        return stayTime;
    }

    public void setStayTime(Map<Integer, Integer> stayTime) {
        this.stayTime = stayTime;
    }

    public Map<Integer, InquireBean.ResultBean> getDeepAnalysis() {
        return deepAnalysis;
    }

    public void setDeepAnalysis(Map<Integer, InquireBean.ResultBean> deepAnalysis) {
        this.deepAnalysis = deepAnalysis;
    }

    public List<Integer> getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(List<Integer> heartRate) {
        this.heartRate = heartRate;
    }

    public List<Integer> getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(List<Integer> bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public List<Integer> getRr() {
        return rr;
    }

    public void setRr(List<Integer> rr) {
        this.rr = rr;
    }

    public List<Integer> getUnreliable() {
        return unreliable;
    }

    public void setUnreliable(List<Integer> unreliable) {
        this.unreliable = unreliable;
    }

}
