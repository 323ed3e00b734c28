/*
 * Handles clicks on a clip card. The action number fixed at construction picks the behaviour: open
 * the poster's profile (0), toggle a like (1), open the post (2), share its link (3), or show the
 * more menu (any other value). Each case reads the fragment from the holder. Cases that need the
 * main activity do nothing when getMainActivity returns null.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int action;
    public final ClipViewHolder holder;
    public final FeedPost item;

    public FeedItemClickListener(ClipViewHolder holder, FeedPost item, int i) {
        this.action = i;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        int i2 = -1;
        FeedPost post = this.item;
        ClipViewHolder viewHolder = this.holder;
        switch (i) {
            case 0: {
                MeetupClipsFragment fragment = viewHolder.fragment;
                Context context = fragment.getMainActivity();
                if (context != null) {
                    context.startActivity(ProfileIntents.forProfile(context, post.handle));
                }
                return;
            }
            case 1: {
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // dropped instead of updating a missing row.
                int position = viewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    MeetupClipsFragment fragment = viewHolder.fragment;
                    boolean z = post.liked;
                    int i3 = post.likeCount;
                    // The like is applied before the request is sent; for example liked=true,
                    // likeCount=5 becomes liked=false, likeCount=4. The old values z and i3 go to
                    // ResultAction along with the fragment and position.
                    post.liked = !z;
                    post.likeCount = (z ? -1 : 1) + i3;
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // The "clip_like" payload is passed with the change so the adapter can tell a
                    // like update from a full change.
                    adapter.notifyItemChanged(position, "clip_like");
                    MeetupApi.toggleLike(post.id, new ResultAction(post, z, i3, fragment, position));
                }
                return;
            }
            case 2: {
                MeetupClipsFragment fragment = viewHolder.fragment;
                int i4 = post.id;
                // Polls open in the in-app web view at their post URL; other posts open the
                // immersive viewer over the adapter's whole current list.
                if (post.kind.equals("poll")) {
                    MainActivity mainActivity = fragment.getMainActivity();
                    if (mainActivity != null) {
                        mainActivity.showWeb(AppBackend.url() + "/meetup/p/" + i4);
                    }
                } else {
                    Context context = fragment.getMainActivity();
                    if (context != null) {
                        PageAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitialized("adapter");
                            throw null;
                        }
                        List<FeedPost> posts = ListUtils.toList((ArrayList) adapter.content);
                        // Finds the clicked post's index. If it is absent, i2 stays -1 and is
                        // clamped to 0, so the viewer starts at the first item.
                        int i5 = 0;
                        for (FeedPost candidate : posts) {
                            if (candidate.id == i4) {
                                i2 = i5;
                                break;
                            }
                            i5++;
                        }
                        if (i2 < 0) {
                            i2 = 0;
                        }
                        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(posts, 10));
                        for (FeedPost clip : posts) {
                            // Caption falls back to body when null. Every post is passed with type
                            // "post", a fixed false flag and status "active".
                            String text = clip.caption;
                            if (text == null) {
                                text = clip.body;
                            }
                            arrayList.add(new ImmersivePost(clip.id, "post", clip.handle, clip.userId, clip.ownerPhotoThumbUrl, clip.ownerPhotoPos, clip.photoThumbUrl, clip.photoFullUrl, clip.photoFullUrls, clip.isVideo, text, clip.kind, clip.likeCount, clip.liked, clip.commentCount, clip.giftCount, clip.views, clip.createdAt, false, "active", clip.followedByMe, clip.isLocked, clip.repostCount, clip.repostedByMe, clip.poll));
                        }
                        // Besides the start index, the viewer gets the next page number
                        // (currentPage + 1), the last seen id and the auto-scroll setting so it
                        // can keep paging.
                        context.startActivity(ShareHelper.buildImmersiveIntent(context, arrayList, i2, new ClipsState(fragment.currentPage + 1, fragment.lastSeenId, fragment.autoScroll), "Clips", R.drawable.ic_play_triangle, "meetup", fragment.refreshPending, 256));
                    }
                }
                return;
            }
            case 3: {
                BaseFragment fragment = viewHolder.fragment;
                // Shares a plain-text link to the post through the system chooser.
                String str = AppBackend.url() + "/meetup/p/" + post.id;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", str);
                try {
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_title)));
                } catch (Throwable e) {
                    // sharing is best effort; failures are ignored
                }
                return;
            }
            default: {
                MeetupClipsFragment fragment = viewHolder.fragment;
                PostMoreMenu.show(fragment.requireActivity(), view, post, new ActionDispatcher3(fragment, 4));
                return;
            }
        }
    }
}
