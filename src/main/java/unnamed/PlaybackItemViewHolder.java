/*
 * Holds one row of a playback popup list. It looks up the main text, sub text and icon views once,
 * and sends clicks on the row to ClickHandler2 with kind 26 and this holder, which can reach the
 * owning PopupHost through host.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class PlaybackItemViewHolder extends ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;
    public final PopupHost host;

    public PlaybackItemViewHolder(PopupHost playbackPopupWindow, View view) {
        super(view);
        this.host = playbackPopupWindow;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.titleView = (TextView) view.findViewById(R.id.exo_main_text);
        this.subtitleView = (TextView) view.findViewById(R.id.exo_sub_text);
        this.iconView = (ImageView) view.findViewById(R.id.exo_icon);
        view.setOnClickListener(new ClickHandler2(26, this));
    }
}
