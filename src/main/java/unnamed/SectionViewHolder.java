package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an activity list section header; textView shows the label.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public SectionViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
