package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the pending-media strip: a picked photo or video, or the add button. */
public abstract class AdapterViewHolder extends RecyclerView.ViewHolder {
    protected AdapterViewHolder(View itemView) {
        super(itemView);
    }
}
