package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives touch events for a RecyclerView. Returning true from intercept claims the gesture.
 */
public interface RecyclerTouchHandler {
   void onTouchEvent(MotionEvent event);

   boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
}
