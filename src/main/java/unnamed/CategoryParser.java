/*
 * Builds a CategoryList from the filters JSON by reading three arrays in turn. A missing array
 * gives an empty list rather than an error. A category without a slug or a condition without a
 * value throws JSONException, so one bad entry fails the whole parse.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads /api/sella/filters: {categories: [{slug, name, prefix}], counties: [name], conditions: [{value, label, count}]}. */
public final class CategoryParser {
    private CategoryParser() {
    }

    public static CategoryList parse(JSONObject json) throws JSONException {
        ArrayList<Category> categories = new ArrayList<>();
        JSONArray categoryArray = json.optJSONArray("categories");
        if (categoryArray != null) {
            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject c = categoryArray.getJSONObject(i);
                // optString returns "" when there is no prefix, and that is stored as null. For
                // example, {"slug":"a"} becomes Category("a", "", null).
                String prefix = c.optString("prefix");
                categories.add(new Category(c.getString("slug"), c.optString("name"), prefix.isEmpty() ? null : prefix));
            }
        }
        ArrayList<String> counties = new ArrayList<>();
        JSONArray countyArray = json.optJSONArray("counties");
        if (countyArray != null) {
            for (int i = 0; i < countyArray.length(); i++) {
                counties.add(countyArray.getString(i));
            }
        }
        ArrayList<ConditionItem> conditions = new ArrayList<>();
        JSONArray conditionArray = json.optJSONArray("conditions");
        if (conditionArray != null) {
            for (int i = 0; i < conditionArray.length(); i++) {
                JSONObject c = conditionArray.getJSONObject(i);
                // The label falls back to "" and the count to 0 when absent, so {"value":"new"}
                // gives ConditionItem("new", "", 0).
                conditions.add(new ConditionItem(c.getString("value"), c.optString("label"), c.optInt("count")));
            }
        }
        return new CategoryList(categories, counties, conditions);
    }
}
