/*
 * Builds a LiveStats record from a JSON object. Each counter is read with optInt, so a missing or
 * unparseable field becomes 0, and a missing state becomes an empty string. estimatedEarningsCents
 * stays null when its key is absent. A giftSummary object, when present, yields a GiftSummary with
 * its gift entries, supporter count and top list; without it the summary is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

abstract public class LiveStatsJsonParser {
    public static LiveStats parse(final JSONObject o) {
        final String optString = o.optString("state");
        final int optInt = o.optInt("viewers");
        final int optInt2 = o.optInt("peakViewers");
        final int optInt3 = o.optInt("uniqueViewers");
        final int optInt4 = o.optInt("reactions");
        final int optInt5 = o.optInt("comments");
        final int optInt6 = o.optInt("newFollowers");
        final int optInt7 = o.optInt("gifts");
        final int optInt8 = o.optInt("giftCoins");
        final int optInt9 = o.optInt("reconnects");
        final int optInt10 = o.optInt("durationSec");
        final int optInt11 = o.optInt("shares");
        // has is checked first so that an absent key gives null, keeping it apart from an explicit
        // 0.
        final Long value = o.has("estimatedEarningsCents") ? o.optLong("estimatedEarningsCents") : null;
        final JSONObject optJSONObject = o.optJSONObject("giftSummary");
        GiftSummary giftSummary = null;
        if (optJSONObject != null) {
            final int n;
            // A missing gifts array gives a count of 0.
            final JSONArray optJSONArray = optJSONObject.optJSONArray("gifts");
            if (optJSONArray != null) {
                n = optJSONArray.length();
            } else {
                n = 0;
            }
            final Iterable iterable = MathUtils2.until(0, n);
            final ArrayList items = new ArrayList();
            final Iterator iterator = iterable.iterator();
            while (true) {
                // Assumes until returns a IntRangeIterator; any other iterator fails this cast.
                final IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                if (!rangeIterator.hasNext) {
                    break;
                }
                final int nextInt = rangeIterator.nextInt();
                // optJSONObject yields null for entries that are not objects, and those are left
                // out of the list below.
                final JSONObject optJSONObject2 = optJSONArray.optJSONObject(nextInt);
                GiftItem element;
                if (optJSONObject2 != null) {
                    final String optString2 = optJSONObject2.optString("id");
                    String optString3;
                    // A name that Strings.isBlank rejects falls back to "Gift", and a blank emoji
                    // falls back to a fixed default.
                    if (Strings.isBlank((optString3 = optJSONObject2.optString("name")))) {
                        optString3 = "Gift";
                    }
                    String optString4;
                    if (Strings.isBlank((optString4 = optJSONObject2.optString("emoji")))) {
                        optString4 = "\ud83c\udf81";
                    }
                    // Arguments are quantity, coins, id, name and emoji in that order; missing
                    // numbers become 0.
                    element = new GiftItem(optJSONObject2.optInt("qty"), optJSONObject2.optInt("coins"), optString2, optString3, optString4);
                }
                else {
                    element = null;
                }
                if (element != null) {
                    items.add(element);
                }
            }
            // The top array is passed even when missing, in which case optJSONArray hands null to
            // LeaderboardParser.parseLeaderboard.
            giftSummary = new GiftSummary(items, optJSONObject.optInt("supporters"), LeaderboardParser.parseLeaderboard(optJSONObject.optJSONArray("top")));
        }
        return new LiveStats(optString, optInt, optInt2, optInt3, optInt4, optInt5, optInt6, optInt7, optInt8, optInt9, optInt10, optInt11, value, giftSummary);
    }
}
