package unnamed;

import android.widget.ListView;

/**
 * Scrolls a list by itself while a drag rests near its edge: each animation frame scrolls by an
 * amount that follows {@link #envelope}, until the list can't scroll on or the drag ends.
 */
public final class MathUtil {
    public final TouchView view;
    public final ListView recyclerView;
    public final FadeEnvelope envelope;
    /** Set while the scrolling runs. */
    public boolean running;
    /** Set when scrolling starts; the first frame then resets the envelope. */
    public boolean started;
    /** Set when the gesture in progress must be cancelled before the list scrolls. */
    public boolean cancelPending;

    public MathUtil(TouchView view, ListView list, FadeEnvelope envelope) {
        this.view = view;
        this.recyclerView = list;
        this.envelope = envelope;
    }

    /** Whether the list can still scroll in the direction the envelope moves it. */
    public boolean canContinue() {
        int direction = envelope.endGain > 0 ? 1 : -1;
        return recyclerView.canScrollList(direction);
    }
}
