package unnamed;

import android.view.animation.Interpolator;

/**
 * The drag and settle state of a sheet: 0 idle, 1 dragging, 2 settling. A delayed job sets it
 * back to idle with update(0).
 */
public class AnimatorHolder {
    /** The interpolator settling uses; read on every frame. */
    public Interpolator interpolator;
    public int state;

    public void update(int state) {
        this.state = state;
    }

    /** Whether the sheet is settling. */
    public boolean isRunning() {
        return state == 2;
    }
}
