/*
 * Handles callbacks for a Sella browse fragment. The kind field picks the job: opening a listing's
 * detail screen, acting on a bottom-tab choice, showing a loaded page of listings, applying a
 * category choice, building the trending row, filling the category options, or updating one of two
 * nav badges. Each branch casts the event to the type it expects, works on the fragment's views,
 * adapters and filter state, and returns KotlinUnit.INSTANCE. Branches 2, 4, 5, 6 and the default
 * do nothing when fragment.binding is null. Branches 0, 1 and 3 do not check it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.dranotix.sella.SellaDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SellaEventHandler implements ResultCallback9 {
    /**
     * kind values 0 to 6 select a branch. Any other value falls to the default, the updates badge.
     */
    public final int kind;
    public final SellaBrowseFragment fragment;

    public SellaEventHandler(SellaBrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        SellaBrowseFragment fragment = this.fragment;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (kind) {
            case 0: {
                SellaListing listing = (SellaListing) event;
                // A null listing throws NullPointerException here, before any activity starts.
                listing.getClass();
                int code = SellaDetailActivity.classMarker;
                // The detail screen is given the listing's slug and title.
                fragment.startActivity(SellaDetailIntents.createIntent(fragment.requireContext(), listing.slug, listing.title));
                return unit;
            }
            case 1: {
                String tab = (String) event;
                tab.getClass();
                // An unknown tab name matches no case and does nothing.
                switch (tab) {
                    case "chat":
                        // getMainActivity may return null. In that case the tab switch is skipped.
                        MainActivity mainActivity = fragment.getMainActivity();
                        if (mainActivity != null) {
                            mainActivity.showChat();
                        }
                        break;
                    case "sella":
                        fragment.binding.getClass();
                        // Choosing the Sella tab scrolls the grid back to its first position
                        // instead of switching screens. A null binding throws on the line above.
                        fragment.binding.grid.scrollToPosition(0);
                        break;
                    case "meetup": {
                        MainActivity mainActivityMeetup = fragment.getMainActivity();
                        if (mainActivityMeetup != null) {
                            boolean installChecked = MainActivity.installChecked;
                            mainActivityMeetup.showBrowseScreen(false);
                        }
                        break;
                    }
                    case "tv":
                        MainActivity mainActivityTv = fragment.getMainActivity();
                        if (mainActivityTv != null) {
                            mainActivityTv.showTv();
                        }
                        break;
                    case "updates": {
                        boolean hasHandle = fragment.initialized;
                        // With initialized false, TvHandleStartActivity is started instead of the
                        // updates screen.
                        if (hasHandle) {
                            MainActivity mainActivityUpdates = fragment.getMainActivity();
                            if (mainActivityUpdates != null) {
                                mainActivityUpdates.showUpdates();
                            }
                        } else {
                            int code = TvHandleStartActivity.classMarker;
                            Context context = fragment.requireContext();
                            Intent intent = new Intent(context, TvHandleStartActivity.class);
                            fragment.startActivity(intent);
                        }
                        break;
                    }
                    case "foryou":
                        MainActivity mainActivityForyou = fragment.getMainActivity();
                        if (mainActivityForyou != null) {
                            mainActivityForyou.showFeed();
                        }
                        break;
                }
                return unit;
            }
            case 2: {
                SellaPage page = (SellaPage) event;
                if (fragment.binding != null) {
                    // Loading state, the spinner and the swipe refresh are cleared before the
                    // result is checked, so a failed load also stops them.
                    fragment.loading = false;
                    fragment.binding.loading.layout.setVisibility(View.GONE);
                    fragment.binding.getClass();
                    fragment.binding.swipe.setRefreshing(false);
                    ItemAdapter grid = fragment.gridAdapter;
                    // A null page leaves the current items in place. The connection message is
                    // shown only when the grid is already empty.
                    if (page == null) {
                        if (grid != null) {
                            ArrayList items = (ArrayList) grid.items;
                            if (items.size() == 0) {
                                fragment.showMessage("Couldn't load Sella — check your connection.");
                            }
                        } else {
                            // Kotlin's uninitialized-property error is thrown when gridAdapter was
                            // never set.
                            Intrinsics.throwUninitializedPropertyAccessException("grid");
                            throw null;
                        }
                    } else {
                        ArrayList listings = page.listings;
                        if (grid != null) {
                            ArrayList items = (ArrayList) grid.items;
                            // Each page replaces the grid's contents; it does not append to them.
                            items.clear();
                            items.addAll(listings);
                            grid.notifyDataSetChanged();
                            // refreshPending takes the page's hasMore flag.
                            fragment.refreshPending = page.hasMore;
                            fragment.binding.resultCount.setVisibility(View.VISIBLE);
                            TextView countView = fragment.binding.resultCount;
                            int total = page.total;
                            // A total of 1 reads "1 listing". Every other total, 0 included, goes
                            // through concatIntString with " listings".
                            countView.setText(total == 1 ? "1 listing" : StringHelpers.concatIntString(total, " listings"));
                            List listingsList = listings;
                            // An empty result builds its message from the active filters in this
                            // order: the quoted query, the category name, then the county.
                            if (listingsList.isEmpty()) {
                                List parts = new ArrayList();
                                String query = fragment.filter.query;
                                if (query != null) {
                                    // A blank query is treated as absent.
                                    if (Strings.isBlank(query)) {
                                        query = null;
                                    }
                                    if (query != null) {
                                        parts.add("\"" + query + "\"");
                                    }
                                }
                                String categorySlug = fragment.filter.category;
                                if (categorySlug != null) {
                                    Iterable categoryList = fragment.filterOptions.categories;
                                    Category category = null;
                                    // The category slug is looked up in the options that branch 5
                                    // stored. A slug with no match adds nothing.
                                    for (Object entry : categoryList) {
                                        Object categoryEntry = entry;
                                        if (((Category) categoryEntry).slug.equals(categorySlug)) {
                                            category = (Category) categoryEntry;
                                            break;
                                        }
                                    }
                                    Category matchedCategory = category;
                                    if (matchedCategory != null) {
                                        parts.add(matchedCategory.name);
                                    }
                                }
                                String extra = fragment.filter.county;
                                if (extra != null) {
                                    parts.add(extra);
                                }
                                // With no parts the message is "Nothing listed yet.". Example:
                                // query "bike" plus county "X" give the parts "bike" (in quotes)
                                // and X, passed with the separator " · ".
                                String message = parts.isEmpty() ? "Nothing listed yet." : HashUtils.concat("No listings for ", ListUtils.joinToString(parts, " · ", null, null, null, 62), ". Try removing a filter.");
                                fragment.showMessage(message);
                            } else {
                                // Only a non-empty result hides the empty view here. Empty results
                                // go through showMessage instead.
                                fragment.binding.emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("grid");
                            throw null;
                        }
                    }
                }
                return unit;
            }
            case 3: {
                String categorySlug = (String) event;
                // The category choice is stored in a copy of the filter, and the copy replaces the
                // filter before the adapter is touched or listings are reloaded.
                fragment.filter = ListingFilter.copy(fragment.filter, null, categorySlug, null, null, null, null, 57);
                MultiTypeListAdapter categoryAdapter = fragment.categoryAdapter;
                if (categoryAdapter != null) {
                    // secondary holds the chosen slug, and the redraw reflects the new selection.
                    categoryAdapter.secondary = categorySlug;
                    categoryAdapter.notifyDataSetChanged();
                    fragment.loadListings();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cats");
                    throw null;
                }
                return unit;
            }
            case 4: {
                List trending = (List) event;
                trending.getClass();
                if (fragment.binding != null) {
                    LinearLayout container = fragment.binding.trendingRow;
                    // The row is cleared and rebuilt on every update, so repeated updates never
                    // stack cards.
                    container.removeAllViews();
                    fragment.binding.getClass();
                    // The trending section is hidden when the list is empty.
                    fragment.binding.trending.setVisibility(!trending.isEmpty() ? View.VISIBLE : View.GONE);
                    Context context = fragment.requireContext();
                    // Sizes are given in dp and multiplied by density. Example: density 2.0 gives
                    // 248 px wide cards, 192 px tall tiles and an 18 px margin.
                    float density = context.getResources().getDisplayMetrics().density;
                    for (Object trendingItem : trending) {
                        SellaListing listing = (SellaListing) trendingItem;
                        LinearLayout card = new LinearLayout(context);
                        card.setOrientation(LinearLayout.VERTICAL);
                        int width = (int) (124 * density);
                        // -2 is LayoutParams.WRAP_CONTENT, so the card's height follows its
                        // contents.
                        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(width, -2);
                        cardParams.setMarginEnd((int) (9 * density));
                        card.setLayoutParams(cardParams);
                        card.setOnClickListener(new ClickActionListener(fragment, context, listing, 12));
                        Object background;
                        try {
                            // Color.parseColor throws on an unparseable string. Any Throwable is
                            // caught and the tile gets a null background instead.
                            Object background2 = Color.parseColor(listing.photoBg);
                            background = background2;
                        } catch (Throwable colorError) {
                            background = new Failure(colorError);
                        }
                        if (background instanceof Failure) {
                            background = null;
                        }
                        ImageTile tile = new ImageTile(context, 10, (Integer) background);
                        tile.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (96 * density)));
                        tile.load(listing.photoUrl);
                        card.addView(tile);
                        TextView title = new TextView(context);
                        title.setText(listing.title);
                        title.setTextSize(11.5F);
                        // -1 is opaque white.
                        title.setTextColor(-1);
                        title.setMaxLines(1);
                        title.setEllipsize(TextUtils.TruncateAt.END);
                        title.setPadding(0, (int) (4 * density), 0, 0);
                        card.addView(title);
                        TextView price = new TextView(context);
                        price.setText(listing.priceLabel);
                        price.setTextSize(12.0F);
                        price.setTextColor(context.getColor(R.color.dranotix_accent));
                        // Style 1 is Typeface.BOLD.
                        price.setTypeface(price.getTypeface(), 1);
                        card.addView(price);
                        container.addView(card);
                    }
                }
                return unit;
            }
            case 5: {
                CategoryList data = (CategoryList) event;
                if (fragment.binding != null) {
                    // A null category list is replaced by CategoryList.EMPTY, which both the
                    // filter options and the adapter then receive.
                    CategoryList list = data == null ? CategoryList.EMPTY : data;
                    // Branch 2 reads these options to turn a category slug into its display name.
                    fragment.filterOptions = list;
                    MultiTypeListAdapter categoryAdapter = fragment.categoryAdapter;
                    if (categoryAdapter != null) {
                        List categories = list.categories;
                        ArrayList items = (ArrayList) categoryAdapter.items;
                        items.clear();
                        items.addAll((Collection) categories);
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cats");
                        throw null;
                    }
                }
                return unit;
            }
            case 6: {
                Integer count = (Integer) event;
                // A null count leaves the badge unchanged.
                if (fragment.binding != null && count != null) {
                    NativeBottomNavView bottomNav = fragment.binding.bottomNav.navView;
                    bottomNav.setUnreadBadge(count);
                }
                return unit;
            }
            default: {
                Integer updateCount = (Integer) event;
                // A null count leaves the updates badge unchanged.
                if (fragment.binding != null && updateCount != null) {
                    NativeBottomNavView bottomNav = fragment.binding.bottomNav.navView;
                    bottomNav.setUpdatesBadge(updateCount);
                }
                return unit;
            }
        }
    }
}
