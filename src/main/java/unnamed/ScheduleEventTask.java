package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A small task picked by kind. Kind 16: the video note screen's insets listener; the toolbar
 * (first) moves below the status bar and the bottom panel (second) above the navigation bar.
 * Kind 15: a future's resolver ({@link FutureAdapters}); it configures the video encoder session
 * (first) for the surface request (second) with the encoder config (third).
 */
public final class ScheduleEventTask implements OnApplyWindowInsetsListener, ListenerAction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScheduleEventTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 16: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View toolbar = (View) first;
                View bottomPanel = (View) second;
                toolbar.setPadding(toolbar.getPaddingLeft(), bars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                bottomPanel.setPadding(bottomPanel.getPaddingLeft(), bottomPanel.getPaddingTop(), bottomPanel.getPaddingRight(), bars.bottom);
                return insets;
            }
            default:
                throw new IllegalStateException("ScheduleEventTask kind " + kind + " is not an insets listener");
        }
    }

    /** Listener-event role (kind 14): an export (first) failed with the result (second). */
    @Override
    public void dispatch(Object listener) {
        switch (kind) {
            case 14: {
                ClipAdapter adapter = (ClipAdapter) first;
                ListingDetails outcome = (ListingDetails) second;
                ((CallbackListener) listener).onFailure(adapter.session, outcome, outcome.mode);
                return;
            }
            default:
                throw new IllegalStateException("ScheduleEventTask kind " + kind + " is not a listener event");
        }
    }

    /** Completer role (a preview surface's release task): whether it has been finished. */
    public boolean finished;

    /** Completer role: marks the task finished; a second call changes nothing. */
    public void finish() {
        finished = true;
    }

    /** Resolver role (kind 15): starts the work that completes completer; returns a debug tag. */
    public Object attach(DeferredHolder completer) {
        switch (kind) {
            case 15: {
                VideoEncoderSession session = (VideoEncoderSession) first;
                session.configure((SurfaceRequest) second, (VideoEncoderConfig) third, completer);
                return "ConfigureVideoEncoderFuture " + session;
            }
            default:
                throw new IllegalStateException("ScheduleEventTask kind " + kind + " is not a resolver");
        }
    }

    /**
     * Critical-section role (kind 0, run under the event scheduler's guard): stores the decorated
     * event (third) for its transport context (second) in the scheduler (first).
     */
    public void execute() {
        switch (kind) {
            case 0:
                ((EventScheduler) first).persist((EventBuilder) second, (EventInternal) third);
                return;
            default:
                throw new IllegalStateException("ScheduleEventTask kind " + kind + " is not a critical section");
        }
    }
}
