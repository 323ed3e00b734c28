package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import server.Store;

/** What the Sella browse tab's filter sheet offers and how applying it changes the filter. */
@RunWith(RobolectricTestRunner.class)
public class SellaBrowseRulesTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The stand-in's filter answer reads into categories, county names and conditions. */
    @Test
    public void filtersParse() throws Exception {
        JSONObject json;
        try (InputStream in = new URL(backend.server.url() + "/api/sella/filters").openStream()) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        CategoryList filters = CategoryParser.parse(json);
        assertEquals("phones", filters.categories.get(0).slug);
        // No prefix: the pill reads the bare name.
        assertNull(filters.categories.get(0).prefix);
        assertTrue(filters.counties.contains("Nairobi"));
        assertEquals("used", filters.conditions.get(1).value);
        assertEquals("Used", filters.conditions.get(1).label);
    }

    /**
     * The browse tab as the bottom bar opens it: scrolling the grid to its end appends the next page;
     * an ad posted meanwhile shifts that page by one, and the ad already shown isn't shown twice.
     */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 0; i < 25; i++) putAd(backend.store(), "ad-" + i);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        backend.await(() -> main.findViewById(R.id.navSella) != null);
        main.findViewById(R.id.navSella).performClick();
        RecyclerView grid = main.findViewById(R.id.sellaGrid);
        backend.await(() -> grid.getAdapter().getItemCount() == 20);
        putAd(backend.store(), "new-ad");
        grid.scrollBy(0, 100000);
        backend.await(() -> backend.called("GET /api/sella/listings?page=2"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(25, grid.getAdapter().getItemCount());
    }

    private static void putAd(Store store, String slug) {
        synchronized (store) {
            Store.Listing l = new Store.Listing();
            l.id = store.nextId();
            l.slug = slug;
            l.title = slug;
            l.category = "phones";
            l.createdAt = store.now();
            store.listings.put(l.id, l);
        }
    }

    /** Applying the sheet sets condition, county and sort and keeps the search and category. */
    @Test
    public void applyingTheSheetKeepsSearchAndCategory() {
        ListingFilter searched = ListingFilter.copy(new ListingFilter(255, null), "lamp", "home", null, null, null, null, 60);
        ListingFilter applied = ListingFilter.copy(searched, null, null, null, "used", "Nairobi", "price_asc", 7);
        assertEquals("lamp", applied.query);
        assertEquals("home", applied.category);
        assertNull(applied.subcategory);
        assertEquals("used", applied.condition);
        assertEquals("Nairobi", applied.county);
        assertEquals("price_asc", applied.sort);
    }
}
