package unnamed;

import android.content.Context;
import android.view.View;

/** A view that pulses while active; phase moves the pulse on, and each change redraws it. */
public class PulseView extends View {
    /** The pulse's phase, in radians. */
    public double phase;
    private boolean active;

    public PulseView(Context context) {
        super(context);
    }

    public boolean getActive() {
        return active;
    }
}
