package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an activity list notification row; a tap on the row goes to callback with the
 * notification.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ActivityRowBinding binding;
    public final ActivityListener callback;

    public NotificationViewHolder(ActivityRowBinding binding, ActivityListener callback) {
        super(binding.root);
        this.binding = binding;
        this.callback = callback;
    }
}
