package unnamed;

import android.view.View;

/** Told when a view's property animation starts, ends or is cancelled. */
public interface ViewAnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
