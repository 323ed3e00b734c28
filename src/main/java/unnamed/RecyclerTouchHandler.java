/*
 * Adapts RecyclerView's item-touch listener: the two-argument onTouchEvent forwards to a
 * one-argument version, requests to disallow interception are ignored, and implementers decide
 * interception.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchHandler extends RecyclerView.OnItemTouchListener {
   void onTouchEvent(MotionEvent event);

   @Override
   default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      onTouchEvent(event);
   }

   @Override
   default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
   }

   boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
}
