/*
 * Runs ScaleManager over a twelve-question scale with a four-question detection scale mixed in.
 * ScaleCache is filled first, a callback records every shown question id, the total and the final
 * bean, and the loop answers B to each question until onAnswerCompleted fires. Oximeter frames are
 * fed through BerryFactory at chosen questions. The assertions then check how answers, stay times,
 * sample indices and unreliable questions were recorded.
 */
package com.lzx.multimodal.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lzx.base.module.evaluation.bean.ScaleContentBean;
import com.lzx.berry.BerryFactory;
import com.lzx.multimodal.ui.chat.bean.ScaleConfigBean;
import com.lzx.multimodal.ui.chat.bean.ScaleDataBean;
import com.lzx.multimodal.ui.chat.constants.ScaleCache;
import com.lzx.multimodal.ui.chat.utils.ScaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import standin.device.OximeterStandIn;

@RunWith(RobolectricTestRunner.class)
public class ScaleManagerTest {

    @Test
    public void detectionQuestionsAreMixedInAndEveryAnswerIsRecorded() {
        ScaleConfigBean.ScaleInfosBean info = new ScaleConfigBean.ScaleInfosBean();
        info.setScaleId("S1");
        info.setScaleContent(ScaleCacheTest.content("S1", 1, 12));
        ScaleConfigBean config = new ScaleConfigBean();
        config.setPolygraphTestScaleContent(ScaleCacheTest.content("L1", 101, 104));
        config.setScaleInfos(Collections.singletonList(info));
        // ScaleManager reads the scales from ScaleCache, so the configuration must be saved before
        // init.
        ScaleCache.saveScaleConfig(config).blockingFirst();

        List<Integer> shown = new ArrayList<>();
        List<Integer> totals = new ArrayList<>();
        // An array of one, so the anonymous callback can store the finished bean in an effectively
        // final local.
        ScaleDataBean[] result = new ScaleDataBean[1];
        ScaleManager manager = ScaleManager.getInstance();
        manager.setScaleCallback(new ScaleManager.ScaleCallback() {
            @Override
            public void onQuestions(int currentPosition, int sum, ScaleContentBean.QuestionsBean questionsBean) {
                shown.add(questionsBean.getId());
                totals.add(sum);
            }

            @Override
            public void onAnswerCompleted(String scaleId, ScaleDataBean bean) {
                result[0] = bean;
            }

            @Override
            public void onPolling(String scaleId, String type, String value) {
            }
        });
        // init reports the first question through onQuestions before returning. The loop relies on
        // that, because it reads the last shown id right away.
        manager.init(ScaleCache.getScale("S1"), ScaleCache.getScalePolygraphTest());

        ScaleContentBean.QuestionsBean.DataBean optionB = new ScaleContentBean.QuestionsBean.DataBean();
        optionB.setMask("B");
        Integer firstMain = null;
        Integer firstWithSample = null;
        Integer markedMain = null;
        boolean markedDetection = false;
        // Each pass reads the current question, optionally feeds device frames, answers B, and
        // asks for the next question. The loop ends when onAnswerCompleted has delivered the bean.
        while (result[0] == null) {
            int id = shown.get(shown.size() - 1);
            // Detection question ids are 101–104 and main ids are 1–12, so ids above 100 mark
            // detection questions.
            boolean detection = id > 100;
            if (!detection && firstMain == null) {
                firstMain = id;
            }
            // The device reports a lost finger once on a detection question and once on a main one.
            if ((detection && !markedDetection) || (!detection && markedMain == null && shown.size() > 3)) {
                // The frame reports no finger, once on the first detection question and once on
                // the first main question after more than three shown.
                BerryFactory.getInstance().analysis(OximeterStandIn.frame(0, 0, true));
                if (detection) {
                    markedDetection = true;
                } else {
                    markedMain = id;
                }
            }
            // The first real sample (heart rate 72) comes on a main question after more than five
            // shown. Every main question before it has no sample yet.
            if (!detection && firstWithSample == null && shown.size() > 5) {
                BerryFactory.getInstance().analysis(OximeterStandIn.frame(72, 98, false));
                firstWithSample = id;
            }
            // The answer must be added before getTopicAndOption moves on, so it is recorded under
            // the current question.
            manager.addAnswerMap(optionB);
            manager.getTopicAndOption();
        }
        ScaleDataBean bean = result[0];

        // 12 questions take ceil(12 / 10) = 2 detection questions, never placed last.
        assertEquals(14, shown.size());
        // The first total already counts the detection questions: 12 + 2 = 14.
        assertEquals(Integer.valueOf(14), totals.get(0));
        assertTrue(shown.get(13) <= 12);
        assertEquals(12, bean.getAnswer().size());
        assertTrue(new HashSet<>(Arrays.asList(101, 102, 103, 104)).containsAll(bean.getPolygraphTestAnswer().keySet()));
        assertEquals(2, bean.getPolygraphTestAnswer().size());
        assertEquals("B", bean.getAnswer().get(12));
        // Stay time and the sample index are kept for the main scale's questions only.
        assertEquals(bean.getAnswer().keySet(), bean.getStayTime().keySet());
        assertEquals(bean.getAnswer().keySet(), bean.getPhysiology().keySet());
        // A question answered before any sample arrived maps to -1, and the first question after
        // the 72 frame maps to index 0 of heartRate.
        assertEquals(Integer.valueOf(-1), bean.getPhysiology().get(firstMain));
        assertEquals(Integer.valueOf(0), bean.getPhysiology().get(firstWithSample));
        assertEquals(Arrays.asList(72), bean.getHeartRate());
        // Only the main question is listed as unreliable. The lost finger on the detection
        // question still happened but is not recorded.
        assertEquals(Collections.singletonList(markedMain), bean.getUnreliable());
        assertTrue(markedDetection);
    }
}
