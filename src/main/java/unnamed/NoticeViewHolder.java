package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A one-line notice row of a Live's comment list. */
public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public NoticeViewHolder(TextView text) {
        super(text);
        this.text = text;
    }
}
