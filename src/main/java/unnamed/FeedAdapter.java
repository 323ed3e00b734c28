package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class FeedAdapter extends RecyclerView.Adapter {
    public final MeetupFeedFragment callbacks;
    public final ClipListener videoManager;
    public final ArrayList items = new ArrayList();

    public int focusedPosition = RecyclerView.NO_POSITION;

    public CounterState liveState = new CounterState(0, null, 0);
    /** The header row's state as last set; the same object as liveState. */
    public CounterState header = liveState;

    public RecyclerView recyclerView;

    public boolean footerShown;

    public final HashSet<String> prefetchedUrls = new HashSet();

    public FeedAdapter(MeetupFeedFragment feedFragment, ClipListener clipListener) {
        this.callbacks = feedFragment;
        this.videoManager = clipListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);

        if (object instanceof SearchUpdate) {
            return 0;
        } else if (object instanceof PostRow) {
            return 1;
        } else if (object instanceof MediaRow) {
            return 2;
        } else if (object instanceof PollPost) {
            return 3;
        } else if (object instanceof AdItem) {
            return 4;
        } else if (object instanceof NoopSingleton) {
            return 5;
        } else {
            Logger2.unreachable();
            return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        FeedRow item = (FeedRow) items.get(position);

        if (item instanceof SearchUpdate) {
            CounterViewHolder userSearchHolder = (CounterViewHolder) viewHolder;
            SearchUpdate searchUpdate = (SearchUpdate) item;

            CounterState currentState = liveState; // active live users, birthdays
            List birthdays = searchUpdate.birthdays;

            currentState.getClass();

            List liveItems = searchUpdate.liveUsers;
            FeedHeaderBinding headerBinding = userSearchHolder.binding;

            if (liveItems.isEmpty()) {
                LinearLayout liveSection = headerBinding.liveSection;
                liveSection.setVisibility(View.GONE);
            } else {
                RecyclerView liveRow = headerBinding.liveRow;
                LinearLayout liveSection = headerBinding.liveSection;
                liveSection.setVisibility(View.VISIBLE);
                TextView liveTitle = headerBinding.liveTitle;
                int size = liveItems.size();
                Integer liveCount = Integer.valueOf(size);
                liveTitle.setText("\uD83D\uDD34 LIVE now \u00b7 " + liveCount);
                if (liveRow.getLayoutManager() == null) {
                    LinearLayout headerRoot = headerBinding.root;
                    Context context = headerRoot.getContext();
                    liveRow.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                }

                CounterListener counterListener = new CounterListener(userSearchHolder, 0);
                liveRow.setAdapter(new BirthdaySectionAdapter(liveItems, counterListener));

                // FEED TOP SEE MORE LIVES
                TextView seeAllButton = headerBinding.liveSeeAll;
                seeAllButton.setOnClickListener(new ClickHandler2(8, userSearchHolder));
            }
            BirthdayStripBinding birthdayStrip = headerBinding.birthdayStrip;
            RecyclerView birthdayList = birthdayStrip.recyclerView;
            LinearLayout birthdaySection = birthdayStrip.container;

            if (!birthdays.isEmpty()) {
                birthdaySection.setVisibility(View.VISIBLE);
                TextView birthdayTitle = birthdayStrip.title;

                int birthdayCount = birthdays.size();

                /// birthday text
                String str;
                if (birthdayCount == 1) {
                    str = "Birthday today";
                } else {
                    str = "Birthdays today";
                }
                birthdayTitle.setText(str);
                if (birthdayList.getLayoutManager() == null) {
                    LinearLayout headerRoot = headerBinding.root;
                    Context context = headerRoot.getContext();
                    birthdayList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                }

                BirthdaySectionAdapter birthdayAdapter = new BirthdaySectionAdapter(birthdays, new CounterListener(userSearchHolder, 1));
                birthdayList.setAdapter(birthdayAdapter);

            } else {
                birthdaySection.setVisibility(View.GONE);
            }
            userSearchHolder.bind(currentState);
        } else if (item instanceof PostRow) {
            // TEXT POST BINDING
            TextPostViewHolder textPostViewHolder = (TextPostViewHolder) viewHolder;
            FeedPost post = ((PostRow) item).post;
            FeedTextBinding layoutHolder = textPostViewHolder.binding;
            HeaderBinding headerBinding = layoutHolder.second;
            MeetupFeedFragment feedFragment = textPostViewHolder.callbacks;

            FeedPostBinder.bindHeader(headerBinding, post, feedFragment);
            TextView textBody = layoutHolder.third;
            String text = post.body;
            textBody.setText(text != null ? text : "");

            CommentItemBinding actionRowBinding = layoutHolder.first;
            FeedPostBinder.bindActionRow(actionRowBinding, post, feedFragment, textPostViewHolder);
        } else if (item instanceof MediaRow) {
            // MEDIA POST BINDING ------
            TagBinding mediaHolder = (TagBinding) viewHolder;
            FeedPost post = ((MediaRow) item).post;
            boolean isFocused = position == focusedPosition;
            ClipListener clipListener = mediaHolder.clipListener;

            int postId = post.id;
            boolean isVideo = post.isVideo;
            MeetupFeedFragment callBacks = mediaHolder.callbacks;
            List mediaArray = post.photoFullUrls;
            mediaHolder.post = post;

            FeedMediaBinding mediaBinding = mediaHolder.binding;

            HeaderBinding headerBinding = mediaBinding.header;
            CommentItemBinding actionRowBinding = mediaBinding.actionRow;

            FeedPostBinder.bindHeader(headerBinding, post, callBacks);
            CharSequence captionText = post.caption;

            boolean captionBlank = (captionText == null || Strings.isBlank(captionText));

            Challenge badge = post.challenge;
            TextView captionTextView = mediaBinding.caption;
            boolean hideCaption;
            if (!captionBlank || badge != null) {
                hideCaption = false;
            } else {
                hideCaption = true;
            }
            captionTextView.setVisibility(hideCaption ? View.GONE : View.VISIBLE);

            CharSequence displayedCaption;
            if (badge != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                String badgeTitle = "\uD83C\uDFC6 " + badge.title;
                spannableStringBuilder.append((CharSequence) badgeTitle);

                int badgeLength = badgeTitle.length();
                StyleSpan styleSpan = new StyleSpan(1);
                spannableStringBuilder.setSpan(styleSpan, 0, badgeLength, 0);

                int badgeColor = -53871;
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(badgeColor);
                spannableStringBuilder.setSpan(foregroundColor, 0, badgeLength, 0);

                if (!captionBlank) {
                    spannableStringBuilder.append((CharSequence) "  ").append(captionText);
                }

                displayedCaption = spannableStringBuilder;
            } else {
                displayedCaption = captionText;
            }

            captionTextView.setText(displayedCaption);
            // MEDIA CARD PAGER (swipe through images)
            if (mediaArray.size() > 1) {
                ViewPager2 mediaViewPager = mediaBinding.pager;
                mediaViewPager.setVisibility(View.VISIBLE);

                MediaPagerAdapter mediaAdapter = new MediaPagerAdapter(0, mediaArray);
                mediaViewPager.setAdapter(mediaAdapter);

                int size = mediaArray.size();
                View mediaRoot = mediaBinding.root;
                LinearLayout mediaDotIndicator = mediaBinding.dots;
                mediaDotIndicator.removeAllViews();

                if (size <= 1) {
                    mediaDotIndicator.setVisibility(View.GONE);
                } else {
                    mediaDotIndicator.setVisibility(View.VISIBLE);

                    Context contextForDensity = mediaRoot.getContext();
                    android.util.DisplayMetrics metrics = contextForDensity.getResources().getDisplayMetrics();
                    float density = metrics.density;
                    int dotSize = (int) (6.0f * density);

                    int dotMargin = (int) (3.0f * density);
                    int i = 0;

                    while (i < size) {
                        Context itemContext = mediaRoot.getContext();
                        View dot = new View(itemContext);

                        int background;

                        if (i == 0) {
                            background = R.drawable.dot_indicator_active;
                        } else {
                            background = R.drawable.dot_indicator_inactive;
                        }
                        dot.setBackgroundResource(background);

                        // Create layout parameters for the dot
                        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                        // Add margin to the start (left) and end (right)
                        layoutParams.setMarginStart(dotMargin);
                        layoutParams.setMarginEnd(dotMargin);

                        mediaDotIndicator.addView(dot, layoutParams);
                        i = i + 1;
                    }

                    replacePageCallback(mediaViewPager, new PageChangeCallback(3, mediaHolder));
                }

                ImageView playOverlay = mediaBinding.playOverlay;
                ImageView photo = mediaBinding.photo;
                PlayerView mediaPlayerView = mediaBinding.player;
                ImageView muteButton = mediaBinding.muteButton;
                FrameLayout mediaFrame = mediaBinding.frame;

                photo.setVisibility(View.GONE);
                mediaPlayerView.setVisibility(View.GONE);
                playOverlay.setVisibility(View.GONE);
                muteButton.setVisibility(View.GONE);

                mediaFrame.setOnClickListener(new PostClickHandler(mediaHolder, post, 0));

                FeedPostBinder.bindActionRow(actionRowBinding, post, callBacks, mediaHolder);
            } else {
                // SINGLE IMAGES
                ViewPager2 mediaViewPager = mediaBinding.pager;
                LinearLayout mediaDotIndicator = mediaBinding.dots;
                mediaViewPager.setVisibility(View.GONE);
                mediaDotIndicator.setVisibility(View.GONE);

                ImageView playOverlay = mediaBinding.playOverlay;
                ImageView photo = mediaBinding.photo;
                PlayerView photoPlayer = mediaBinding.player;
                ImageView muteButton = mediaBinding.muteButton;
                FrameLayout mediaFrame = mediaBinding.frame;

                String thumbnailUrl = post.photoThumbUrl;
                if (thumbnailUrl != null) {

                    ImageLoader2 imageLoader = ImageLoader2.get(photo.getContext());

                    Context context = photo.getContext();
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
                    requestBuilder.data = thumbnailUrl;

                    imageLoader.enqueue(DrawableFactory.buildWithPlaceholder(requestBuilder, photo, R.drawable.bg_image_placeholder));
                }

                String videoUrl = post.photoFullUrl;
                // only the focused video post plays
                if (isVideo && isFocused && videoUrl != null) {

                    mediaHolder.playing = true;

                    playOverlay.setVisibility(View.GONE);

                    photo.setVisibility(View.VISIBLE);

                    photoPlayer.setVisibility(View.VISIBLE);
                    muteButton.setVisibility(View.VISIBLE);
                    // VIDEO SPECIFIC COMMANDS
                    mediaHolder.applyMute();

                    Action2 playbackCallback = mediaHolder;
                    clipListener.attach(photoPlayer, postId, videoUrl, playbackCallback); // start playback in the player view

                    muteButton.setOnClickListener(new ClickHandler2(18, mediaHolder));


                } else {
                    if (mediaHolder.playing) {
                        clipListener.stopSource(postId); // stop playback
                    }
                    mediaHolder.playing = false;
                    photo.setVisibility(View.VISIBLE);
                    photoPlayer.setVisibility(View.GONE); // player view
                    muteButton.setVisibility(View.GONE);

                    playOverlay.setVisibility(isVideo ? View.VISIBLE : View.GONE); // play overlay only for videos
                }

                mediaFrame.setOnClickListener(new PostClickHandler(mediaHolder, post, 1));
                FeedPostBinder.bindActionRow(actionRowBinding, post, callBacks, mediaHolder);
            }
        } else if (item instanceof PollPost) {
            FeedViewHolder feedViewHolder = (FeedViewHolder) viewHolder;
            FeedPost pollPost = ((PollPost) item).post;

            HeaderLayoutBinding pollBinding = feedViewHolder.binding;
            HeaderBinding headerBinding = pollBinding.header;
            TextView pollTotal = pollBinding.total;
            TextView pollQuestion = pollBinding.question;

            LinearLayout optionsContainer = pollBinding.optionsContainer;
            MeetupFeedFragment feedFragment = feedViewHolder.owner;

            FeedPostBinder.bindHeader(headerBinding, pollPost, feedFragment);
            CommentItemBinding actionRowBinding = pollBinding.actionRow;
            FeedPostBinder.bindActionRow(actionRowBinding, pollPost, feedFragment, feedViewHolder);

            String pollText = pollPost.body;
            pollQuestion.setText(pollText == null ? "" : pollText);
            pollQuestion.setOnClickListener(new PostClickHandler(feedViewHolder, pollPost, 2));
            optionsContainer.removeAllViews();
            Poll pollResults = pollPost.poll;

            if (pollResults == null) {
                pollTotal.setText("");
            } else {
                int totalVotes = pollResults.totalVotes;
                String votesText;
                if (totalVotes == 1) {
                    votesText = "1 vote";
                } else {
                    votesText = StringUtils.concatIntString(totalVotes, " votes");
                }
                pollTotal.setText(votesText);
                LinearLayout pollRoot = pollBinding.root;
                Context pollContext = pollRoot.getContext();
                LayoutInflater layoutInflater = LayoutInflater.from(pollContext);

                List options = pollResults.options;
                for (Object option : options) {
                    PollOption pollOption = (PollOption) option;
                    PollOptionBinding optionHolder = PollOptionBinding.inflate(layoutInflater, optionsContainer);

                    FrameLayout optionView = optionHolder.root;
                    optionHolder.second.setText(pollOption.label);
                    int percent;
                    if (totalVotes > 0) {
                        percent = pollOption.votes * 100 / totalVotes;
                    } else {
                        percent = 0;
                    }
                    optionHolder.third.setText(percent + "%");

                    Integer mySelectedOption = pollResults.myVote;
                    int pollOptionId = pollOption.id;

                    int background;
                    if (mySelectedOption == null || mySelectedOption.intValue() != pollOptionId) {
                        background = R.drawable.bg_poll_option;
                    } else {
                        background = R.drawable.bg_poll_option_mine;
                    }

                    optionView.setBackgroundResource(background);
                    optionView.post(optionHolder.fill(percent));

                    ClickActionListener pollClickListener = new ClickActionListener(feedViewHolder, pollPost, pollOption, 8);
                    optionView.setOnClickListener(pollClickListener);

                    optionsContainer.addView((View) optionView);
                }
            }
        } else if (item instanceof AdItem) {
            PanelViewHolder adViewHolder = (PanelViewHolder) viewHolder;
            Handler handler = adViewHolder.mainHandler;

            FeedAd adData = ((AdItem) item).ad;
            List adImages = adData.photoUrls;
            FeedAdBinding adBinding = adViewHolder.binding;
            TextView adTitle = adBinding.title;
            LinearLayout adLayout = adBinding.root;
            ViewPager2 adPager = adBinding.pager;

            adTitle.setText(adData.title);
            TextView adPrice = adBinding.price;

            Object[] formatArgs = new Object[1];
            Object price = adData.price;

            formatArgs[0] = price;
            Locale locale = Locale.US;
            adPrice.setText(String.format(locale, "KSh %,d", Arrays.copyOf(formatArgs, 1)));

            String adSponsor = adData.sponsorName;

            TextView sponsorName = adBinding.sponsor;

            String sponsorText = adSponsor != null ? adSponsor : "";

            Locale locale2 = Locale.getDefault();

            locale2.getClass();

            String upperSponsor = sponsorText.toUpperCase(locale2);

            upperSponsor.getClass();

            sponsorName.setText(upperSponsor);

            MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(0, adImages);
            adPager.setAdapter(mediaPagerAdapter);

            int imageCount = adImages.size();
            LinearLayout adDots = adBinding.dots;
            adDots.removeAllViews();
            if (imageCount <= 1) {
                adDots.setVisibility(View.GONE);
            } else {
                adDots.setVisibility(View.VISIBLE);
                int dotSize = (int) (6.0f * adLayout.getContext().getResources().getDisplayMetrics().density);
                int dotMargin = (int) (3.0f * adLayout.getContext().getResources().getDisplayMetrics().density);

                for (int i = 0; i < imageCount; i++) {
                    View viewDot = new View(adLayout.getContext());

                    int background;
                    if (i == 0) {
                        background = R.drawable.dot_indicator_active;
                    } else {
                        background = R.drawable.dot_indicator_inactive;
                    }
                    viewDot.setBackgroundResource(background);

                    android.widget.LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    dotParams.setMarginStart(dotMargin);
                    dotParams.setMarginEnd(dotMargin);
                    adDots.addView(viewDot, dotParams);
                }
                replacePageCallback(adPager, new PageChangeCallback(0, adViewHolder));
            }

            int imageCount2 = adImages.size();

            PanelState panelState = adViewHolder.panelState;
            if (panelState != null) {
                handler.removeCallbacks(panelState);
            }
            adViewHolder.panelState = null;
            // auto-advance the pager when there is more than one image
            if (imageCount2 > 1) {
                PanelState autoScroll = new PanelState(adViewHolder, imageCount2, 0);
                adViewHolder.panelState = autoScroll;

                handler.postDelayed(autoScroll, 3500L);
            }

            ClickHandler3 adClickHandler = new ClickHandler3(1, adViewHolder, adData);

            adLayout.setOnClickListener(adClickHandler);

            TextView shopNowBtn = adBinding.shopNow;
            shopNowBtn.setOnClickListener(adClickHandler);

        } else if (!(item instanceof NoopSingleton)) {
            Logger2.unreachable();
            return;
        }

        // PREFETCH LOGIC: preload images of up to 4 upcoming media posts
        Context context = viewHolder.itemView.getContext();
        context.getClass();
        int start = position + 1;
        int maxFetch = 4;
        int prefetched = 0;
        for (int i = start; i < items.size() && prefetched < maxFetch; i++) {
            Object nextItem = items.get(i);

            FeedPost nextPost;

            if (nextItem instanceof MediaRow) {
                nextPost = ((MediaRow) nextItem).post;
            } else {
                nextPost = null;
            }

            if (nextPost != null) {
                prefetched++;
                Object nextImageUrl;

                if (nextPost.photoThumbUrl != null) {
                    nextImageUrl = nextPost.photoThumbUrl; // thumbnail
                } else {
                    nextImageUrl = ListUtils.firstOrNull(nextPost.photoFullUrls); // first media url
                }

                if (nextImageUrl != null) {
                    HashSet hashSet = prefetchedUrls;
                    // add returns true only if the url was not prefetched before
                    if (hashSet.add((String) nextImageUrl)) {
                        // once more than 600 urls are remembered, start over
                        if (hashSet.size() > 600) {
                            hashSet.clear();
                            hashSet.add((String) nextImageUrl);
                        }

                        ImageLoader2 queue = ImageLoader2.get(context);

                        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                        imageRequestBuilder.data = (String) nextImageUrl;

                        queue.enqueue(imageRequestBuilder.build());
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, List list) {
        list.getClass();
        List payloads = list;
        if (payloads.contains("header")) {
            Object row = items.get(position);
            if (row instanceof PostRow) {
                TextPostViewHolder textHolder = (TextPostViewHolder) viewHolder;
                FeedPostBinder.bindHeader(textHolder.binding.second, ((PostRow) row).post, textHolder.callbacks);
            } else if (row instanceof MediaRow) {
                TagBinding mediaHolder = (TagBinding) viewHolder;
                FeedPost feedPost = ((MediaRow) row).post;
                FeedPostBinder.bindHeader(mediaHolder.binding.header, feedPost, mediaHolder.callbacks);
            } else if (row instanceof PollPost) {
                FeedViewHolder feedViewHolder = (FeedViewHolder) viewHolder;
                FeedPostBinder.bindHeader(feedViewHolder.binding.header, ((PollPost) row).post, feedViewHolder.owner);
            }
        }
        if (payloads.contains("action_row")) {
            Object row = items.get(position);
            if (row instanceof PostRow) {
                TextPostViewHolder textHolder = (TextPostViewHolder) viewHolder;
                FeedPostBinder.bindActionRow(textHolder.binding.first, ((PostRow) row).post, textHolder.callbacks, textHolder);
                return;
            } else if (row instanceof MediaRow) {
                TagBinding mediaHolder = (TagBinding) viewHolder;
                FeedPost feedPost = ((MediaRow) row).post;
                FeedPostBinder.bindActionRow(mediaHolder.binding.actionRow, feedPost, mediaHolder.callbacks, mediaHolder);
                return;
            } else if (row instanceof PollPost) {
                FeedViewHolder feedViewHolder = (FeedViewHolder) viewHolder;
                FeedPost feedPost = ((PollPost) row).post;
                FeedPostBinder.bindActionRow(feedViewHolder.binding.actionRow, feedPost, feedViewHolder.owner, feedViewHolder);
                return;
            } else {
                return;
            }
        } else if (!payloads.contains("header")) {
            onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        MeetupFeedFragment callback = callbacks;

        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) { // poll
                        if (viewType != 4) { // ad card
                            return new LoadingViewHolder(FeedLoadingFooter.create(from, viewGroup).root); // loading
                        } else {
                            View root = from.inflate(R.layout.item_feed_ad_card, viewGroup, false);
                            int id = R.id.adDots;
                            LinearLayout adDots = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.adDots);
                            if (adDots != null) {
                                id = R.id.adPager;
                                ViewPager2 adPager = (ViewPager2) MediaUtils2.findViewByIdRecursive(root, R.id.adPager);
                                if (adPager != null) {
                                    id = R.id.adPrice;
                                    TextView priceText = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.adPrice);
                                    if (priceText != null) {
                                        id = R.id.adShopNow;
                                        TextView shopNowText = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.adShopNow);
                                        if (shopNowText != null) {
                                            id = R.id.adSponsor;
                                            TextView sponsor = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.adSponsor);
                                            if (sponsor != null) {
                                                id = R.id.adTitle;
                                                TextView titleText = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.adTitle);
                                                if (titleText != null) {
                                                    LinearLayout panel = (LinearLayout) root;
                                                    FeedAdBinding adBinding = new FeedAdBinding();
                                                    adBinding.root = panel;
                                                    adBinding.dots = adDots;
                                                    adBinding.pager = adPager;
                                                    adBinding.price = priceText;
                                                    adBinding.shopNow = shopNowText;
                                                    adBinding.sponsor = sponsor;
                                                    adBinding.title = titleText;
                                                    return new PanelViewHolder(adBinding, callback);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                            return null;
                        }
                    } else {
                        View root = from.inflate(R.layout.item_feed_poll_post, viewGroup, false);
                        int id = R.id.header;
                        View actionRowView = MediaUtils2.findViewByIdRecursive(root, R.id.actionRow);
                        if (actionRowView != null) {
                            CommentItemBinding actionRowBinding = CommentItemBinding.bind(actionRowView);
                            View headerView = MediaUtils2.findViewByIdRecursive(root, R.id.header);

                            if (headerView != null) {
                                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                                id = R.id.pollOptionsContainer;
                                LinearLayout optionsContainer = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.pollOptionsContainer);

                                if (optionsContainer != null) {
                                    id = R.id.pollQuestion;

                                    TextView pollQuestion = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.pollQuestion);
                                    if (pollQuestion != null) {
                                        id = R.id.pollTotal;

                                        TextView pollTotal = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.pollTotal);
                                        if (pollTotal != null) {
                                            LinearLayout pollRoot = (LinearLayout) root;

                                            HeaderLayoutBinding pollBinding = new HeaderLayoutBinding(pollRoot, actionRowBinding, headerBinding, optionsContainer, pollQuestion, pollTotal);
                                            return new FeedViewHolder(pollBinding, callback);
                                        }
                                    }
                                }
                            }
                        } else {
                            id = R.id.actionRow;
                        }
                        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                        return null;
                    }
                } else { // Media
                    View root = from.inflate(R.layout.item_feed_media_post, viewGroup, false);
                    int id = R.id.actionRow;
                    View actionRowView = MediaUtils2.findViewByIdRecursive(root, R.id.actionRow);
                    if (actionRowView != null) {
                        CommentItemBinding actionRowBinding = CommentItemBinding.bind(actionRowView);
                        id = R.id.captionText;
                        TextView captionText = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.captionText);

                        if (captionText != null) {
                            id = R.id.header;
                            View headerView = MediaUtils2.findViewByIdRecursive(root, R.id.header);
                            if (headerView != null) {
                                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                                id = R.id.mediaDots;
                                LinearLayout mediaDots = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.mediaDots);

                                if (mediaDots != null) {
                                    id = R.id.mediaFrame;
                                    FrameLayout mediaFrame = (FrameLayout) MediaUtils2.findViewByIdRecursive(root, R.id.mediaFrame);

                                    if (mediaFrame != null) {
                                        id = R.id.mediaPager;
                                        ViewPager2 mediaPager = (ViewPager2) MediaUtils2.findViewByIdRecursive(root, R.id.mediaPager);

                                        if (mediaPager != null) {
                                            id = R.id.mediaPhoto;
                                            ImageView mediaPhoto = (ImageView) MediaUtils2.findViewByIdRecursive(root, R.id.mediaPhoto);

                                            if (mediaPhoto != null) {
                                                id = R.id.mediaPlayer;
                                                PlayerView mediaPlayer = (PlayerView) MediaUtils2.findViewByIdRecursive(root, R.id.mediaPlayer);

                                                if (mediaPlayer != null) {
                                                    id = R.id.muteButton;
                                                    ImageView muteButton = (ImageView) MediaUtils2.findViewByIdRecursive(root, R.id.muteButton);

                                                    if (muteButton != null) {
                                                        id = R.id.playOverlay;
                                                        ImageView playOverlay = (ImageView) MediaUtils2.findViewByIdRecursive(root, R.id.playOverlay);

                                                        if (playOverlay != null) {
                                                            LinearLayout mediaRoot = (LinearLayout) root;

                                                            FeedMediaBinding mediaBinding = new FeedMediaBinding();
                                                            mediaBinding.root = mediaRoot;
                                                            mediaBinding.actionRow = actionRowBinding;
                                                            mediaBinding.caption = captionText;
                                                            mediaBinding.header = headerBinding;
                                                            mediaBinding.dots = mediaDots;
                                                            mediaBinding.frame = mediaFrame;
                                                            mediaBinding.pager = mediaPager;
                                                            mediaBinding.photo = mediaPhoto;
                                                            mediaBinding.player = mediaPlayer;
                                                            mediaBinding.muteButton = muteButton;

                                                            mediaBinding.playOverlay = playOverlay;

                                                            ClipListener videoManager = this.videoManager;

                                                            return new TagBinding(mediaBinding, callback, videoManager);

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        id = R.id.actionRow;
                    }
                    SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                    return null;
                }
            } else { // Text Post

                View root = from.inflate(R.layout.item_feed_text_post, viewGroup, false);
                int id = R.id.header;
                View actionRowView = MediaUtils2.findViewByIdRecursive(root, R.id.actionRow);
                if (actionRowView != null) {
                    CommentItemBinding actionRowBinding = CommentItemBinding.bind(actionRowView);
                    View headerView = MediaUtils2.findViewByIdRecursive(root, R.id.header);

                    if (headerView != null) {
                        HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                        id = R.id.textBody;
                        TextView textBody = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.textBody);
                        if (textBody != null) {
                                            LinearLayout textRoot = (LinearLayout) root;

                            FeedTextBinding textLayoutBinding = new FeedTextBinding(textRoot, actionRowBinding, headerBinding, textBody);
                            return new TextPostViewHolder(textLayoutBinding, callback);
                        }
                    }
                } else {
                    id = R.id.actionRow;
                }
                SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
                return null;

            }

        } else { // CounterViewHolder

            View root = from.inflate(R.layout.item_feed_header, viewGroup, false);

            int id = R.id.bdayInclude;
            View birthdayView = MediaUtils2.findViewByIdRecursive(root, R.id.bdayInclude);
            if (birthdayView != null) {
                BirthdayStripBinding headerBirthdayLayout = BirthdayStripBinding.bind(birthdayView);
                id = R.id.headerNowPlaying;
                View nowPlayingView = MediaUtils2.findViewByIdRecursive(root, R.id.headerNowPlaying);
                if (nowPlayingView != null) {
                    NowPlayingBinding headerNowPlayingLayout = NowPlayingBinding.bind(nowPlayingView);
                    id = R.id.liveRow;
                    RecyclerView liveRow = (RecyclerView) MediaUtils2.findViewByIdRecursive(root, R.id.liveRow);

                    if (liveRow != null) {
                        id = R.id.liveSection;

                        LinearLayout liveSection = (LinearLayout) MediaUtils2.findViewByIdRecursive(root, R.id.liveSection);
                        if (liveSection != null) {
                            id = R.id.liveSeeAll;
                            TextView liveSeeAll = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.liveSeeAll);

                            if (liveSeeAll != null) {
                                id = R.id.liveTitle;

                                TextView liveTitle = (TextView) MediaUtils2.findViewByIdRecursive(root, R.id.liveTitle);
                                if (liveTitle != null) {
                                    LinearLayout headerRoot = (LinearLayout) root;

                                    FeedHeaderBinding userSearchBinding = new FeedHeaderBinding(headerRoot, headerBirthdayLayout, headerNowPlayingLayout, liveRow, liveSection, liveSeeAll, liveTitle);
                                    return new CounterViewHolder(userSearchBinding, callback);
                                }
                            }
                        }
                    }
                }
            }
            SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            return null;
        }
    }

    private static void replacePageCallback(ViewPager2 pager, ViewPager2.OnPageChangeCallback callback) {
        Object old = pager.getTag(R.id.mediaPager);
        if (old instanceof ViewPager2.OnPageChangeCallback) {
            pager.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) old);
        }
        pager.registerOnPageChangeCallback(callback);
        pager.setTag(R.id.mediaPager, callback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder viewHolder) {
        if (viewHolder instanceof PanelViewHolder) {
            PanelViewHolder panelViewHolder = (PanelViewHolder) viewHolder;

            PanelState panelState = panelViewHolder.panelState;

            if (panelState != null) {
                panelViewHolder.mainHandler.removeCallbacks(panelState);
            }
            panelViewHolder.panelState = null;
        }
    }

    @Override
    public void onViewRecycled(ViewHolder viewHolder) {
        viewHolder.getClass();
        if (viewHolder instanceof TagBinding) {
            TagBinding mediaHolder = (TagBinding) viewHolder;
            FeedPost post = mediaHolder.post;
            if (mediaHolder.playing && post != null) {
                ClipListener clipListener = mediaHolder.clipListener;
                int id = post.id;
                clipListener.stopSource(id);
            }
            mediaHolder.playing = false;
        }
        if (!(viewHolder instanceof CounterViewHolder)) {
            return;
        }
        CounterViewHolder userSearchHolder = (CounterViewHolder) viewHolder;
        NowPlayingAnimator activityHolder = userSearchHolder.animator;
        activityHolder.stop();
        activityHolder.active = false;
        userSearchHolder.boundKey = "\u0000unbound";
    }

    public final void setFlagForKey(String str, boolean z) {
        List list = items;
        int i = 0;

        for (Object obj : list) {
            int next = i + 1;
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            FeedPost feedPost = null;
            FeedRow row = (FeedRow) obj;
            if (row instanceof PostRow) {
                feedPost = ((PostRow) row).post;
            } else if (row instanceof MediaRow) {
                feedPost = ((MediaRow) row).post;
            } else if (row instanceof PollPost) {
                feedPost = ((PollPost) row).post;
            }
            if (feedPost != null && feedPost.handle.equals(str) && !Intrinsics.areEqual(feedPost.followedByMe, z)) {
                feedPost.followedByMe = z;
                notifyItemChanged(i, "header");
            }
            i = next;
        }
    }

    public final void updateLiveState(RecyclerView recyclerView, CounterState liveSearchState) {
        liveState = liveSearchState;
        header = liveSearchState;
        List list = items;
        int index = -1;

        // the header row holds the live section
        for (int i = 0; i < list.size(); i++) {
            if ((FeedRow) list.get(i) instanceof SearchUpdate) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
            CounterViewHolder userSearchHolder;

            if (viewHolder instanceof CounterViewHolder) {
                userSearchHolder = (CounterViewHolder) viewHolder;
            } else {
                userSearchHolder = null;
            }
            if (userSearchHolder != null) {
                userSearchHolder.bind(liveSearchState);
            }
        }
    }

    public final void setFooterVisible(boolean z) {
        if (z == footerShown) {
            return;
        } else {
            List list = items;
            if (!z) {
                ListIterator iterator = list.listIterator(list.size());
                int index;
                while (true) {
                    if (!iterator.hasPrevious()) {
                        index = -1;
                        break;
                    } else if (iterator.previous() instanceof NoopSingleton) {
                        index = iterator.nextIndex();
                        break;
                    }
                }

                if (index >= 0) {
                    list.remove(index);
                    footerShown = false;
                    notifyItemRemoved(index);
                }
                return;
            }
            list.add(NoopSingleton.INSTANCE);
            footerShown = true;
            notifyItemInserted(list.size() - 1);
        }
    }

    public final void setItems(SearchUpdate userSearch, ArrayList feedEntries) {
        List rows = items;
        rows.clear();
        rows.add(userSearch);
        ArrayList arrayList = new ArrayList(ListUtils.sizeHint(feedEntries, 10));
        for (Object obj : feedEntries) {
            FeedEntry entry = (FeedEntry) obj;
            entry.getClass();
            FeedRow row;

            if (entry instanceof AdEntry) {
                row = new AdItem(((AdEntry) entry).ad);
            } else if (entry instanceof PostEntry) {
                FeedPost feedPost = ((PostEntry) entry).post;

                String type = feedPost.kind;
                if (type.equals("media")) {
                    row = new MediaRow(feedPost);
                } else if (type.equals("poll")) {
                    row = new PollPost(feedPost);
                } else {
                    row = new PostRow(feedPost);
                }
            } else {
                Logger2.unreachable();
                return;
            }
            arrayList.add(row);
        }
        rows.addAll(arrayList);
        footerShown = false;
        focusedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }
    /** Sets the header row's state and rebinds the header row if it is on screen. */
    public final void setHeader(RecyclerView recyclerView, CounterState state) {
        updateLiveState(recyclerView, state);
    }

    /**
     * Takes in one loaded feed page: update's first list holds the page's entries. A first page
     * replaces the rows below the header (which is kept, or added empty when there is none); a
     * later page adds its rows after the ones shown.
     */
    public final void submit(SearchUpdate update, boolean append) {
        ArrayList entries = new ArrayList(update.birthdays);
        if (!append) {
            SearchUpdate headerRow = !items.isEmpty() && items.get(0) instanceof SearchUpdate ? (SearchUpdate) items.get(0) : new SearchUpdate(EmptyList.INSTANCE, EmptyList.INSTANCE);
            setItems(headerRow, entries);
            return;
        }
        if (footerShown) {
            setFooterVisible(false);
        }
        int start = items.size();
        for (Object obj : entries) {
            FeedEntry entry = (FeedEntry) obj;
            if (entry instanceof AdEntry) {
                items.add(new AdItem(((AdEntry) entry).ad));
            } else if (entry instanceof PostEntry) {
                FeedPost feedPost = ((PostEntry) entry).post;
                items.add(feedPost.kind.equals("media") ? new MediaRow(feedPost) : feedPost.kind.equals("poll") ? new PollPost(feedPost) : new PostRow(feedPost));
            }
        }
        notifyItemRangeInserted(start, items.size() - start);
    }
}
