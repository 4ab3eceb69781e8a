/*
 * Checks GrowthManager's scale scoring: a remark JSON is parsed, three answers are summed into a
 * score, and the score is mapped to a grade, a grade word and the matching advice, including the
 * band edges.
 */
package com.lzx.multimodal.ui.growth;

import static org.junit.Assert.assertEquals;

import com.lzx.multimodal.bean.ClassifyTreeRemarkBean;
import com.lzx.multimodal.ui.growth.utils.GrowthManager;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class GrowthManagerTest {

    @Test
    public void scoreGradeAndSuggestionFollowTheAnswers() {
        GrowthManager manager = GrowthManager.getInstance();
        ClassifyTreeRemarkBean remark = manager.getClassifyTreeRemarkBean(
                "{\"scale\":{\"scale\":[\"q1\",\"q2\",\"q3\"],\"advice\":[\"低建议\",\"中建议\",\"高建议\"]}}");

        // Each answer index counts index + 1 points.
        Map<Integer, Integer> answers = new HashMap<>();
        answers.put(0, 3);
        answers.put(1, 3);
        answers.put(2, 4);
        // Answers 3, 3 and 4 score (3+1) + (3+1) + (4+1) = 13, which is in the middle band: grade
        // 1, the middle word and the second advice entry.
        Integer fraction = manager.getScaleFraction(answers);
        assertEquals(Integer.valueOf(13), fraction);
        assertEquals(Integer.valueOf(1), manager.getScaleGrade(fraction));
        assertEquals("中", manager.getScaleGradeDescribe(fraction));
        assertEquals("中建议", manager.getScaleSuggestion(remark.getScale(), fraction));

        // Band edges: 10 is still low, 18 is high.
        assertEquals("低建议", manager.getScaleSuggestion(remark.getScale(), 10));
        assertEquals("高建议", manager.getScaleSuggestion(remark.getScale(), 18));
    }
}
