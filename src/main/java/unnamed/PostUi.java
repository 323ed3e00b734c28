package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/** The menu of a post in a post list. */
public final class PostUi {
    private PostUi() {
    }

    /** Shows the menu at the anchor; "View post" passes the post to {@code onView}. */
    public static void showPostMenu(Context context, View anchor, FeedPost post, ResultCallback9 onView) {
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add(0, 1, 0, "View post");
        menu.setOnMenuItemClickListener(item -> {
            onView.invoke(post);
            return true;
        });
        menu.show();
    }
}
