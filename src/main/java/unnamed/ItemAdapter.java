/*
 * Backs several different RecyclerView lists with one adapter class, where the int fixed by each
 * constructor picks the row kind: status viewers, listing cards, image tiles, person chips,
 * mention suggestions, match cards, live circles, live cards, GIF tiles, the find-people list,
 * emoji, chat search hits, zoomable images or call picks. Each constructor stores the row data in
 * either `items` or `source`, and the other field holds a callback or owner object. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder each switch on the same value, so a
 * variant's count, holder creation and binding must all read the same field. A value with no case
 * of its own, such as 13, falls through to the status-viewer default branch in every switch.
 * Listing cards grow through addUnique, which skips ids that are already shown.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ZoomableImageView;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter shared by several lists; {@code viewType} selects which list variant it serves.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * For variants 0, 5, 6, 9, 10, 12 and the default, this is the ArrayList of rows that
     * getItemCount and onBindViewHolder read. For variants 2, 4, 7, 8 and 11 it holds the callback
     * or activity the constructor was given. It is final, so the list instance never changes, but
     * its contents can.
     */
    public final Object items;
    /**
     * For variants 1, 2, 3, 4, 7, 8 and 11, this is the row list whose size getItemCount returns.
     * For the other variants it holds a callback. It is the only non-final field, so code outside
     * the class can swap in a new list, and any swap has to be followed by a notify call so the
     * count matches what was drawn.
     */
    public Object source;
    /**
     * The variant selector read by every switch in the class. Each constructor sets it once and
     * nothing reassigns it, so one instance serves exactly one kind of list.
     */
    public final int viewType;

    /**
     * Find-people list (variant 4). The rows start as EmptyList.X, so getItemCount is 0 until a
     * real list of BasePair rows is assigned to `source`. The activity is kept in `items` because
     * both holder creation and binding call its dp, makePill and bindRow helpers.
     */
    public ItemAdapter(final FindPeopleActivity findPeopleActivity) {
        super();
        this.viewType = 4;
        this.items = findPeopleActivity;
        this.source = EmptyList.X;
    }

    /**
     * Variant 13 has no case in any switch, so it takes the default branch everywhere:
     * status-viewer rows read from the fresh ArrayList in `items`. The consumer is kept in
     * `source`, and no branch of this class reads it back.
     */
    public ItemAdapter(final SwitchingConsumer switchingConsumer) {
        super();
        this.viewType = 13;
        this.source = switchingConsumer;
        this.items = new ArrayList();
    }

    /**
     * Chat search results (variant 2). The ChatSearchHit rows are read from the caller's list, and
     * the consumer is kept in `items`.
     */
    public ItemAdapter(final List list, final SwitchingConsumer switchingConsumer) {
        super();
        this.viewType = 2;
        this.source = list;
        this.items = switchingConsumer;
    }

    /**
     * Call-pick rows (variant 0). They are read from a new ArrayList in `items`, which starts
     * empty, so the list shows nothing until entries are added to it.
     */
    public ItemAdapter(final SwitchCallback switchCallback) {
        super();
        this.viewType = 0;
        this.source = switchCallback;
        this.items = new ArrayList();
    }

    /**
     * GIF tiles (variant 5). The caller's list is stored directly as `items`, not copied, so rows
     * the caller adds or removes appear here once the adapter is notified.
     */
    public ItemAdapter(final ArrayList list, final GifResultHandler gifResultHandler) {
        super();
        this.viewType = 5;
        this.items = list;
        this.source = gifResultHandler;
    }

    /**
     * The only constructor that takes the variant as an argument, and so the only way to get
     * variants 1 (zoomable images) and 3 (emoji text). Both of those read their rows from
     * `source`, while the callback is kept in `items`.
     */
    public ItemAdapter(final int viewType, final ResultCallback9 items, final List source) {
        super();
        this.viewType = viewType;
        this.source = source;
        this.items = items;
    }

    /**
     * Listing cards (variant 12). They start with an empty ArrayList in `items`, which addUnique
     * extends.
     */
    public ItemAdapter(final ResultCallback9 source) {
        super();
        this.viewType = 12;
        this.source = source;
        this.items = new ArrayList();
    }

    /**
     * Image tiles (variant 11). The list holds the URL strings each tile loads, and its size also
     * decides tile width and spacing when holders are created.
     */
    public ItemAdapter(final List list, final ActionDispatcher4 actionDispatcher4) {
        super();
        this.viewType = 11;
        this.source = list;
        this.items = actionDispatcher4;
    }

    /**
     * Mention suggestions (variant 9). MentionCandidate rows are read from the new ArrayList in
     * `items`.
     */
    public ItemAdapter(final MultiActionCallback multiActionCallback) {
        super();
        this.viewType = 9;
        this.source = multiActionCallback;
        this.items = new ArrayList();
    }

    /**
     * Match cards (variant 8). MatchCandidate rows are read from the caller's list in `source`.
     */
    public ItemAdapter(final List list, final MultiActionCallback multiActionCallback) {
        super();
        this.viewType = 8;
        this.source = list;
        this.items = multiActionCallback;
    }

    /**
     * Person chips (variant 10). CardItem rows are read from the new ArrayList in `items`.
     */
    public ItemAdapter(final FeedActionHandler2 feedActionHandler2) {
        super();
        this.viewType = 10;
        this.source = feedActionHandler2;
        this.items = new ArrayList();
    }

    /**
     * Live cards (variant 6). LiveMetadata rows are read from the new ArrayList in `items`.
     */
    public ItemAdapter(final LiveCardListener liveCardListener) {
        super();
        this.viewType = 6;
        this.source = liveCardListener;
        this.items = new ArrayList();
    }

    /**
     * Live circles (variant 7). The same LiveMetadata type as variant 6 is used, but here the rows
     * come from the caller's list in `source`.
     */
    public ItemAdapter(final List list, final LiveEventListener liveEventListener) {
        super();
        this.viewType = 7;
        this.source = list;
        this.items = liveEventListener;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            default: {
                return ((ArrayList)this.items).size();
            }
            case 11: {
                return ((List)this.source).size();
            }
            case 10: {
                return ((ArrayList)this.items).size();
            }
            case 9: {
                return ((ArrayList)this.items).size();
            }
            case 8: {
                return ((List)this.source).size();
            }
            case 7: {
                return ((List)this.source).size();
            }
            case 6: {
                return ((ArrayList)this.items).size();
            }
            case 5: {
                return ((ArrayList)this.items).size();
            }
            case 4: {
                return ((List)this.source).size();
            }
            case 3: {
                return ((List)this.source).size();
            }
            case 2: {
                return ((List)this.source).size();
            }
            case 1: {
                return ((List)this.source).size();
            }
            case 0: {
                return ((ArrayList)this.items).size();
            }
            case 12: {
                return ((ArrayList)this.items).size();
            }
        }
    }

    @Override
    public int getItemViewType(final int n) {
        // Starts at 0, so a SectionHeader row (b true) skips the chain below and returns 0 without
        // any further test.
        int n2 = 0;
        switch (this.viewType) {
            default: {
                return super.getItemViewType(n);
            }
            case 4: {
                final BasePair basePair = (BasePair)((List)this.source).get(n);
                boolean b;
                if (basePair instanceof SectionHeader) {
                    b = true;
                }
                else {
                    b = false;
                }
                if (!b) {
                    if (basePair instanceof Note) {
                        n2 = 1;
                    }
                    else if (Intrinsics.areEqual(basePair, RowMarkers.DIVIDER)) {
                        n2 = 2;
                    }
                    else if (!Intrinsics.areEqual(basePair, RowMarkers.INVITE) && !(basePair instanceof ContactWrapper) && !(basePair instanceof PersonPair)) {
                        // If a row matches none of the known shapes, Logger2.unreachable is
                        // called. If that call returns, n2 is still 0 and the row gets the header
                        // type.
                        Logger2.unreachable();
                    }
                    else {
                        n2 = 3;
                    }
                }
                return n2;
            }
        }
    }

    @Override
    public final void onBindViewHolder(final ViewHolder avatar, final int n) {
        // Shown in variant 6 as the host initial when the host has no handle.
        final String unknownInitial = "?";
        final String empty = "";
        // The mention initial falls back to this symbol when the candidate's handle is empty. It
        // is only overwritten when a first character exists.
        String mentionInitial = "@";
        final Object items = this.items;
        switch (this.viewType) {
            // Status-viewer row, used for variant 13 and any other unmatched value. The name, a
            // meta line, the avatar, an optional reaction and a replied marker all come from one
            // StatusViewerItem.
            default: {
                final StatusViewerViewHolder statusViewerViewHolder = (StatusViewerViewHolder)avatar;
                final StatusViewerItem statusViewerItem = (StatusViewerItem)((ArrayList)items).get(n);
                final String reaction = statusViewerItem.reaction;
                final String avatarUrl = statusViewerItem.avatarUrl;
                final String quoteText = statusViewerItem.quoteText;
                final boolean replied = statusViewerItem.replied;
                final StatusViewerRowBinding binding = statusViewerViewHolder.binding;
                final TextView nameView = binding.nameView;
                final TextView reactionView = binding.reactionView;
                final ImageView avatarView = binding.avatarView;
                final String handle = statusViewerItem.handle;
                String statusOwnerName;
                // The display name prefers the handle with "@" in front. Without a handle it uses
                // displayName, and without both it shows "Someone". For example, handle "ana"
                // gives "@ana" even when a display name is also set.
                if (handle != null) {
                    statusOwnerName = "@".concat(handle);
                }
                else {
                    statusOwnerName = statusViewerItem.displayName;
                    if (statusOwnerName == null) {
                        statusOwnerName = "Someone";
                    }
                }
                nameView.setText(statusOwnerName);
                // The meta line always starts with the formatted posting time. A view count is
                // added only when it is above 1, and the quote is added only for a reply with
                // non-blank text. For example, viewCount 3 with replied true and quote "nice"
                // gives "<time> · 3 views · “nice”", while viewCount 1 with no reply gives just
                // "<time>".
                final String format = TextFormatter.format(statusViewerItem.postedAt);
                final StringBuilder sb = new StringBuilder();
                sb.append(format);
                final int viewCount = statusViewerItem.viewCount;
                if (viewCount > 1) {
                    sb.append(" · " + viewCount + " views");
                }
                if (replied && quoteText != null && !Strings.isNullOrBlank(quoteText)) {
                    sb.append(" · “" + quoteText + "”");
                }
                binding.meta.setText(sb.toString());
                // A null or blank avatar URL clears the image instead of loading one, so a
                // recycled row never keeps the previous viewer's face.
                if (avatarUrl != null && !Strings.isNullOrBlank(avatarUrl)) {
                    final ImageLoader2 value = ImageLoaders.get(avatarView.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(avatarView.getContext());
                    imageRequestBuilder.source = avatarUrl;
                    imageRequestBuilder.into(avatarView);
                    imageRequestBuilder.placeholder(R.drawable.bg_avatar_fallback);
                    final String avatarPos = statusViewerItem.avatarPos;
                    // When the item has no avatar position, the centre value "50% 50%" is passed
                    // to AvatarResolver. The position transform comes before the circle crop in
                    // the list.
                    imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { AvatarResolver.resolve(avatarPos == null ? "50% 50%" : avatarPos), new CircleCropTransformation() }));
                    value.load(imageRequestBuilder.build());
                }
                else {
                    avatarView.setImageDrawable(null);
                }
                // The reaction text is
                // still reset to empty when hidden so no stale text survives recycling.
                reactionView.setVisibility(reaction != null ? View.VISIBLE : View.GONE);
                reactionView.setText(reaction != null ? reaction : empty);
                binding.repliedView.setVisibility(replied ? View.VISIBLE : View.GONE);
                // The click handler takes the adapter stored on the holder, not `this`, along with
                // the bound item.
                binding.rootView.setOnClickListener(new PresetMenuAction(3, statusViewerViewHolder.adapter, statusViewerItem));
                return;
            }
            // Listing card (variant 12): title, price, a joined meta line, badges, a photo with a
            // background colour and a shimmer, and a click handler.
            case 12: {
                final PostCardHolder postCardHolder = (PostCardHolder)avatar;
                final TextView photoCountView = postCardHolder.photoCount;
                final TextView discountBadge = postCardHolder.discountBadge;
                final ImageView photo = postCardHolder.photo;
                final SellaListing sellaListing = (SellaListing)((ArrayList)items).get(n);
                final TextView title = postCardHolder.title;
                final String title2 = sellaListing.title;
                final String photoUrl = sellaListing.photoUrl;
                final int photoCount = sellaListing.photoCount;
                final Number discountPct = sellaListing.discountPct;
                title.setText(title2);
                final TextView price = postCardHolder.price;
                final View itemView = postCardHolder.itemView;
                final Context context = itemView.getContext();
                price.setText(sellaListing.priceLabel);
                final TextView meta = postCardHolder.meta;
                // Each optional part of the meta line is null when it is absent, so listOfNotNull
                // drops it before the parts are joined with " · ". For example, a verified seller,
                // posted text "2h", not negotiable and minimum order 5 gives "✓ Verified · 2h ·
                // Min. order 5".
                final String verified = sellaListing.sellerVerified ? "✓ Verified" : null;
                final String postedAt = sellaListing.formatPostedAt();
                final String negotiable = sellaListing.negotiable ? "Negotiable" : null;
                final Number minOrderQty = sellaListing.minOrderQty;
                final String metaText = ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[] { verified, postedAt, negotiable, (minOrderQty != null) ? StringHelpers.concatIntString("Min. order ", minOrderQty.intValue()) : null }), " · ", null, null, null, 62);
                // When every part is absent the join is empty, and a single space is set instead
                // of an empty string.
                meta.setText(metaText.length() == 0 ? " " : metaText);
                postCardHolder.sponsoredBadge.setVisibility(sellaListing.sponsored ? View.VISIBLE : View.GONE);
                // The discount badge is hidden and its text set to null when there is no discount.
                // Otherwise the integer part of the percentage is wrapped with "-" before it and
                // "%" after it.
                discountBadge.setVisibility(discountPct != null ? View.VISIBLE : View.GONE);
                discountBadge.setText(discountPct != null ? Registry.concat(discountPct.intValue(), "-", "%") : null);
                // The footer joins county and category, skipping whichever is null. Both null
                // gives an empty footer.
                postCardHolder.footer.setText(ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[] { sellaListing.county, sellaListing.category }), " · ", null, null, null, 62));
                // The photo-count badge shows only for two or more photos. Its text is still set
                // for a single photo, but it stays hidden.
                photoCountView.setVisibility(photoCount > 1 ? View.VISIBLE : View.GONE);
                photoCountView.setText("📷 " + photoCount);
                postCardHolder.featuredBadge.setVisibility(sellaListing.featured ? View.VISIBLE : View.GONE);
                // The photo's own background is cleared so that only the parent's colour shows
                // behind it. The parent is tinted only when it is a View.
                photo.setBackground(null);
                final ViewParent parent = photo.getParent();
                View parentView;
                if (parent instanceof View) {
                    parentView = (View)parent;
                }
                else {
                    parentView = null;
                }
                if (parentView != null) {
                    Object color;
                    // Color.parseColor throws for strings it cannot parse. The throwable is caught
                    // and stored as a Failure, so a bad photoBg value cannot break binding.
                    try {
                        final String photoBg = sellaListing.photoBg;
                        if (photoBg != null) {
                            color = Color.parseColor(photoBg);
                        }
                        else {
                            color = null;
                        }
                    }
                    catch (Throwable e) {
                        color = new Failure(e);
                    }
                    // A Failure or a missing photoBg both end up as null here, and the parent then
                    // gets colour 0, which is transparent. For example, "zzz" fails to parse and
                    // gives a transparent background.
                    final Integer value2 = (Integer)(color instanceof Failure ? null : color);
                    parentView.setBackgroundColor(value2 != null ? value2.intValue() : 0);
                }
                // Clearing the image first means a recycled card shows nothing, not the previous
                // listing's photo, while the new one loads.
                photo.setImageDrawable(null);
                final View photoShimmer = postCardHolder.photoShimmer;
                // The shimmer is made visible only when a load is started. The request listener is
                // given the holder, and with no URL the shimmer is hidden at once.
                if (photoUrl != null) {
                    photoShimmer.setVisibility(View.VISIBLE);
                    final ImageLoader2 value3 = ImageLoaders.get(photo.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photo.getContext());
                    imageRequestBuilder.source = ProfileActivity.absolute(photoUrl);
                    imageRequestBuilder.into(photo);
                    imageRequestBuilder.quality(100);
                    imageRequestBuilder.listener = new AudioCallbackExecutor(14, postCardHolder, postCardHolder);
                    value3.load(imageRequestBuilder.build());
                }
                else {
                    photoShimmer.setVisibility(View.GONE);
                }
                // The click handler captures this adapter and the bound listing.
                itemView.setOnClickListener(new PresetMenuAction(0, this, sellaListing));
                return;
            }
            // Image tile (variant 11): the tile loads the URL string at this position. The click
            // handler is given the position n, which is fixed at bind time, so after inserts or
            // removals it keeps the old index until the row is rebound.
            case 11: {
                final ImageTile viewHolder = ((ChipGroupViewHolder)avatar).tile;
                viewHolder.load((String)((List)this.source).get(n));
                viewHolder.setOnClickListener(new UndoStepAction(this, n, 3));
                return;
            }
            // Person chip (variant 10): shows the handle with "@", and either a photo or an
            // initial letter, toggling both views each bind so that only one is visible.
            case 10: {
                final PersonChipViewHolder personChipViewHolder = (PersonChipViewHolder)avatar;
                final CardItem item = (CardItem)((ArrayList)items).get(n);
                final PersonRowBinding binding2 = personChipViewHolder.binding;
                final View rootView = binding2.rootView;
                final TextView secondaryView = binding2.secondaryView;
                // The click listener is set before the photo decision, so it is attached whether
                // or not a photo is shown.
                rootView.setOnClickListener(new CardClickHandler(26, this, item));
                binding2.primaryView.setText("@".concat(item.handle));
                final String photoUrl2 = item.photoThumbUrl;
                final ImageView photoView = binding2.photoView;
                if (photoUrl2 != null) {
                    photoView.setVisibility(View.VISIBLE);
                    secondaryView.setVisibility(View.GONE);
                    // Only the position transform is applied here, with no circle crop, unlike the
                    // mention and call-pick rows.
                    final BitmapTransformation resolve = AvatarResolver.resolve(item.photoPos);
                    final ImageLoader2 value5 = ImageLoaders.get(photoView.getContext());
                    final ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(photoView.getContext());
                    imageRequestBuilder2.source = photoUrl2;
                    imageRequestBuilder2.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { resolve }));
                    value5.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder2, photoView, R.drawable.bg_image_placeholder));
                }
                else {
                    photoView.setVisibility(View.GONE);
                    secondaryView.setVisibility(View.VISIBLE);
                    // The initial is upper-cased with the device's default locale, unlike the
                    // other variants, which use Locale.ROOT. Under a Turkish locale, for example,
                    // "i" becomes the dotted capital İ instead of "I".
                    final String firstChar = Strings.take(1, item.handle);
                    final Locale default1 = Locale.getDefault();
                    final String upperCase = firstChar.toUpperCase(default1);
                    secondaryView.setText(upperCase);
                }
                return;
            }
            // Mention suggestion (variant 9): "@handle", then either a round photo or an
            // upper-case initial, with a click handler that takes the holder's adapter.
            case 9: {
                final MentionViewHolder mentionViewHolder = (MentionViewHolder)avatar;
                final MentionCandidate mentionCandidate = (MentionCandidate)((ArrayList)items).get(n);
                final PersonRowBinding binding3 = mentionViewHolder.binding;
                final TextView primaryView = binding3.primaryView;
                final ImageView photoView2 = binding3.photoView;
                final TextView secondaryView2 = binding3.secondaryView;
                final String handle2 = mentionCandidate.handle;
                primaryView.setText("@" + handle2);
                final String photoUrl3 = mentionCandidate.photoUrl;
                if (photoUrl3 != null) {
                    secondaryView2.setVisibility(View.GONE);
                    photoView2.setVisibility(View.VISIBLE);
                    // Relative photo paths are served from the app host.
                    final String url = !StringMatcher.startsWith(photoUrl3, "http://", false) && !StringMatcher.startsWith(photoUrl3, "https://", false)
                            ? AppBackend.url().concat(photoUrl3) : photoUrl3;
                    final ImageLoader2 value7 = ImageLoaders.get(photoView2.getContext());
                    final ImageRequestBuilder imageRequestBuilder3 = new ImageRequestBuilder(photoView2.getContext());
                    imageRequestBuilder3.source = url;
                    imageRequestBuilder3.into(photoView2);
                    imageRequestBuilder3.placeholder(R.drawable.bg_image_placeholder);
                    imageRequestBuilder3.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { AvatarResolver.resolve(mentionCandidate.photoPos), new CircleCropTransformation() }));
                    value7.load(imageRequestBuilder3.build());
                }
                else {
                    photoView2.setVisibility(View.GONE);
                    secondaryView2.setVisibility(View.VISIBLE);
                    Character character;
                    // An empty handle has no first character, so the initial stays "@". Otherwise,
                    // for example, "zoe" gives "Z".
                    if (handle2.length() == 0) {
                        character = null;
                    }
                    else {
                        character = handle2.charAt(0);
                    }
                    if (character != null) {
                        final String firstChar = String.valueOf(character.charValue());
                        mentionInitial = firstChar.toUpperCase(Locale.ROOT);
                    }
                    secondaryView2.setText(mentionInitial);
                }
                binding3.rootView.setOnClickListener(new CardClickHandler(6, mentionViewHolder.adapter, mentionCandidate));
                return;
            }
            // Match card (variant 8): a handle line, an age and county line hidden when empty, and
            // a photo or a placeholder.
            case 8: {
                final MatchCardViewHolder matchCardViewHolder = (MatchCardViewHolder)avatar;
                final MatchCandidate matchCandidate = (MatchCandidate)((List)this.source).get(n);
                final PersonRowBinding binding4 = matchCardViewHolder.binding;
                final TextView primaryView2 = binding4.primaryView;
                final ImageView photoView3 = binding4.photoView;
                final TextView secondaryView3 = binding4.secondaryView;
                final String handle3 = matchCandidate.handle;
                final String photoThumbUrl = matchCandidate.photoThumbUrl;
                primaryView2.setText("@".concat(handle3));
                final Number age = matchCandidate.age;
                // Age and county are joined only when present. For example, age 27 with county
                // "Kisumu" gives "27 · Kisumu", and both null gives an empty string, which hides
                // the line.
                final String metaText = ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[] { (age != null) ? String.valueOf(age.intValue()) : null, matchCandidate.county }), " · ", null, null, null, 62);
                if (Strings.isNullOrBlank(metaText)) {
                    secondaryView3.setVisibility(View.GONE);
                }
                else {
                    secondaryView3.setVisibility(View.VISIBLE);
                    secondaryView3.setText(metaText);
                }
                // Unlike the chip and mention rows, the photo view is never hidden here. A missing
                // URL sets the placeholder resource, which replaces any image left over from
                // recycling.
                if (photoThumbUrl != null) {
                    final BitmapTransformation resolve = AvatarResolver.resolve(matchCandidate.photoPos);
                    final String url = !StringMatcher.startsWith(photoThumbUrl, "http://", false) && !StringMatcher.startsWith(photoThumbUrl, "https://", false)
                            ? AppBackend.url().concat(photoThumbUrl) : photoThumbUrl;
                    final ImageLoader2 value8 = ImageLoaders.get(photoView3.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photoView3.getContext());
                    imageRequestBuilder.source = url;
                    imageRequestBuilder.into(photoView3);
                    imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
                    imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { resolve }));
                    value8.load(imageRequestBuilder.build());
                }
                else {
                    photoView3.setImageResource(R.drawable.bg_image_placeholder);
                }
                binding4.rootView.setOnClickListener(new CardClickHandler(5, this, matchCandidate));
                return;
            }
            // Live circle (variant 7): host status text, a view-count line, and the host photo
            // inside the ring built by the matching creation branch.
            case 7: {
                final LiveViewHolder liveViewHolder = (LiveViewHolder)avatar;
                final LiveMetadata liveMetadata = (LiveMetadata)((List)this.source).get(n);
                liveViewHolder.statusView.setText(liveMetadata.host.formatStatus());
                // The count is always shown, with a headphone prefix only for media type "audio".
                // For example, a video stream with 12 viewers shows "12". mediaType is compared by
                // calling equals on it, so it must not be null.
                liveViewHolder.metaView.setText((liveMetadata.mediaType.equals("audio") ? "🎧 " : empty) + liveMetadata.viewCount);
                final String photoUrl4 = liveMetadata.host.photoThumbUrl;
                final ImageView photoView4 = liveViewHolder.photoView;
                // Relative photo paths are made absolute in the same way as in the mention rows.
                // With no photo the placeholder resource is set, so stale images are cleared.
                if (photoUrl4 != null) {
                    final String url = !StringMatcher.startsWith(photoUrl4, "http://", false) && !StringMatcher.startsWith(photoUrl4, "https://", false)
                            ? AppBackend.url().concat(photoUrl4) : photoUrl4;
                    final ImageLoader2 value10 = ImageLoaders.get(photoView4.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photoView4.getContext());
                    imageRequestBuilder.source = url;
                    value10.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder, photoView4, R.drawable.bg_image_placeholder));
                }
                else {
                    photoView4.setImageResource(R.drawable.bg_image_placeholder);
                }
                liveViewHolder.rootView.setOnClickListener(new CardClickHandler(3, this, liveMetadata));
                return;
            }
            // Live card (variant 6): the host initial sits under the photo layer, and below them
            // are the audio or viewer label, status text, the title, and a click handler.
            case 6: {
                final ListingViewHolder listingViewHolder = (ListingViewHolder)avatar;
                final TextView titleView = listingViewHolder.titleView;
                final ImageView photoView5 = listingViewHolder.photoView;
                final LiveMetadata liveMetadata2 = (LiveMetadata)((ArrayList)items).get(n);
                final TextView hostView = listingViewHolder.hostView;
                final CallerInfo host = liveMetadata2.host;
                final String title3 = liveMetadata2.title;
                final String name = host.handle;
                // A host with no handle shows "?". Otherwise the first character is upper-cased
                // with Locale.ROOT, so "maya" gives "M".
                final String upperCase3 = Strings.take(1, name != null ? name : unknownInitial).toUpperCase(Locale.ROOT);
                hostView.setText(upperCase3);
                final String photoUrl5 = host.photoThumbUrl;
                // With no photo URL the photo view is hidden, which lets the initial text in the
                // layer beneath show through.
                if (photoUrl5 != null) {
                    photoView5.setVisibility(View.VISIBLE);
                    final String url = !StringMatcher.startsWith(photoUrl5, "http://", false) && !StringMatcher.startsWith(photoUrl5, "https://", false)
                            ? AppBackend.url().concat(photoUrl5) : photoUrl5;
                    final ImageLoader2 value12 = ImageLoaders.get(photoView5.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photoView5.getContext());
                    imageRequestBuilder.source = url;
                    imageRequestBuilder.into(photoView5);
                    value12.load(imageRequestBuilder.build());
                }
                else {
                    photoView5.setVisibility(View.GONE);
                }
                // Audio streams show a fixed "♪ audio" label in place of the viewer count. Other
                // streams show the eye symbol followed by the count.
                listingViewHolder.metaView.setText(liveMetadata2.mediaType.equals("audio") ? "♪ audio" : StringHelpers.concatIntString("👁 ", liveMetadata2.viewCount));
                listingViewHolder.statusView.setText(host.formatStatus());
                titleView.setText(title3);
                // The title view is hidden for null or blank titles, but its text is still set, so
                // no earlier title can reappear when the view is made visible again.
                titleView.setVisibility(Strings.isNullOrBlank(title3) ? View.GONE : View.VISIBLE);
                listingViewHolder.rootView.setOnClickListener(new ClickHandler3(29, this, liveMetadata2));
                return;
            }
            // GIF tile (variant 5): loads the GIF URL, hides the badge and label views, runs
            // ViewBinders.resetView on the root, and attaches the click handler to the frame, not
            // the root.
            case 5: {
                final FrameLayoutViewHolder frameLayoutViewHolder = (FrameLayoutViewHolder)avatar;
                final GifItem gifItem = (GifItem)((ArrayList)items).get(n);
                final GifItemBinding binding5 = frameLayoutViewHolder.binding;
                final ImageView imageView2 = binding5.imageView;
                final String url = gifItem.url;
                final ImageLoader2 value13 = ImageLoaders.get(imageView2.getContext());
                final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView2.getContext());
                imageRequestBuilder.source = url;
                imageRequestBuilder.into(imageView2);
                value13.load(imageRequestBuilder.build());
                binding5.badgeView.setVisibility(View.GONE);
                binding5.labelView.setVisibility(View.GONE);
                final View itemView = frameLayoutViewHolder.itemView;
                ViewBinders.resetView(itemView);
                binding5.frameView.setOnClickListener(new ClickHandler3(25, this, gifItem));
                return;
            }
            // Find-people row (variant 4): the row shape has already been fixed by
            // getItemViewType, so each branch only fills in data. Header and note rows were built
            // as bare TextViews, which makes the casts below match.
            case 4: {
                final FindPeopleActivity findPeopleActivity = (FindPeopleActivity)items;
                final View itemView2 = avatar.itemView;
                final BasePair basePair = (BasePair)((List)this.source).get(n);
                if (basePair instanceof SectionHeader) {
                    ((TextView)itemView2).setText(((SectionHeader)basePair).text);
                }
                else if (basePair instanceof Note) {
                    ((TextView)itemView2).setText(((Note)basePair).text);
                }
                else if (!Intrinsics.areEqual(basePair, RowMarkers.DIVIDER)) {
                    if (Intrinsics.areEqual(basePair, RowMarkers.INVITE)) {
                        // The invite row is a fixed entry with no photo and a "+" title. Its
                        // action handler receives only the activity.
                        FindPeopleActivity.bindRow(findPeopleActivity, itemView2, null, "+", "Invite by text message", "Write an invitation to any number", false, "Compose", true, new ActivityActionHandler(14, findPeopleActivity));
                    }
                    else if (basePair instanceof ContactWrapper) {
                        // A contact already matched to an account gets a Chat action, with
                        // "@handle" as the subtitle and a handler that carries the wrapper.
                        final ContactWrapper contactWrapper = (ContactWrapper)basePair;
                        final ChatSearchHit hit = contactWrapper.hit;
                        final String photo = hit.photo;
                        final String handle4 = hit.handle;
                        FindPeopleActivity.bindRow(findPeopleActivity, itemView2, photo, handle4, "@".concat(handle4), "On MeetUp", true, "Chat", true, new TaskRunner(9, findPeopleActivity, contactWrapper));
                    }
                    else if (basePair instanceof PersonPair) {
                        final PersonPair personPair = (PersonPair)basePair;
                        final ContactDetails contact = personPair.contact;
                        final MessageDetails message = personPair.message;
                        // A PersonPair with a message is treated as a contact on the service. It
                        // shows the contact's name as both initial source and title, the message's
                        // handle as the subtitle, and a Chat action.
                        if (message != null) {
                            final String photoUrl = message.photoThumbUrl;
                            final String name = contact.name;
                            FindPeopleActivity.bindRow(findPeopleActivity, itemView2, photoUrl, name, name, "@".concat(message.handle), true, "Chat", true, new TaskRunner(10, findPeopleActivity, message));
                        }
                        else {
                            // The invited state depends only on the first hash of the contact. A
                            // contact with no hashes, or an empty first hash, is never marked
                            // invited. For example, hashes ["h1"] with "h1" in selectedNumbers
                            // gives the "Invited" label.
                            final String firstHash = (String)ListUtils.firstOrNull(contact.hashes);
                            boolean invited;
                            if ((firstHash == null ? "" : firstHash).length() > 0) {
                                final Set set = findPeopleActivity.selectedNumbers;
                                final String hash = (String)ListUtils.firstOrNull(contact.hashes);
                                if (set.contains(hash != null ? hash : empty)) {
                                    invited = true;
                                }
                                else {
                                    invited = false;
                                }
                            }
                            else {
                                invited = false;
                            }
                            final String name = contact.name;
                            // The label is "Invited" or "Invite", and the flag passed after it is
                            // the opposite of invited. The subtitle is the first phone from
                            // contact.phones.
                            FindPeopleActivity.bindRow(findPeopleActivity, itemView2, null, name, name, (String)ListUtils.first(contact.phones), false, invited ? "Invited" : "Invite", !invited, new TaskRunner(11, findPeopleActivity, personPair));
                        }
                    }
                    else {
                        Logger2.unreachable();
                    }
                }
                return;
            }
            // Emoji cell (variant 3): the text is the emoji string itself, and the click handler
            // receives that same string.
            case 3: {
                final TextViewHolder textViewHolder = (TextViewHolder)avatar;
                final String emoji = (String)((List)this.source).get(n);
                final TextView textView = textViewHolder.textView;
                textView.setText(emoji);
                textView.setOnClickListener(new ClickHandler3(22, this, emoji));
                return;
            }
            // Chat search result (variant 2): the handle line gets a verification badge appended
            // by VerifiedBadges at size 15, and a click passes the handle, not the whole hit.
            case 2: {
                final BoundConfigWrapper boundConfigWrapper = (BoundConfigWrapper)avatar;
                final ChatSearchHit chatSearchHit = (ChatSearchHit)((List)this.source).get(n);
                final String handle5 = chatSearchHit.handle;
                final String photo2 = chatSearchHit.photo;
                final String photoPos = chatSearchHit.photoPos;
                final PersonRowBinding binding6 = boundConfigWrapper.config;
                final TextView primaryView3 = binding6.primaryView;
                final TextView secondaryView4 = binding6.secondaryView;
                final View rootView2 = binding6.rootView;
                final Context context2 = rootView2.getContext();
                primaryView3.setText(VerifiedBadges.appendBadge(context2, "@".concat(handle5), handle5, 15.0f));
                rootView2.setOnClickListener(new ClickHandler3(13, this, handle5));
                final ImageView photoView6 = binding6.photoView;
                // With a photo, the initial is hidden. Without one, the photo is hidden and the
                // first character of the handle is upper-cased, so "omar" gives "O".
                if (photo2 != null) {
                    photoView6.setVisibility(View.VISIBLE);
                    secondaryView4.setVisibility(View.GONE);
                    final BitmapTransformation resolve = AvatarResolver.resolve(photoPos);
                    final String url = !StringMatcher.startsWith(photo2, "http://", false) && !StringMatcher.startsWith(photo2, "https://", false)
                            ? AppBackend.url().concat(photo2) : photo2;
                    final ImageLoader2 value15 = ImageLoaders.get(photoView6.getContext());
                    final ImageRequestBuilder imageRequestBuilder4 = new ImageRequestBuilder(photoView6.getContext());
                    imageRequestBuilder4.source = url;
                    imageRequestBuilder4.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { resolve }));
                    value15.load(DrawableFactory.buildWithPlaceholder(imageRequestBuilder4, photoView6, R.drawable.bg_image_placeholder));
                }
                else {
                    photoView6.setVisibility(View.GONE);
                    secondaryView4.setVisibility(View.VISIBLE);
                    final String upperCase4 = Strings.take(1, handle5).toUpperCase(Locale.ROOT);
                    secondaryView4.setText(upperCase4);
                }
                return;
            }
            // Zoomable image (variant 1): the zoom callback from `items` is set again on every
            // bind. The row element is passed to the loader as it is, so it can be any source the
            // loader accepts, not only a URL string.
            case 1: {
                final ZoomableViewHolder zoomableViewHolder = (ZoomableViewHolder)avatar;
                final ZoomableImageView zoomView = zoomableViewHolder.zoomView;
                zoomView.setOnZoomChanged((MultiActionCallback)items);
                final Object image = ((List)this.source).get(n);
                final ImageLoader2 value18 = ImageLoaders.get(zoomView.getContext());
                final ImageRequestBuilder imageRequestBuilder5 = new ImageRequestBuilder(zoomView.getContext());
                imageRequestBuilder5.source = image;
                imageRequestBuilder5.into(zoomView);
                // The request listener is given this holder, so load events are tied to the holder
                // now showing the image.
                imageRequestBuilder5.listener = new AudioPlayerHost(14, zoomableViewHolder);
                value18.load(imageRequestBuilder5.build());
                return;
            }
            // Call pick (variant 0): typefaces are set on each bind, followed by the name, a click
            // handler, and a round photo or an initial.
            case 0: {
                final CallPickViewHolder callPickViewHolder = (CallPickViewHolder)avatar;
                final CallPickEntry callPickEntry = (CallPickEntry)((ArrayList)items).get(n);
                final PersonRowBinding binding7 = callPickViewHolder.binding;
                binding7.primaryView.setTypeface(FontDefaults.medium);
                final TextView secondaryView5 = binding7.secondaryView;
                secondaryView5.setTypeface(FontDefaults.semiBold);
                binding7.primaryView.setText(callPickEntry.name);
                binding7.rootView.setOnClickListener(new ClickHandler3(5, this, callPickEntry));
                final String photoUrl6 = callPickEntry.photoUrl;
                final ImageView photoView7 = binding7.photoView;
                if (photoUrl6 != null) {
                    photoView7.setVisibility(View.VISIBLE);
                    secondaryView5.setVisibility(View.GONE);
                    String s13;
                    if (!StringMatcher.startsWith(photoUrl6, "http://", false) && !StringMatcher.startsWith(photoUrl6, "https://", false)) {
                        s13 = AppBackend.url().concat(photoUrl6);
                    }
                    else {
                        s13 = photoUrl6;
                    }
                    final ImageLoader2 value20 = ImageLoaders.get(photoView7.getContext());
                    final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(photoView7.getContext());
                    imageRequestBuilder.source = s13;
                    imageRequestBuilder.into(photoView7);
                    imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
                    imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[] { AvatarResolver.resolve(callPickEntry.photoPos), new CircleCropTransformation() }));
                    value20.load(imageRequestBuilder.build());
                }
                else {
                    photoView7.setVisibility(View.GONE);
                    secondaryView5.setVisibility(View.VISIBLE);
                    // A leading "@" is removed before taking the initial. For example, "@ann"
                    // gives "A", while "" or "@" leaves nothing and shows "?".
                    final String upperCase5 = Strings.take(1, Strings.removePrefix(callPickEntry.name, "@")).toUpperCase(Locale.ROOT);
                    secondaryView5.setText(upperCase5.length() != 0 ? upperCase5 : unknownInitial);
                }
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.viewType) {
            default: {
                // Status-viewer row layout. All five views must exist and the root must be a
                // LinearLayout before the binding and holder are made. The holder also gets this
                // adapter, which its click handler later uses.
                final View inflate = DrawableFactory.inflate(viewGroup, R.layout.item_status_viewer_row, viewGroup, false);
                int missingId = R.id.svAvatar;
                final ImageView avatarView = (ImageView)MediaUtils2.findViewByIdRecursive(inflate, R.id.svAvatar);
                if (avatarView != null) {
                    missingId = R.id.svMeta;
                    final TextView metaView = (TextView)MediaUtils2.findViewByIdRecursive(inflate, R.id.svMeta);
                    if (metaView != null) {
                        missingId = R.id.svName;
                        final TextView nameView = (TextView)MediaUtils2.findViewByIdRecursive(inflate, R.id.svName);
                        if (nameView != null) {
                            missingId = R.id.svReaction;
                            final TextView reactionView = (TextView)MediaUtils2.findViewByIdRecursive(inflate, R.id.svReaction);
                            if (reactionView != null) {
                                missingId = R.id.svReplied;
                                final ImageView repliedView = (ImageView)MediaUtils2.findViewByIdRecursive(inflate, R.id.svReplied);
                                if (repliedView != null) {
                                    final LinearLayout linearLayout = (LinearLayout)inflate;
                                    final StatusViewerRowBinding binding = new StatusViewerRowBinding(linearLayout, avatarView, metaView, nameView, reactionView, repliedView);
                                    return new StatusViewerViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup returned null, and the message names the
                // resource of that id.
                Failures.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                return null;
            }
            case 12: {
                // The listing card is inflated without attaching it to the parent, which
                // RecyclerView requires of holder views.
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sella_listing, viewGroup, false);
                return new PostCardHolder(inflate2);
            }
            case 11: {
                // The tile width is the screen width minus 32dp. For example, at density 2 on a
                // 1080px screen this gives 1080 - 64 = 1016px, or 1016 - 88 = 928px with an end
                // margin of 16px when the list holds more than one image.
                final Context context = viewGroup.getContext();
                final float density = context.getResources().getDisplayMetrics().density;
                final int contentWidth = context.getResources().getDisplayMetrics().widthPixels - (int)(32.0f * density);
                final List list = (List)this.source;
                // With several images, leave room so the next tile peeks in.
                final int n4 = list.size() > 1 ? contentWidth - (int)(44.0f * density) : contentWidth;
                // The tile is built in code, and its height fills the parent.
                final ImageTile imageTile = new ImageTile(context, 14, null);
                final ViewGroup.MarginLayoutParams layoutParams = new LayoutParamsEx(n4, -1);
                layoutParams.setMarginEnd(list.size() > 1 ? (int)(8.0f * density) : 0);
                imageTile.setLayoutParams(layoutParams);
                return new ChipGroupViewHolder(imageTile);
            }
            case 10: {
                // Person chip layout. The handle, initial and photo views are required, as in the
                // other person-row layouts.
                final View inflate3 = DrawableFactory.inflate(viewGroup, R.layout.item_search_person_chip, viewGroup, false);
                int missingId = R.id.personHandle;
                final TextView textView3 = (TextView)MediaUtils2.findViewByIdRecursive(inflate3, R.id.personHandle);
                if (textView3 != null) {
                    missingId = R.id.personInitial;
                    final TextView textView4 = (TextView)MediaUtils2.findViewByIdRecursive(inflate3, R.id.personInitial);
                    if (textView4 != null) {
                        missingId = R.id.personPhoto;
                        final ImageView imageView2 = (ImageView)MediaUtils2.findViewByIdRecursive(inflate3, R.id.personPhoto);
                        if (imageView2 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate3;
                            final PersonRowBinding configHolder3 = new PersonRowBinding(linearLayout, textView3, textView4, imageView2);
                            return new PersonChipViewHolder(configHolder3);
                        }
                    }
                }
                Failures.nullPointer("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
                return null;
            }
            case 9: {
                // Mention suggestion layout. The holder also receives this adapter, which the bind
                // step passes to its click handler.
                final View inflate4 = DrawableFactory.inflate(viewGroup, R.layout.item_mention_suggestion, viewGroup, false);
                int missingId = R.id.mentionHandle;
                final TextView textView5 = (TextView)MediaUtils2.findViewByIdRecursive(inflate4, R.id.mentionHandle);
                if (textView5 != null) {
                    missingId = R.id.mentionInitial;
                    final TextView textView6 = (TextView)MediaUtils2.findViewByIdRecursive(inflate4, R.id.mentionInitial);
                    if (textView6 != null) {
                        missingId = R.id.mentionPhoto;
                        final ImageView imageView3 = (ImageView)MediaUtils2.findViewByIdRecursive(inflate4, R.id.mentionPhoto);
                        if (imageView3 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate4;
                            final PersonRowBinding configHolder4 = new PersonRowBinding(linearLayout, textView5, textView6, imageView3);
                            return new MentionViewHolder(this, configHolder4);
                        }
                    }
                }
                Failures.nullPointer("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
                return null;
            }
            case 8: {
                // Match card layout. The meta line is stored in the binding's secondary slot.
                final View inflate5 = DrawableFactory.inflate(viewGroup, R.layout.item_match_card, viewGroup, false);
                int missingId = R.id.matchCardHandle;
                final TextView textView7 = (TextView)MediaUtils2.findViewByIdRecursive(inflate5, R.id.matchCardHandle);
                if (textView7 != null) {
                    missingId = R.id.matchCardMeta;
                    final TextView textView8 = (TextView)MediaUtils2.findViewByIdRecursive(inflate5, R.id.matchCardMeta);
                    if (textView8 != null) {
                        missingId = R.id.matchCardPhoto;
                        final ImageView imageView4 = (ImageView)MediaUtils2.findViewByIdRecursive(inflate5, R.id.matchCardPhoto);
                        if (imageView4 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate5;
                            final PersonRowBinding configHolder5 = new PersonRowBinding(linearLayout, textView7, textView8, imageView4);
                            return new MatchCardViewHolder(configHolder5);
                        }
                    }
                }
                Failures.nullPointer("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
                return null;
            }
            // Live circle, built entirely in code: a vertical column 74dp wide that stacks, in add
            // order, the ringed photo, a "LIVE" pill, a one-line name and a small meta line.
            case 7: {
                final Context context2 = viewGroup.getContext();
                final LinearLayout linearLayout = new LinearLayout(context2);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                final int width = LiveChatViewsKt.dpToPx(context2, 74);
                linearLayout.setLayoutParams(new LayoutParamsEx(width, -2));
                linearLayout.setPadding(0, 0, LiveChatViewsKt.dpToPx(context2, 4), 0);
                final FrameLayout frameLayout = new FrameLayout(context2);
                // The ring frame is 62dp square, with an oval stroke 2dp wide and 2dp of padding,
                // so the photo sits inside the stroke.
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LiveChatViewsKt.dpToPx(context2, 62), LiveChatViewsKt.dpToPx(context2, 62)));
                final GradientDrawable gradientDrawable = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL, which turns the stroke into a circle.
                gradientDrawable.setShape(1);
                gradientDrawable.setStroke(LiveChatViewsKt.dpToPx(context2, 2), -1754827);
                gradientDrawable.setColor(0);
                frameLayout.setBackground(gradientDrawable);
                frameLayout.setPadding(LiveChatViewsKt.dpToPx(context2, 2), LiveChatViewsKt.dpToPx(context2, 2), LiveChatViewsKt.dpToPx(context2, 2), LiveChatViewsKt.dpToPx(context2, 2));
                final ImageView imageView5 = new ImageView(context2);
                imageView5.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                imageView5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frameLayout.addView(imageView5);
                final TextView styleText = new TextView(context2);
                StringHelpers.styleText(styleText, "LIVE", -1, 8.5f);
                styleText.setTypeface(FontDefaults.bold);
                final GradientDrawable paddedBackground = StringHelpers.paddedBackground(styleText, LiveChatViewsKt.dpToPx(context2, 5), LiveChatViewsKt.dpToPx(context2, 1), LiveChatViewsKt.dpToPx(context2, 5), LiveChatViewsKt.dpToPx(context2, 1));
                paddedBackground.setColor(-1754827);
                paddedBackground.setCornerRadius(LiveChatViewsKt.dpToPx(context2, 20));
                styleText.setBackground(paddedBackground);
                final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                // The negative top margin pulls the "LIVE" pill 7dp up, so it overlaps the bottom
                // of the ring.
                layoutParams2.topMargin = -LiveChatViewsKt.dpToPx(context2, 7);
                styleText.setLayoutParams(layoutParams2);
                final TextView textView9 = new TextView(context2);
                textView9.setTextColor(-1);
                textView9.setTextSize(11.0f);
                textView9.setTypeface(FontDefaults.bold);
                textView9.setMaxLines(1);
                textView9.setGravity(Gravity.CENTER);
                textView9.setPadding(0, LiveChatViewsKt.dpToPx(context2, 5), 0, 0);
                final TextView textView10 = new TextView(context2);
                textView10.setTextColor(-1929379841);
                textView10.setTextSize(9.5f);
                textView10.setGravity(Gravity.CENTER);
                linearLayout.addView(frameLayout);
                linearLayout.addView(styleText);
                linearLayout.addView(textView9);
                linearLayout.addView(textView10);
                // The holder receives the photo, the ring, the pill and both text views, so
                // binding never has to look children up.
                return new LiveViewHolder(linearLayout, imageView5, frameLayout, styleText, textView9, textView10);
            }
            case 6: {
                // Children are stacked in add order, last on top: initial text, photo, gradient
                // overlay, a top-start badge row, a bottom title
                // block, then a stroked border over everything.
                final Context context3 = viewGroup.getContext();
                // The aspect-ratio frame fills the width, and its height is left to wrap. Its
                // background is a diagonal two-colour gradient that shows when there is neither a
                // photo nor an initial.
                final com.dranotix.dranotix.feed.AspectRatioFrameLayout liveCardView = new com.dranotix.dranotix.feed.AspectRatioFrameLayout(context3);
                liveCardView.setLayoutParams(new LayoutParamsEx(-1, -2));
                liveCardView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { -7459394, -53871 }));
                final TextView textView11 = new TextView(context3);
                textView11.setTextColor(-637534209);
                textView11.setTextSize(34.0f);
                textView11.setTypeface(FontDefaults.bold);
                textView11.setGravity(Gravity.CENTER);
                // The initial text is added first, so any loaded photo above it covers it, and it
                // shows only when binding hides the photo.
                liveCardView.addView(textView11, new FrameLayout.LayoutParams(-1, -1));
                final ImageView imageView6 = new ImageView(context3);
                imageView6.setScaleType(ImageView.ScaleType.CENTER_CROP);
                liveCardView.addView(imageView6, new FrameLayout.LayoutParams(-1, -1));
                final View view = new View(context3);
                // This full-size overlay, with a four-stop vertical gradient, lies over the photo
                // so that the badge row and the title block stay readable.
                view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 1493172224, 0, 0, -351665132 }));
                liveCardView.addView(view, new FrameLayout.LayoutParams(-1, -1));
                final LinearLayout linearLayout2 = new LinearLayout(context3);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout2.setPadding(LiveChatViewsKt.dpToPx(context3, 7), LiveChatViewsKt.dpToPx(context3, 7), 0, 0);
                // LiveBadges.create supplies the first badge. The small rounded text added next is
                // placed 4dp after it in the same row.
                linearLayout2.addView(LiveBadges.create(context3, null, true));
                final TextView textView12 = new TextView(context3);
                textView12.setTextColor(-1);
                textView12.setTextSize(10.0f);
                textView12.setTypeface(FontDefaults.bold);
                final GradientDrawable paddedBackground2 = StringHelpers.paddedBackground(textView12, LiveChatViewsKt.dpToPx(context3, 6), LiveChatViewsKt.dpToPx(context3, 2), LiveChatViewsKt.dpToPx(context3, 6), LiveChatViewsKt.dpToPx(context3, 2));
                paddedBackground2.setColor(-1946157056);
                paddedBackground2.setCornerRadius(LiveChatViewsKt.dpToPx(context3, 20));
                textView12.setBackground(paddedBackground2);
                final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-2, -2);
                linearLayoutParams.leftMargin = LiveChatViewsKt.dpToPx(context3, 4);
                linearLayout2.addView(textView12, linearLayoutParams);
                liveCardView.addView(linearLayout2, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
                final LinearLayout linearLayout3 = new LinearLayout(context3);
                linearLayout3.setOrientation(LinearLayout.VERTICAL);
                linearLayout3.setPadding(LiveChatViewsKt.dpToPx(context3, 8), 0, LiveChatViewsKt.dpToPx(context3, 8), LiveChatViewsKt.dpToPx(context3, 8));
                final TextView textView13 = new TextView(context3);
                textView13.setTextColor(-1);
                textView13.setTextSize(13.5f);
                textView13.setTypeface(FontDefaults.bold);
                textView13.setMaxLines(1);
                final TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                textView13.setEllipsize(truncateAt);
                final TextView textView14 = new TextView(context3);
                textView14.setTextColor(-855638017);
                textView14.setTextSize(11.0f);
                textView14.setMaxLines(2);
                textView14.setEllipsize(truncateAt);
                linearLayout3.addView(textView13);
                linearLayout3.addView(textView14);
                // The two-line title block is pinned to the bottom with 8dp of side and bottom
                // padding. The first line is cut to one line and the second to two, both ending
                // with an ellipsis.
                liveCardView.addView(linearLayout3, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
                final View view2 = new View(context3);
                final GradientDrawable gradient = DrawableFactory.solid(0);
                gradient.setStroke(LiveChatViewsKt.dpToPx(context3, 2), -53971);
                view2.setBackground(gradient);
                // The stroked border view is added last, so it is drawn over every other layer of
                // the card.
                liveCardView.addView(view2, new FrameLayout.LayoutParams(-1, -1));
                return new ListingViewHolder(liveCardView, imageView6, textView11, textView12, textView13, textView14);
            }
            case 5: {
                // GIF tile binding, inflated from the parent's context.
                final GifItemBinding timelineRefresher = GifItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new FrameLayoutViewHolder(timelineRefresher);
            }
            case 4: {
                // Row type n comes from getItemViewType: 0 is a bold section header, 1 is a note
                // line, 2 is the explanation block with its button, and anything else is the
                // contact row.
                final FindPeopleActivity findPeopleActivity = (FindPeopleActivity)this.items;
                final Context context5 = viewGroup.getContext();
                View view;
                TextView textView17;
                if (n != 0) {
                    if (n != 1) {
                        LinearLayout linearLayout4;
                        if (n != 2) {
                            // Contact / person row: avatar with badge, title and subtitle, action pill.
                            linearLayout4 = new LinearLayout(context5);
                            view = linearLayout4;
                            linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout4.setGravity(Gravity.CENTER_VERTICAL);
                            view.setPadding(findPeopleActivity.dp(16), findPeopleActivity.dp(8), findPeopleActivity.dp(16), findPeopleActivity.dp(8));
                            final ViewGroup frameLayout3 = new FrameLayout(context5);
                            final TextView textView18 = new TextView(context5);
                            textView18.setTag("initial");
                            textView18.setGravity(Gravity.CENTER);
                            textView18.setTextColor(-1);
                            textView18.setTextSize(17.0f);
                            textView18.setTypeface(FontDefaults.bold);
                            frameLayout3.addView(textView18, new FrameLayout.LayoutParams(findPeopleActivity.dp(44), findPeopleActivity.dp(44)));
                            final ImageView imageView9 = new ImageView(context5);
                            imageView9.setTag("photo");
                            imageView9.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            frameLayout3.addView(imageView9, new FrameLayout.LayoutParams(findPeopleActivity.dp(44), findPeopleActivity.dp(44)));
                            final TextView textView19 = new TextView(context5);
                            textView19.setTag("badge");
                            textView19.setText("✓");
                            textView19.setTextSize(8.0f);
                            textView19.setGravity(Gravity.CENTER);
                            textView19.setTextColor(-1);
                            textView19.setTypeface(FontDefaults.extraBold);
                            final GradientDrawable background = new GradientDrawable();
                            background.setShape(1);
                            background.setColor(-53871);
                            background.setStroke(findPeopleActivity.dp(2), -15594977);
                            textView19.setBackground(background);
                            // BOTTOM | END pins the badge to the avatar's
                            // lower trailing corner.
                            frameLayout3.addView(textView19, new FrameLayout.LayoutParams(findPeopleActivity.dp(17), findPeopleActivity.dp(17), Gravity.BOTTOM | Gravity.END));
                            final LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(findPeopleActivity.dp(46), findPeopleActivity.dp(46));
                            linearLayoutParams2.rightMargin = findPeopleActivity.dp(12);
                            linearLayout4.addView(frameLayout3, linearLayoutParams2);
                            final LinearLayout linearLayout6 = new LinearLayout(context5);
                            linearLayout6.setOrientation(LinearLayout.VERTICAL);
                            final TextView textView20 = new TextView(context5);
                            textView20.setTag("title");
                            textView20.setTextColor(-1);
                            textView20.setTextSize(15.0f);
                            textView20.setTypeface(FontDefaults.bold);
                            textView20.setMaxLines(1);
                            final TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                            textView20.setEllipsize(truncateAt);
                            linearLayout6.addView(textView20);
                            final TextView textView21 = new TextView(context5);
                            textView21.setTag("sub");
                            textView21.setTextSize(13.0f);
                            textView21.setMaxLines(1);
                            textView21.setEllipsize(truncateAt);
                            final LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(-2, -2);
                            linearLayoutParams3.topMargin = findPeopleActivity.dp(2);
                            linearLayout6.addView(textView21, linearLayoutParams3);
                            // The text column has weight 1 and width 0, so it takes all space left
                            // between the avatar and the action pill, and long text is ellipsized.
                            linearLayout4.addView(linearLayout6, new LinearLayout.LayoutParams(0, -2, 1.0f));
                            // The action pill starts with empty text, because binding sets its
                            // label for each row.
                            final TextView makePill = findPeopleActivity.makePill("");
                            makePill.setTag("action");
                            makePill.setTextSize(12.0f);
                            makePill.setPadding(findPeopleActivity.dp(16), 0, findPeopleActivity.dp(16), 0);
                            final ViewGroup.MarginLayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(-2, findPeopleActivity.dp(32));
                            linearLayoutParams4.setMarginStart(findPeopleActivity.dp(8));
                            linearLayout4.addView(makePill, linearLayoutParams4);
                        }
                        else {
                            // Type 2 row: a fixed explanation paragraph above a full-width "Show
                            // my contacts" pill. Its click listener is set here, once, because
                            // binding leaves this row alone.
                            linearLayout4 = new LinearLayout(context5);
                            view = linearLayout4;
                            linearLayout4.setOrientation(LinearLayout.VERTICAL);
                            view.setPadding(findPeopleActivity.dp(16), 0, findPeopleActivity.dp(16), findPeopleActivity.dp(8));
                            final TextView textView22 = new TextView(context5);
                            textView22.setText("See which of your contacts are already on MeetUp and invite the rest. Only scrambled fingerprints of the numbers are checked — names and numbers stay on your phone.");
                            textView22.setTextColor(-1275068417);
                            textView22.setTextSize(12.0f);
                            textView22.setPadding(0, 0, 0, findPeopleActivity.dp(8));
                            linearLayout4.addView(textView22);
                            final TextView makePill2 = findPeopleActivity.makePill("Show my contacts");
                            makePill2.setPadding(findPeopleActivity.dp(14), 0, findPeopleActivity.dp(14), 0);
                            makePill2.setOnClickListener(new ActivityClickListener(findPeopleActivity, 1));
                            linearLayout4.addView(makePill2, new LinearLayout.LayoutParams(-1, findPeopleActivity.dp(40)));
                        }
                    }
                    else {
                        // Note row: a plain TextView, with no top padding and a smaller bottom
                        // padding than the header.
                        textView17 = new TextView(context5);
                        view = textView17;
                        textView17.setTextColor(-1711276033);
                        textView17.setTextSize(12.0f);
                        textView17.setPadding(findPeopleActivity.dp(16), 0, findPeopleActivity.dp(16), findPeopleActivity.dp(6));
                    }
                }
                else {
                    // Section header: bold text with 14dp of top padding, which separates it from
                    // the rows above.
                    textView17 = new TextView(context5);
                    view = textView17;
                    textView17.setTextColor(-1275068417);
                    textView17.setTextSize(12.0f);
                    textView17.setTypeface(FontDefaults.bold);
                    textView17.setPadding(findPeopleActivity.dp(16), findPeopleActivity.dp(14), findPeopleActivity.dp(16), findPeopleActivity.dp(6));
                }
                // All four row shapes fill the width and wrap their height.
                view.setLayoutParams(new LayoutParamsEx(-1, -2));
                return new ItemViewHolder(view);
            }
            case 3: {
                // The emoji layout's root must itself be a TextView, because it is cast directly
                // for the holder.
                final View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);
                return new TextViewHolder((TextView)inflate7);
            }
            case 2: {
                // Chat search result layout, with the same three required views as the other
                // person rows.
                final View inflate8 = DrawableFactory.inflate(viewGroup, R.layout.item_chat_search_result, viewGroup, false);
                int missingId = R.id.searchResultHandle;
                final TextView textView25 = (TextView)MediaUtils2.findViewByIdRecursive(inflate8, R.id.searchResultHandle);
                if (textView25 != null) {
                    missingId = R.id.searchResultInitial;
                    final TextView textView26 = (TextView)MediaUtils2.findViewByIdRecursive(inflate8, R.id.searchResultInitial);
                    if (textView26 != null) {
                        missingId = R.id.searchResultPhoto;
                        final ImageView imageView10 = (ImageView)MediaUtils2.findViewByIdRecursive(inflate8, R.id.searchResultPhoto);
                        if (imageView10 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate8;
                            final PersonRowBinding configHolder6 = new PersonRowBinding(linearLayout, textView25, textView26, imageView10);
                            return new BoundConfigWrapper(configHolder6);
                        }
                    }
                }
                Failures.nullPointer("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(missingId)));
                return null;
            }
            case 1: {
                final Context context6 = viewGroup.getContext();
                // The zoom view fills the whole page, with no content description.
                final ZoomableImageView zoomableImageView = new ZoomableImageView(context6, null, 2, null);
                zoomableImageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                zoomableImageView.setContentDescription(null);
                final ZoomableViewHolder zoomableViewHolder = new ZoomableViewHolder(zoomableImageView);
                // A layout-change listener is attached once, when this holder is created.
                zoomableImageView.addOnLayoutChangeListener(new LayoutChangeDispatcher(1, zoomableViewHolder));
                return zoomableViewHolder;
            }
            case 0: {
                // Call-pick layout. Its typefaces are applied later, in binding, not here.
                final View inflate9 = DrawableFactory.inflate(viewGroup, R.layout.item_call_pick, viewGroup, false);
                int missingId = R.id.callPickHandle;
                final TextView textView27 = (TextView)MediaUtils2.findViewByIdRecursive(inflate9, R.id.callPickHandle);
                if (textView27 != null) {
                    missingId = R.id.callPickInitial;
                    final TextView textView28 = (TextView)MediaUtils2.findViewByIdRecursive(inflate9, R.id.callPickInitial);
                    if (textView28 != null) {
                        missingId = R.id.callPickPhoto;
                        final ImageView imageView11 = (ImageView)MediaUtils2.findViewByIdRecursive(inflate9, R.id.callPickPhoto);
                        if (imageView11 != null) {
                            final LinearLayout linearLayout = (LinearLayout)inflate9;
                            final PersonRowBinding configHolder7 = new PersonRowBinding(linearLayout, textView27, textView28, imageView11);
                            return new CallPickViewHolder(configHolder7);
                        }
                    }
                }
                Failures.nullPointer("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(missingId)));
                return null;
            }
        }
    }

    /** Appends listings whose id is not yet shown and notifies the inserted range. */
    public void addUnique(final List list) {
        // Casts to ArrayList and then each element to SellaListing, so this only suits the
        // listing-card variant (12).
        final ArrayList items = (ArrayList)this.items;
        // The ids already shown are collected first, so incoming listings can be checked against
        // them.
        final HashSet set = new HashSet();
        final Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            set.add(((SellaListing)iterator.next()).id);
        }
        final ArrayList list2 = new ArrayList();
        for (final Object next : list) {
            // Set.add returns false for an id already present, which also drops duplicates inside
            // the incoming list. For example, shown ids {1, 2} and incoming [2, 3, 3, 4] append 3
            // and 4.
            if (set.add(((SellaListing)next).id)) {
                list2.add(next);
            }
        }
        // When nothing is new, nothing is notified, so the list is not redrawn.
        if (list2.isEmpty()) {
            return;
        }
        // The old size is taken before addAll, because it is the index where the new range starts.
        // For example, 10 shown plus 2 new gives notifyItemRangeInserted(10, 2).
        final int size = items.size();
        items.addAll(list2);
        this.notifyItemRangeInserted(size, list2.size());
    }
}
