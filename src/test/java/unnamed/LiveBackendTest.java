package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;

/** A Live through the app's live API client and parsers, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LiveBackendTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void goLiveCommentAndEndGivesStats() throws Exception {
        backend.signIn("amani");
        JSONObject started = Executors2.request("/meetup/live", "POST",
                new JSONObject().put("title", "Evening set").put("mode", "audio").put("allowGifts", false));
        LiveMetadata live = LiveMetadataParser.parse(started.getJSONObject("live"));
        assertTrue(live.isHost);
        assertEquals("audio", live.mediaType);
        assertFalse(live.giftsEnabled);
        assertEquals("amani", live.host.handle);

        String path = "/meetup/live/" + live.id;
        JSONObject empty = Executors2.request(path + "/comment", "POST", new JSONObject().put("text", " "));
        assertFalse(empty.optBoolean("ok"));
        assertEquals("Type a comment.", empty.optString("error"));
        assertTrue(Executors2.request(path + "/comment", "POST", new JSONObject().put("text", "hello")).optBoolean("ok"));

        JSONObject opened = Executors2.fetchJson(6, path + "/api");
        LiveComment first = LiveCommentParser.parse(opened.getJSONArray("recent").getJSONObject(0));
        assertEquals("hello", first.body);
        assertTrue(first.isHost);
        assertEquals("user", first.kind);

        LiveStats stats = LiveStatsJsonParser.parse(Executors2.fetchJson(4, path + "/end").getJSONObject("stats"));
        assertEquals("ended", stats.state);
        assertEquals(1, stats.comments);
        assertNotNull(stats.giftSummary);
        assertEquals("This Live has ended.", Executors2.fetchJson(6, path + "/api").optString("error"));
    }
}
