// Stand-in for the app's backend (see the README, "Stand-ins"): stickers. The official sets, the
// user's library (own and saved), the public Discover list, making a sticker from a photo
// (/hub/stickers), saving, removing, asking for one to go public, sending one into a chat, and GIF
// search, trending and import (a picked GIF becomes a sticker).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stickers, kept here in memory (the shared {@link Store} holds no stickers). */
public final class StickerRoutes implements Routes {
    /** One sticker; moderationStatus is "official", "private" or "approved". */
    static final class Sticker {
        long id;
        long ownerId;
        String path;
        boolean gif;
        int width;
        int height;
        String status;
        long createdAt;
    }

    static final int PAGE = 30;

    final Map<Long, Sticker> stickers = new LinkedHashMap<>();
    /** Per user: the public stickers they saved. */
    final Map<Long, Set<Long>> saved = new LinkedHashMap<>();

    @Override
    public void register(Router r, Store store) {
        store.stickerPath = id -> {
            Sticker s = stickers.get(id);
            return s == null ? null : s.path;
        };
        store.addOfficialSticker = (type, data) -> {
            synchronized (store) {
                Sticker s = new Sticker();
                s.id = store.nextId();
                s.path = store.saveMedia(type, data);
                s.gif = type.startsWith("image/gif");
                s.status = "official";
                s.createdAt = store.now();
                stickers.put(s.id, s);
                return s.id;
            }
        };
        r.get("/meetup/stickers/official", req -> {
            boolean gif = "gif".equals(req.query("type"));
            synchronized (store) {
                List<Object> list = new ArrayList<>();
                for (Sticker s : stickers.values()) {
                    if ("official".equals(s.status) && s.gif == gif) list.add(json(req, s, 0));
                }
                return Resp.json(Json.obj("ok", true, "stickers", list));
            }
        });
        r.get("/meetup/stickers/library", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> list = new ArrayList<>();
                Set<Long> mine = savedBy(me.id);
                for (Sticker s : stickers.values()) {
                    if (s.ownerId == me.id || mine.contains(s.id)) list.add(json(req, s, me.id));
                }
                return Resp.json(Json.obj("ok", true, "stickers", list));
            }
        });
        // Newest first; "before" is the id of the last sticker already shown.
        r.get("/meetup/stickers/discover", req -> {
            Store.User me = req.requireUser();
            long before = req.queryLong("before", Long.MAX_VALUE);
            synchronized (store) {
                List<Sticker> approved = new ArrayList<>();
                for (Sticker s : stickers.values()) {
                    if ("approved".equals(s.status) && s.id < before) approved.add(s);
                }
                approved.sort((a, b) -> Long.compare(b.id, a.id));
                List<Object> page = new ArrayList<>();
                for (int i = 0; i < Math.min(PAGE, approved.size()); i++) page.add(json(req, approved.get(i), me.id));
                return Resp.json(Json.obj("ok", true, "stickers", page, "hasMore", approved.size() > PAGE));
            }
        });
        // Makes a sticker from a photo; removeBg is taken but the stand-in keeps the image as is.
        r.post("/hub/stickers", req -> {
            Store.User me = req.requireUser();
            Req.Part photo = req.part("photo");
            if (photo == null || photo.data.length == 0) return Resp.json(400, Json.obj("ok", false, "error", "Pick a photo first."));
            synchronized (store) {
                Sticker s = new Sticker();
                s.id = store.nextId();
                s.ownerId = me.id;
                s.path = store.saveMedia(photo.contentType, photo.data);
                s.gif = photo.contentType != null && photo.contentType.startsWith("image/gif");
                s.status = "private";
                s.createdAt = store.now();
                stickers.put(s.id, s);
                return Resp.json(Json.obj("ok", true, "sticker", json(req, s, me.id)));
            }
        });
        r.post("/meetup/stickers/{id}/save", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Sticker s = stickers.get(req.paramLong("id"));
                if (s == null || !("approved".equals(s.status) || "official".equals(s.status))) {
                    return Resp.json(404, Json.obj("ok", false, "error", "That sticker isn't available."));
                }
                savedBy(me.id).add(s.id);
                return Resp.ok();
            }
        });
        // Unsaves a saved sticker; an own sticker is deleted.
        r.post("/meetup/stickers/{id}/remove", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Sticker s = stickers.get(req.paramLong("id"));
                if (s == null) return Resp.json(404, Json.obj("ok", false, "error", "No such sticker."));
                if (s.ownerId == me.id) {
                    stickers.remove(s.id);
                    for (Set<Long> set : saved.values()) set.remove(s.id);
                } else if (!savedBy(me.id).remove(s.id)) {
                    return Resp.json(404, Json.obj("ok", false, "error", "That sticker isn't in your library."));
                }
                return Resp.ok();
            }
        });
        // Asks for an own sticker to be public. The stand-in has no reviewers: it is approved at once.
        r.post("/meetup/stickers/{id}/submit", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Sticker s = stickers.get(req.paramLong("id"));
                if (s == null || s.ownerId != me.id) return Resp.json(404, Json.obj("ok", false, "error", "You can only share your own stickers."));
                if ("approved".equals(s.status)) return Resp.ok("status", s.status, "alreadyPublic", true);
                s.status = "approved";
                return Resp.ok("status", s.status, "alreadyPublic", false);
            }
        });
        // GIF search. The stand-in has no GIF provider: it answers with the GIF stickers the user may
        // use, whatever the query.
        r.get("/meetup/gifs/search", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> gifs = new ArrayList<>();
                for (Sticker s : stickers.values()) {
                    if (s.gif && (s.ownerId == me.id || savedBy(me.id).contains(s.id)
                            || "official".equals(s.status) || "approved".equals(s.status))) {
                        String url = "http://" + req.header("Host") + s.path;
                        gifs.add(Json.obj("giphyId", String.valueOf(s.id), "previewUrl", url, "fullUrl", url));
                    }
                }
                return Resp.json(Json.obj("ok", true, "enabled", true, "gifs", gifs));
            }
        });
        // Trending GIFs: those the user may use, the most saved first, then the newest.
        r.get("/meetup/gifs/trending", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Sticker> usable = new ArrayList<>();
                for (Sticker s : stickers.values()) {
                    if (s.gif && (s.ownerId == me.id || savedBy(me.id).contains(s.id)
                            || "official".equals(s.status) || "approved".equals(s.status))) {
                        usable.add(s);
                    }
                }
                usable.sort((a, b) -> saves(b) != saves(a) ? saves(b) - saves(a) : Long.compare(b.id, a.id));
                List<Object> gifs = new ArrayList<>();
                for (Sticker s : usable) {
                    String url = "http://" + req.header("Host") + s.path;
                    gifs.add(Json.obj("giphyId", String.valueOf(s.id), "previewUrl", url, "fullUrl", url));
                }
                return Resp.json(Json.obj("ok", true, "enabled", true, "gifs", gifs));
            }
        });
        // A picked GIF (url) becomes a sticker of the user's, so that it can be sent as one.
        r.post("/meetup/gifs/import", req -> {
            Store.User me = req.requireUser();
            String url = req.arg("url");
            if (url == null || url.isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "No GIF given."));
            synchronized (store) {
                Sticker s = new Sticker();
                s.id = store.nextId();
                s.ownerId = me.id;
                s.path = url.replaceFirst("^https?://[^/]+", "");
                s.gif = true;
                s.status = "private";
                s.createdAt = store.now();
                stickers.put(s.id, s);
                return Resp.json(Json.obj("ok", true, "sticker", json(req, s, me.id)));
            }
        });
        // Sends a sticker the user may use into a conversation (conversationId) or room (roomId).
        r.post("/meetup/stickers/{id}/send", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Sticker s = stickers.get(req.paramLong("id"));
                if (s == null || !(s.ownerId == me.id || savedBy(me.id).contains(s.id)
                        || "official".equals(s.status) || "approved".equals(s.status))) {
                    return Resp.json(404, Json.obj("ok", false, "error", "That sticker isn't available."));
                }
                String caption = req.arg("caption");
                Store.Message m;
                long roomId = req.argLong("roomId", 0);
                if (roomId > 0) {
                    Store.Room room = RoomRoutes.member(store, roomId, me);
                    m = store.addMessage(room.messages, me.id, caption == null ? "" : caption);
                    room.lastRead.put(me.id, m.id);
                } else {
                    Store.Conversation c = store.conversations.get(req.argLong("conversationId", 0));
                    if (c == null || !c.has(me.id)) return Resp.json(404, Json.obj("ok", false, "error", "No such conversation"));
                    String refused = ChatRoutes.refusal(store, c, me);
                    if (refused != null) return Resp.json(403, Json.obj("ok", false, "error", refused));
                    m = ChatRoutes.add(store, c, me, caption == null ? "" : caption);
                }
                m.mediaType = "sticker";
                m.mediaUrl = s.path;
                return Resp.ok("messageId", m.id);
            }
        });
    }

    /** How many users saved the sticker. */
    int saves(Sticker s) {
        int n = 0;
        for (Set<Long> set : saved.values()) if (set.contains(s.id)) n++;
        return n;
    }

    Set<Long> savedBy(long userId) {
        return saved.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** A sticker as the app reads it; imageUrl is absolute (the app loads it directly). */
    Map<String, Object> json(Req req, Sticker s, long me) {
        Map<String, Object> o = Json.obj("id", s.id, "imageUrl", "http://" + req.header("Host") + s.path,
                "isGif", s.gif, "isMine", s.ownerId == me, "isSaved", savedBy(me).contains(s.id) || s.ownerId == me,
                "moderationStatus", s.status, "createdAt", FeedRoutes.iso(s.createdAt));
        if (s.width > 0) o.put("width", s.width);
        if (s.height > 0) o.put("height", s.height);
        return o;
    }
}
