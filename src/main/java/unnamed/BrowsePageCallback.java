package unnamed;

import android.widget.Toast;

/**
 * A further page of Sella listings arrived while scrolling (kind 1): those not yet shown go after
 * those shown, and paging goes on while the page says there is more. A failed page only ends the load.
 */
public final class BrowsePageCallback implements ResultCallback9 {
    public final SellaBrowseFragment fragment;
    public final int page;
    public final int kind;

    public BrowsePageCallback(SellaBrowseFragment fragment, int page, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SellaBrowseFragment fragment = this.fragment;
        fragment.loading = false;
        SellaPage result = (SellaPage) value;
        if (fragment.binding == null || fragment.gridAdapter == null) {
            return KotlinUnit.INSTANCE;
        }
        if (result == null) {
            Toast.makeText(fragment.requireContext(), "Couldn't load more listings — check your connection.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        fragment.page = this.page;
        fragment.refreshPending = result.hasMore;
        fragment.gridAdapter.addUnique(result.listings);
        return KotlinUnit.INSTANCE;
    }
}
