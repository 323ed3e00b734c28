// Stand-in for the app's backend (see the README, "Stand-ins"): the activity list (likes, follows,
// comments, reposts of the user's things), its unseen count, and the start-up lists.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What happened to the signed-in user, from the store's events. */
public final class ActivityRoutes implements Routes {
    static final int PAGE = 30;

    @Override
    public void register(Router r, Store store) {
        r.get("/meetup/activity/count.json", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                int n = 0;
                for (Store.Event e : store.events) if (e.userId == me.id && !e.seen && !store.blockedEitherWay(me.id, e.actorId)) n++;
                return Resp.json(Json.obj("ok", true, "n", n));
            }
        });
        // Newest first, ?before=<event id>; reading the list marks what it shows as seen.
        r.get("/meetup/activity/api", req -> {
            Store.User me = req.requireUser();
            long before = req.queryLong("before", Long.MAX_VALUE);
            synchronized (store) {
                List<Object> items = new ArrayList<>();
                boolean more = false;
                long last = 0;
                for (int i = store.events.size() - 1; i >= 0; i--) {
                    Store.Event e = store.events.get(i);
                    if (e.userId != me.id || e.id >= before || store.blockedEitherWay(me.id, e.actorId)) continue;
                    if (items.size() == PAGE) {
                        more = true;
                        break;
                    }
                    items.add(item(store, e));
                    e.seen = true;
                    last = e.id;
                }
                return Resp.json(Json.obj("ok", true, "items", items, "hasMore", more,
                        "nextBefore", more ? String.valueOf(last) : null));
            }
        });
        // Faces for the splash screen: avatars of people with a photo, newest first; the urls are
        // absolute (the splash loads them directly).
        r.get("/meetup/splash-faces.json", req -> {
            synchronized (store) {
                List<Object> faces = new ArrayList<>();
                List<Store.User> users = new ArrayList<>(store.users.values());
                for (int i = users.size() - 1; i >= 0 && faces.size() < 12; i--) {
                    if (users.get(i).avatarUrl != null) faces.add("http://" + req.header("Host") + users.get(i).avatarUrl);
                }
                return Resp.json(Json.obj("faces", faces));
            }
        });
        r.get("/meetup/verified.json", req -> {
            synchronized (store) {
                List<Object> handles = new ArrayList<>();
                for (Store.User u : store.users.values()) if (u.verified && u.handle != null) handles.add(u.handle);
                return Resp.json(Json.obj("handles", handles));
            }
        });
        // Handle search for starting a chat: ?q= prefix, people with a handle.
        r.get("/meetup/handles.json", req -> {
            Store.User me = req.user();
            String q = req.query("q") == null ? "" : req.query("q").trim().toLowerCase(java.util.Locale.ROOT);
            if (q.startsWith("@")) q = q.substring(1);
            synchronized (store) {
                List<Object> hits = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    if (u.handle == null || me != null && (u.id == me.id || store.blockedEitherWay(me.id, u.id))) continue;
                    if (!u.handle.toLowerCase(java.util.Locale.ROOT).startsWith(q)) continue;
                    if (hits.size() < 20) hits.add(Json.obj("handle", u.handle, "photo", u.avatarUrl, "photoPos", u.photoPos));
                }
                return Resp.json(Json.obj("ok", true, "handles", hits));
            }
        });
    }

    /** One activity row: who did what to which post, and when. */
    static Map<String, Object> item(Store store, Store.Event e) {
        Store.User actor = store.user(e.actorId);
        Store.Post p = e.postId != null ? store.posts.get(e.postId) : null;
        String media = p == null ? null : p.isVideo ? p.videoUrl : p.photoUrls.isEmpty() ? null : p.photoUrls.get(0);
        return Json.obj("id", e.id, "type", e.type, "actorHandle", actor != null ? actor.handle : null,
                "actorName", actor != null ? actor.name : null, "avatarUrl", actor != null ? actor.avatarUrl : null,
                "avatarPos", actor != null ? actor.photoPos : null, "postId", e.postId,
                "postType", p == null ? null : p.isVideo || !p.photoUrls.isEmpty() ? "media" : "poll".equals(p.kind) ? "poll" : "text",
                "snippetText", p != null ? (p.body != null ? p.body : p.caption) : null, "detailText", e.text,
                "mediaUrl", media, "time", FeedRoutes.iso(e.createdAt), "seen", e.seen);
    }
}
