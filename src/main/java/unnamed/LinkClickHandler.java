package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * A tapped link in a comment (kind 17, a TV chat row): an "@handle" goes to the row's handle
 * callback, a web link opens in the browser.
 */
public final class LinkClickHandler implements ResultCallback9 {
    public final int kind;
    public final TvRowViewHolder holder;

    public LinkClickHandler(int kind, TvRowViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object link) {
        String text = (String) link;
        if (text.startsWith("@")) {
            holder.onHandle.invoke(text.substring(1));
        } else {
            String url = text.startsWith("www.") ? "https://" + text : text;
            try {
                holder.itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (RuntimeException e) {
                // No app can open the link: the tap does nothing.
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
