package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the TV gift catalogue: {balance, rate, gifts: [gift…]}. */
public final class GiftCatalogParser {
    private GiftCatalogParser() {
    }

    /** Fetches and reads the catalogue; null when it can't be had, is refused or can't be read. */
    public static GiftCatalog fetch() {
        JSONObject response = TvApi.get("/meetup/tv/gifts/catalogue");
        if (response == null || !response.optBoolean("ok")) {
            return null;
        }
        try {
            return parse(response);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A missing or null balance or rate stays null; gift entries that are not objects are skipped. */
    public static GiftCatalog parse(JSONObject json) {
        Integer balance = json.has("balance") && !json.isNull("balance") ? Integer.valueOf(json.optInt("balance")) : null;
        Integer rate = json.has("rate") && !json.isNull("rate") ? Integer.valueOf(json.optInt("rate")) : null;
        List gifts = new ArrayList();
        JSONArray items = json.optJSONArray("gifts");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                gifts.add(LiveGiftParser.parse(item));
            }
        }
        return new GiftCatalog(balance, rate, gifts);
    }
}
