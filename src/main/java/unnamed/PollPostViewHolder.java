/*
 * Holds the views of one full-screen post page and fills them from an ImmersivePost: a blurred
 * copy of the image behind the content, the like, comment, gift, save and follow controls, the
 * poll block, and the video mute and play indicators. The constructor sends touches on the touch
 * layer through a TouchListener and builds a GestureDetector with a MediaGestureListener, both
 * bound to this holder. bindPollOptions clears and rebuilds its option rows on each call, so
 * binding again redraws from the current poll data.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.ImmersivePostActivity;

import java.util.ArrayList;

public final class PollPostViewHolder extends ViewHolder {
    /**
     * Read by bindVideoControls as one of the conditions for showing the play glyph.
     */
    public boolean voted;
    public final ImmersivePostActivity activity;
    public PhotoPageChangeListener doubleTapDetector;
    public final GestureDetector gestureDetector;
    public ImmersivePost pollData;
    public final ImmersivePageBinding views;
    /** Whether this page started playback of its post. */
    public boolean playing;
    /**
     * Supplies the muted and playbackReady flags that bindVideoControls reads.
     */
    public final ClipListener videoState;

    public PollPostViewHolder(ImmersivePageBinding packet, ImmersivePostActivity immersivePostActivity, ClipListener clipListener) {
        super(packet.root);
        View targetView = packet.root;
        this.views = packet;
        this.activity = immersivePostActivity;
        this.videoState = clipListener;
        this.gestureDetector = new GestureDetector(targetView.getContext(), new MediaGestureListener(0, this));
        packet.touch.setOnTouchListener(new TouchListener(1, this));
    }

    /**
     * Shows the blur layer and its dim overlay, then queues an image request that loads imageUrl
     * into blurFill; on older systems the image shows without blur.
     */
    public final void showBlurredBackground(String imageUrl) {
        ImmersivePageBinding packet = this.views;
        packet.blurFill.setVisibility(View.VISIBLE);
        packet.blurDim.setVisibility(View.VISIBLE);
        ImageView imageView = packet.blurFill;
        ImageLoader2 imageFetcher = ImageLoaders.forContext(imageView.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
        builder.source = imageUrl;
        builder.into(imageView);
        imageFetcher.enqueue(builder.build());
        // Blur effects need API 31 or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // Blur radius of 40 on both axes; CLAMP repeats the edge pixels, so the image edges do
            // not fade.
            imageView.setRenderEffect(RenderEffect.createBlurEffect(40f, 40f, tileMode));
        }
    }

    public final void bindActionButtons(ImmersivePost immersivePost) {
        boolean z2 = immersivePost.isOwner;
        int id = immersivePost.id;
        String str = immersivePost.type;
        ImmersivePageBinding packet = this.views;
        ImageView imageView = packet.likeIcon;
        TextView textView = packet.giftCount;
        imageView.setImageResource(immersivePost.likedByMe ? R.drawable.ic_heart_filled : R.drawable.ic_heart_outline);
        packet.likeCount.setText(TextFormatter.format(immersivePost.likeCount));
        TextView textView2 = packet.commentCount;
        CounterRegistry counterRegistry = CounterRegistry.instance;
        // CounterRegistry gets the post id and type along with the post's own comment count, and
        // its result is what is displayed.
        textView2.setText(TextFormatter.format(counterRegistry.getCount(id, str, immersivePost.commentCount)));
        int secondaryCount = counterRegistry.getSecondaryCount(id, str, immersivePost.giftCount);
        View giftButton = packet.giftButton;
        // Gifts go to other people's posts only.
        giftButton.setVisibility(!z2 ? View.VISIBLE : View.GONE);
        // The gift count is hidden when it is zero or less, while the gift button itself depends
        // only on ownership.
        textView.setVisibility(secondaryCount > 0 ? View.VISIBLE : View.GONE);
        textView.setText(TextFormatter.format(secondaryCount));
        packet.saveButton.setImageResource(immersivePost.savedByMe ? R.drawable.ic_bookmark_filled : R.drawable.ic_bookmark_outline);
        // The follow button shows only when followedByMe is exactly Boolean.FALSE and the post is
        // not the viewer's own; a null value hides it.
        packet.followButton.setVisibility(Intrinsics.areEqual(immersivePost.followedByMe, Boolean.FALSE) && !z2 ? View.VISIBLE : View.GONE);
    }

    public final void bindPollOptions(ImmersivePost immersivePost) {
        String str = immersivePost.caption;
        Poll pollInfo = immersivePost.poll;
        // Without a poll the method returns at once and leaves the poll views untouched.
        if (pollInfo != null) {
            int i = pollInfo.totalVotes;
            Integer num = pollInfo.myVote;
            ImmersivePageBinding packet = this.views;
            LinearLayout linearLayout = packet.pollBlock;
            TextView textView = packet.pollQuestion;
            linearLayout.setVisibility(View.VISIBLE);
            if (str == null) {
                str = "";
            }
            textView.setText(str);
            textView.setVisibility((str == null || Strings.isBlank(str)) ? View.GONE : View.VISIBLE);
            TextView textView2 = packet.pollTotal;
            // Total 0 with no own vote gives "No votes yet", total 1 gives "1 vote", 5 with no own
            // vote gives "5 votes · tap to vote", and 5 after voting gives "5 votes".
            if (i == 0 && num == null) {
                textView2.setText("No votes yet — tap to vote");
            } else if (i == 1) {
                textView2.setText("1 vote");
            } else if (num == null) {
                textView2.setText(StringHelpers.concatIntString(i, " votes · tap to vote"));
            } else {
                textView2.setText(StringHelpers.concatIntString(i, " votes"));
            }
            LinearLayout linearLayout2 = packet.pollOptions;
            // Old rows are removed first so that binding again does not add duplicates.
            linearLayout2.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(linearLayout2.getContext());
            // True once the viewer has voted; only then are per-option counts and percentages
            // shown.
            boolean z = num != null;
            java.util.List options = pollInfo.options;
            int size = options.size();
            int index = 0;
            while (index < size) {
                PollOption pollOption = (PollOption) options.get(index);
                index++;
                PollOptionViews optionViews = PollOptionViews.inflate(inflater, linearLayout2);
                TextView textView3 = optionViews.label;
                FrameLayout frameLayout = optionViews.root;
                String str2 = pollOption.label;
                int i2 = pollOption.votes;
                textView3.setText(str2);
                textView3.setTextSize(14.0f);
                // Whole-number percent: 2 of 3 votes gives 66; a total of 0 gives 0 without
                // dividing.
                int i3 = i > 0 ? (i2 * 100) / i : 0;
                TextView textView4 = optionViews.percent;
                textView4.setText(z ? i2 + " · " + i3 + "%" : "");
                int i4 = pollOption.id;
                // The option the viewer voted for gets the highlighted background.
                frameLayout.setBackgroundResource((num != null && num.intValue() == i4) ? R.drawable.bg_poll_option_mine : R.drawable.bg_poll_option);
                // The WidthUpdater, given the voted flag and percent, runs through post after the
                // row is queued on the view.
                frameLayout.post(new WidthUpdater(optionViews, z, i3));
                // Taps go to a MultiActionClickListener of kind 2 that holds the poll, option,
                // holder and post.
                frameLayout.setOnClickListener(new MultiActionClickListener(pollInfo, pollOption, this, immersivePost, 2));
                float f = linearLayout2.getResources().getDisplayMetrics().density;
                // Rows fill the width and are 48 dp tall with a 10 dp gap below; at density 2.0
                // that is 96 and 20 pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (48.0f * f));
                layoutParams.bottomMargin = (int) (f * 10.0f);
                linearLayout2.addView(frameLayout, layoutParams);
            }
        }
    }

    public final void bindVideoControls(ImmersivePost immersivePost) {
        ImmersivePageBinding packet = this.views;
        ImageView imageView = packet.muteButton;
        ClipListener clipListener = this.videoState;
        imageView.setImageResource(clipListener.muted ? R.drawable.ic_video_muted : R.drawable.ic_video_sound);
        // The play glyph needs all three: a video post, the voted flag and playback ready.
        packet.playGlyph.setVisibility((immersivePost.isVideo && this.voted && clipListener.playbackReady) ? View.VISIBLE : View.GONE);
    }
}
