package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an activity list notification row; a tap on the row goes to callback with the
 * notification.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final AudioPreview binding;
    public final ActivityListener callback;

    public NotificationViewHolder(AudioPreview binding, ActivityListener callback) {
        super((View) binding.root);
        this.binding = binding;
        this.callback = callback;
    }
}
