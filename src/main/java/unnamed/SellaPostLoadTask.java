package unnamed;

import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads what the post-an-ad pickers offer: the categories (Sella filters) and the counties with
 * the seller's own county (the profile editor page). The categories go straight to the screen, the
 * counties to the callback (SellaPostCallback), both on the main thread.
 */
public final class SellaPostLoadTask implements Runnable {
    public final SellaPostActivity activity;
    public final SellaPostCallback callback;

    public SellaPostLoadTask(SellaPostActivity activity, SellaPostCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        List categories = null;
        CountiesResult counties = null;
        try {
            JSONObject filters = ApiClient2.getJson("/api/sella/filters");
            if (filters != null) {
                categories = CategoryParser.parse(filters).categories;
            }
            JSONObject page = ProfileApi.getJson("/meetup/profile/api");
            if (page != null && page.optBoolean("ok")) {
                ProfileEditResult result = ProfileEditActivity.parse(page);
                counties = new CountiesResult(result.counties, result.profile != null ? result.profile.countyId : null);
            }
        } catch (Exception e) {
            counties = null;
        }
        List loadedCategories = categories;
        CountiesResult loadedCounties = counties;
        SellaPostActivity a = this.activity;
        a.runOnUiThread(() -> {
            if (loadedCategories != null && !a.isFinishing()) {
                a.categories = loadedCategories;
                // The browse tab's Sell button hands over the category it shows (UiCallback 5).
                String chosen = a.getIntent().getStringExtra("category");
                for (int i = 0; i < loadedCategories.size() && a.categoryIndex < 0; i++) {
                    if (((Category) loadedCategories.get(i)).slug.equals(chosen)) a.categoryIndex = i;
                }
                a.refreshPickers();
            }
            this.callback.invoke(loadedCounties, false);
        });
    }
}
