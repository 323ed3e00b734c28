/*
 * Checks how TextFormatter parses and shortens server times and counts, and JsonStrings' rule that
 * missing, null and empty values read as absent. Every time string in the first test names the
 * same instant, so each parse must give the same epoch milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;

/** Rules of the shared helpers that the feed, chat and marketplace screens read server data through. */
public class FoundationRulesTest {

    @Test
    public void serverTimesParseInEveryFormTheyArriveIn() {
        long expected = 1700000000000L;
        // These four forms all give the same instant: ISO with Z, a space-separated form read as
        // UTC, an offset of plus two hours, and bare epoch seconds.
        assertEquals(Long.valueOf(expected), TextFormatter.parseTime("2023-11-14T22:13:20Z"));
        assertEquals(Long.valueOf(expected), TextFormatter.parseTime("2023-11-14 22:13:20"));
        assertEquals(Long.valueOf(expected), TextFormatter.parseTime("2023-11-15T00:13:20+02:00"));
        assertEquals(Long.valueOf(expected), TextFormatter.parseTime("1700000000"));
        // Unparseable text gives null from parseTime and an empty string from format.
        assertNull(TextFormatter.parseTime("yesterday"));
        assertEquals("", TextFormatter.format("yesterday"));
    }

    @Test
    public void agesAndCountsAreShortened() {
        // The extra second keeps the age past five full minutes, so it rounds down to 5m and not
        // 4m.
        String fiveMinutesAgo = java.time.Instant.ofEpochMilli(System.currentTimeMillis() - 5 * 60_000L - 1000L).toString();
        assertEquals("5m", TextFormatter.relative(fiveMinutesAgo));
        assertEquals("999", TextFormatter.formatCount(999));
        // 1500 becomes 1.5k, while a whole 2000 drops the decimal and shows 2k.
        assertEquals("1.5k", TextFormatter.formatCount(1500));
        assertEquals("2k", TextFormatter.formatCount(2000));
        assertEquals("3M", TextFormatter.formatCount(3_000_000));
    }

    @Test
    public void missingNullAndEmptyJsonStringsAreNoValue() throws Exception {
        JSONObject json = new JSONObject("{\"a\":\"x\",\"b\":null,\"c\":\"\"}");
        assertEquals("x", JsonStrings.optStringOrNull("a", json));
        assertNull(JsonStrings.optStringOrNull("b", json));
        assertNull(JsonStrings.optStringOrNull("c", json));
        assertNull(JsonStrings.optStringOrNull("d", json));
        // optStringOr takes the fallback first, then the key, and returns the fallback for a JSON
        // null.
        assertEquals("fallback", JsonStrings.optStringOr("fallback", "b", json));
    }
}
