/*
 * Checks how ScaleCache stores a scale configuration and answers questions about it. content()
 * builds the scale JSON that the configuration beans carry as strings. The single test first shows
 * that a configuration without formal scales is refused. It then saves a full configuration and
 * queries scales, descriptions, the pressure scale id, the baseline paging, the deep-evaluation
 * check and which scales collect device data.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lzx.multimodal.ui.chat.bean.ScaleConfigBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScaleCacheTest {

    /** Scale content JSON whose question ids run from first to last, each with options A and B. */
    static String content(String id, int first, int last) {
        // The title is the id followed by 量表. Every question has the same two options, A and B.
        StringBuilder json = new StringBuilder("{\"id\":\"" + id + "\",\"basic\":{\"title\":\"" + id + "量表\",\"description\":\"说明\"},\"questions\":[");
        for (int i = first; i <= last; i++) {
            // Puts a comma before every question except the first. For example, content("S1", 1,
            // 3) holds questions 1, 2 and 3 and is valid JSON.
            json.append(i > first ? "," : "").append("{\"id\":").append(i).append(",\"desc\":\"题目").append(i)
                    .append("\",\"data\":[{\"mask\":\"A\",\"value\":\"没有\"},{\"mask\":\"B\",\"value\":\"经常\"}]}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void savedConfigIsCompleteAndAnswersItsRules() {
        // A started activity is in place before ScaleCache is used.
        Robolectric.buildActivity(Activity.class).setup();
        // A config without formal scales is refused and leaves the stores empty.
        ScaleCache.saveScaleConfig(new ScaleConfigBean()).test()
                .assertNoValues().assertErrorMessage("配置错误，请联系管理员");
        // The failed save must not leave a half-filled cache behind.
        assertFalse(ScaleCache.isDataIntegrity());

        ScaleConfigBean.ScaleInfosBean info = new ScaleConfigBean.ScaleInfosBean();
        info.setScaleId("S1");
        info.setScaleContent(content("S1", 1, 3));
        info.setTestDescription("焦虑自评");
        Map<String, Float> rule = new HashMap<>();
        rule.put("A", 0f);
        rule.put("B", 2f);
        info.setScoreRule(Collections.singletonMap(2, rule));
        // Question 2's thresholds are 2.0 and 3.0. They are compared with the score of the chosen
        // option from the rule above.
        info.setThresholds(Collections.singletonMap(2, Arrays.asList(2.0f, 3.0f)));
        ScaleConfigBean config = new ScaleConfigBean();
        config.setPressureScaleContent(content("P1", 1, 3));
        // The baseline has twelve questions, two more than one batch of ten, so the paging wraps
        // after a short second batch.
        config.setBaselineScaleContent(content("B1", 1, 12));
        config.setPolygraphTestScaleContent(content("L1", 101, 104));
        config.setScaleInfos(Collections.singletonList(info));

        assertTrue(ScaleCache.saveScaleConfig(config).blockingFirst());
        assertTrue(ScaleCache.isDataIntegrity());
        assertEquals("S1", ScaleCache.getScale("S1").getId());
        assertEquals("焦虑自评", ScaleCache.getScaleDescribe("S1"));
        assertEquals("P1", ScaleCache.getScalePressureId());
        // The baseline is served ten questions at a time, the last two on their own, then from the start again.
        ScaleCache.initBaselinePosition();
        // Calls one to three read batches in turn: questions 1–10, then 11–12, then 1–10 again.
        assertEquals(10, ScaleCache.getCurrentScaleBaseline().getQuestions().size());
        assertEquals(Arrays.asList(11, 12), ScaleCache.getCurrentScaleBaseline().getQuestions().stream().map(q -> q.getId()).collect(Collectors.toList()));
        assertEquals(10, ScaleCache.getCurrentScaleBaseline().getQuestions().size());
        // Option B of question 2 scores 2.0, one of the thresholds; option A scores 0.
        assertTrue(ScaleCache.getDepthEvaluationStatus("S1", 2, "B"));
        assertFalse(ScaleCache.getDepthEvaluationStatus("S1", 2, "A"));
        // P1 is the pressure scale and S1 the formal scale. Only the formal one collects device
        // data.
        assertFalse(ScaleCache.isCollectData("P1"));
        assertTrue(ScaleCache.isCollectData("S1"));
    }
}
