package unnamed;

import android.view.View;

/** What a post list asks of its screen: open, menu, like. */
public interface PostActionListener {
    /** The post card was tapped. */
    void onPostTapped(FeedPost post);

    /** The post's menu button was tapped. */
    void onPostMenuClick(FeedPost post, View anchor);

    /** The post's like button was tapped. */
    void toggleLike(FeedPost post, int position);

    /** Opens the post at {@code position} of the list in the viewer. */
    void openPostDetail(FeedPost post, int position);
}
