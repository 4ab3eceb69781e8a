/*
 * Holds the scales of the current answering session, keyed by scale id in insertion order, plus
 * the task id returned by task creation, in one process-wide instance. Scales are added with a
 * source label and marked complete as they are answered. getCurrentScale returns the first
 * incomplete scale, so insertion order is answering order. clear and setCurrentTaskID both empty
 * the map.
 */
package com.lzx.multimodal.ui.chat.utils;

import com.lzx.multimodal.ui.chat.bean.ScaleSetBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScaleDataManager {
    private static volatile ScaleDataManager singleton = null;


    /**
     * Insertion order matters to getScaleSet, getCurrentScale and getToDoScaleDescribe. Putting an
     * existing id again replaces its bean but keeps its original position.
     */
    private LinkedHashMap<String, ScaleSetBean> scaleSetMap = new LinkedHashMap<>();


    /**
     * 创建任务成功返回的id
     */
    private Integer currentTaskID = null;


    public static ScaleDataManager getInstance() {
        if (singleton == null) {
            synchronized (ScaleDataManager.class) {
                if (singleton == null) {
                    singleton = new ScaleDataManager();
                }
            }
        }
        return singleton;
    }

    /**
     * 清除量表数据
     */
    public void clear() {
        scaleSetMap.clear();
        currentTaskID = null;
    }

    public List<ScaleSetBean> getScaleSet() {
        // A new list is built on each call, so changing the list leaves the map alone; the beans
        // themselves are shared.
        List<ScaleSetBean> beans = new ArrayList<>();
        for (Map.Entry<String, ScaleSetBean> entry : scaleSetMap.entrySet()) {
            beans.add(entry.getValue());
        }
        return beans;
    }

    public void addScaleSetAi(String scaleId, Boolean complete) {
        addScaleSet(scaleId, "ai", null, complete);
    }

    public void addScaleSetTeacher(String scaleId, Boolean complete) {
        addScaleSet(scaleId, "teacher", null, complete);
    }

    public void addScaleSetSelf(String scaleId, Boolean complete) {
        addScaleSet(scaleId, "self", null, complete);
    }


    /**
     * 添加量表
     *
     * @param scaleId  量表id
     * @param source   来自
     * @param evamode  评测模式
     * @param complete 是否已完成
     */
    public void addScaleSet(String scaleId, String source, String evamode, Boolean complete) {
        ScaleSetBean scaleSetBean = new ScaleSetBean(scaleId, source, complete);
        // The ai, teacher and self helpers pass null here, so only direct callers set an eval
        // mode.
        scaleSetBean.setEvaMode(evamode);
        scaleSetMap.put(scaleId, scaleSetBean);
    }

    /**
     * 更改量表完成状态
     *
     * @param scaleId  量表id
     * @param complete 是否已完成
     */
    public void changeScaleCompleteStatus(String scaleId, Boolean complete) {
        // scaleId must already be in the map.
        ScaleSetBean scaleSetBean = scaleSetMap.get(scaleId);
        scaleSetBean.setComplete(complete);
        scaleSetMap.put(scaleId, scaleSetBean);
    }

    /**
     * 获取当前量表
     */
    public ScaleSetBean getCurrentScale() {
        ScaleSetBean bean = null;
        for (Map.Entry<String, ScaleSetBean> entry : scaleSetMap.entrySet()) {
            // The comparison unboxes complete, so each bean needs a non-null flag. The method
            // returns null when the map is empty or every scale is complete.
            if (entry.getValue().getComplete() == false) {
                bean = entry.getValue();
                break;
            }
        }

        return bean;
    }

    public String getToDoScaleDescribe() {
        String describe = "";
        for (Map.Entry<String, ScaleSetBean> entry : scaleSetMap.entrySet()) {
            if (entry.getValue().getComplete() == false) {
                // Example: with A complete and B and C pending, the result is 《B title》《C title》,
                // and it is an empty string when nothing is pending. Each pending id has to be
                // present in ScaleCache.
                describe = describe + "《" + ScaleCache.getScale(entry.getKey()).getBasic().getTitle() + "》";
            }
        }

        return describe;
    }


    /**
     * 查看单个量表是否已完成
     *
     * @param scaleId 量表id
     */
    public Boolean isCompleted(String scaleId) {
        return scaleSetMap.get(scaleId).getComplete();
    }

    /**
     * 是否开始答题
     */
    public Boolean isStartAnswering() {
        // True once any scale has been added, whether or not it is complete.
        if (scaleSetMap != null && scaleSetMap.size() != 0) {
            return true;
        }
        return false;
    }


    public void setCurrentTaskID(Integer task_id) {
        this.currentTaskID = task_id;
        // Setting a task id also drops every scale, so the scales for the new task have to be
        // added after this call.
        scaleSetMap.clear();
    }

    public Integer getCurrentTaskID() {
        return this.currentTaskID;
    }
}
