/*
 * Tracks vsync frame time and frame interval through Choreographer vsync callbacks, re-posting on
 * display changes and scheduling a delayed runnable after each vsync; stop undoes all of it.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class FrameTimingCallback
         extends FrameCallbackBase
         implements Choreographer.VsyncCallback {

	public final Handler handler = Handlers.createHandler(null);

	public FrameTimingCallback(Choreographer choreographer, DisplayManager dm) {
		super(choreographer, dm);
	}

	@Override
	public void start() {
		Handler handler = Handlers.createHandler(null);
		displayManager.registerDisplayListener(this, handler);
		choreographer.postVsyncCallback(this);
	}

	@Override
	public void stop() {
		displayManager.unregisterDisplayListener(this);
		handler.removeCallbacksAndMessages(null);
		choreographer.removeVsyncCallback(this);
		// Both values return to the same sentinel onVsync uses when no interval can be derived.
		this.frameTimeNanos = -9223372036854775807L;
		this.frameIntervalNanos = -9223372036854775807L;
	}

	@Override
	public void onDisplayChanged(int displayId) {
		// Only display id 0 triggers a new vsync request.
		if (displayId == 0) {
			choreographer.postVsyncCallback(this);
		}
	}

	@Override
	public void onVsync(Choreographer.FrameData frameData) {
		this.frameTimeNanos = frameData.getFrameTimeNanos();
		var frameTimelines = frameData.getFrameTimelines();
		long j = -9223372036854775807L;
		if (frameTimelines.length >= 2) {
			// Interval is the gap between the first two timelines' expected presentation times,
			// e.g. 116,666,667 minus 100,000,000 gives 16,666,667 ns; fewer than two timelines or
			// a zero gap keep the sentinel.
			long expectedPresentationTimeNanos = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
			if (expectedPresentationTimeNanos != 0) {
				j = expectedPresentationTimeNanos;
			}
		}
		this.frameIntervalNanos = j;
		this.handler.postDelayed(new DispatchRunnable2(4, this), 500L);
	}
}
