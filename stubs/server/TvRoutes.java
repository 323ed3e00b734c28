// Stand-in for the app's backend (see the README, "Stand-ins"): the TV chat (comments while the
// station plays), song votes, now playing and just played, and the station's HLS stream (HlsStream).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** TV chat and song endpoints. The songs themselves come from the station: {@link Store#playSong}. */
public final class TvRoutes implements Routes {
    static final int COMMENTS_PAGE = 50;
    /** The gifts on sale (a TV song's and a Live's alike), each at its price in coins. */
    static final List<Map<String, Object>> GIFTS = java.util.Arrays.asList(
            Json.obj("id", "rose", "name", "Rose", "emoji", "\ud83c\udf39", "coins", 1, "tier", 1, "combo", true),
            Json.obj("id", "star", "name", "Star", "emoji", "\u2b50", "coins", 50, "tier", 2),
            Json.obj("id", "rocket", "name", "Rocket", "emoji", "\ud83d\ude80", "coins", 500, "tier", 3, "animation", "full"));

    /** The station's HLS audio stream, on since the server started. */
    final HlsStream stream = new HlsStream(System.currentTimeMillis());
    /** How many sponsor cards were answered (picks the next of the store's). */
    int adTurn;

    @Override
    public void register(Router r, Store store) {
        r.get("/hls/index.m3u8", req -> stream.playlist(System.currentTimeMillis()));
        r.get("/hls/{segment}", req -> stream.segment(req.param("segment"), System.currentTimeMillis()));
        // Newest comments older than ?before= (0 or absent: the newest), oldest first; with
        // ?since=ID only those newer than ID.
        r.get("/tv/comments-recent.json", req -> {
            Store.User me = req.user();
            long before = req.queryLong("before", 0);
            long since = req.queryLong("since", 0);
            synchronized (store) {
                List<Store.TvComment> older = new ArrayList<>();
                for (Store.TvComment c : store.tvComments) {
                    if (!c.deleted && (before <= 0 || c.id < before) && c.id > since && (me == null || !store.blockedEitherWay(me.id, c.userId))) older.add(c);
                }
                int from = Math.max(0, older.size() - COMMENTS_PAGE);
                List<Object> rows = new ArrayList<>();
                for (Store.TvComment c : older.subList(from, older.size())) rows.add(comment(store, c, me));
                return Resp.json(Json.obj("ok", true, "comments", rows, "hasMore", from > 0));
            }
        });
        r.post("/tv/comment", req -> {
            Store.User me = req.requireUser();
            String body = req.arg("body");
            if (body == null || body.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Type a comment"));
            synchronized (store) {
                Store.TvComment c = add(store, me, body.trim(), req.arg("sid"), req.arg("replyToId"));
                return Resp.ok("id", c.id, "comment", comment(store, c, me));
            }
        });
        r.post("/tv/comment/photo", req -> {
            Store.User me = req.requireUser();
            Req.Part photo = req.part("photo");
            if (photo == null || photo.data.length == 0) return Resp.json(Json.obj("ok", false, "error", "Pick a photo"));
            synchronized (store) {
                Store.TvComment c = add(store, me, req.arg("body"), req.arg("sid"), req.arg("replyToId"));
                c.photoUrl = store.saveMedia(photo.contentType, photo.data);
                return Resp.ok("id", c.id, "comment", comment(store, c, me));
            }
        });
        r.post("/tv/comments/{id}/react", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.ok("comment", comment(store, react(store, req, me), me));
            }
        });
        // The app's reaction toggle: answers with the comment's reactions.
        r.post("/meetup/tv/comments/{id}/react", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.json(Json.obj("ok", true, "reactions", comment(store, react(store, req, me), me).get("reactions")));
            }
        });
        // The gift catalogue and the viewer's coins: coins are bought in the store app, which this
        // stand-in never sells, so the balance is 0 unless a test has set it (Store.setCoins).
        r.get("/meetup/tv/gifts/catalogue", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.json(Json.obj("ok", true, "balance", me.coins, "gifts", GIFTS));
            }
        });
        // Sponsor cards between the comments, the store's in turn (ad null when it has none); a site
        // path is answered absolute (the app opens and loads them directly).
        r.get("/meetup/tv/ads/next", req -> {
            synchronized (store) {
                Object ad = null;
                if (!store.tvAds.isEmpty()) {
                    Store.TvAd a = store.tvAds.get(adTurn++ % store.tvAds.size());
                    String site = "http://" + req.header("Host");
                    ad = Json.obj("id", a.id, "campaignId", a.campaignId, "width", a.width, "height", a.height,
                            "imageUrl", a.imageUrl.startsWith("/") ? site + a.imageUrl : a.imageUrl,
                            "targetUrl", a.targetUrl != null && a.targetUrl.startsWith("/") ? site + a.targetUrl : a.targetUrl,
                            "advertiser", a.advertiser, "ctaLabel", a.ctaLabel);
                }
                return Resp.json(Json.obj("ok", true, "ad", ad, "every", 20));
            }
        });
        r.post("/meetup/tv/ads/event", req -> Resp.json(Json.obj("ok", true)));
        r.post("/tv/comments/{id}/delete", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.TvComment c = find(store, req.paramLong("id"));
                if (c.userId != me.id) throw new HttpError(403, "Not your comment");
                c.deleted = true;
                return Resp.ok();
            }
        });
        // ?tab=mentions (others' comments naming @me or replying to mine) or mine, newest first, &before=ID.
        r.get("/tv/my-comments.json", req -> {
            Store.User me = req.requireUser();
            String tab = req.query("tab") != null ? req.query("tab") : "mentions";
            long before = req.queryLong("before", 0);
            synchronized (store) {
                List<Object> rows = new ArrayList<>();
                boolean more = false;
                for (int i = store.tvComments.size() - 1; i >= 0; i--) {
                    Store.TvComment c = store.tvComments.get(i);
                    if (c.deleted || before > 0 && c.id >= before) continue;
                    Store.TvComment parent = c.replyToId != null ? find0(store, c.replyToId) : null;
                    boolean toMe = c.userId != me.id && (parent != null && parent.userId == me.id
                            || me.handle != null && c.body != null && c.body.toLowerCase(java.util.Locale.ROOT).contains("@" + me.handle.toLowerCase(java.util.Locale.ROOT)));
                    boolean in = tab.equals("mine") ? c.userId == me.id : toMe;
                    if (!in) continue;
                    if (rows.size() == COMMENTS_PAGE) {
                        more = true;
                        break;
                    }
                    rows.add(comment(store, c, me));
                }
                return Resp.json(Json.obj("ok", true, "tab", tab, "comments", rows, "hasMore", more));
            }
        });

        // ── Songs ──
        r.get("/tv-handle/now-playing.json", req -> {
            synchronized (store) {
                Store.Song s = store.nowPlaying();
                return Resp.json(s == null ? Json.obj("title", null) : Json.obj("sid", s.sid, "title", s.title, "artist", s.artist,
                        "at", s.playedAt));
            }
        });
        r.get("/tv/just-played.json", req -> {
            int limit = (int) Math.max(1, req.queryLong("limit", 20));
            synchronized (store) {
                List<Object> songs = new ArrayList<>();
                for (int i = store.songs.size() - 2; i >= 0 && songs.size() < limit; i--) {
                    Store.Song s = store.songs.get(i);
                    songs.add(Json.obj("sid", s.sid, "title", s.title, "artist", s.artist, "at", s.playedAt));
                }
                return Resp.json(Json.obj("ok", true, "songs", songs));
            }
        });
        r.post("/tv/vote", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Song s = song(store, req.arg("sid"));
                if (s == null) return Resp.json(Json.obj("ok", false, "error", "Nothing is playing"));
                String choice = choice(req.arg("choice"));
                if (choice == null || choice.equals(s.votes.get(me.id))) s.votes.remove(me.id);
                else s.votes.put(me.id, choice);
                return Resp.json(votes(s, me));
            }
        });
        r.get("/tv/vote-status.json", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.Song s = song(store, req.query("sid"));
                if (s == null) return Resp.json(Json.obj("ok", true, "likes", 0, "dislikes", 0, "title", null));
                return Resp.json(votes(s, me));
            }
        });
    }

    static Store.TvComment add(Store store, Store.User me, String body, String sid, String replyToId) {
        Store.TvComment c = new Store.TvComment();
        c.id = store.nextId();
        c.userId = me.id;
        c.body = body;
        Store.Song now = store.nowPlaying();
        c.sid = sid != null && !sid.isEmpty() ? sid : now != null ? now.sid : null;
        if (replyToId != null && !replyToId.isEmpty()) {
            Store.TvComment parent = find(store, Long.parseLong(replyToId));
            c.replyToId = parent.id;
        }
        c.createdAt = store.now();
        store.tvComments.add(c);
        store.mentionEvents(body, me.id, "tv_mention", null);
        return c;
    }

    static Map<String, Object> votes(Store.Song s, Store.User me) {
        int likes = 0;
        int dislikes = 0;
        for (String v : s.votes.values()) {
            if (v.equals("like")) likes++;
            else dislikes++;
        }
        return Json.obj("ok", true, "mediaId", s.sid, "sid", s.sid, "title", s.title, "likes", likes, "dislikes", dislikes,
                "myVote", me != null ? s.votes.get(me.id) : null);
    }

    /** "like"/"up"/"1" or "dislike"/"down"/"-1"; anything else clears the vote. */
    static String choice(String raw) {
        if (raw == null) return null;
        switch (raw.toLowerCase()) {
            case "like": case "up": case "1": case "yes": return "like";
            case "dislike": case "down": case "-1": case "no": return "dislike";
            default: return null;
        }
    }

    /** The song with that id; any other sid (the app sends its viewer session id) means now playing. */
    static Store.Song song(Store store, String sid) {
        if (sid == null || sid.isEmpty()) return store.nowPlaying();
        for (Store.Song s : store.songs) if (s.sid.equals(sid)) return s;
        return store.nowPlaying();
    }

    static Store.TvComment find0(Store store, long id) {
        for (Store.TvComment c : store.tvComments) if (c.id == id && !c.deleted) return c;
        return null;
    }

    static Store.TvComment find(Store store, long id) {
        Store.TvComment c = find0(store, id);
        if (c == null) throw new HttpError(404, "No such comment");
        return c;
    }

    /** Toggles the user's reaction (form emoji) on comment {id}; answers with the comment. */
    static Store.TvComment react(Store store, Req req, Store.User me) {
        String emoji = req.arg("emoji");
        if (emoji == null || emoji.isEmpty()) throw new HttpError(400, "emoji missing");
        Store.TvComment c = find(store, req.paramLong("id"));
        Set<Long> who = c.reactions.computeIfAbsent(emoji, k -> new java.util.LinkedHashSet<>());
        if (!who.remove(me.id)) who.add(me.id);
        if (who.isEmpty()) c.reactions.remove(emoji);
        return c;
    }

    /** One comment as the app's TV comment parser reads it. */
    static Map<String, Object> comment(Store store, Store.TvComment c, Store.User me) {
        Store.User u = store.user(c.userId);
        Store.TvComment parent = c.replyToId != null ? find0(store, c.replyToId) : null;
        Store.User pu = parent != null ? store.user(parent.userId) : null;
        List<Object> reactions = new ArrayList<>();
        for (Map.Entry<String, Set<Long>> e : c.reactions.entrySet()) {
            reactions.add(Json.obj("emoji", e.getKey(), "count", e.getValue().size(), "mine", me != null && e.getValue().contains(me.id)));
        }
        return Json.obj("id", c.id, "body", c.body, "ts", FeedRoutes.iso(c.createdAt),
                "name", u != null ? (u.handle != null ? "@" + u.handle : u.name) : null, "handle", u != null ? u.handle : null,
                "photo", c.photoUrl, "avatar", u != null ? u.avatarUrl : null, "avatarPos", u != null ? u.photoPos : null,
                "replyTo", parent == null ? null : Json.obj("id", parent.id, "name", pu != null && pu.handle != null ? "@" + pu.handle : "Viewer", "body", parent.body),
                "reactions", reactions, "kind", c.photoUrl != null ? "photo" : null, "sid", c.sid,
                "isDj", false, "isMod", false);
    }
}
