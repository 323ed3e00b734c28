/*
 * Holds a ContainerBinding for a RecyclerView item, using the binding's root, cast to FrameLayout,
 * as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.FrameLayout;

public final class ContainerViewHolder extends ViewHolder {
   public final ContainerBinding binding;

   public ContainerViewHolder(ContainerBinding binding) {
      super((FrameLayout)binding.root);
      this.binding = binding;
   }
}
