/*
 * Unlike a real AudioTrack, whose head follows the audio hardware, this head is elapsed-realtime
 * milliseconds times the sample rate, summed over play runs and capped at what the shadow counts
 * as written.
 */
package standin.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the kiosk's audio output (a device), under Robolectric: Robolectric's AudioTrack
 * takes every written frame as played at once, so a player runs through its media in no time.
 * Here the playback head moves at the track's sample rate while the track plays (on the host's
 * clock), never past what was written, as a real output does.
 */
@Implements(AudioTrack.class)
public class AudioTrackStandIn extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    /** Frames played before the current run (since the last flush). */
    private long playedFrames;
    /** When the current run began, -1 while not playing. */
    private long playingSince = -1;

    @Implementation
    @Override
    protected void play() {
        super.play();
        playingSince = SystemClock.elapsedRealtime();
    }

    @Implementation
    protected void pause() {
        playedFrames = played();
        playingSince = -1;
        reflector(Real.class, track).pause();
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
        playingSince = playingSince < 0 ? -1 : SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) Math.min(super.getPlaybackHeadPosition(), played());
    }

    private long played() {
        return playedFrames + (playingSince < 0 ? 0 : (SystemClock.elapsedRealtime() - playingSince) * track.getSampleRate() / 1000);
    }

    @ForType(AudioTrack.class)
    interface Real {
        @Direct
        void pause();
    }
}
