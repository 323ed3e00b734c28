/*
 * A RecyclerView view holder that adds nothing to the given view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

public final class ViewWrapper extends ViewHolder {
   public ViewWrapper(View view) {
      super(view);
   }
}
