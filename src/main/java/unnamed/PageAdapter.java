/*
 * Feeds a RecyclerView with one of three row kinds chosen by the constructor: full-screen clip
 * pages of FeedPost, cards for the user's own MyPost items, or a list of player settings labels
 * with one checked row. Every method switches on kind and casts the shared fields to that kind's
 * types. For clips and cards, selectedPosition decides which single item plays video through the
 * ClipListener; setSelectedPosition rebinds the old and new items, and binding or recycling stops
 * the source a holder was playing. A "clip_like" payload refreshes only a clip's counts.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PageAdapter
extends RecyclerView.Adapter {
    // 0: clip pages, 1: own post cards, 2: player sub-settings list
    public final int kind;
    /**
     * The meaning of owner, extra and content depends on kind: for 0 and 1 owner is the fragment,
     * extra the ClipListener and content the ArrayList of posts; for 2 owner is the String[] of
     * labels, extra the float[] and content the PopupHost. Each must match the casts its kind's
     * branches make.
     */
    public final Object owner;
    public final Object extra;
    public final Object content;
    /**
     * Index of the chosen item, -1 for none; binding compares each position with it to pick the
     * playing page or card, or the checked row.
     */
    public int selectedPosition;

    /**
     * Clip pages: owner is the MeetupClipsFragment, extra the ClipListener, content a list of FeedPost.
     */
    public PageAdapter(MeetupClipsFragment clipsFragment, ClipListener clipListener) {
        this.kind = 0;
        this.owner = clipsFragment;
        this.extra = clipListener;
        this.content = new ArrayList();
        this.selectedPosition = -1;
    }

    /**
     * Own post cards: owner is the MeetupBrowseFragment, extra the ClipListener, content a list of
     * MyPost that starts empty.
     */
    public PageAdapter(MeetupBrowseFragment meetupBrowseFragment, ClipListener clipListener) {
        this.kind = 1;
        this.owner = meetupBrowseFragment;
        this.extra = clipListener;
        this.content = new ArrayList();
        this.selectedPosition = -1;
    }

    /**
     * Settings list: selectedPosition is not set here, so it keeps Java's default 0 and row 0
     * draws as chosen until the field is changed.
     */
    public PageAdapter(PopupHost popupHost, String[] strings, float[] fArray) {
        this.kind = 2;
        this.content = popupHost;
        this.owner = strings;
        this.extra = fArray;
    }

    @Override
    public final int getItemCount() {
        // Any kind other than 0 or 1 counts labels; kind 0 falls through its empty case to the
        // list size after the switch.
        switch (this.kind) {
            default: {
                return ((String[])this.owner).length;
            }
            case 1: {
                return ((ArrayList)this.content).size();
            }
            case 0: 
        }
        return ((ArrayList)this.content).size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int n) {
        // Same layout as in getItemCount: default handles the settings rows, case 1 the own post
        // cards, and kind 0 drops out of the switch to the clip binding at the end.
        switch (this.kind) {
            default: {
                SettingsViewHolder settingsViewHolder = (SettingsViewHolder)viewHolder;
                View checkView = settingsViewHolder.selected;
                View itemView = settingsViewHolder.label;
                String[] labels = (String[])this.owner;
                // Positions past the labels keep whatever text the recycled holder had.
                if (n < labels.length) {
                    // The holder's check view takes the text, its label view is the row marked
                    // selected and clicked, and its selected view is the mark toggled below.
                    settingsViewHolder.check.setText(labels[n]);
                }
                // INVISIBLE keeps the check mark's space, so rows line
                // up whether or not they are chosen.
                if (n == this.selectedPosition) {
                    itemView.setSelected(true);
                    checkView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setSelected(false);
                    checkView.setVisibility(View.INVISIBLE);
                }
                itemView.setOnClickListener(new UndoStepAction(this, n, 2));
                return;
            }
            case 1: {
                ImmersiveMuteHolder immersiveMuteHolder = (ImmersiveMuteHolder)viewHolder;
                MyPost myPost = (MyPost)((ArrayList)this.content).get(n);
                boolean selected = n == this.selectedPosition;
                ClipListener playback = immersiveMuteHolder.playback;
                int postId = myPost.postId;
                boolean isVideo = myPost.isVideo;
                int viewCount = myPost.views;
                // The post this recycled holder showed before is kept so that a video it was
                // playing can be stopped by the right id below.
                MyPost previousPost = immersiveMuteHolder.boundPost;
                immersiveMuteHolder.boundPost = myPost;
                MyPostCardBinding binding = immersiveMuteHolder.binding;
                ImageView photo = binding.photo;
                ImageView playOverlay = binding.playOverlay;
                ImageView muteButton = binding.muteButton;
                PlayerView player = binding.player;
                String photoUrl = myPost.photoThumbUrl;
                ImageLoader2 loader = ImageLoaders.get(photo.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(photo.getContext());
                request.data = photoUrl;
                // The thumbnail always loads, with a placeholder, because the photo stays visible
                // in both branches, also under the player.
                loader.enqueue(DrawableFactory.buildWithPlaceholder(request, photo, R.drawable.bg_image_placeholder));
                View likeBadge = binding.likeBadge;
                int likeCount = myPost.likeCount;
                // Both badges are GONE when the count is 0 or less, so empty counts take no
                // space.
                likeBadge.setVisibility(likeCount > 0 ? View.VISIBLE : View.GONE);
                binding.likeCount.setText(String.valueOf(likeCount));
                binding.viewsBadge.setVisibility(viewCount > 0 ? View.VISIBLE : View.GONE);
                // Views go through TextFormatter.formatCount while likes print as plain digits.
                binding.viewsCount.setText(TextFormatter.formatCount(viewCount));
                // The hidden badge shows only for the exact status string "hidden".
                binding.hiddenBadge.setVisibility(myPost.postStatus.equals("hidden") ? View.VISIBLE : View.GONE);
                binding.repostBadge.setVisibility(myPost.isRepost ? View.VISIBLE : View.GONE);
                // Only videos get a playable URL, taken from photoFullUrl; for photos it is null
                // and the card never plays.
                String videoUrl = isVideo ? myPost.photoFullUrl : null;
                // Playback needs all three: a video, this card being the selected one, and a URL.
                // Example: a selected photo post shows no player, no mute button and no overlay.
                if (isVideo && selected && videoUrl != null) {
                    immersiveMuteHolder.playing = true;
                    playOverlay.setVisibility(View.GONE);
                    photo.setVisibility(View.VISIBLE);
                    player.setVisibility(View.VISIBLE);
                    muteButton.setVisibility(View.VISIBLE);
                    immersiveMuteHolder.updateMuteIcon();
                    // PlaybackReadyAction gets the photo and a check that compares boundPost by
                    // reference with this post, so a callback arriving after the holder was
                    // rebound to another post can see it no longer applies.
                    playback.attach(player, postId, videoUrl, new PlaybackReadyAction(photo, () -> immersiveMuteHolder.boundPost == myPost));
                    muteButton.setOnClickListener(new ClickHandler2(21, immersiveMuteHolder));
                } else {
                    // Stops only if this holder was playing; the id comes from the post shown
                    // before this bind, falling back to the current post when there was none.
                    if (immersiveMuteHolder.playing) {
                        playback.stopSource(previousPost != null ? previousPost.postId : postId);
                    }
                    immersiveMuteHolder.playing = false;
                    photo.setVisibility(View.VISIBLE);
                    player.setVisibility(View.GONE);
                    muteButton.setVisibility(View.GONE);
                    // The play overlay marks videos that are not playing; photos get none.
                    playOverlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                }
                binding.card.setOnClickListener(new MyPostClickListener(immersiveMuteHolder, myPost));
                return;
            }
            case 0: 
        }
        ClipViewHolder clipViewHolder = (ClipViewHolder)viewHolder;
        FeedPost feedPost = (FeedPost)((ArrayList)this.content).get(n);
        boolean selected = n == this.selectedPosition;
        ClipListener playback = clipViewHolder.playback;
        String caption = feedPost.caption;
        String username = feedPost.handle;
        int postId = feedPost.id;
        // As for cards, the previous post is remembered before boundPost is overwritten, so the
        // stop below targets what was actually playing.
        FeedPost previousPost = clipViewHolder.boundPost;
        clipViewHolder.boundPost = feedPost;
        ClipPageBinding binding = clipViewHolder.binding;
        ImageView poster = binding.poster;
        TextView captionView = binding.caption;
        ImageView avatarFallback = binding.avatarFallback;
        PlayerView player = binding.player;
        ImageView avatarPhoto = binding.avatarPhoto;
        // The poster thumbnail always loads, since the poster stays visible in both playback
        // branches.
        String posterUrl = feedPost.photoThumbUrl;
        ImageLoader2 loader = ImageLoaders.get(poster.getContext());
        ImageRequestBuilder request = new ImageRequestBuilder(poster.getContext());
        request.data = posterUrl;
        loader.enqueue(DrawableFactory.buildWithPlaceholder(request, poster, R.drawable.bg_image_placeholder));
        String avatarUrl = feedPost.ownerPhotoThumbUrl;
        // With an owner photo the avatar loads with the style AvatarResolver picks for
        // ownerPhotoPos; without one the fallback view shows instead.
        if (avatarUrl != null) {
            avatarFallback.setVisibility(View.GONE);
            avatarPhoto.setVisibility(View.VISIBLE);
            BitmapTransformation style = AvatarResolver.transformationFor(feedPost.ownerPhotoPos);
            ImageLoader2 avatarLoader = ImageLoaders.get(avatarPhoto.getContext());
            ImageRequestBuilder avatarRequest = new ImageRequestBuilder(avatarPhoto.getContext());
            avatarRequest.data = avatarUrl;
            avatarRequest.transformations = ResourceUtils.immutableList(ArrayUtils.filterNotNull(new BitmapTransformation[]{style}));
            avatarLoader.enqueue(DrawableFactory.buildWithPlaceholder(avatarRequest, avatarPhoto, R.drawable.bg_image_placeholder));
        } else {
            avatarPhoto.setVisibility(View.GONE);
            avatarFallback.setVisibility(View.VISIBLE);
        }
        TextView handle = binding.handle;
        ExecutorService executor = VerifiedBadges.executor;
        Context context = binding.root.getContext();
        // The handle is the username prefixed with @, passed with the raw username and size 14 to
        // VerifiedBadges.appendBadge.
        handle.setText(VerifiedBadges.appendBadge(context, "@".concat(username), username, 14.0F));
        // A null or blank caption hides the view; setText still runs so a reused page never keeps
        // an earlier caption.
        captionView.setVisibility(caption != null && !Strings.isBlank(caption) ? View.VISIBLE : View.GONE);
        captionView.setText(caption);
        // bindCounts is the same step the "clip_like" payload path runs on its own.
        clipViewHolder.bindCounts(feedPost);
        // The comment count comes from CounterRegistry for this post id and the "post" type, with
        // the post's own commentCount passed in as well.
        binding.commentCount.setText(String.valueOf(CounterRegistry.instance.getCount(postId, "post", feedPost.commentCount)));
        // Each button passes FeedItemClickListener its own code: avatar 0, like 1, comment 2,
        // share 3, more 4.
        binding.avatarFrame.setOnClickListener(new FeedItemClickListener(clipViewHolder, feedPost, 0));
        binding.commentButton.setOnClickListener(new FeedItemClickListener(clipViewHolder, feedPost, 2));
        binding.likeButton.setOnClickListener(new FeedItemClickListener(clipViewHolder, feedPost, 1));
        binding.shareButton.setOnClickListener(new FeedItemClickListener(clipViewHolder, feedPost, 3));
        binding.moreButton.setOnClickListener(new FeedItemClickListener(clipViewHolder, feedPost, 4));
        String videoUrl = feedPost.isVideo ? feedPost.photoFullUrl : null;
        // Unlike cards, no separate isVideo test is needed, because videoUrl is already null for
        // non-videos; the poster stays visible in both branches.
        if (selected && videoUrl != null) {
            clipViewHolder.playing = true;
            poster.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            // The ready check compares boundPost by reference, as for cards.
            playback.attach(player, postId, videoUrl, new PlaybackReadyAction(poster, () -> clipViewHolder.boundPost == feedPost));
        } else {
            // Same stop rule as the cards: only when this holder was playing, by the previous
            // post's id or the current one's.
            if (clipViewHolder.playing) {
                playback.stopSource(previousPost != null ? previousPost.id : postId);
            }
            clipViewHolder.playing = false;
            poster.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int n, List list) {
        switch (this.kind) {
            default: {
                super.onBindViewHolder(viewHolder, n, list);
                return;
            }
            case 0: 
        }
        ClipViewHolder clipViewHolder = (ClipViewHolder)viewHolder;
        // A "clip_like" payload rebinds only the counts, so the page keeps its images and playback
        // without another attach; any other or empty payload list does a full bind.
        if (list.contains("clip_like")) {
            clipViewHolder.bindCounts((FeedPost)((ArrayList)this.content).get(n));
            return;
        }
        this.onBindViewHolder(clipViewHolder, n);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        ViewHolder holder = null;
        switch (this.kind) {
            default: {
                // Settings rows inflate with the PopupHost's context rather than the parent's.
                View view = LayoutInflater.from(((PopupHost)this.content).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
                return new SettingsViewHolder(view);
            }
            case 1: {
                View view = DrawableFactory.inflate(parent, R.layout.item_my_post_card, parent, false);
                // missingId is set to each id just before its lookup, so at the first absent view
                // it still names that view. Example: if myPostPhoto is missing, the message
                // reports myPostPhoto's resource name.
                int missingId = R.id.myPostHiddenBadge;
                TextView hiddenBadge = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostHiddenBadge);
                if (hiddenBadge != null) {
                    missingId = R.id.myPostLikeBadge;
                    LinearLayout likeBadge = (LinearLayout)MediaUtils2.findViewByIdRecursive(view, R.id.myPostLikeBadge);
                    if (likeBadge != null) {
                        missingId = R.id.myPostLikeCount;
                        TextView likeCount = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostLikeCount);
                        if (likeCount != null) {
                            missingId = R.id.myPostMuteButton;
                            ImageView muteButton = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostMuteButton);
                            if (muteButton != null) {
                                missingId = R.id.myPostPhoto;
                                ImageView photo = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostPhoto);
                                if (photo != null) {
                                    missingId = R.id.myPostPlayOverlay;
                                    ImageView playOverlay = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostPlayOverlay);
                                    if (playOverlay != null) {
                                        missingId = R.id.myPostPlayer;
                                        PlayerView player = (PlayerView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostPlayer);
                                        if (player != null) {
                                            missingId = R.id.myPostRepostBadge;
                                            TextView repostBadge = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostRepostBadge);
                                            if (repostBadge != null) {
                                                // The root of item_my_post_card is cast to
                                                // AspectRatioFrameLayout and passed to the binding
                                                // twice, as root and as card.
                                                AspectRatioFrameLayout card = (AspectRatioFrameLayout)view;
                                                missingId = R.id.myPostScrim;
                                                View scrim = MediaUtils2.findViewByIdRecursive(view, R.id.myPostScrim);
                                                if (scrim != null) {
                                                    missingId = R.id.myPostViewsBadge;
                                                    LinearLayout viewsBadge = (LinearLayout)MediaUtils2.findViewByIdRecursive(view, R.id.myPostViewsBadge);
                                                    if (viewsBadge != null) {
                                                        missingId = R.id.myPostViewsCount;
                                                        TextView viewsCount = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.myPostViewsCount);
                                                        if (viewsCount != null) {
                                                            // Every view of the card is found before the binding
                                                            // is built, so a holder is created only with a
                                                            // complete binding.
                                                            MyPostCardBinding binding = new MyPostCardBinding(card, hiddenBadge, likeBadge, likeCount, muteButton,
                                                                    photo, playOverlay, player, repostBadge, card, scrim,
                                                                    viewsBadge, viewsCount);
                                                            MeetupBrowseFragment fragment = (MeetupBrowseFragment)this.owner;
                                                            ClipListener clipListener = (ClipListener)this.extra;
                                                            return new ImmersiveMuteHolder(binding, fragment, clipListener);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; Failures.fail gets the resource name
                // of missingId.
                Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return holder;
            }
            case 0: 
        }
        View view = DrawableFactory.inflate(parent, R.layout.item_clip_page, parent, false);
        // Clip pages check their views the same way, in the order below, with the root cast to
        // FrameLayout.
        int missingId = R.id.clipAvatarFallback;
        ImageView avatarFallback = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipAvatarFallback);
        if (avatarFallback != null) {
            missingId = R.id.clipAvatarFrame;
            FrameLayout avatarFrame = (FrameLayout)MediaUtils2.findViewByIdRecursive(view, R.id.clipAvatarFrame);
            if (avatarFrame != null) {
                missingId = R.id.clipAvatarPhoto;
                ImageView avatarPhoto = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipAvatarPhoto);
                if (avatarPhoto != null) {
                    missingId = R.id.clipCaption;
                    TextView caption = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.clipCaption);
                    if (caption != null) {
                        missingId = R.id.clipCommentButton;
                        LinearLayout commentButton = (LinearLayout)MediaUtils2.findViewByIdRecursive(view, R.id.clipCommentButton);
                        if (commentButton != null) {
                            missingId = R.id.clipCommentCount;
                            TextView commentCount = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.clipCommentCount);
                            if (commentCount != null) {
                                missingId = R.id.clipHandle;
                                TextView handle = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.clipHandle);
                                if (handle != null) {
                                    missingId = R.id.clipLikeButton;
                                    LinearLayout likeButton = (LinearLayout)MediaUtils2.findViewByIdRecursive(view, R.id.clipLikeButton);
                                    if (likeButton != null) {
                                        missingId = R.id.clipLikeCount;
                                        TextView likeCount = (TextView)MediaUtils2.findViewByIdRecursive(view, R.id.clipLikeCount);
                                        if (likeCount != null) {
                                            missingId = R.id.clipLikeIcon;
                                            ImageView likeIcon = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipLikeIcon);
                                            if (likeIcon != null) {
                                                missingId = R.id.clipMoreButton;
                                                ImageView moreButton = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipMoreButton);
                                                if (moreButton != null) {
                                                    missingId = R.id.clipPlayer;
                                                    PlayerView player = (PlayerView)MediaUtils2.findViewByIdRecursive(view, R.id.clipPlayer);
                                                    if (player != null) {
                                                        missingId = R.id.clipPoster;
                                                        ImageView poster = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipPoster);
                                                        if (poster != null) {
                                                            missingId = R.id.clipShareButton;
                                                            ImageView shareButton = (ImageView)MediaUtils2.findViewByIdRecursive(view, R.id.clipShareButton);
                                                            if (shareButton != null) {
                                                                FrameLayout root = (FrameLayout)view;
                                                                ClipPageBinding binding = new ClipPageBinding(root, avatarFallback, avatarFrame, avatarPhoto,
                                                                        caption, commentButton, commentCount, handle, likeButton,
                                                                        likeCount, likeIcon, moreButton, player, poster,
                                                                        shareButton);
                                                                MeetupClipsFragment clipsFragment = (MeetupClipsFragment)this.owner;
                                                                ClipListener clipListener = (ClipListener)this.extra;
                                                                return new ClipViewHolder(binding, clipsFragment, clipListener);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return holder;
    }

    @Override
    public void onViewRecycled(ViewHolder viewHolder) {
        // Settings rows hold no playback, so recycling them does nothing.
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                ImmersiveMuteHolder immersiveMuteHolder = (ImmersiveMuteHolder)viewHolder;
                MyPost boundPost = immersiveMuteHolder.boundPost;
                // A card leaving the screen asks the ClipListener to stop its bound post's source
                // if it was playing, and is marked not playing for its next bind.
                if (immersiveMuteHolder.playing && boundPost != null) {
                    immersiveMuteHolder.playback.stopSource(boundPost.postId);
                }
                immersiveMuteHolder.playing = false;
                return;
            }
            case 0: 
        }
        ClipViewHolder clipViewHolder = (ClipViewHolder)viewHolder;
        FeedPost boundPost = clipViewHolder.boundPost;
        // Clip pages follow the same stop rule on recycle.
        if (clipViewHolder.playing && boundPost != null) {
            clipViewHolder.playback.stopSource(boundPost.id);
        }
        clipViewHolder.playing = false;
    }

    /**
     * Moves the selection for the clip and card kinds, whose content is a list. Example with 5
     * items: moving from 2 to 3 notifies both; rebinding 2 finds it playing but not selected and
     * stops it, rebinding 3 starts playback if it is a video with a URL.
     */
    public void setSelectedPosition(int n) {
        ArrayList list = (ArrayList)this.content;
        // Reselecting the same position is a no-op, so nothing is rebound and playback is not
        // restarted.
        if (n == this.selectedPosition) {
            return;
        }
        int previous = this.selectedPosition;
        this.selectedPosition = n;
        // A position of -1 or past the list end skips its notify, so passing -1 clears the
        // selection and refreshes only the old item.
        if (previous >= 0 && previous < list.size()) {
            this.notifyItemChanged(previous);
        }
        if (n < 0 || n >= list.size()) return;
        this.notifyItemChanged(n);
    }
}
