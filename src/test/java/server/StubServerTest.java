package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the stand-in backend that the app's jobs rest on. */
public class StubServerTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = new StubServer().start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void postedTextShowsInFeedsAndLikesToggle() throws Exception {
        Client amani = new Client(server.signIn("amani"));
        Client baraka = new Client(server.signIn("baraka"));
        long id = ((Number) amani.post("/meetup/posts", "type=text&body=Meetup+at+3").get("postId")).longValue();

        Map<String, Object> post = firstPost(baraka.get("/meetup/feed/api?tab=foryou"));
        assertEquals(id, ((Number) post.get("id")).longValue());
        assertEquals("amani", post.get("handle"));
        assertEquals("Meetup at 3", post.get("body"));
        // The following tab holds only people one follows.
        assertTrue(items(baraka.get("/meetup/feed/api?tab=following")).isEmpty());
        baraka.post("/meetup/follow", "handle=amani&intent=follow");
        assertEquals(1, items(baraka.get("/meetup/feed/api?tab=following")).size());

        Map<String, Object> like = baraka.post("/meetup/posts/like", "type=post&id=" + id);
        assertEquals(true, like.get("liked"));
        assertEquals(1L, like.get("count"));
        assertEquals(false, baraka.post("/meetup/posts/like", "type=post&id=" + id).get("liked"));
        // The like and the follow reached amani's activity.
        assertEquals(2L, amani.get("/meetup/activity/count.json").get("n"));
    }

    @Test
    public void phoneSignInNeedsTheSentCodeThenADeviceTokenSignsInAgain() throws Exception {
        Client phone = new Client(null);
        assertEquals(true, phone.post("/tv-handle/otp/start", "phone=%2B254700000001").get("ok"));
        assertEquals(false, phone.post("/meetup/posts", "type=text&body=x").get("ok"));
        String code = server.lastOtp("+254700000001");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(false, phone.post("/tv-handle/otp/verify", "code=" + wrong).get("ok"));

        Map<String, Object> verified = phone.post("/tv-handle/otp/verify", "code=" + code);
        assertEquals(true, verified.get("ok"));
        assertEquals("/tv-handle", verified.get("dest"));
        assertEquals("/meetup", phone.post("/tv-handle/claim", "handle=zawadi").get("dest"));
        String token = (String) phone.post("/tv-handle/device-token", "label=Android+app").get("token");

        Client device = new Client(null);
        assertEquals(true, device.post("/tv-handle/device-login", "token=" + token + "&keep=1").get("ok"));
        assertEquals(true, device.post("/meetup/posts", "type=text&body=back").get("ok"));
        assertEquals(true, new Client(null).post("/tv-handle/device-login", "token=nope").get("tokenExpired"));
    }

    @Test
    public void roomInviteWaitsUntilAcceptedThenMessagesCountAsUnread() throws Exception {
        Client amani = new Client(server.signIn("amani"));
        Client baraka = new Client(server.signIn("baraka"));
        long room = ((Number) amani.post("/meetup/rooms", "name=Hikers&handles=%5B%22baraka%22%5D").get("roomId")).longValue();

        Map<String, Object> list = baraka.get("/meetup/rooms/api");
        assertTrue(((List<?>) list.get("rooms")).isEmpty());
        assertEquals("amani", ((Map<?, ?>) ((List<?>) list.get("invites")).get(0)).get("inviterHandle"));
        assertEquals(false, baraka.post("/meetup/rooms/" + room + "/send", "body=Hi").get("ok"));
        baraka.post("/meetup/rooms/" + room + "/accept", "");

        amani.post("/meetup/rooms/" + room + "/send", "body=Saturday%3F");
        Map<?, ?> row = (Map<?, ?>) ((List<?>) baraka.get("/meetup/rooms/api").get("rooms")).get(0);
        assertEquals("Saturday?", row.get("lastBody"));
        assertEquals(1L, row.get("unread"));
        assertEquals(1L, baraka.get("/meetup/unread.json").get("unread"));
        assertEquals(0L, amani.get("/meetup/unread.json").get("unread"));
    }

    @Test
    public void statusIsUnseenForFollowersUntilViewed() throws Exception {
        Client amani = new Client(server.signIn("amani"));
        Client baraka = new Client(server.signIn("baraka"));
        baraka.post("/meetup/follow", "handle=amani&intent=follow");
        long id = ((Number) amani.post("/meetup/status", "body=Sunset&bgColor=%23ff8800").get("id")).longValue();

        assertEquals(1L, baraka.get("/meetup/status/unseen-count").get("count"));
        Map<?, ?> group = (Map<?, ?>) ((List<?>) baraka.get("/meetup/status/feed").get("groups")).get(0);
        assertEquals("amani", group.get("handle"));
        assertEquals(false, group.get("allViewed"));
        baraka.post("/meetup/status/" + id + "/view", "watchMs=3000&completed=1");
        assertEquals(0L, baraka.get("/meetup/status/unseen-count").get("count"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Map<String, Object> page) {
        return (List<Object>) page.get("items");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> firstPost(Map<String, Object> page) {
        Map<String, Object> row = (Map<String, Object>) items(page).get(0);
        assertEquals("post", row.get("kind"));
        return (Map<String, Object>) row.get("post");
    }

    /** Sends form posts and gets with one cookie, keeping what the server sets. */
    private final class Client {
        String cookie;

        Client(String cookie) {
            this.cookie = cookie;
        }

        Map<String, Object> get(String path) throws Exception {
            return send("GET", path, null);
        }

        Map<String, Object> post(String path, String form) throws Exception {
            return send("POST", path, form);
        }

        private Map<String, Object> send(String method, String path, String form) throws Exception {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) cookie = set.split(";")[0];
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            Map<String, Object> json = Json.parseObject(out.toString("UTF-8"));
            assertNotNull(json);
            return json;
        }
    }
}
