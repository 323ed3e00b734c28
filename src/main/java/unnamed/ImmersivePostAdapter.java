/*
 * Turns a list of ImmersivePost items into full-screen pages. onCreateViewHolder inflates the page
 * layout, finds each required child and packs them into an ImmersivePageBinding for a new
 * PollPostViewHolder. The full bind resets the page, shows one content mode (video, photo
 * carousel, single image, poll or text) and then fills the header, caption, time and button
 * handlers. Only the page at selectedPosition starts video, and each holder's playing flag lets
 * rebinding, recycling and removal stop that source. Payload binds and the update methods redraw
 * just the scrubber, video controls, buttons or poll.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

// Pages of the immersive post viewer; payloads refresh single parts of a page.
public final class ImmersivePostAdapter extends RecyclerView.Adapter {
    /**
     * Passed to each new holder as its callbacks object.
     */
    public final ImmersivePostActivity activity;
    /**
     * Handed to every holder at creation; also used directly here to stop the selected post's
     * source when that post is removed.
     */
    public final ClipListener playback;
    /**
     * Raw list indexed by adapter position; every entry is cast to ImmersivePost where it is read,
     * so any other object placed here fails with a ClassCastException. Changes to it need a
     * matching notify call, as removePostById makes.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Adapter position of the page allowed to play video; -1 means no page is selected.
     * removePostById keeps it pointing at the same post when items shift.
     */
    public int selectedPosition = -1;
    /**
     * Playback fraction drawn by an immersive_progress payload bind; it is clamped to 0..1 and
     * multiplied by 1000, so 0.25 becomes 250 and 1.4 becomes 1000.
     */
    public float scrubProgress = 0f;

    public ImmersivePostAdapter(ImmersivePostActivity activity, ClipListener playback) {
        this.activity = activity;
        this.playback = playback;
    }

    @Override
    public final int getItemCount() { return items.size(); }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DrawableFactory.inflate(parent, R.layout.item_immersive_page, parent, false);
        // Set to each ID just before that ID is looked up, so after a break it names the view that
        // came back null.
        int missingId;
        // Leaves the block at the first view that the layout lacks
        lookup: {
            missingId = R.id.pageAvatarFallback;
            ImageView avatarFallback = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageAvatarFallback);
            if (avatarFallback == null) break lookup;
            missingId = R.id.pageAvatarFrame;
            FrameLayout avatarFrame = (FrameLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pageAvatarFrame);
            if (avatarFrame == null) break lookup;
            missingId = R.id.pageAvatarPhoto;
            ImageView avatarPhoto = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageAvatarPhoto);
            if (avatarPhoto == null) break lookup;
            missingId = R.id.pageBlurDim;
            View blurDim = MediaUtils2.findViewByIdRecursive(view, R.id.pageBlurDim);
            if (blurDim == null) break lookup;
            missingId = R.id.pageBlurFill;
            ImageView blurFill = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageBlurFill);
            if (blurFill == null) break lookup;
            missingId = R.id.pageCaption;
            TextView caption = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageCaption);
            if (caption == null) break lookup;
            missingId = R.id.pageCarouselIndicator;
            TextView carouselIndicator = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageCarouselIndicator);
            if (carouselIndicator == null) break lookup;
            missingId = R.id.pageCommentButton;
            LinearLayout commentButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pageCommentButton);
            if (commentButton == null) break lookup;
            missingId = R.id.pageCommentCount;
            TextView commentCount = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageCommentCount);
            if (commentCount == null) break lookup;
            missingId = R.id.pageEditButton;
            LinearLayout editButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pageEditButton);
            if (editButton == null) break lookup;
            missingId = R.id.pageFollowButton;
            TextView followButton = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageFollowButton);
            if (followButton == null) break lookup;
            missingId = R.id.pageGiftButton;
            LinearLayout giftButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pageGiftButton);
            if (giftButton == null) break lookup;
            missingId = R.id.pageGiftCount;
            TextView giftCount = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageGiftCount);
            if (giftCount == null) break lookup;
            missingId = R.id.pageHandle;
            TextView handle = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageHandle);
            if (handle == null) break lookup;
            missingId = R.id.pageHeartBurst;
            ImageView heartBurst = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageHeartBurst);
            if (heartBurst == null) break lookup;
            missingId = R.id.pageLikeButton;
            LinearLayout likeButton = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pageLikeButton);
            if (likeButton == null) break lookup;
            missingId = R.id.pageLikeCount;
            TextView likeCount = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageLikeCount);
            if (likeCount == null) break lookup;
            missingId = R.id.pageLikeIcon;
            ImageView likeIcon = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageLikeIcon);
            if (likeIcon == null) break lookup;
            missingId = R.id.pageMoreButton;
            ImageView moreButton = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageMoreButton);
            if (moreButton == null) break lookup;
            missingId = R.id.pageMuteButton;
            ImageView muteButton = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageMuteButton);
            if (muteButton == null) break lookup;
            missingId = R.id.pagePhotoPager;
            ViewPager2 photoPager = (ViewPager2) MediaUtils2.findViewByIdRecursive(view, R.id.pagePhotoPager);
            if (photoPager == null) break lookup;
            missingId = R.id.pagePlayGlyph;
            ImageView playGlyph = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pagePlayGlyph);
            if (playGlyph == null) break lookup;
            missingId = R.id.pagePlayer;
            PlayerView player = (PlayerView) MediaUtils2.findViewByIdRecursive(view, R.id.pagePlayer);
            if (player == null) break lookup;
            missingId = R.id.pagePollBlock;
            LinearLayout pollBlock = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pagePollBlock);
            if (pollBlock == null) break lookup;
            missingId = R.id.pagePollOptions;
            LinearLayout pollOptions = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.pagePollOptions);
            if (pollOptions == null) break lookup;
            missingId = R.id.pagePollQuestion;
            TextView pollQuestion = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pagePollQuestion);
            if (pollQuestion == null) break lookup;
            missingId = R.id.pagePollTotal;
            TextView pollTotal = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pagePollTotal);
            if (pollTotal == null) break lookup;
            missingId = R.id.pagePoster;
            ImageView poster = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pagePoster);
            if (poster == null) break lookup;
            missingId = R.id.pageSaveButton;
            ImageView saveButton = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageSaveButton);
            if (saveButton == null) break lookup;
            missingId = R.id.pageScrubber;
            ProgressBar scrubber = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.pageScrubber);
            if (scrubber == null) break lookup;
            missingId = R.id.pageShareButton;
            ImageView shareButton = (ImageView) MediaUtils2.findViewByIdRecursive(view, R.id.pageShareButton);
            if (shareButton == null) break lookup;
            missingId = R.id.pageTextBody;
            TextView textBody = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageTextBody);
            if (textBody == null) break lookup;
            missingId = R.id.pageTime;
            TextView time = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.pageTime);
            if (time == null) break lookup;
            missingId = R.id.pageTouch;
            View touch = MediaUtils2.findViewByIdRecursive(view, R.id.pageTouch);
            if (touch == null) break lookup;

            // The layout's root must be a FrameLayout; any other root type throws
            // ClassCastException here.
            FrameLayout root = (FrameLayout) view;
            ImmersivePageBinding b = new ImmersivePageBinding();
            b.root = root;
            b.avatarFallback = avatarFallback;
            b.avatarFrame = avatarFrame;
            b.avatarPhoto = avatarPhoto;
            b.blurDim = blurDim;
            b.blurFill = blurFill;
            b.caption = caption;
            b.carouselIndicator = carouselIndicator;
            b.commentButton = commentButton;
            b.commentCount = commentCount;
            b.editButton = editButton;
            b.followButton = followButton;
            b.giftButton = giftButton;
            b.giftCount = giftCount;
            b.handle = handle;
            b.heartBurst = heartBurst;
            b.likeButton = likeButton;
            b.likeCount = likeCount;
            b.likeIcon = likeIcon;
            b.moreButton = moreButton;
            b.muteButton = muteButton;
            b.photoPager = photoPager;
            b.playGlyph = playGlyph;
            b.player = player;
            b.pollBlock = pollBlock;
            b.pollOptions = pollOptions;
            b.pollQuestion = pollQuestion;
            b.pollTotal = pollTotal;
            b.poster = poster;
            b.saveButton = saveButton;
            b.scrubber = scrubber;
            b.shareButton = shareButton;
            b.textBody = textBody;
            b.time = time;
            b.touch = touch;
            // The holder receives the binding, the activity as its callbacks and the shared
            // playback.
            return new PollPostViewHolder(b,
                    activity, playback);
        }
        // Reached only after a break; the message carries the full resource name of the missing
        // view, taken from getResourceName.
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Full bind: clears what an earlier post left in this recycled holder, then rebuilds every
     * part of the page.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PollPostViewHolder vh = (PollPostViewHolder) holder;
        ImmersivePageBinding binding = vh.views;
        ImmersivePost post = (ImmersivePost) items.get(position);
        // Decides below whether a video page starts playback or stops it.
        boolean selected = position == selectedPosition;

        String avatarUrl = post.ownerPhotoUrl;
        String caption = post.caption;
        // Read before pollData is overwritten, so that a holder which was playing another post can
        // stop that post's source rather than the new one's.
        ImmersivePost previousPost = vh.pollData;
        vh.pollData = post;

        ClipListener pb = vh.videoState;
        List multiPhotos = post.photoFullUrls;
        // A single photo is shown as a poster, not as a carousel
        if (multiPhotos.size() <= 1) {
            // For example, a post with one photo URL gets an empty list here, skips the carousel
            // branch and is drawn by the single-image branch through playUrl.
            multiPhotos = EmptyList.INSTANCE;
        }
        final int postId = post.id;
        String thumbUrl = post.photoThumbUrl;
        boolean isVideo = post.isVideo;
        String fullUrl = post.photoFullUrl;
        // Prefers the full URL and falls back to the thumbnail; when both are null the page ends
        // up as a poll or plain text.
        final String playUrl = fullUrl == null ? thumbUrl : fullUrl;

        // Detaches the previous bind's page listener and pager adapter so a recycled holder
        // carries no carousel state into this post.
        PhotoPageChangeListener page = vh.doubleTapDetector;
        if (page != null) {
            binding.photoPager.unregisterOnPageChangeCallback(page);
        }
        vh.doubleTapDetector = null;
        binding.photoPager.setAdapter(null);

        ViewPager2 photoPager = binding.photoPager;
        TextView handleView = binding.handle;
        ImageView avatarPhoto = binding.avatarPhoto;
        ImageView avatarFallback = binding.avatarFallback;
        View editButton = binding.editButton;
        ImageView muteButton = binding.muteButton;
        ProgressBar scrubber = binding.scrubber;
        View touchView = binding.touch;
        TextView carouselIndicator = binding.carouselIndicator;
        PlayerView videoPlayerView = binding.player;
        TextView textBody = binding.textBody;
        ImageView posterImage = binding.poster;

        // Every content view starts hidden, and the branch chosen below shows only what its mode
        // needs; the scrubber and mute button follow isVideo alone.
        photoPager.setVisibility(View.GONE);
        textBody.setVisibility(View.GONE);
        binding.pollBlock.setVisibility(View.GONE);
        posterImage.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.GONE);
        binding.blurFill.setVisibility(View.GONE);
        binding.blurDim.setVisibility(View.GONE);
        carouselIndicator.setVisibility(View.GONE);
        touchView.setVisibility(View.VISIBLE);
        scrubber.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        muteButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Edit is offered only when ChatMessageParser2.parseMessage returns a source for this post.
        editButton.setVisibility(ChatMessageParser2.parseMessage(post) != null ? View.VISIBLE : View.GONE);

        // Video needs a full URL; a video post without one drops to the later branches, for
        // example showing its thumbnail through playUrl.
        if (isVideo && fullUrl != null) {
            // The thumbnail poster is loaded for every video page, selected or not, and is also
            // handed to PlaybackReadyAction when playback attaches.
            posterImage.setVisibility(View.VISIBLE);
            ImageLoader2 loader = ImageLoaders.imageLoader(posterImage.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(posterImage.getContext());
            request.data = thumbUrl;
            loader.enqueue(DrawableFactory.buildWithPlaceholder(request, posterImage, R.drawable.bg_image_placeholder));
            // playing is set before attach so that recycling or a later bind knows to stop this
            // source.
            if (selected) {
                vh.playing = true;
                videoPlayerView.setVisibility(View.VISIBLE);
                // The supplier reports whether this holder still shows the same post, letting the
                // action tell whether the page has since been rebound.
                pb.attach(videoPlayerView, postId, fullUrl, new PlaybackReadyAction(posterImage, () -> vh.pollData == post));
            } else {
                if (vh.playing) {
                    // Stops only if this holder had started playback. It uses the previously bound
                    // post's ID, since that is the source it attached, and falls back to the new
                    // post's ID when there was none.
                    pb.stopSource(previousPost != null ? previousPost.id : postId);
                }
                vh.playing = false;
            }
        } else if (!multiPhotos.isEmpty()) {
            // The touch overlay is hidden in carousel and poll modes and stays visible in the
            // others.
            touchView.setVisibility(View.GONE);
            // The first photo also feeds the blurred background behind the pager.
            vh.showBlurredBackground((String) ListUtils.first(multiPhotos));
            photoPager.setVisibility(View.VISIBLE);
            photoPager.setAdapter(new MediaPagerAdapter(0, multiPhotos));
            carouselIndicator.setVisibility(View.VISIBLE);
            // The indicator starts at the first page, e.g. 1/3 for three photos.
            carouselIndicator.setText("1/" + multiPhotos.size());
            // Kept in doubleTapDetector so the next bind or a recycle can unregister it.
            PhotoPageChangeListener pageListener = new PhotoPageChangeListener(vh,
                    multiPhotos, 0);
            photoPager.registerOnPageChangeCallback(pageListener);
            vh.doubleTapDetector = pageListener;
        } else if (playUrl != null) {
            vh.showBlurredBackground(playUrl);
            posterImage.setVisibility(View.VISIBLE);
            ImageLoader2 loader = ImageLoaders.imageLoader(posterImage.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(posterImage.getContext());
            request.data = playUrl;
            loader.enqueue(DrawableFactory.buildWithPlaceholder(request, posterImage, R.drawable.bg_image_placeholder));
        } else if (Intrinsics.areEqual(post.kind, "poll")
                && post.poll != null) {
            touchView.setVisibility(View.GONE);
            vh.bindPollOptions(post);
        } else {
            textBody.setVisibility(View.VISIBLE);
            // A null caption shows as empty text here, unlike the caption line below, which gets a
            // single space.
            textBody.setText(caption == null ? "" : caption);
        }

        String handle = post.handle;
        // With an owner photo URL the loaded image replaces the fallback; without one the fallback
        // view is shown.
        if (avatarUrl != null) {
            avatarFallback.setVisibility(View.GONE);
            avatarPhoto.setVisibility(View.VISIBLE);
            ImageLoader2 loader = ImageLoaders.imageLoader(avatarPhoto.getContext());
            ImageRequestBuilder request = new ImageRequestBuilder(avatarPhoto.getContext());
            request.data = avatarUrl;
            request.target(avatarPhoto);
            request.placeholder(R.drawable.bg_image_placeholder);
            // The avatar is cropped around the owner's focus point.
            request.transformations = ResourceUtils.immutableList(ArrayUtils.toList(new BitmapTransformation[]{
                    AvatarResolver.transformationFor(post.ownerPhotoPos)}));
            loader.enqueue(request.build());
        } else {
            avatarPhoto.setVisibility(View.GONE);
            avatarFallback.setVisibility(View.VISIBLE);
        }

        ExecutorService executor = VerifiedBadges.executor;
        Context context = binding.root.getContext();
        // The displayed text is the handle with an @ prefix, while the bare handle is passed
        // separately to appendBadge.
        handleView.setText(VerifiedBadges.appendBadge(context, "@" + handle, handle, 14.0F));

        TextView captionView = binding.caption;
        // Default for the time line when no usable time is found.
        String timeText = " ";
        // A null or blank caption becomes a single space, so "   " is shown as " "; any other text
        // is kept as is.
        if (caption != null) {
            if (Strings.isBlank(caption)) {
                caption = null;
            }
            if (caption == null) {
                caption = " ";
            }
        } else {
            caption = " ";
        }
        captionView.setText(caption);

        TextView timeView = binding.time;
        // A blank createdAt or a blank formatted result leaves timeText as a single space;
        // otherwise the formatted time is shown.
        String createdAt = post.createdAt;
        if (Strings.isBlank(createdAt)) {
            createdAt = null;
        }
        if (createdAt != null) {
            String formatted = TextFormatter.formatTime(createdAt);
            if (Strings.isBlank(formatted)) {
                formatted = null;
            }
            if (formatted != null) {
                timeText = formatted;
            }
        }
        timeView.setText(timeText);

        // Buttons and video controls use the same binders as the payload path, and the scrubber
        // restarts at 0 for the new post.
        vh.bindActionButtons(post);
        vh.bindVideoControls(post);
        scrubber.setProgress(0);

        // Each listener captures this post, so taps act on the post of the latest bind. Codes 0 to
        // 9 go to one button each, and the mute button uses its own handler with code 11.
        binding.likeButton.setOnClickListener(new PostMenuClickListener(vh, post, 5));
        binding.commentButton.setOnClickListener(new PostMenuClickListener(vh, post, 7));
        binding.giftButton.setOnClickListener(new PostMenuClickListener(vh, post, 8));
        binding.saveButton.setOnClickListener(new PostMenuClickListener(vh, post, 9));
        binding.shareButton.setOnClickListener(new PostMenuClickListener(vh, post, 0));
        binding.moreButton.setOnClickListener(new PostMenuClickListener(vh, post, 1));
        muteButton.setOnClickListener(new ClickHandler2(11, vh));
        editButton.setOnClickListener(new PostMenuClickListener(vh, post, 2));
        binding.avatarFrame.setOnClickListener(new PostMenuClickListener(vh, post, 3));
        handleView.setOnClickListener(new PostMenuClickListener(vh, post, 4));
        binding.followButton.setOnClickListener(new PostMenuClickListener(vh, post, 6));
    }

    /**
     * Payload bind: tags are checked in the fixed order progress, play state, engagement, poll,
     * and only the first match is applied, so a list holding both immersive_engagement and
     * immersive_poll redraws only the buttons. An empty or unrecognised payload list falls through
     * to a full bind.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position,
                                                   List payloads) {
        PollPostViewHolder vh = (PollPostViewHolder) holder;
        if (payloads.contains("immersive_progress")) {
            vh.views.scrubber.setProgress(
                    (int) (MathUtils2.clamp(scrubProgress, 0f, 1f) * 1000));
            return;
        }
        if (payloads.contains("immersive_playstate")) { vh.bindVideoControls((ImmersivePost)
                items.get(position)); return; }
        if (payloads.contains("immersive_engagement")) {
            vh.bindActionButtons((ImmersivePost) items.get(position)); return;
        }
        if (payloads.contains("immersive_poll")) {
            vh.bindPollOptions((ImmersivePost) items.get(position));
            return;
        }
        onBindViewHolder(vh, position);
    }

    /**
     * Stops the source only if this holder had started it, then clears the flag and detaches the
     * carousel listener and adapter, the same cleanup the full bind does first.
     */
    @Override
    public final void onViewRecycled(ViewHolder holder) {
        PollPostViewHolder vh = (PollPostViewHolder) holder;
        ImmersivePost post = vh.pollData;
        if (vh.playing && post != null) {
            vh.videoState.stopSource(post.id);
        }
        vh.playing = false;
        ImmersivePageBinding binding = vh.views;
        PhotoPageChangeListener page = vh.doubleTapDetector;
        if (page != null) {
            binding.photoPager.unregisterOnPageChangeCallback(page);
        }
        vh.doubleTapDetector = null;
        binding.photoPager.setAdapter(null);
    }

    /**
     * Scans every post. Each post by this handle whose followedByMe differs is updated and redrawn
     * with the engagement payload, while posts that already match are left alone; a handle with no
     * posts changes nothing.
     */
    public final void updateEngagement(String handle, boolean followedByMe) {
        for (int i = 0; i < items.size(); i++) {
            ImmersivePost p = (ImmersivePost) items.get(i);
            if (Intrinsics.areEqual(p.handle, handle)
                    && !Intrinsics.areEqual(p.followedByMe, followedByMe)) {
                p.followedByMe = followedByMe;
                notifyItemChanged(i, "immersive_engagement");
            }
        }
    }

    /** Redraws every page's counts and buttons (after counts changed elsewhere). */
    public final void refresh() {
        // The engagement payload limits the redraw to buttons and counts and leaves the media
        // alone; with no items the range is empty.
        notifyItemRangeChanged(0, items.size(), "immersive_engagement");
    }

    public final void notifyEngagementChanged(int position) {
        // Positions outside 0..size-1, including -1, are ignored.
        if (position < 0 || position >= items.size()) return;
        notifyItemChanged(position, "immersive_engagement");
    }

    /**
     * Removes the first post with this ID; an unknown ID does nothing.
     */
    public final void removePostById(int postId) {
        int removeIdx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((ImmersivePost) items.get(i)).id == postId) {
                removeIdx = i;
                break;
            }
        }
        if (removeIdx < 0) return;
        // Playback is stopped before the list shrinks, while selectedPosition still refers to the
        // removed post.
        if (removeIdx == selectedPosition) {
            playback.stopSource(postId);
        }
        items.remove(removeIdx);
        notifyItemRemoved(removeIdx);
        // Keeps the selection on the same post: with the selection at 5, removing index 2 moves it
        // to 4. Removing the selected post clears it to -1, and removals after it leave it alone.
        if (removeIdx < selectedPosition) {
            selectedPosition--;
        } else if (removeIdx == selectedPosition) {
            selectedPosition = -1;
        }
    }

}
