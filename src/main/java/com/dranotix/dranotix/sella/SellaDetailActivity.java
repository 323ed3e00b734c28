/*
 * Loads one Sella ad and lays it out. onCreate checks the slug and calls reload. reload runs
 * ApiTask2 13 on ApiClient2's executor, and its callback passes the Listing to onLoaded. onLoaded
 * clears the body and rebuilds the whole page from that Listing: photo strip, title and price,
 * meta line, action row, description, specs, seller card, extra actions and similar ads. saved,
 * liked and likeCount are copied out of the Listing, so the save and like handlers can change them
 * and redraw only their buttons.
 */
package com.dranotix.dranotix.sella;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher4;
import unnamed.ApiClient2;
import unnamed.ApiRequest;
import unnamed.ApiTask2;
import unnamed.BaseFormActivity;
import unnamed.ClickActionHolder;
import unnamed.DetailSections;
import unnamed.DialogBuilder;
import unnamed.DispatchTask2;
import unnamed.ImageLoader2;
import unnamed.ImageRequestBuilder;
import unnamed.IntHolder;
import unnamed.Listing;
import unnamed.Pair2;
import unnamed.ResultCallback9;
import unnamed.SellaActionSupplier;
import unnamed.SellaClickHandler;
import unnamed.SellaDetailIntents;
import unnamed.SellaListing;
import unnamed.TimelineActionHandler2;

/**
 * One Sella ad: photos, title and price, description, specs, the seller and their shop, and the
 * buyer's actions (message, save, like, share, offer, review, report, safety tips). Started with
 * the ad's "slug" and, for the bar until it loads, its "title".
 */
