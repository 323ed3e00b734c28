/*
 * RecyclerView holder whose whole item view is one TextView, kept in textView so binding can reach
 * it without a lookup.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.TextView;

public final class TextViewHolder extends ViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView subtitle) {
        super(subtitle);
        this.textView = subtitle;
    }
}
