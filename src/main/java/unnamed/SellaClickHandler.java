/*
 * Click listener shared by the buttons of a listing detail screen, with the action code picking
 * the behaviour: 0 closes the activity, 1 opens a message sheet, 2 reloads, 3 shares the listing,
 * 4 toggles saving and any other code toggles the like. Actions 1, 3 and above do nothing while
 * the activity's listing is null. The save and like toggles update the screen before sending their
 * request through ApiClient2.requestExecutor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.sella.SellaDetailActivity;

public final class SellaClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final SellaDetailActivity activity;

    public SellaClickHandler(SellaDetailActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Used only by the like branch: the new count defaults to 0 and the step to +1.
        int clampedCount = 0;
        int step = 1;
        SellaDetailActivity activity = this.activity;
        switch (action) {
            case 0 -> activity.finish();
            case 1 -> {
                SellaDetailActivity activity2 = this.activity;
                Listing listing = activity2.listing;
                if (listing != null) {
                    String sellerId = listing.messageEndpoint;
                    if (sellerId != null) {
                        String sellerName = listing.sellerName;
                        // The title falls back to "Message the seller" when the seller name is
                        // missing; the sheet is offered only when messageEndpoint is set.
                        String title = "Message " + (sellerName != null ? sellerName : "the seller");
                        String hint = listing.item.title;
                        ResponseMapper input = new ResponseMapper(12);
                        OfferSubmitAction submitAction = new OfferSubmitAction(activity2, sellerId, 0);
                        EditorAction2 sheet = new EditorAction2(activity2, title, hint, input, "Send", submitAction);
                        // Showing a fragment after the activity's state is saved makes the
                        // FragmentManager throw IllegalStateException, so the sheet is skipped
                        // then, and also while the activity is finishing.
                        if (!activity2.isFinishing() && !activity2.getSupportFragmentManager().isStateSaved()) {
                            PostingBottomSheet bottomSheet = new PostingBottomSheet();
                            bottomSheet.bottomContent = sheet;
                            bottomSheet.show(activity2.getSupportFragmentManager(), "sella_sheet");
                        }
                    }
                }
            }
            case 2 -> activity.reload(true);
            case 3 -> {
                Listing listing = activity.listing;
                if (listing != null) {
                    String relativeUrl = listing.path;
                    // Without a stored path, the link is built from "/l/" and listingId before the
                    // backend base URL is prepended.
                    if (relativeUrl == null) {
                        relativeUrl = StringHelpers.concat("/l/", activity.listingId);
                    }

                    String url = AppBackend.url() + relativeUrl;
                    Intent intent = (new Intent("android.intent.action.SEND")).setType("text/plain");
                    // The share text is the title, an em dash and the price label, then the URL on
                    // a new line.
                    String text = listing.item.title + " — " + listing.item.priceLabel + "\n" + url;
                    activity.startActivity(Intent.createChooser(intent.putExtra("android.intent.extra.TEXT", text), "Share listing"));
                }
            }
            case 4 -> {
                Listing listing = activity.listing;
                if (listing != null) {
                    String saveKey = listing.saveKey;
                    if (saveKey != null) {
                        // Optimistic toggle: saved flips and the button refreshes before the
                        // request is sent, and the old value goes to LoginCallback.
                        boolean wasSaved = activity.saved;
                        activity.saved = !wasSaved;
                        activity.updateSaveButton();
                        LoginCallback callback = new LoginCallback(activity, wasSaved);
                        ApiClient2.requestExecutor.execute(new ApiRequest(11, saveKey, callback));
                    }
                }
            }
            default -> {
                Listing listing = activity.listing;
                if (listing != null) {
                    String likeKey = listing.likeKey;
                    if (likeKey != null) {
                        boolean wasLiked = activity.liked;
                        int count = activity.likeCount;
                        activity.liked = !wasLiked;
                        if (wasLiked) {
                            step = -1;
                        }

                        // Example: liked with count 0 gives -1, which is stored as 0; not liked
                        // with count 5 stores 6. The callback receives the old liked flag and the
                        // old count.
                        int updated = count + step;
                        if (updated >= 0) {
                            clampedCount = updated;
                        }

                        activity.likeCount = clampedCount;
                        activity.updateLikeButton();
                        LikeStatusCallback callback = new LikeStatusCallback(activity, wasLiked, count);
                        ApiClient2.requestExecutor.execute(new ApiRequest(12, likeKey, callback));
                    }
                }
            }
        }
    }
}
