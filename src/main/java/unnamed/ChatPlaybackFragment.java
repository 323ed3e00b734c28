/*
 * Builds a TimelineRenderer linked back to this fragment and to the owning AnalyticsSettings, then
 * a JsEvaluator; start() runs prepare() and creates a main-looper Handler once. isEnabled always
 * reports false.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class ChatPlaybackFragment extends BaseFragment {
    public final JsEvaluator evaluator;
    public final TimelineRenderer timer;
    public final ServiceAdapter adapter = new ServiceAdapter(19, this);
    public Handler handler;
    /** Set when the app went to the background. */
    public boolean started;
    public boolean active = true;
    /** The engagement jobs scheduled on handler that have not run yet; a reset drops them. */
    public final java.util.List<Runnable> scheduler = new java.util.ArrayList<>();

    @Override // unnamed.BaseFragment
    public final boolean isEnabled() {
        return false;
    }

    public final void start() {
        prepare();
        // Created lazily, so repeated start() calls keep the same Handler.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public ChatPlaybackFragment(AnalyticsSettings activity) {
        super(activity);
        TimelineRenderer timelineRenderer = new TimelineRenderer();
        timelineRenderer.host = this;
        AnalyticsSettings settings;
        timelineRenderer.owner = new TimelineTask(timelineRenderer, settings = (AnalyticsSettings) owner, 0);
        // Throws NullPointerException if the settings have no clock.
        settings.clock.getClass();
        // Start and end share one reading, so the renderer begins with a zero-length span.
        timelineRenderer.endTime = timelineRenderer.startTime = SystemClock.elapsedRealtime();
        this.timer = timelineRenderer;
        this.evaluator = new JsEvaluator(this);
    }
}
