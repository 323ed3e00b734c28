// Stand-in for the app's backend (see the README, "Stand-ins"): statuses (stories) for the
// updates tab: posting, the feed of groups, one item, views, reactions, replies, reshares,
// reports, deleting, the owner's viewers, muting, the unseen count and sponsored statuses; who sees them and whether
// they take replies and reactions follow the owner's status privacy.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Statuses a user may see under their owners' status privacy, grouped by owner. */
public final class StatusRoutes implements Routes {
    static final long DAY_MS = 24L * 3600 * 1000;
    /** How many ads were answered (picks the next of the store's). */
    int adTurn;
    static final List<String> REACTIONS = java.util.Arrays.asList("❤️", "😂", "😮", "😢", "🔥", "👏");

    @Override
    public void register(Router r, Store store) {
        r.post("/meetup/status", req -> {
            Store.User me = req.requireUser();
            Req.Part media = req.part("media");
            Req.Part audio = req.part("audio");
            String body = req.arg("body");
            synchronized (store) {
                Store.Status st = new Store.Status();
                if (media != null && media.data.length > 0) {
                    st.kind = media.contentType != null && media.contentType.startsWith("video/") ? "video" : "photo";
                    st.mediaUrl = store.saveMedia(media.contentType, media.data);
                } else {
                    if (body == null || body.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Write something first"));
                    st.kind = "text";
                    st.bgColor = req.arg("bgColor");
                }
                if (audio != null && audio.data.length > 0) {
                    st.audioUrl = store.saveMedia(audio.contentType != null ? audio.contentType : "audio/mp4", audio.data);
                    st.audioTitle = req.arg("audioTitle");
                    st.audioDurationMs = req.argLong("audioDurationMs", 0);
                }
                st.id = store.nextId();
                st.userId = me.id;
                st.body = body;
                st.createdAt = store.now();
                st.expiresAt = st.createdAt + DAY_MS;
                store.statuses.put(st.id, st);
                return Resp.ok("id", st.id);
            }
        });
        r.get("/meetup/status/feed", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> groups = new ArrayList<>();
                List<Object> muted = new ArrayList<>();
                List<Long> owners = new ArrayList<>();
                owners.add(me.id);
                owners.addAll(me.following);
                for (long id : store.users.keySet()) if (!owners.contains(id)) owners.add(id);
                for (long ownerId : owners) {
                    Store.User owner = store.user(ownerId);
                    List<Store.Status> items = live(store, ownerId);
                    if (owner == null || items.isEmpty() || store.blockedEitherWay(me.id, ownerId) || !sees(owner, me)) continue;
                    boolean isMuted = me.mutedStatus.contains(ownerId);
                    Map<String, Object> g = group(store, owner, items, me);
                    g.put("muted", isMuted);
                    (isMuted ? muted : groups).add(g);
                }
                groups.addAll(muted);
                return Resp.json(Json.obj("ok", true, "groups", groups, "config", Json.obj(
                        "videoMaxSeconds", 30, "photoMaxBytes", 10L * 1024 * 1024, "reactions", REACTIONS,
                        "ads", Json.obj("enabled", !store.statusAds.isEmpty(), "frequency", store.statusAdFrequency,
                                "maxPerSession", store.statusAdsMaxPerSession))));
            }
        });
        r.get("/meetup/status/unseen-count", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                int count = 0;
                for (long ownerId : store.users.keySet()) {
                    if (ownerId == me.id || me.mutedStatus.contains(ownerId) || store.user(ownerId) == null || !sees(store.user(ownerId), me)) continue;
                    for (Store.Status st : live(store, ownerId)) {
                        if (!st.views.containsKey(me.id)) {
                            count++;
                            break;
                        }
                    }
                }
                return Resp.json(Json.obj("ok", true, "count", count));
            }
        });
        r.get("/meetup/status/item/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                Store.User owner = store.user(st.userId);
                if (!sees(owner, me)) throw new HttpError(404, "This status is unavailable");
                return Resp.ok("owner", owner(owner), "item", item(store, st, me));
            }
        });
        r.post("/meetup/status/{id}/view", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Status st = store.statuses.get(req.paramLong("id"));
                if (st == null || st.deleted || store.now() > st.expiresAt) {
                    return Resp.json(Json.obj("ok", false, "error", "This status is unavailable"));
                }
                if (st.userId != me.id) st.views.merge(me.id, Math.max(0, req.argLong("watchMs", 0)), Math::max);
                return Resp.ok();
            }
        });
        r.delete("/meetup/status/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                if (st.userId != me.id) throw new HttpError(403, "Not your status");
                st.deleted = true;
                return Resp.ok();
            }
        });
        r.post("/meetup/status/{id}/react", req -> {
            Store.User me = req.requireUser();
            String emoji = req.arg("emoji");
            if (!REACTIONS.contains(emoji)) return Resp.json(Json.obj("ok", false, "error", "Pick a reaction"));
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                if (st.userId == me.id) return Resp.json(Json.obj("ok", false, "error", "That's your own status"));
                st.reactions.put(me.id, emoji);
                return Resp.ok("reaction", emoji);
            }
        });
        r.delete("/meetup/status/{id}/react", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                status(store, req.paramLong("id")).reactions.remove(me.id);
                return Resp.ok();
            }
        });
        r.post("/meetup/status/{id}/reply", req -> {
            Store.User me = req.requireUser();
            String body = req.arg("body");
            if (body == null || body.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Write a reply"));
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                if (st.userId == me.id) return Resp.json(Json.obj("ok", false, "error", "That's your own status"));
                if (store.blockedEitherWay(me.id, st.userId)) return Resp.json(403, Json.obj("ok", false, "error", "You can't message this member."));
                Store.Conversation c = store.conversationBetween(me.id, st.userId);
                if (c == null) {
                    c = new Store.Conversation();
                    c.id = store.nextId();
                    c.userA = me.id;
                    c.userB = st.userId;
                    store.conversations.put(c.id, c);
                }
                store.addMessage(c.messages, me.id, body.trim()).statusId = st.id;
                st.replies++;
                st.replyTexts.put(me.id, body.trim());
                return Resp.ok("conversationId", c.id);
            }
        });
        r.post("/meetup/status/{id}/reshare", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Status from = status(store, req.paramLong("id"));
                if (from.userId == me.id) return Resp.json(Json.obj("ok", false, "error", "That's your own status"));
                for (Store.Status st : live(store, me.id)) {
                    if (Long.valueOf(from.id).equals(st.resharedFrom)) return Resp.ok("already", true, "id", st.id);
                }
                Store.Status st = new Store.Status();
                st.id = store.nextId();
                st.userId = me.id;
                st.kind = from.kind;
                st.body = from.body;
                st.bgColor = from.bgColor;
                st.mediaUrl = from.mediaUrl;
                st.resharedFrom = from.id;
                st.createdAt = store.now();
                st.expiresAt = st.createdAt + DAY_MS;
                store.statuses.put(st.id, st);
                return Resp.ok("already", false, "id", st.id);
            }
        });
        r.post("/meetup/status/{id}/report", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                store.reports.add(Json.obj("kind", "status", "id", st.id, "by", me.id, "reason", req.arg("reason")));
                return Resp.ok();
            }
        });
        // The owner's list of who viewed ("all"), reacted ("reactions") or replied ("replies").
        r.get("/meetup/status/{id}/viewers", req -> {
            Store.User me = req.requireUser();
            String filter = req.query("filter") != null ? req.query("filter") : "all";
            synchronized (store) {
                Store.Status st = status(store, req.paramLong("id"));
                if (st.userId != me.id) throw new HttpError(403, "Not your status");
                java.util.Set<Long> who = new java.util.LinkedHashSet<>(st.views.keySet());
                who.addAll(st.reactions.keySet());
                who.addAll(st.replyTexts.keySet());
                List<Object> rows = new ArrayList<>();
                for (long id : who) {
                    Store.User u = store.user(id);
                    String reaction = st.reactions.get(id);
                    String reply = st.replyTexts.get(id);
                    if (u == null || filter.equals("reactions") && reaction == null || filter.equals("replies") && reply == null) continue;
                    Store.Conversation c = reply != null ? store.conversationBetween(me.id, id) : null;
                    Map<String, Object> row = owner(u);
                    row.put("viewedAt", FeedRoutes.iso(st.createdAt));
                    row.put("completed", st.views.containsKey(id));
                    row.put("reaction", reaction);
                    row.put("replied", reply != null);
                    row.put("replyPreview", reply);
                    row.put("conversationId", c != null ? c.id : null);
                    rows.add(row);
                }
                return Resp.ok("viewers", rows, "count", st.views.size(), "views", st.views.size(),
                        "reactions", st.reactions.size(), "replies", st.replyTexts.size(), "nextBefore", null);
            }
        });
        // Sponsored statuses: the store's in turn (ad null when it has none), and the events the app reports.
        r.get("/meetup/status/ads/next", req -> {
            synchronized (store) {
                Object ad = null;
                if (!store.statusAds.isEmpty()) {
                    Store.StatusAd a = store.statusAds.get(adTurn++ % store.statusAds.size());
                    // A site path is answered absolute: the app loads the image directly.
                    String mediaUrl = a.mediaUrl.startsWith("/") ? "http://" + req.header("Host") + a.mediaUrl : a.mediaUrl;
                    ad = Json.obj("id", a.id, "campaignId", a.campaignId, "kind", a.kind, "mediaUrl", mediaUrl,
                            "durationMs", a.durationMs, "minDisplayMs", a.minDisplayMs, "brand", a.brand,
                            "sponsoredLabel", a.sponsoredLabel, "ctaLabel", a.ctaLabel, "ctaUrl", a.ctaUrl,
                            "destinationType", a.destinationType, "advertiserHandle", a.advertiserHandle);
                }
                return Resp.json(Json.obj("ok", true, "ad", ad));
            }
        });
        // An ad's page: its CTA url (the app reports the click itself as an "adClicked" event).
        r.get("/meetup/status/ads/go/{id}", req -> {
            synchronized (store) {
                for (Store.StatusAd a : store.statusAds) if (a.id == req.paramLong("id") && a.ctaUrl != null) return Resp.redirect(a.ctaUrl);
                return Resp.status(404);
            }
        });
        r.post("/meetup/status/ads/event", req -> {
            Store.StatusAdEvent e = new Store.StatusAdEvent();
            e.sessionId = req.arg("sessionId");
            e.adId = req.argLong("creativeId", 0);
            e.event = req.arg("event");
            synchronized (store) {
                store.statusAdEvents.add(e);
            }
            return Resp.ok();
        });
        for (String action : new String[]{"mute", "unmute"}) {
            r.post("/meetup/status/" + action + "/{userId}", req -> {
                Store.User me = req.requireUser();
                synchronized (store) {
                    long id = req.paramLong("userId");
                    if (store.user(id) == null) throw new HttpError(404, "No such user");
                    if (action.equals("mute")) me.mutedStatus.add(id);
                    else me.mutedStatus.remove(id);
                    return Resp.ok();
                }
            });
        }
    }

    /** An owner's statuses that have not expired, oldest first. */
    public static List<Store.Status> live(Store store, long ownerId) {
        List<Store.Status> out = new ArrayList<>();
        long now = store.now();
        for (Store.Status st : store.statuses.values()) {
            if (st.userId == ownerId && !st.deleted && now < st.expiresAt) out.add(st);
        }
        return out;
    }

    /** Whether viewer may see owner's statuses under the owner's status privacy (saved by ProfileRoutes). */
    static boolean sees(Store.User owner, Store.User viewer) {
        if (owner.id == viewer.id) return true;
        boolean follower = viewer.following.contains(owner.id);
        boolean followed = owner.following.contains(viewer.id);
        switch (String.valueOf(owner.settings.getOrDefault("statusMode", "followers"))) {
            case "following": return followed;
            case "mutual": return follower && followed;
            case "everyone": return follower || followed;
            case "except": return follower && !((List<?>) owner.settings.getOrDefault("statusExcept", new ArrayList<>())).contains(viewer.id);
            case "only": return ((List<?>) owner.settings.getOrDefault("statusOnly", new ArrayList<>())).contains(viewer.id);
            default: return follower;
        }
    }

    static Store.Status status(Store store, long id) {
        Store.Status st = store.statuses.get(id);
        if (st == null || st.deleted || store.now() > st.expiresAt) throw new HttpError(404, "This status is unavailable");
        return st;
    }

    static Map<String, Object> owner(Store.User u) {
        return Json.obj("userId", u.id, "handle", u.handle, "name", u.name, "avatarUrl", u.avatarUrl, "avatarPos", u.photoPos);
    }

    /** One owner's group: the owner's fields, whether it is mine, all viewed, and the items. */
    static Map<String, Object> group(Store store, Store.User owner, List<Store.Status> items, Store.User me) {
        Map<String, Object> g = owner(owner);
        boolean allViewed = true;
        List<Object> rows = new ArrayList<>();
        for (Store.Status st : items) {
            rows.add(item(store, st, me));
            if (owner.id != me.id && !st.views.containsKey(me.id)) allViewed = false;
        }
        g.put("isMine", owner.id == me.id);
        g.put("allViewed", allViewed);
        g.put("items", rows);
        return g;
    }

    /** One status as the viewer sees it; the owner also sees counts. */
    public static Map<String, Object> item(Store store, Store.Status st, Store.User me) {
        boolean mine = st.userId == me.id;
        Store.User owner = store.user(st.userId);
        Store.Status from = st.resharedFrom != null ? store.statuses.get(st.resharedFrom) : null;
        Store.User fromUser = from != null ? store.user(from.userId) : null;
        return Json.obj("id", st.id, "kind", st.kind, "url", st.mediaUrl, "body", st.body, "bgColor", st.bgColor,
                "createdAt", FeedRoutes.iso(st.createdAt), "viewed", mine || st.views.containsKey(me.id),
                "ownerId", st.userId, "thumbUrl", st.mediaUrl, "posterUrl", st.mediaUrl,
                "expiresAt", FeedRoutes.iso(st.expiresAt), "status", "active",
                "allowReplies", owner == null || !Boolean.FALSE.equals(owner.settings.get("statusReplies")),
                "allowReactions", owner == null || !Boolean.FALSE.equals(owner.settings.get("statusReactions")), "myReaction", st.reactions.get(me.id),
                "views", mine ? st.views.size() : null, "uniqueViewers", mine ? st.views.size() : null,
                "reactions", mine ? st.reactions.size() : null, "replies", mine ? st.replies : null,
                "audioUrl", st.audioUrl, "audioTitle", st.audioTitle,
                "resharedFrom", st.resharedFrom == null ? null : Json.obj("statusId", st.resharedFrom, "handle", fromUser != null ? fromUser.handle : null),
                "canReshare", !mine);
    }
}
