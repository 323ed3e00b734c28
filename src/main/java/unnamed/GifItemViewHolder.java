/*
 * Holds the three views of one GIF list row: the row layout given to the RecyclerView holder, its
 * thumbnail image and its title text, kept so binding needn't look them up again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class GifItemViewHolder extends ViewHolder {
    public final LinearLayout container;
    public final ImageView thumbnail;
    public final TextView title;

    public GifItemViewHolder(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super(linearLayout);
        this.container = linearLayout;
        this.thumbnail = imageView;
        this.title = textView;
    }
}
