/*
 * Chooses the window-insets animation backing for the running platform: the framework version on
 * API 30 (R) and later, a compat version before that. Both are held as a FractionTracker in
 * compat.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatedAnimation {
  public FractionTracker compat;

  public InterpolatedAnimation(int types, Interpolator interpolator, long durationMs) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      this.compat = new PlatformInsetsAnimation(ApiHelpers.newInsetsAnimation(types, interpolator, durationMs));
    } else {
      this.compat = new InsetsAnimationUtils(types, interpolator, durationMs);
    }
  }
}
