/*
 * RecyclerView adapter that shows FeedPost items, followed by an optional loading footer row.
 * getItemViewType maps each post to a card (type 0), or to a thumbnail (type 2) when showThumbs is
 * set, and any position past the posts to the footer (type 1). onCreateViewHolder inflates the
 * matching layout and collects its child views, failing with the name of the first required view
 * that is missing. onBindViewHolder fills a photo or a text fallback, like and comment counts, and
 * click listeners tagged with action codes. setItems, addUniqueItems, removeItemsByGroup and
 * setHasFooter change items or the footer and send the matching RecyclerView notification.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PostFeedAdapter extends RecyclerView.Adapter {
    /**
     * Posts in display order. Every element is cast to FeedPost when bound or scanned, so only
     * FeedPost objects may be added.
     */
    public final ArrayList items = new ArrayList();
    public final PostActionListener callback;
    /**
     * When true, one extra footer row sits at index items.size(), after every post.
     */
    public boolean hasFooter;
    /**
     * Switches every post row between the card layout and the thumbnail layout. No method here
     * sends a notification when it changes, so rows already bound keep their old type until they
     * are rebound.
     */
    public boolean showThumbs;

    public PostFeedAdapter(PostActionListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Example: 12 posts with the footer on gives 13 rows, and 12 with it off.
        return items.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the post count is the footer row. Only index items.size() exists
        // when hasFooter is true.
        if (position >= items.size()) {
            return 1;
        }
        return showThumbs ? 2 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 inflates the card, type 2 the thumbnail, and every other type, including the
        // footer's 1, gets the loading footer.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_post_list_card, parent, false);
            PostCardViews views = buildCardViews(v);
            return new PostCardViewHolder(this, views);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.item_post_thumb, parent, false);
            PostThumbViews views = buildThumbViews(v);
            return new PostThumbViewHolder(this, views);
        } else {
            FeedLoadingFooter footer = FeedLoadingFooter.create(inflater, parent);
            return new LoadingViewHolder(footer.root);
        }
    }

    /**
     * Looks up each required child in a fixed order and sets missingId before each lookup, so the
     * first absent view names itself in the error message. cardTime is looked up last and sets
     * missingId only after that lookup fails. The root must itself be a LinearLayout, since it is
     * cast and then stored as both root and container.
     */
    private static PostCardViews buildCardViews(View v) {
        int missingId = R.id.cardBody;
        TextView body = (TextView) MediaUtils2.findViewByIdRecursive(v, R.id.cardBody);
        if (body != null) {
            missingId = R.id.cardCommentButton;
            LinearLayout commentButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(v, R.id.cardCommentButton);
            if (commentButton != null) {
                missingId = R.id.cardCommentCount;
                TextView commentCount = (TextView) MediaUtils2.findViewByIdRecursive(v, R.id.cardCommentCount);
                if (commentCount != null) {
                    missingId = R.id.cardLikeButton;
                    LinearLayout likeButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(v, R.id.cardLikeButton);
                    if (likeButton != null) {
                        missingId = R.id.cardLikeCount;
                        TextView likeCount = (TextView) MediaUtils2.findViewByIdRecursive(v, R.id.cardLikeCount);
                        if (likeCount != null) {
                            missingId = R.id.cardLikeIcon;
                            ImageView likeIcon = (ImageView) MediaUtils2.findViewByIdRecursive(v, R.id.cardLikeIcon);
                            if (likeIcon != null) {
                                missingId = R.id.cardMoreBtn;
                                ImageButton moreButton = (ImageButton) MediaUtils2.findViewByIdRecursive(v, R.id.cardMoreBtn);
                                if (moreButton != null) {
                                    missingId = R.id.cardPhoto;
                                    ImageView photo = (ImageView) MediaUtils2.findViewByIdRecursive(v, R.id.cardPhoto);
                                    if (photo != null) {
                                        missingId = R.id.cardPlayOverlay;
                                        ImageView playOverlay = (ImageView) MediaUtils2.findViewByIdRecursive(v, R.id.cardPlayOverlay);
                                        if (playOverlay != null) {
                                            LinearLayout root = (LinearLayout) v;
                                            TextView time = (TextView) MediaUtils2.findViewByIdRecursive(v, R.id.cardTime);
                                            if (time != null) {
                                                PostCardViews views = new PostCardViews();
                                                views.root = root;
                                                views.body = body;
                                                views.commentButton = commentButton;
                                                views.commentCount = commentCount;
                                                views.likeButton = likeButton;
                                                views.likeCount = likeCount;
                                                views.likeIcon = likeIcon;
                                                views.moreButton = moreButton;
                                                views.photo = photo;
                                                views.playOverlay = playOverlay;
                                                views.container = root;
                                                views.time = time;
                                                return views;
                                            }
                                            missingId = R.id.cardTime;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view, such as cardLikeIcon.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Same lookup chain for the thumbnail layout, in the order thumbPhoto, thumbPlay, thumbText.
     * The root is cast to AspectRatioFrameLayout before thumbText is looked up.
     */
    private static PostThumbViews buildThumbViews(View v) {
        int missingId = R.id.thumbPhoto;
        ImageView photo = (ImageView) MediaUtils2.findViewByIdRecursive(v, R.id.thumbPhoto);
        if (photo != null) {
            missingId = R.id.thumbPlay;
            ImageView play = (ImageView) MediaUtils2.findViewByIdRecursive(v, R.id.thumbPlay);
            if (play != null) {
                AspectRatioFrameLayout layout = (AspectRatioFrameLayout) v;
                TextView text = (TextView) MediaUtils2.findViewByIdRecursive(v, R.id.thumbText);
                if (text != null) {
                    PostThumbViews views = new PostThumbViews();
                    views.root = layout;
                    views.photo = photo;
                    views.play = play;
                    views.text = text;
                    return views;
                }
                missingId = R.id.thumbText;
            }
        }
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Footer holders match neither branch, so they are created but never bound here.
        if (holder instanceof PostCardViewHolder) {
            PostCardViewHolder ch = (PostCardViewHolder) holder;
            FeedPost post = (FeedPost) items.get(position);
            PostFeedAdapter a = ch.adapter;
            PostCardViews views = ch.binding;

            views.time.setText(TextFormatter.formatTime(post.createdAt));

            // Photo choice: the single photoThumbUrl first, else the first entry of
            // photoThumbUrls, else none.
            String thumbPhotoUrl = post.photoThumbUrl;
            if (thumbPhotoUrl == null) {
                thumbPhotoUrl = (String) ListUtils.firstOrNull(post.photoThumbUrls);
            }
            // With a photo, the image replaces the text, and the play overlay shows only for
            // videos. Without one, the text view shows body, else caption, else an empty string.
            // Both branches set all three visibilities because holders are recycled and would
            // otherwise keep the previous post's state.
            if (thumbPhotoUrl != null) {
                views.photo.setVisibility(View.VISIBLE);
                ImageLoader2 loader = ImageLoaders.get(views.photo.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(views.photo.getContext());
                request.data = thumbPhotoUrl;
                loader.enqueue(
                    DrawableFactory.buildWithPlaceholder(request, views.photo, com.dranotix.meetup.R.drawable.bg_image_placeholder)
                );
                views.playOverlay.setVisibility(post.isVideo ? View.VISIBLE : View.GONE);
                views.body.setVisibility(View.GONE);
            } else {
                views.photo.setVisibility(View.GONE);
                views.playOverlay.setVisibility(View.GONE);
                views.body.setVisibility(View.VISIBLE);
                String postBody = post.body;
                if (postBody == null) {
                    postBody = post.caption;
                }
                if (postBody == null) {
                    postBody = "";
                }
                views.body.setText(postBody);
            }

            // Picks the filled or outline heart from post.liked at each bind. A change to liked
            // shows only after the row is rebound, for example through refreshItemAt.
            views.likeIcon.setImageResource(post.liked ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outline);
            views.likeCount.setText(TextFormatter.formatCount(post.likeCount));
            // The shown comment count is read through CounterRegistry with the post id, the kind
            // "post" and the post's own commentCount, rather than from post.commentCount alone.
            int liveCommentCount = CounterRegistry.instance.getCount(post.id, "post", post.commentCount);
            views.commentCount.setText(TextFormatter.formatCount(liveCommentCount));

            // Action codes passed to CardClickListener: 0 for the whole card and for the comment
            // button, 1 for the like button, 2 for the more button. Listeners are replaced on
            // every bind, so each one refers to the post now shown.
            views.container.setOnClickListener(new CardClickListener(ch, a, post, 0));
            views.likeButton.setOnClickListener(new CardClickListener(ch, a, post, 1));
            views.commentButton.setOnClickListener(new CardClickListener(ch, a, post, 0));
            views.moreButton.setOnClickListener(new CardClickListener(ch, a, post, 2));
        } else if (holder instanceof PostThumbViewHolder) {
            PostThumbViewHolder th = (PostThumbViewHolder) holder;
            FeedPost post = (FeedPost) items.get(position);
            PostThumbViews views = th.binding;

            String thumbPhotoUrl = post.photoThumbUrl;
            if (thumbPhotoUrl == null) {
                thumbPhotoUrl = (String) ListUtils.firstOrNull(post.photoThumbUrls);
            }
            // Same photo-or-text choice as the card, with the text view standing in for the body.
            // Every visibility is set again because the holder may have shown a different post
            // before.
            if (thumbPhotoUrl != null) {
                views.photo.setVisibility(View.VISIBLE);
                views.text.setVisibility(View.GONE);
                ImageView photoView = views.photo;
                ImageLoader2 loader = ImageLoaders.get(photoView.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(photoView.getContext());
                request.data = thumbPhotoUrl;
                loader.enqueue(
                    DrawableFactory.buildWithPlaceholder(request, photoView, com.dranotix.meetup.R.drawable.bg_image_placeholder)
                );
                views.play.setVisibility(post.isVideo ? View.VISIBLE : View.GONE);
            } else {
                ImageView photoView = views.photo;
                TextView textView = views.text;
                photoView.setVisibility(View.GONE);
                views.play.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                String postBody = post.body;
                if (postBody == null) {
                    postBody = post.caption;
                }
                if (postBody == null) {
                    postBody = "";
                }
                textView.setText(postBody);
            }

            View frame = views.root;
            // The whole thumbnail frame is the only click target, tagged with action code 9.
            frame.setOnClickListener(new ClickActionListener(th, th.adapter, post, 9));
        }
    }

    /**
     * Replaces every post and turns the footer off. notifyDataSetChanged redraws all rows, so the
     * footer removal needs no separate notification.
     */
    public void setItems(List newItems) {
        items.clear();
        items.addAll((Collection) newItems);
        hasFooter = false;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions, including the footer index, are ignored rather than notified.
     */
    public void refreshItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Appends only posts whose id is not already present. The id set grows with each accepted
     * post, so duplicates inside newItems are dropped too. Example: existing ids 1 and 2 with new
     * ids 2, 3, 3 append just the first 3, notified as one inserted range at the old size.
     */
    public void addUniqueItems(List newItems) {
        ArrayList existingIds = new ArrayList(ListUtils.sizeHint(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            FeedPost p = (FeedPost) it.next();
            existingIds.add(Integer.valueOf(p.id));
        }

        HashSet idSet = ListUtils.toHashSet(existingIds);
        ArrayList unique = new ArrayList();
        Iterator newIt = newItems.iterator();
        while (newIt.hasNext()) {
            Object e = newIt.next();
            FeedPost p = (FeedPost) e;
            if (idSet.add(Integer.valueOf(p.id))) {
                unique.add(e);
            }
        }

        // No new posts means no notification.
        if (unique.isEmpty()) return;

        int start = items.size();
        items.addAll(unique);
        // The range starts at the old post count, so when a footer is shown the new rows go in
        // before it and the footer moves down.
        notifyItemRangeInserted(start, unique.size());
    }

    /**
     * Removes every post whose userId equals groupId. Walking from the end keeps the indexes of
     * posts not yet visited valid after each removal, and each notifyItemRemoved matches the
     * position just removed.
     */
    public void removeItemsByGroup(int groupId) {
        for (int count = items.size() - 1; count >= 0; count--) {
            FeedPost p = (FeedPost) items.get(count);
            if (p.userId == groupId) {
                items.remove(count);
                notifyItemRemoved(count);
            }
        }
    }

    /**
     * The footer's position is items.size(), so it is notified as inserted or removed there.
     * Nothing is sent when the flag is unchanged, which keeps RecyclerView from being told about a
     * row that was never added.
     */
    public void setHasFooter(boolean hasFooter) {
        if (hasFooter != this.hasFooter) {
            this.hasFooter = hasFooter;
            if (hasFooter) {
                notifyItemInserted(items.size());
            } else {
                notifyItemRemoved(items.size());
            }
        }
    }

}
