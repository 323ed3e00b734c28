package com.dranotix.dranotix.sella;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ApiClient2;
import unnamed.BaseFormActivity;
import unnamed.ItemAdapter;
import unnamed.ScrollListener;
import unnamed.SellaShopAdapter;
import unnamed.SellaShopCallback;
import unnamed.FetchTask;
import unnamed.SpanSizeLookupImpl;

/**
 * Shop: a seller's storefront, with a shop header followed by the shop's items in a two-column grid.
 */
public final class SellaShopActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;


    public String shopKey;
    public boolean isRefreshing;
    public boolean isFetching;
    /** The last page loaded, and whether the server has more after it. */
    public int currentPage = 1;
    public boolean hasMore;
    public final SellaShopAdapter headerItem = new SellaShopAdapter(this);
    public final ItemAdapter productsSection = new ItemAdapter(new SellaShopCallback(this, 2));
    public int columnCount = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("shopKey");
        // A missing extra is treated the same as an empty key.
        if (key == null) {
            key = "";
        }
        shopKey = key;
        if (key.length() == 0) {
            // finish() does not stop onCreate, so the return is needed to skip building the UI and
            // fetching a shop with no key.
            finish();
            return;
        }

        buildUi("Shop");

        // Swap the scroll view buildUi added for a RecyclerView holding the shop header and its items.
        ViewGroup root = (FrameLayout) getScroll().getParent();
        // The scroll view is removed from its FrameLayout parent, which then hosts the list
        // instead.
        root.removeView(getScroll());
        RecyclerView list = new RecyclerView(this);
        list.setClipToPadding(false);
        list.setPadding(dpToPx(8), 0, dpToPx(8), dpToPx(24));
        // The grid has two spans, so items can fill two columns.
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        grid.setSpanSizeLookup(new SpanSizeLookupImpl(1));
        list.setLayoutManager(grid);
        // The header adapter is listed first, so the shop header sits above the items.
        list.setAdapter(new ConcatAdapter(new RecyclerView.Adapter[]{headerItem, productsSection}));
        list.addOnScrollListener(new ScrollListener(6, this));
        // Inserting at index 0 places the list beneath any other children of root, which are drawn
        // after it.
        root.addView(list, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The loader is shown before the fetch is queued on the background executor.
        showLoading(true);
        SellaShopCallback callback = new SellaShopCallback(this, 0);
        ApiClient2.requestExecutor.execute(new FetchTask(shopKey, 1, callback, 1));
    }
}
