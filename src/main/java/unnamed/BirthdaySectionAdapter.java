/*
 * Fills avatar cells from a mixed list of lives, birthday entries and handle suggestions. Each
 * bind works out a label, a photo and its position from the item's type, sets the label, loads the
 * avatar through FeedPostBinder and sets a click listener. A tap hands the bound item itself to
 * the callback, so the receiver tells the types apart.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.List;

/**
 * A horizontal strip of members (today's birthdays, handle suggestions, the feed header's "LIVE
 * now" hosts): avatar and handle (a live without a host handle shows its title); a tap goes to the
 * callback with the item.
 */
public final class BirthdaySectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final ResultCallback9 callback;

    public BirthdaySectionAdapter(List items, ResultCallback9 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_avatar, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass holds the view; binding works
        // through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        String handle;
        String photo;
        String photoPos;
        String label;
        // A live may have no host: then handle, photo and position are all null and the label
        // falls back to the title, so a host handle "sam" gives "@sam" but no host and title "Jam"
        // give "Jam".
        if (item instanceof LiveMetadata) {
            LiveMetadata live = (LiveMetadata) item;
            CallerInfo host = live.host;
            handle = host != null ? host.handle : null;
            photo = host != null ? host.photoThumbUrl : null;
            photoPos = host != null ? host.photoPos : null;
            label = handle != null ? "@" + handle : live.title;
        } else if (item instanceof BirthdayEntry) {
            BirthdayEntry entry = (BirthdayEntry) item;
            handle = entry.handle;
            photo = entry.photoThumbUrl;
            photoPos = entry.photoPos;
            label = "@" + handle;
        } else {
            // An item that is neither a live nor a birthday entry is cast here, so any other type
            // throws ClassCastException.
            HandleSuggestion suggestion = (HandleSuggestion) item;
            handle = suggestion.handle;
            photo = suggestion.photoThumbUrl;
            photoPos = suggestion.photoPos;
            label = "@" + handle;
        }
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.feedAvatarLabel)).setText(label);
        FeedPostBinder.loadAvatar((ImageView) view.findViewById(R.id.feedAvatarImage), photo, photoPos);
        // Each bind replaces the listener, so a recycled cell reports the item it now shows.
        view.setOnClickListener(v -> callback.invoke(item));
    }
}
