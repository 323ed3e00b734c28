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
 * The feed header's horizontal "LIVE now" row: each live's host avatar and handle; a tap goes to
 * the callback with the live.
 */
public final class LiveNowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final ResultCallback9 callback;

    public LiveNowAdapter(List items, ResultCallback9 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_avatar, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveMetadata live = (LiveMetadata) items.get(position);
        View view = holder.itemView;
        CallerInfo host = live.host;
        String handle = host != null ? host.handle : null;
        ((TextView) view.findViewById(R.id.feedAvatarLabel)).setText(handle != null ? "@" + handle : live.title);
        FeedPostBinder.loadAvatar((ImageView) view.findViewById(R.id.feedAvatarImage),
                host != null ? host.photoThumbUrl : null, host != null ? host.photoPos : null);
        view.setOnClickListener(v -> callback.invoke(live));
    }
}
