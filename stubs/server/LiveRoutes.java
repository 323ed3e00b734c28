// Stand-in for the app's backend (see the README, "Stand-ins"): Lives — going live, watching one (its
// metadata and recent comments), comments, gifts, shares, reports, moderation, the cover and the end stats.
// The rtmp ingest address points at the stand-in ingest (RtmpIngest), the srt one at this host where
// nothing listens; a running Live's playbackUrl is a stream of silence made here (HlsStream).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/** /meetup/live endpoints. Lives are kept per server instance. */
public final class LiveRoutes implements Routes {
    static final int RECENT = 30;
    /** What a coin is worth to the stand-in (cents: one shilling) and the host's share of each gift. */
    static final int COIN_CENTS = 100;
    static final int SHARE_PERCENT = 70;
    static final int HOLD_DAYS = 7;

    /** One Live. */
    static final class Live {
        long id;
        long hostId;
        String title;
        String topic;
        String mode;
        String description;
        String visibility;
        boolean allowComments;
        boolean allowGifts;
        long startedAt;
        long endedAt;
        String coverUrl;
        Long pinnedId;
        String commentMode = "all";
        int slowSec;
        int shares;
        int reconnects;
        final Set<Long> watching = new LinkedHashSet<>();
        final Set<Long> uniqueViewers = new LinkedHashSet<>();
        int peakViewers;
        final Set<Long> moderators = new LinkedHashSet<>();
        final Set<Long> muted = new LinkedHashSet<>();
        final Set<Long> kicked = new LinkedHashSet<>();
        final Set<Long> newFollowers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        final List<Map<String, Object>> reports = new ArrayList<>();
        final List<Gift> gifts = new ArrayList<>();
        /** The keys of the gifts taken, so a retried send counts once. */
        final Set<String> giftKeys = new LinkedHashSet<>();

        boolean ended() {
            return endedAt > 0;
        }
    }

    /** A gift taken on a Live: the catalogue's gift, how many and what they cost. */
    static final class Gift {
        long id;
        long userId;
        Map<String, Object> gift;
        int qty;
        int coins;
        long at;
    }

    /** A comment on a Live. */
    static final class Comment {
        long id;
        long userId;
        String body;
        Long replyTo;
        boolean deleted;
    }

    final Map<Long, Live> lives = new LinkedHashMap<>();
    /** Each host's standing moderators (user ids): they moderate every Live the host starts. */
    final Map<Long, Set<Long>> standingModerators = new LinkedHashMap<>();
    long nextLiveId = 1;
    long nextCommentId = 1;
    long nextGiftId = 1;

