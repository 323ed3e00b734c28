package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The "now playing" pill of the top bar: three equaliser bars that bounce while TV audio plays and
 * the title of what is on.
 */
public final class NowPlayingAnimator {
    /** The pill's views (a NowPlayingBinding). */
    public final Object binding;
    public final Object views;
    public boolean viewsReady;
    /** The bars are animating. */
    public boolean running;
    /** The pill is shown. */
    public boolean active;
    /** Noisy-audio role: the context the receiver is registered with, and the receiver. */
    public Object context;
    public Object receiver;
    /** The title's marquee animation, when one runs. */
    public Object runningAnimator;

    /** GIF export listener role: the editor (TimelineEditorActivity) the export runs for. */
    public Object activity;
    /** GIF export listener role: the keep-alive (CountedCallbackOwner) released when it ends. */
    public Object progress;
    /** GIF export listener role: the ExportRequest. */
    public Object request;
    /** GIF export listener role: whether the finished GIF goes to the share sheet. */
    public boolean shareResult;

    /** Disk-cache editor role: the cache (an EntryCache) and the entry edited (target's id is its key). */
    public Object store;
    public Object target;

    /** UDP stream settings role: the stream is closed; kind is the VideoCodec sent. */
    public volatile boolean closed;
    public Object kind = VideoCodec.H264;

    /** UDP stream settings role: only audio is sent. */
    public boolean videoDisabled;

    private final List<Animator> bars = new ArrayList<>();

    public NowPlayingAnimator(NowPlayingBinding binding) {
        this.binding = binding;
        this.views = binding;
        this.viewsReady = binding != null;
    }

    /** Starts one bar bouncing between 30% and full height, after delayMs so the bars move out of step. */
    public final void animateBar(View bar, long delayMs) {
        bar.setPivotY(bar.getHeight() > 0 ? bar.getHeight() : 0f);
        ObjectAnimator anim = ObjectAnimator.ofFloat(bar, View.SCALE_Y, 0.3f, 1f);
        anim.setDuration(450L);
        anim.setStartDelay(delayMs);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.start();
        bars.add(anim);
        running = true;
    }

    /** Stops the bars (back at full height) and the title marquee. */
    public final void stop() {
        for (Animator a : bars) {
            a.cancel();
        }
        bars.clear();
        NowPlayingBinding b = (NowPlayingBinding) binding;
        if (b != null) {
            b.nowPlayingEqBar1.setScaleY(1f);
            b.nowPlayingEqBar2.setScaleY(1f);
            b.nowPlayingEqBar3.setScaleY(1f);
        }
        if (runningAnimator instanceof Animator) {
            ((Animator) runningAnimator).cancel();
        }
        runningAnimator = null;
        running = false;
    }

    public final void cancel() {
        stop();
    }

    /** Shows the pill with its bars moving, or hides it and stops them. */
    public final void setActive(boolean active) {
        this.active = active;
        NowPlayingBinding b = (NowPlayingBinding) binding;
        if (b == null) {
            return;
        }
        b.rootView.setVisibility(active ? View.VISIBLE : View.GONE);
        if (active && !running) {
            animateBar(b.nowPlayingEqBar1, 0L);
            animateBar(b.nowPlayingEqBar2, 220L);
            animateBar(b.nowPlayingEqBar3, 440L);
        } else if (!active) {
            stop();
        }
    }

    public final void setTitle(String title) {
        NowPlayingBinding b = (NowPlayingBinding) binding;
        if (b != null) {
            b.nowPlayingTitle.setText(title != null ? title : "");
        }
    }

    /** Shows what is playing; null clears the title and leaves the view shown or hidden as it is. */
    public final void bind(Object nowPlaying) {
        setTitle(nowPlaying == null ? null : String.valueOf(nowPlaying));
        if (nowPlaying != null) {
            setActive(true);
        }
    }

    /** Suspending packet handling, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object handleResult(MpegTsPacket packet, FxState state, SuspendingCallback continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
