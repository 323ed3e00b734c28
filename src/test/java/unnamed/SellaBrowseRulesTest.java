package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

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

    /** The browse tab as the bottom bar opens it: scrolling the grid to its end appends the next page. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        server.Store store = backend.store();
        synchronized (store) {
            for (int i = 0; i < 25; i++) {
                server.Store.Listing l = new server.Store.Listing();
                l.id = store.nextId();
                l.slug = "ad-" + i;
                l.title = "Ad " + i;
                l.category = "phones";
                l.createdAt = store.now();
                store.listings.put(l.id, l);
            }
        }
        com.dranotix.dranotix.MainActivity main = org.robolectric.Robolectric.buildActivity(com.dranotix.dranotix.MainActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)).setup().get();
        backend.await(() -> main.findViewById(com.dranotix.meetup.R.id.navSella) != null);
        main.findViewById(com.dranotix.meetup.R.id.navSella).performClick();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(com.dranotix.meetup.R.id.sellaGrid);
        backend.await(() -> grid.getAdapter().getItemCount() == 20);
        grid.scrollBy(0, 100000);
        backend.await(() -> grid.getAdapter().getItemCount() == 25);
        assertTrue(backend.called("GET /api/sella/listings?page=2"));
    }

    /** Applying the sheet sets condition, county and sort and keeps the search and category. */
    @Test
    public void applyingTheSheetKeepsSearchAndCategory() {
        FilterState2 searched = FilterState2.copy(new FilterState2(255, null), "lamp", "home", null, null, null, null, 60);
        FilterState2 applied = FilterState2.copy(searched, null, null, null, "used", "Nairobi", "price_asc", 7);
        assertEquals("lamp", applied.query);
        assertEquals("home", applied.category);
        assertNull(applied.subcategory);
        assertEquals("used", applied.condition);
        assertEquals("Nairobi", applied.county);
        assertEquals("price_asc", applied.sort);
    }
}
