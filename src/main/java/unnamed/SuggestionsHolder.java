package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The suggestions row at the top of the chat inbox: a sideways list of people. */
public final class SuggestionsHolder extends RecyclerView.ViewHolder {
    public final ChatListAdapter owner;
    public final LinearLayout root;
    public final RecyclerView list;

    public SuggestionsHolder(ChatListAdapter owner, LinearLayout root, RecyclerView list) {
        super(root);
        this.owner = owner;
        this.root = root;
        this.list = list;
    }
}
