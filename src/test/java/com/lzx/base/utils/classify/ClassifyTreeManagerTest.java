/*
 * Walks a student's classification tree through ClassifyTreeManager: the roots, a node by code,
 * its children by parent id two levels down, and a node by id. It then checks that an unknown code
 * errors and that the tree stays cached for the login even with the server unreachable. Clearing
 * the login makes the next query fail. await() blocks for up to ten seconds and returns the first
 * value emitted.
 */
package com.lzx.base.utils.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lzx.base.module.user.constants.LoginCache;
import com.lzx.base.net.Url;
import com.lzx.base.utils.classify.bean.ClassifyTreeBean;
import com.lzx.multimodal.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class ClassifyTreeManagerTest extends AppTestCase {

    private static <T> T await(Observable<T> observable) {
        // An error or a timeout fails at assertComplete; a completion without any value would fail
        // at get(0).
        return observable.test().awaitDone(10, TimeUnit.SECONDS).assertComplete().values().get(0);
    }

    @Test
    public void queriesAnswerFromTheStudentsTree() {
        logIn("student");
        ClassifyTreeManager manager = ClassifyTreeManager.getInstance();
        List<String> roots = new ArrayList<>();
        for (ClassifyTreeBean bean : await(manager.queryParentClassifyTree())) {
            roots.add(bean.getClassifyCode());
        }
        assertTrue(roots.containsAll(Arrays.asList("AI_XLZXS", "CPZX", "XLCZKJ", "XLZYZT")));

        ClassifyTreeBean growth = await(manager.queryClassifyTreeByCode("XLCZKJ"));
        assertEquals("心理成长空间", growth.getClassifyName());
        // Each level is reached through the previous node's id: growth leads to its themes, and
        // the first theme leads to its modules.
        List<ClassifyTreeBean> themes = await(manager.queryClassifyTreeByParentId(growth.getClassifyId()));
        assertEquals("JL", themes.get(0).getClassifyCode());
        List<ClassifyTreeBean> modules = await(manager.queryClassifyTreeByParentId(themes.get(0).getClassifyId()));
        assertTrue(modules.get(0).getClassifyCode().endsWith("VIDEO"));
        assertEquals("JL_SCALE", await(manager.queryClassifyTreeByClassifyId(312)).getClassifyCode());

        manager.queryClassifyTreeByCode("NO_SUCH_CODE").test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues().assertError(Exception.class);

        // The tree is kept for this login (served with no server to ask) and fetched again after it.
        Url.baseAppManagementUrl = "http://127.0.0.1:1";
        // Nothing is expected to listen on loopback port 1, so this answer can only come from the
        // tree cached for this login.
        assertEquals("CPZX", await(manager.queryClassifyTreeByCode("CPZX")).getClassifyCode());
        LoginCache.clear();
        // With the login cleared and the server still unreachable, the roots query errors instead
        // of serving the old tree.
        manager.queryParentClassifyTree().test().awaitDone(10, TimeUnit.SECONDS)
                .assertNoValues().assertError(Exception.class);
    }
}
