package unnamed;

import android.view.View;

/** Taps on a Live comment's parts; kind 0: the author's avatar, which opens their profile. */
public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveComment comment;
    public final LiveCommentAdapter adapter;

    public MessageClickListener(int kind, LiveComment comment, LiveCommentAdapter adapter) {
        this.kind = kind;
        this.comment = comment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String handle = comment.user.handle;
        if (handle != null) {
            adapter.secondaryAction.invoke(handle);
        }
    }
}
