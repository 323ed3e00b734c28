/*
 * Opens the immersive viewer on all of the viewer's posts: every entry of the fragment's myPosts
 * list is copied into an ImmersivePost, the index of the tapped post is found, and the viewer
 * starts at that index.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

/** A tap on one of the viewer's post cards: opens the immersive viewer on their posts at it. */
public final class MyPostClickListener implements View.OnClickListener {
    public final ImmersiveMuteHolder holder;
    public final MyPost post;

    public MyPostClickListener(ImmersiveMuteHolder holder, MyPost post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        MeetupBrowseFragment fragment = holder.callbacks;
        Context context = fragment.getMainActivity();
        // Nothing happens when the host activity is not MainActivity.
        if (context == null) {
            return;
        }
        List<MyPost> posts = (List<MyPost>) fragment.myPosts;
        ArrayList<ImmersivePost> items = new ArrayList<>(posts.size());
        int start = 0;
        // The whole list is walked so the viewer can page through every post, not just the tapped
        // one.
        for (int i = 0; i < posts.size(); i++) {
            MyPost p = posts.get(i);
            // A match needs both id and type; with posts [A, B, C] and B tapped, start becomes 1.
            // With no match start stays 0, and with several matches the last one wins.
            if (p.postId == post.postId && p.postType.equals(post.postType)) {
                start = i;
            }
            items.add(new ImmersivePost(p.postId, p.postType, p.handle, p.userId, p.ownerPhotoThumbUrl, p.ownerPhotoPos,
                    p.photoThumbUrl, p.photoFullUrl, p.isVideo, p.caption, p.likeCount, p.likedByMe,
                    p.commentCount, p.giftCount, p.views, null, true, p.postStatus, p.isRepost, 0));
        }
        // The start index picked above decides which item the viewer shows first.
        context.startActivity(ShareHelper.buildImmersiveIntent(context, items, start, null, "Posts",
                R.drawable.ic_grid_photo, "meetup", fragment.hideAuthor, 264));
    }
}
