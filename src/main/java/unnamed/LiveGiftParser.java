package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** Reads a gift of the Live gift catalogue: {id, name, emoji, coins, tier, animation, combo, color}. */
public abstract class LiveGiftParser {

    /**
     * A blank name becomes "Gift", a blank emoji the gift box; animation defaults to "lane"; a missing or
     * unreadable color ("#RRGGBB") gives the app's pink.
     */
    public static LiveGift parse(JSONObject o) {
        String name = JsonStrings.optStringOrNull("name", o);
        String emoji = JsonStrings.optStringOrNull("emoji", o);
        String animation = JsonStrings.optStringOrNull("animation", o);
        int color = 0xFFFF2D91;
        String c = JsonStrings.optStringOrNull("color", o);
        if (c != null) {
            try {
                color = Color.parseColor(c);
            } catch (IllegalArgumentException e) {
                // keeps the default
            }
        }
        return new LiveGift(o.optString("id"), name == null || Strings.isBlank(name) ? "Gift" : name,
                emoji == null || Strings.isBlank(emoji) ? "\ud83c\udf81" : emoji, o.optInt("coins"), o.optInt("tier"),
                animation == null ? "lane" : animation, o.optBoolean("combo"), color);
    }
}
