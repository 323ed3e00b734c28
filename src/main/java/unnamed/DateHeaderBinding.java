/*
 * Inflates the day divider layout and keeps its root and label views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranotix.meetup.R;

/** The views of a day divider row (item_chat_date_header). */
public final class DateHeaderBinding {
    public final View root;
    public final View label;

    public DateHeaderBinding(View root, View label) {
        this.root = root;
        this.label = label;
    }

    public static DateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The caller adds the view
        // itself.
        View root = inflater.inflate(R.layout.item_chat_date_header, parent, false);
        // findViewById returns null if the layout lacks that id, leaving label null.
        return new DateHeaderBinding(root, root.findViewById(R.id.chatDateLabel));
    }
}
