/*
 * Robolectric tests of a resource topic's list and its player, on a 1280×800 landscape screen,
 * with AudioTrackStandIn shadowing AudioTrack so playback time advances with the clock. Each test
 * logs in first, then opens a topic through topic(), which passes name, code and id as extras. j33
 * follows paging from 20 to 25 items until load-more stops. j34 checks the item without a file,
 * then play, pause, resume, end and replay through the player's controls.
 */
package com.lzx.multimodal.ui.psychology;

import static com.lzx.multimodal.ui.growth.GrowthSpaceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.multimodal.AppTestCase;
import com.lzx.multimodal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import standin.device.AudioTrackStandIn;

/** Psychological resources jobs J33–J34 on the seeded topics 情绪调节 (41, 25 resources) and 学习方法 (42, the last one without a file). */
@Config(qualifiers = "w1280dp-h800dp-land", shadows = AudioTrackStandIn.class)
public class PsychologicalResourcesTest extends AppTestCase {

    @Before
    public void setUp() {
        logIn("student");
    }

    /** Opened as the home screen opens a topic of XLZYZT. */
    private static PsychologicalResourcesListActivity topic(int classifyId, String name, String code) {
        return start(new Intent(RuntimeEnvironment.getApplication(), PsychologicalResourcesListActivity.class)
                .putExtra("classifyName", name).putExtra("classifyCode", code).putExtra("classifyId", classifyId));
    }

    @Test
    public void j33_topicPagesItsResources() {
        PsychologicalResourcesListActivity topic = topic(41, "情绪调节", "ZYZT_QXTJ");
        RecyclerView resources = topic.binding.refreshView.getRecyclerView();
        // Also waits for the title, so the text assertions below do not read that view before it
        // is filled.
        idleUntil(() -> resources.getAdapter().getItemCount() == 20 && topic.titleBinding.tvBaseTitle.length() > 0);
        assertEquals("心理资源专题", topic.titleBinding.tvBaseTitle.getText().toString());
        assertEquals("情绪调节", topic.binding.tvTitle.getText().toString());
        assertEquals("通过一系列微课，学习识别、接纳和调节情绪的方法。", topic.binding.tvDescribe.getText().toString());
        assertEquals("情绪调节微课 第1讲", text(item(resources, 0), R.id.tv_resources_title));
        // Durations are shown as hours:minutes:seconds, so the first resource runs five minutes.
        assertEquals("00:05:00", text(item(resources, 0), R.id.tv_resources_time));

        SmartRefreshLayout layout = topic.binding.refreshView.findViewById(com.lzx.base.R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load. With 25 resources and 20 on the first
        // page, that load brings the last 5, so index 24 is the 25th resource.
        assertTrue(layout.autoLoadMore());
        idleUntil(() -> resources.getAdapter().getItemCount() == 25);
        assertEquals("情绪调节微课 第25讲", text(item(resources, 24), R.id.tv_resources_title));
        assertEquals("00:17:00", text(item(resources, 24), R.id.tv_resources_time));
        // One second of main-looper time lets the previous load settle, so the false below is not
        // just that load still running.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(layout.autoLoadMore()); // the last page was reached
    }

    @Test
    public void j34_resourcePlaysPausesAndReplays() {
        PsychologicalResourcesListActivity topic = topic(42, "学习方法", "ZYZT_XXFF");
        RecyclerView resources = topic.binding.refreshView.getRecyclerView();
        // There are four resources in this topic, and index 3 is the last.
        idleUntil(() -> resources.getAdapter().getItemCount() == 4);
        item(resources, 3).performClick(); // 专注力训练 has no file yet
        assertEquals("配置错误，请联系管理员", toastText());
        // No activity is started for it, so the toast is the only response to the click.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        item(resources, 0).performClick();
        // nextStarted takes the intent the click produced, and start launches the player from it.
        PsychologicalResourcesActivity player = start(nextStarted(PsychologicalResourcesActivity.class));
        assertEquals("高效学习方法 第1讲", player.titleBinding.tvBaseTitle.getText().toString());
        ExoPlayer exo = player.binding.playerVideoView.getExoPlayer();
        assertTrue(exo.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/files/lesson.wav"));
        // The threshold depends on the AudioTrack shadow from @Config, under which the position
        // grows with elapsed time instead of jumping to the end.
        idleUntil(() -> exo.getCurrentPosition() > 500); // it plays at once and its time moves
        View button = player.findViewById(com.lzx.player.R.id.iv_pvp_controller);
        button.performClick();
        idleUntil(() -> !exo.isPlaying());
        assertEquals("播放", ((TextView) button).getText().toString());
        // Recorded so the resume check below requires half a second of progress beyond this point.
        long pausedAt = exo.getCurrentPosition();
        button.performClick(); // plays on from where it paused
        idleUntil(() -> exo.isPlaying() && exo.getCurrentPosition() > pausedAt + 500);
        View replay = player.findViewById(com.lzx.player.R.id.iv_btn_replay);
        idleUntil(replay::isShown); // the end: rewound and held
        assertEquals(0, exo.getCurrentPosition());
        replay.performClick();
        // Replay must both restart playback and hide its control.
        idleUntil(() -> exo.isPlaying() && !replay.isShown());
    }
}