public final class SellaDetailActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;
    public static final int INIT_MARKER = 0;
    public static final int classMarker = 0;
    public static final int stability = 0;
    public static final int DEFAULT_STATE = 0;

    /** The ad's slug, as the backend's /api/sella/listing/{slug} takes it. */
    public String listingId;
    /**
     * This is the last ad that loaded. A failed reload returns before this assignment, so the
     * previous ad stays here.
     */
    public Listing listing;
    public DetailSections sections;
    /**
     * These three start from the loaded ad, and the button labels are drawn from them rather than
     * from listing.
     */
    public boolean saved;
    public boolean liked;
    public int likeCount;
    /** The seller's number once asked for; hidden until then. */
    public TextView phoneText;
    /**
     * These are created only when the ad has a save or like key, so they can stay null; the update
     * methods check for that.
     */
    public TextView saveButton;
    public TextView likeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String slug = getIntent().getStringExtra("slug");
        // Because of the trim, a blank slug such as "  " also closes the screen.
        if (slug == null || slug.trim().isEmpty()) {
            // Nothing to load.
            finish();
            return;
        }
        listingId = slug;
        sections = new DetailSections(this);
        String title = getIntent().getStringExtra("title");
        // The title extra fills the bar until the ad loads; "Listing" is used when it is absent or
        // empty.
        buildUi(title != null && !title.isEmpty() ? title : "Listing");
        reload(false);
    }

    /** Loads the ad (again); with scrollToTop the page starts from its top. */
    public final void reload(boolean scrollToTop) {
        showLoading(true);
        // DispatchTask2 kind 0 is queued on the scroll view rather than run at once.
        if (scrollToTop) getScroll().post(new DispatchTask2(0, this));
        // ApiTask2 13 fetches listingId. The callback hands the result, null included, straight to
        // onLoaded, which does its own checks.
        ApiClient2.requestExecutor.execute(new ApiTask2(13, new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                onLoaded((Listing) value);
                return null;
            }
        }, listingId));
    }

    /** Shows the ad, or a retry when it could not be loaded (gone, hidden, or no connection). */
    public final void onLoaded(Listing loaded) {
        // The screen may have closed while the request was out; in that case nothing is drawn.
        if (isFinishing()) return;
        showLoading(false);
        LinearLayout body = getBody();
        // The body is emptied first, so a reload replaces the page instead of adding a second copy
        // below it.
        body.removeAllViews();
        // A null result shows only a message and a retry button (SellaClickHandler kind 2); the
        // fields keep their old values.
        if (loaded == null) {
            body.addView(createCaption("This ad couldn't be loaded. It may have been sold or taken down."));
            body.addView(createOutlineButton("Try again", new SellaClickHandler(this, 2)));
            return;
        }
        listing = loaded;
        saved = loaded.saved;
        liked = loaded.liked;
        likeCount = loaded.likeCount;
        SellaListing item = loaded.item;

        if (!loaded.photos.isEmpty()) body.addView(photoStrip(loaded.photos));
        body.addView(createTextView(item.title, 20, primaryTextColor, true));
        // For a negotiable ad the price label is followed by " · negotiable".
        body.addView(createTextView(item.priceLabel + (item.negotiable ? " · negotiable" : ""), 17, getAccentColor(), true));
        // Only the non-null parts are joined. For example, county and category alone give "County
        // · Category", and the line is left out when all three are null.
        List<String> meta = new ArrayList<>();
        if (item.county != null) meta.add(item.county);
        if (item.condition != null) meta.add(item.condition);
        if (item.category != null) meta.add(item.category);
        if (!meta.isEmpty()) body.addView(createCaption(String.join(" · ", meta)));

        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        // The button is created with an empty label, and updateSaveButton fills it in from saved.
        if (loaded.saveKey != null) {
            saveButton = createOutlineButton("", new SellaClickHandler(this, 4));
            actions.addView(saveButton);
            updateSaveButton();
        }
        if (loaded.likeKey != null) {
            likeButton = createOutlineButton("", new SellaClickHandler(this, 5));
            actions.addView(likeButton);
            updateLikeButton();
        }
        actions.addView(createOutlineButton("Share", new SellaClickHandler(this, 3)));
        // Run once all the buttons are in. Width 0 with weight 1 splits the row evenly, and every
        // button after the first gets an 8dp start gap. With save, like and share, each takes a
        // third.
        for (int i = 0; i < actions.getChildCount(); i++) {
            // The row's buttons share its width.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actions.getChildAt(i).getLayoutParams();
            lp.width = 0;
            lp.weight = 1f;
            if (i > 0) lp.setMarginStart(dp(8));
        }
        body.addView(actions);

        // A description made only of whitespace gets no section.
        if (loaded.description != null && !loaded.description.trim().isEmpty()) {
            body.addView(createSectionHeader("DESCRIPTION"));
            body.addView(createTextView(loaded.description, 14, primaryTextColor, false));
        }
        if (!loaded.specs.isEmpty()) {
            body.addView(createSectionHeader("DETAILS"));
            for (Pair2 spec : loaded.specs) {
                // Each spec is shown as "name: value", one row per pair.
                body.addView(createTextView(spec.first + ": " + spec.second, 14, primaryTextColor, false));
            }
        }

        body.addView(createSectionHeader("SELLER"));
        LinearLayout card = createCardLayout();
        // "Seller" stands in when the name is missing, and a verified seller gets " ✓" after it.
        String seller = loaded.sellerName != null ? loaded.sellerName : "Seller";
        card.addView(createTextView(seller + (loaded.sellerVerified ? " ✓" : ""), 16, primaryTextColor, true));
        if (loaded.ratingAverage != null) {
            // Locale.ROOT keeps "." as the decimal mark whatever the device language. For example,
            // 4.0 with 12 gives "★ 4.0 (12 reviews)".
            card.addView(createCaption(String.format(java.util.Locale.ROOT, "★ %.1f (%d reviews)", loaded.ratingAverage, loaded.ratingCount)));
        }
        if (loaded.sellerSince != null) card.addView(createCaption("On Sella since " + loaded.sellerSince));
        // A new, hidden number view is made on every load, so a number shown before a reload does
        // not carry over.
        phoneText = createTextView("", 16, getAccentColor(), true);
        phoneText.setVisibility(View.GONE);
        card.addView(phoneText);
        // The contact buttons are left out on the owner's own ad, and when the ad has no contact
        // endpoint.
        if (loaded.contactEndpoint != null && !loaded.isOwner) {
            // The number is asked for on a tap: shown (ApiRequest 14 to TimelineActionHandler2 9), or shown and dialled.
            String contact = loaded.contactEndpoint;
            card.addView(createOutlineButton("Show number", v -> ApiClient2.requestExecutor.execute(new ApiRequest(14, contact, new TimelineActionHandler2(9, this, false)))));
            card.addView(createOutlineButton("Call seller", v -> ApiClient2.requestExecutor.execute(new ApiRequest(14, contact, new TimelineActionHandler2(9, this, true)))));
        }
        if (loaded.messageEndpoint != null && !loaded.isOwner) {
            card.addView(createGradientButton("Message seller", new SellaClickHandler(this, 1)));
        }
        if (loaded.shopKey != null) {
            String shopKey = loaded.shopKey;
            card.addView(createOutlineButton("Visit shop", v -> startActivity(
                    new Intent(this, SellaShopActivity.class).putExtra("shopKey", shopKey))));
        }
        body.addView(card);

        // Each extra action wraps a SellaActionSupplier over this loaded ad, with index 0 offer, 1
        // review, 2 report and 3 safety tips. A review needs both an endpoint and canReview;
        // safety tips are always shown.
        if (loaded.offerId != null) body.addView(createOutlineButton("Make an offer", new ActionClickListener(2, new ClickActionHolder(new SellaActionSupplier(this, loaded, 0)))));
        if (loaded.reviewEndpoint != null && loaded.canReview) body.addView(createOutlineButton("Review this store", new ActionClickListener(2, new ClickActionHolder(new SellaActionSupplier(this, loaded, 1)))));
        if (loaded.reportId != null) body.addView(createOutlineButton("Report this ad", new ActionClickListener(2, new ClickActionHolder(new SellaActionSupplier(this, loaded, 2)))));
        body.addView(createOutlineButton("Safety tips", new ActionClickListener(2, new ClickActionHolder(new SellaActionSupplier(this, loaded, 3)))));

        if (!loaded.similar.isEmpty()) {
            body.addView(createSectionHeader("SIMILAR ADS"));
            // Each similar ad opens a new detail screen from its own slug and title, stacked on
            // top of this one.
            for (Object o : loaded.similar) {
                SellaListing other = (SellaListing) o;
                TextView row = createTextView(other.title + " — " + other.priceLabel, 14, primaryTextColor, false);
                row.setPadding(0, dp(8), 0, dp(8));
                row.setOnClickListener(v -> startActivity(SellaDetailIntents.createIntent(this, other.slug, other.title)));
                body.addView(row);
            }
        }
    }

    /** The ad's photos in a row; a tap opens the full-screen viewer on that photo (ActionDispatcher4 kind 7). */
    final HorizontalScrollView photoStrip(List<String> photos) {
        // Every photo is a 240×180dp tile with an 8dp end gap. Its url is made absolute before
        // loading, and all the tiles share one ActionDispatcher4.
        HorizontalScrollView strip = new HorizontalScrollView(this);
        strip.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ActionDispatcher4 onPhoto = new ActionDispatcher4(7, this, photos);
        for (int i = 0; i < photos.size(); i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.argb(20, 255, 255, 255));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(240), dp(180));
            lp.setMarginEnd(dp(8));
            image.setLayoutParams(lp);
            String url = photos.get(i);
            ImageRequestBuilder request = new ImageRequestBuilder(this);
            request.data = ProfileActivity.absolute(url);
            request.target(image);
            ImageLoader2.get(this).enqueue(request.build());
            // The lambda needs an effectively final copy of the loop index, so each tile opens its
            // own photo.
            int index = i;
            image.setOnClickListener(v -> onPhoto.invoke(index));
            row.addView(image);
        }
        strip.addView(row);
        return strip;
    }

    public final void updateSaveButton() {
        if (saveButton != null) saveButton.setText(saved ? "Saved" : "Save");
    }

    public final void updateLikeButton() {
        // For example, liked with 12 likes shows "♥ 12", and not liked shows "♡ 12".
        if (likeButton != null) likeButton.setText((liked ? "♥ " : "♡ ") + likeCount);
    }

    /** A short notice, unless the screen is closing. */
    public static void showMessage(SellaDetailActivity activity, String message) {
        // A static helper that takes the activity, so callers outside the screen can use it. It
        // stays silent once the screen is finishing.
        if (!activity.isFinishing()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Redraws the review sheet's five stars: the first holder.value filled, the rest hollow. */
    public static void updateStars(LinearLayout stars, IntHolder holder, DialogBuilder dialog) {
        // For example, holder.value 3 gives ★★★☆☆. A value of 0 or less leaves every star hollow.
        for (int i = 0; i < stars.getChildCount(); i++) {
            ((TextView) stars.getChildAt(i)).setText(i < holder.value ? "★" : "☆");
        }
    }

    /** A star was tapped: same redraw as {@link #updateStars}. */
    public static void populateList(LinearLayout stars, IntHolder holder, DialogBuilder dialog) {
        updateStars(stars, holder, dialog);
    }
}
