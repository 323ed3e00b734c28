/*
 * Handles three kinds of result for a shop screen, chosen by kind. Kind 0 applies the first page
 * of a shop load to the header and the product list, and kind 1 appends a further page. Any other
 * kind opens the detail screen for a clicked listing. Each kind writes straight into the
 * activity's fields and returns the Unit instance.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.sella.SellaDetailActivity;
import com.dranotix.dranotix.sella.SellaShopActivity;

import java.util.ArrayList;

public final class SellaShopCallback implements ResultCallback9 {
    public final int kind;
    public final SellaShopActivity activity;

    public SellaShopCallback(SellaShopActivity sellaShopActivity, int i) {
        this.kind = i;
        this.activity = sellaShopActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ShopPage shopPage = (ShopPage) obj;
                SellaShopActivity sellaShopActivity = this.activity;
                int i = SellaShopActivity.DEFAULT_FLAG;
                // A result that arrives after the activity has begun finishing is dropped: the
                // switch breaks and the Unit instance is returned without touching any view.
                if (!sellaShopActivity.isFinishing()) {
                    sellaShopActivity.showLoading(false);
                    // A null page means the load failed. The header switches to its failure state
                    // with no shop and a zero count, and the product list is left as it was.
                    if (shopPage == null) {
                        sellaShopActivity.headerItem.shop = null;
                        sellaShopActivity.headerItem.adCount = 0;
                        sellaShopActivity.headerItem.loadFailed = true;
                        // The first show inserts the header row and later updates change it, so
                        // showPlaceholder must stay in step with those calls.
                        if (!sellaShopActivity.headerItem.showPlaceholder) {
                            sellaShopActivity.headerItem.showPlaceholder = true;
                            sellaShopActivity.headerItem.notifyItemInserted(0);
                        } else {
                            sellaShopActivity.headerItem.notifyItemChanged(0);
                        }
                        return KotlinUnit.INSTANCE;
                    }
                    // currentPage is reset to 1 so that later kind 1 results count up from here;
                    // the first appended page makes it 2.
                    sellaShopActivity.currentPage = 1;
                    sellaShopActivity.hasMore = shopPage.hasMore;
                    sellaShopActivity.headerItem.shop = shopPage.shop;
                    sellaShopActivity.headerItem.adCount = shopPage.count;
                    sellaShopActivity.headerItem.loadFailed = false;
                    if (!sellaShopActivity.headerItem.showPlaceholder) {
                        sellaShopActivity.headerItem.showPlaceholder = true;
                        sellaShopActivity.headerItem.notifyItemInserted(0);
                    } else {
                        sellaShopActivity.headerItem.notifyItemChanged(0);
                    }
                    // The list is cleared and refilled rather than replaced, so the section keeps
                    // the same list object. The cast requires the section's items to be an
                    // ArrayList.
                    ArrayList items = (ArrayList) sellaShopActivity.productsSection.items;
                    items.clear();
                    items.addAll(shopPage.items);
                    sellaShopActivity.productsSection.notifyDataSetChanged();
                    return KotlinUnit.INSTANCE;
                }
                break;
            case 1:
                ShopPage shopPage2 = (ShopPage) obj;
                SellaShopActivity sellaShopActivity2 = this.activity;
                // isRefreshing is cleared before any check, so even a dropped or null page resets
                // the flag.
                sellaShopActivity2.isRefreshing = false;
                if (!sellaShopActivity2.isFinishing() && shopPage2 != null) {
                    sellaShopActivity2.currentPage++;
                    sellaShopActivity2.hasMore = shopPage2.hasMore;
                    sellaShopActivity2.productsSection.addUnique(shopPage2.items);
                }
                return KotlinUnit.INSTANCE;
            default:
                SellaListing sellaListing = (SellaListing) obj;
                SellaShopActivity sellaShopActivity3 = this.activity;
                int i2 = SellaShopActivity.DEFAULT_FLAG;
                // The getClass call throws if the listing is null. The detail screen receives the
                // listing's slug and title as the extras "slug" and "title".
                sellaListing.getClass();
                String str = sellaListing.slug;
                String str2 = sellaListing.title;
                Intent putExtra = new Intent(sellaShopActivity3, SellaDetailActivity.class).putExtra("slug", str);
                Intent putExtra2 = putExtra.putExtra("title", str2);
                putExtra2.getClass();
                sellaShopActivity3.startActivity(putExtra2);
                return KotlinUnit.INSTANCE;
        }
        return KotlinUnit.INSTANCE;
    }
}
