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
        assertTrue(filters.counties.contains("Nairobi"));
        assertEquals("used", filters.conditions.get(1).value);
        assertEquals("Used", filters.conditions.get(1).label);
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
