/*
 * Base class for a view attached to a CoordinatorLayout, made of hooks that do nothing by default
 * so subclasses override only what they need. Each boolean hook returns false here. o is the one
 * hook with default behaviour: it marks the whole offered scroll as consumed.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
   public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
   }

   public void i() {
   }

   public boolean h(CoordinatorLayout coordinatorLayout, View child, View dependency) {
      return false;
   }

   public boolean u(View child, MotionEvent ev) {
      return false;
   }

   public boolean j(CoordinatorLayout parent, View child, MotionEvent ev) {
      return false;
   }

   public boolean k(CoordinatorLayout coordinatorLayout, View directTargetChild, int nestedScrollAxes) {
      return false;
   }

   public boolean l(CoordinatorLayout coordinatorLayout, View child, int axes, int type, int triggerFlag) {
      return false;
   }

   public boolean s(View view, int axes, int type) {
      return false;
   }

   public void n(View view, View target, int axes, int[] consumed, int type) {
   }

   /**
    * consumed must hold at least two entries, x then y; for example dx=5 and dy=-3 turn {0,0} into
    * {5,-3}, so the full offer is reported as used.
    */
   public void o(CoordinatorLayout parent, View target, int type, int dx, int dy, int[] consumed) {
      consumed[0] += dx;
      consumed[1] += dy;
   }

   public void t(View view, View target, int type) {
   }

   public boolean p(CoordinatorLayout parent, View child, Rect rectangle) {
      return false;
   }

   public void f(View child) {
   }

   public boolean m(View view) {
      return false;
   }

   public Parcelable onSaveInstanceState(View child) {
      // The default saved state carries no data, so onRestoreInstanceState receives nothing to restore.
      return View.BaseSavedState.EMPTY_STATE;
   }

   public void onRestoreInstanceState(View child, Parcelable state) {
   }

   public boolean e(View child) {
      return false;
   }
}