    @Override
    public void register(Router r, Store store) {
        store.liveOf = userId -> {
            for (Live l : lives.values()) if (l.hostId == userId && !l.ended()) return l.id;
            return null;
        };
        store.liveTitle = id -> lives.containsKey(id) ? lives.get(id).title : null;
        r.post("/meetup/live", req -> {
            Store.User me = req.requireUser();
            String title = req.arg("title");
            if (title == null || title.trim().isEmpty() || title.equals("null")) {
                return Resp.json(Json.obj("ok", false, "error", "Give your Live a title."));
            }
            String mode = "audio".equals(req.arg("mode")) ? "audio" : "video";
            synchronized (store) {
                for (Live l : lives.values()) {
                    if (l.hostId == me.id && !l.ended()) return Resp.json(Json.obj("ok", false, "error", "You're already live."));
                }
                Live l = new Live();
                l.id = nextLiveId++;
                l.hostId = me.id;
                l.title = title.trim();
                l.topic = nullIfText(req.arg("topic"));
                l.mode = mode;
                l.description = nullIfText(req.arg("description"));
                l.visibility = "followers".equals(req.arg("visibility")) ? "followers" : "public";
                l.allowComments = !"false".equals(req.arg("allowComments"));
                l.allowGifts = !"false".equals(req.arg("allowGifts"));
                l.startedAt = System.currentTimeMillis();
                l.moderators.addAll(standingModerators.getOrDefault(me.id, new LinkedHashSet<>()));
                lives.put(l.id, l);
                String host = req.header("Host");
                String key = "live-" + l.id;
                store.streamKeys.add(key);
                List<Object> ladder = new ArrayList<>();
                ladder.add(Json.obj("name", "240p", "width", 240, "height", 426, "fps", 15, "videoKbps", 300, "audioKbps", 48));
                ladder.add(Json.obj("name", "360p", "width", 360, "height", 640, "fps", 20, "videoKbps", 450, "audioKbps", 48));
                ladder.add(Json.obj("name", "480p", "width", 480, "height", 854, "fps", 24, "videoKbps", 800, "audioKbps", 64));
                Map<String, Object> ingest = Json.obj("start", "360p", "ladder", ladder,
                        "rtmp", Json.obj("url", "rtmp://" + java.net.URI.create("http://" + host).getHost() + ":" + store.ingestPort + "/live", "streamName", key),
                        "srt", Json.obj("url", "srt://" + host + "?streamid=" + key),
                        "audioOnlyKbps", 48, "keyframeSec", 2, "reconnectWindowSec", 45);
                return Resp.ok("live", live(req, store, l, me), "ingest", ingest);
            }
        });
        // The Live as a viewer opens it: its metadata and the newest comments, oldest first.
        // The Lives on now that the viewer may watch, newest first.
        r.get("/meetup/live/now", req -> {
            Store.User me = req.user();
            synchronized (store) {
                List<Object> out = new ArrayList<>();
                List<Live> all = new ArrayList<>(lives.values());
                java.util.Collections.reverse(all);
                for (Live l : all) {
                    if (l.ended()) continue;
                    if (me != null && (l.kicked.contains(me.id) || store.blockedEitherWay(me.id, l.hostId))) continue;
                    out.add(live(req, store, l, me));
                }
                return Resp.ok("lives", out);
            }
        });
        r.get("/meetup/live/{id}/api", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Live l = lives.get(req.paramLong("id"));
                if (l == null || l.ended()) return Resp.json(Json.obj("ok", false, "error", "This Live has ended."));
                Store.User host = store.users.get(l.hostId);
                if (me != null && (l.kicked.contains(me.id) || store.blockedEitherWay(me.id, l.hostId))) {
                    return Resp.json(Json.obj("ok", false, "error", "You can't watch this Live."));
                }
                if ("followers".equals(l.visibility) && (me == null || (me.id != l.hostId && !me.following.contains(l.hostId)))) {
                    return Resp.json(Json.obj("ok", false, "followersOnly", true, "error", "This Live is for followers only.",
                            "host", user(host)));
                }
                if (me != null && me.id != l.hostId) {
                    l.watching.add(me.id);
                    l.uniqueViewers.add(me.id);
                    l.peakViewers = Math.max(l.peakViewers, l.watching.size());
                }
                List<Comment> visible = visible(l, me, store, 0);
                List<Object> recent = new ArrayList<>();
                for (Comment c : visible.subList(Math.max(0, visible.size() - RECENT), visible.size())) recent.add(comment(store, l, c));
                return Resp.ok("live", live(req, store, l, me), "recent", recent, "muted", me != null && l.muted.contains(me.id));
            }
        });
        // Older comments: ?before= (absent, 0 or "null": the newest), ?limit= (1..100), oldest first.
        r.get("/meetup/live/{id}/comments", req -> {
            Store.User me = req.user();
            String b = req.query("before");
            long before = b == null || b.equals("null") || b.isEmpty() ? 0 : Long.parseLong(b);
            int limit = (int) Math.max(1, Math.min(100, req.queryLong("limit", 50)));
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                List<Comment> older = visible(l, me, store, before);
                int from = Math.max(0, older.size() - limit);
                List<Object> rows = new ArrayList<>();
                for (Comment c : older.subList(from, older.size())) rows.add(comment(store, l, c));
                return Resp.ok("comments", rows, "more", from > 0);
            }
        });
        r.post("/meetup/live/{id}/comment", req -> {
            Store.User me = req.requireUser();
            String text = req.arg("text");
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                if (l.ended()) return Resp.json(Json.obj("ok", false, "error", "This Live has ended."));
                boolean staff = me.id == l.hostId || l.moderators.contains(me.id);
                if (!l.allowComments || ("off".equals(l.commentMode) && !staff)) {
                    return Resp.json(Json.obj("ok", false, "error", "Comments are off for this Live."));
                }
                if ("followers".equals(l.commentMode) && !staff && !me.following.contains(l.hostId)) {
                    return Resp.json(Json.obj("ok", false, "error", "Only followers can comment."));
                }
                if (l.muted.contains(me.id) || l.kicked.contains(me.id)) {
                    return Resp.json(Json.obj("ok", false, "error", "You've been muted"));
                }
                if (text == null || text.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Type a comment."));
                if (text.length() > 300) return Resp.json(Json.obj("ok", false, "error", "That comment is too long."));
                if (l.slowSec > 0 && !staff) {
                    for (int i = l.comments.size() - 1; i >= 0; i--) {
                        Comment last = l.comments.get(i);
                        if (last.userId == me.id) {
                            if (System.currentTimeMillis() - lastAt.getOrDefault(last.id, 0L) < l.slowSec * 1000L) {
                                return Resp.json(Json.obj("ok", false, "error", "Slow mode is on — wait a moment."));
                            }
                            break;
                        }
                    }
                }
                Comment c = new Comment();
                c.id = nextCommentId++;
                c.userId = me.id;
                c.body = text.trim();
                String rt = req.arg("replyTo");
                c.replyTo = rt == null || rt.equals("null") || rt.isEmpty() ? null : Long.valueOf(rt);
                l.comments.add(c);
                lastAt.put(c.id, System.currentTimeMillis());
                return Resp.ok("comment", comment(store, l, c));
            }
        });
        // Gifts are paid with coins; coins are bought in the store app, which this stand-in never sells,
        // so a balance is 0 (every gift refused for want of coins) unless a test has set it.
        r.post("/meetup/live/{id}/gift", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                if (l.ended()) return Resp.json(Json.obj("ok", false, "error", "This Live has ended."));
                if (!l.allowGifts) return Resp.json(Json.obj("ok", false, "error", "Gifts are off for this Live."));
                Resp refused = take(req, me, l.giftKeys, g -> {
                    g.id = nextGiftId++;
                    l.gifts.add(g);
                });
                return refused != null ? refused : Resp.ok("balance", me.coins);
            }
        });
        r.post("/meetup/live/{id}/share", req -> {
            synchronized (store) {
                find(req.paramLong("id")).shares++;
                return Resp.ok();
            }
        });
        r.post("/meetup/live/{id}/report", req -> {
            Store.User me = req.requireUser();
            String reason = req.arg("reason");
            if (reason == null || reason.isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Pick a reason."));
            synchronized (store) {
                find(req.paramLong("id")).reports.add(Json.obj("by", me.id, "reason", reason,
                        "userId", req.arg("userId"), "detail", req.arg("detail")));
                return Resp.ok();
            }
        });
        // Host and moderators only: pin/unpin (commentId), delete (commentId), mute/unmute/kick (userId),
        // mod/unmod (userId; host only), comments (mode all|followers|off), slow (slowSec).
        r.post("/meetup/live/{id}/moderate", req -> {
            Store.User me = req.requireUser();
            String action = req.arg("action");
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                boolean host = me.id == l.hostId;
                if (!host && !l.moderators.contains(me.id)) throw new HttpError(403, "Only the host and moderators can do that.");
                long userId = req.argLong("userId", 0);
                long commentId = req.argLong("commentId", 0);
                if (userId == l.hostId && userId != 0) return Resp.json(Json.obj("ok", false, "error", "You can't do that to the host."));
                switch (action == null ? "" : action) {
                    case "pin": findComment(l, commentId); l.pinnedId = commentId; break;
                    case "unpin": l.pinnedId = null; break;
                    case "delete":
                        findComment(l, commentId).deleted = true;
                        if (Long.valueOf(commentId).equals(l.pinnedId)) l.pinnedId = null;
                        break;
                    case "mute": l.muted.add(userId); break;
                    case "unmute": l.muted.remove(userId); break;
                    case "kick": l.kicked.add(userId); l.watching.remove(userId); break;
                    case "mod":
                    case "unmod":
                        if (!host) throw new HttpError(403, "Only the host can choose moderators.");
                        if (action.equals("mod")) l.moderators.add(userId); else l.moderators.remove(userId);
                        break;
                    case "comments":
                        String mode = req.arg("mode");
                        // The host's settings sheet sends slow mode as a "comments" change with only slowSec.
                        if (mode == null && req.arg("slowSec") != null) {
                            l.slowSec = (int) Math.max(0, req.argLong("slowSec", 0));
                            break;
                        }
                        if ("everyone".equals(mode)) mode = "all";
                        if (!"all".equals(mode) && !"followers".equals(mode) && !"off".equals(mode)) {
                            return Resp.json(Json.obj("ok", false, "error", "Unknown comment mode."));
                        }
                        l.commentMode = mode;
                        break;
                    case "slow": l.slowSec = (int) Math.max(0, req.argLong("slowSec", 0)); break;
                    default: return Resp.json(Json.obj("ok", false, "error", "Unknown action."));
                }
                return Resp.ok("live", live(req, store, l, me));
            }
        });
        r.post("/meetup/live/{id}/cover", req -> {
            Store.User me = req.requireUser();
            Req.Part cover = req.part("cover");
            if (cover == null || cover.data.length == 0) return Resp.json(Json.obj("ok", false, "error", "Pick a photo."));
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                if (l.hostId != me.id) throw new HttpError(403, "Only the host can change the cover.");
                l.coverUrl = store.saveMedia(cover.contentType, cover.data);
                return Resp.ok("live", live(req, store, l, me));
            }
        });
        // The host ends the Live (again: the same stats) and gets its stats.
        r.post("/meetup/live/{id}/end", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                if (l.hostId != me.id) throw new HttpError(403, "Only the host can end this Live.");
                if (!l.ended()) l.endedAt = System.currentTimeMillis();
                store.streamKeys.remove("live-" + l.id);
                return Resp.ok("stats", stats(store, l));
            }
        });
        // A running Live's stream (HLS audio, made on request; see HlsStream).
        r.get("/hls/live/{id}/index.m3u8", req -> stream(req, store).playlist(System.currentTimeMillis()));
        r.get("/hls/live/{id}/{segment}", req -> stream(req, store).segment(req.param("segment"), System.currentTimeMillis()));
        // The host's standing moderators: list, add (moderator: a user id or handle), remove.
        r.get("/meetup/live/moderators", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> out = new ArrayList<>();
                for (Long id : standingModerators.getOrDefault(me.id, new LinkedHashSet<>())) {
                    Store.User u = store.users.get(id);
                    if (u != null) out.add(user(u));
                }
                return Resp.ok("moderators", out);
            }
        });
        r.post("/meetup/live/moderators", req -> {
            Store.User me = req.requireUser();
            String who = nullIfText(req.arg("moderator"));
            synchronized (store) {
                Store.User u = null;
                if (who != null && who.matches("\\d+")) u = store.users.get(Long.parseLong(who));
                if (u == null && who != null) u = store.userByHandle(who.startsWith("@") ? who.substring(1) : who);
                if (u == null) return Resp.json(Json.obj("ok", false, "error", "No one has that handle."));
                if (u.id == me.id) return Resp.json(Json.obj("ok", false, "error", "You can't add yourself."));
                standingModerators.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(u.id);
                return Resp.ok("moderator", user(u));
            }
        });
        r.post("/meetup/live/moderators/{id}/remove", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Set<Long> mine = standingModerators.get(me.id);
                if (mine == null || !mine.remove(req.paramLong("id"))) {
                    return Resp.json(Json.obj("ok", false, "error", "Not one of your moderators."));
                }
                return Resp.ok();
            }
        });
        // The host's earnings: their share of every gift on their Lives, newest first, held for
        // HOLD_DAYS after each gift and then available; the stand-in pays nothing out.
        r.get("/meetup/live/earnings", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                long held = 0, available = 0;
                List<Object> rows = new ArrayList<>();
                for (Live l : lives.values()) {
                    if (l.hostId != me.id) continue;
                    for (Gift g : l.gifts) {
                        long net = net(g.coins);
                        boolean isHeld = System.currentTimeMillis() - g.at < HOLD_DAYS * 86400000L;
                        if (isHeld) held += net; else available += net;
                        rows.add(0, Json.obj("id", g.id, "sender", user(store.users.get(g.userId)), "gift", g.gift.get("name"),
                                "giftCode", g.gift.get("emoji"), "quantity", g.qty, "netCents", net,
                                "status", isHeld ? "held" : "available", "at", java.time.Instant.ofEpochMilli(g.at).toString(),
                                "liveTitle", l.title));
                    }
                }
                return Resp.ok("held", held, "available", available, "paid", 0, "sharePercent", SHARE_PERCENT,
                        "holdDays", HOLD_DAYS, "gifts", rows);
            }
        });
        // A Live's top supporters by gift coins.
        r.get("/meetup/live/{id}/supporters", req -> {
            synchronized (store) {
                return Resp.ok("top", top(store, find(req.paramLong("id"))));
            }
        });
        // The host's running stats while live.
        r.get("/meetup/live/{id}/stats", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Live l = find(req.paramLong("id"));
                if (l.hostId != me.id) throw new HttpError(403, "Only the host can see these stats.");
                return Resp.ok("stats", stats(store, l));
            }
        });
    }

    /** A Live's stats as LiveStatsJsonParser reads them. */
    static Map<String, Object> stats(Store store, Live l) {
        int comments = 0;
        for (Comment c : l.comments) if (!c.deleted) comments++;
        long end = l.ended() ? l.endedAt : System.currentTimeMillis();
        int gifts = 0, giftCoins = 0;
        long earnings = 0;
        Map<Object, Map<String, Object>> kinds = new LinkedHashMap<>();
        for (Gift g : l.gifts) {
            gifts += g.qty;
            giftCoins += g.coins;
            earnings += net(g.coins);
            Map<String, Object> kind = kinds.computeIfAbsent(g.gift.get("id"), k -> Json.obj("id", k,
                    "name", g.gift.get("name"), "emoji", g.gift.get("emoji"), "qty", 0, "coins", 0));
            kind.put("qty", (Integer) kind.get("qty") + g.qty);
            kind.put("coins", (Integer) kind.get("coins") + g.coins);
        }
        List<Object> top = top(store, l);
        return Json.obj("state", l.ended() ? "ended" : "live", "viewers", l.ended() ? 0 : l.watching.size(),
                "peakViewers", l.peakViewers, "uniqueViewers", l.uniqueViewers.size(), "reactions", 0,
                "comments", comments, "newFollowers", l.newFollowers.size(), "gifts", gifts, "giftCoins", giftCoins,
                "reconnects", l.reconnects, "durationSec", (int) ((end - l.startedAt) / 1000), "shares", l.shares,
                "estimatedEarningsCents", earnings,
                "giftSummary", Json.obj("gifts", new ArrayList<>(kinds.values()), "supporters", top.size(), "top", top));
    }

    /**
     * Takes the request's gift (giftId, qty, key) from me's coins at the catalogue price and hands it
     * to taken, once a key (keys: those taken): the refusal (no such gift, too few coins), else null.
     */
    static Resp take(Req req, Store.User me, Set<String> keys, Consumer<Gift> taken) {
        Map<String, Object> gift = null;
        for (Map<String, Object> g : TvRoutes.GIFTS) if (g.get("id").equals(req.arg("giftId"))) gift = g;
        if (gift == null) return Resp.json(Json.obj("ok", false, "error", "No such gift."));
        String key = req.arg("key");
        if (key != null && keys.contains(key)) return null;
        int qty = (int) Math.max(1, req.argLong("qty", 1));
        int price = (Integer) gift.get("coins") * qty;
        if (me.coins < price) {
            return Resp.json(Json.obj("ok", false, "error", "Not enough coins.", "code", "insufficient_coins", "balance", me.coins));
        }
        me.coins -= price;
        Gift g = new Gift();
        g.userId = me.id;
        g.gift = gift;
        g.qty = qty;
        g.coins = price;
        g.at = System.currentTimeMillis();
        taken.accept(g);
        if (key != null) keys.add(key);
        return null;
    }

    /** The host's share, in cents, of a gift of so many coins. */
    static long net(int coins) {
        return (long) coins * COIN_CENTS * SHARE_PERCENT / 100;
    }

    /** A Live's supporters as LeaderboardParser reads them: most coins first (the earlier giver on a tie). */
    static List<Object> top(Store store, Live l) {
        Map<Long, Integer> byUser = new LinkedHashMap<>();
        for (Gift g : l.gifts) byUser.merge(g.userId, g.coins, Integer::sum);
        List<Map.Entry<Long, Integer>> rows = new ArrayList<>(byUser.entrySet());
        rows.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : rows) {
            out.add(Json.obj("rank", out.size() + 1, "user", user(store.users.get(e.getKey())), "coins", e.getValue()));
        }
        return out;
    }

    /** The stream of the running Live the request names. */
    HlsStream stream(Req req, Store store) {
        synchronized (store) {
            Live l = lives.get(req.paramLong("id"));
            if (l == null || l.ended()) throw new HttpError(404, "No such Live");
            return new HlsStream(l.startedAt);
        }
    }

    /** When each comment was posted (for slow mode). */
    final Map<Long, Long> lastAt = new LinkedHashMap<>();

    Live find(long id) {
        Live l = lives.get(id);
        if (l == null) throw new HttpError(404, "No such Live");
        return l;
    }

    static Comment findComment(Live l, long id) {
        for (Comment c : l.comments) if (c.id == id && !c.deleted) return c;
        throw new HttpError(404, "No such comment");
    }

    /** Comments older than before (0: all) that the viewer may see, oldest first. */
    static List<Comment> visible(Live l, Store.User me, Store store, long before) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : l.comments) {
            if (c.deleted || (before > 0 && c.id >= before)) continue;
            if (me != null && store.blockedEitherWay(me.id, c.userId)) continue;
            out.add(c);
        }
        return out;
    }

    static String nullIfText(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null") ? null : s.trim();
    }

    static Map<String, Object> user(Store.User u) {
        if (u == null) return null;
        return Json.obj("id", u.id, "handle", u.handle, "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos);
    }

    /** A Live as LiveMetadataParser reads it. */
    static Map<String, Object> live(Req req, Store store, Live l, Store.User me) {
        boolean isHost = me != null && me.id == l.hostId;
        return Json.obj("id", l.id, "host", user(store.users.get(l.hostId)), "title", l.title, "topic", l.topic,
                "mode", l.mode, "description", l.description, "visibility", l.visibility,
                "viewers", l.watching.size(), "link", "http://" + req.header("Host") + "/meetup/live/" + l.id,
                "startedAt", l.startedAt, "state", l.ended() ? "ended" : "live", "coverUrl", l.coverUrl,
                "isHost", isHost, "isModerator", me != null && l.moderators.contains(me.id),
                "followed", me != null && me.following.contains(l.hostId),
                "allowComments", l.allowComments, "allowGifts", l.allowGifts,
                "pinningAllowed", isHost || (me != null && l.moderators.contains(me.id)),
                "pinningEnabled", false,
                "pinned", l.pinnedId == null ? null : comment(store, l, findComment(l, l.pinnedId)),
                "playbackUrl", l.ended() ? null : "http://" + req.header("Host") + "/hls/live/" + l.id + "/index.m3u8");
    }

    /** A comment as LiveCommentParser reads it. */
    static Map<String, Object> comment(Store store, Live l, Comment c) {
        Map<String, Object> replyTo = null;
        if (c.replyTo != null) {
            for (Comment p : l.comments) {
                if (p.id == c.replyTo && !p.deleted) {
                    Store.User pu = store.users.get(p.userId);
                    replyTo = Json.obj("id", p.id, "handle", pu == null ? null : pu.handle, "body", p.body);
                }
            }
        }
        return Json.obj("id", c.id, "user", user(store.users.get(c.userId)), "body", c.body,
                "isHost", c.userId == l.hostId, "isModerator", l.moderators.contains(c.userId),
                "replyTo", replyTo, "kind", "user");
    }
}
