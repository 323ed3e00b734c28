/*
 * Stateless singleton that forwards a seek to a given play time, or a reverse, to the AnimatorSet
 * passed in.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorHelper {
   public static final AnimatorHelper INSTANCE = new AnimatorHelper();

   public final void seekAnimator(AnimatorSet animatorSet, long playTime) {
      animatorSet.setCurrentPlayTime(playTime);
   }

   public final void reverseAnimator(AnimatorSet animatorSet) {
      animatorSet.reverse();
   }
}
