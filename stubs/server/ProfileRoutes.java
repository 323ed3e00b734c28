// Stand-in for the app's backend (see the README, "Stand-ins"): profile pages and the signed-in
// user's profile edit (fields, photo, photo position).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Profile pages and profile edit. */
public final class ProfileRoutes implements Routes {

    @Override
    public void register(Router r, Store store) {
        // ── The signed-in user's editable profile (registered before /meetup/{handle}/api) ──
        r.get("/meetup/profile/api", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> counties = new ArrayList<>();
                for (int i = 0; i < SellaRoutes.COUNTIES.length; i++) {
                    counties.add(Json.obj("id", i + 1, "name", SellaRoutes.COUNTIES[i]));
                }
                return Resp.ok("handle", me.handle, "hasPassword", me.password != null, "counties", counties,
                        "profile", editable(me));
            }
        });
        // The monetization panel: ID check state and payout status (no payouts are made here).
        r.get("/meetup/profile/identity", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                boolean terms = !Boolean.FALSE.equals(me.settings.get("identity.termsAccepted"));
                return Resp.ok("state", me.verified ? "verified" : "none", "verifiedName", me.verified ? me.name : null,
                        "payoutNumber", null, "payout", Json.obj("status", "not_eligible", "label", "Not eligible yet",
                                "reason", me.verified ? "" : "Verify your ID first.", "next", "", "termsAccepted", terms));
            }
        });
        r.post("/meetup/profile/identity/terms", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                me.settings.put("identity.termsAccepted", true);
                return Resp.ok();
            }
        });
        r.post("/meetup/profile", req -> {
            Store.User me = req.requireUser();
            String bio = req.arg("bio") != null ? req.arg("bio").trim() : "";
            if (bio.length() > 500) return Resp.json(Json.obj("ok", false, "error", "Keep your bio under 500 characters."));
            String day = req.arg("bd_day"), month = req.arg("bd_month"), year = req.arg("bd_year");
            String birthday = null;
            if (day != null || month != null || year != null) {
                try {
                    LocalDate date = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                    if (date.isAfter(LocalDate.now().minusYears(13))) {
                        return Resp.json(Json.obj("ok", false, "error", "You must be 13 or older."));
                    }
                    birthday = date.toString();
                } catch (RuntimeException e) {
                    return Resp.json(Json.obj("ok", false, "error", "Enter a real date of birth."));
                }
            }
            synchronized (store) {
                me.bio = bio.isEmpty() ? null : bio;
                if (birthday != null) me.birthday = birthday;
                if (req.arg("gender") != null) me.settings.put("gender", req.arg("gender"));
                if (req.arg("county_id") != null) me.settings.put("countyId", req.argLong("county_id", 0));
                Map<String, Object> socials = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : Req.decodePairs(req.bodyText()).entrySet()) {
                    if (e.getKey().startsWith("social_")) socials.put(e.getKey().substring(7), e.getValue());
                }
                me.settings.put("socialHandles", socials);
                me.settings.put("ageConfirmed", req.arg("age_confirmed") != null);
                me.settings.put("consentShare", req.arg("consent_share") != null);
                return Resp.ok("message", "Profile saved.", "active", true);
            }
        });
        r.post("/meetup/profile/photo", req -> {
            Store.User me = req.requireUser();
            Req.Part photo = req.part("photo");
            if (photo == null || photo.data.length == 0) return Resp.json(Json.obj("ok", false, "error", "Choose a photo first."));
            if (photo.contentType == null || !photo.contentType.startsWith("image/")) {
                return Resp.json(Json.obj("ok", false, "error", "That file isn't a photo."));
            }
            synchronized (store) {
                me.avatarUrl = store.saveMedia(photo.contentType, photo.data);
                me.photoPos = "50% 50%";
                me.settings.put("photoZoom", 1.0);
                return Resp.ok("message", "Photo updated.", "photoThumbUrl", me.avatarUrl, "photoReposUrl", me.avatarUrl,
                        "photoStatus", "approved");
            }
        });
        r.post("/meetup/profile/photo-position", req -> {
            Store.User me = req.requireUser();
            long x = Math.max(0, Math.min(100, req.argLong("x", 50)));
            long y = Math.max(0, Math.min(100, req.argLong("y", 50)));
            double zoom;
            try {
                zoom = Math.max(1.0, Math.min(4.0, Double.parseDouble(req.arg("zoom"))));
            } catch (RuntimeException e) {
                zoom = 1.0;
            }
            synchronized (store) {
                if (me.avatarUrl == null) return Resp.json(Json.obj("ok", false, "error", "Add a photo first."));
                me.photoPos = x + "% " + y + "%";
                me.settings.put("photoZoom", zoom);
                return Resp.ok("pos", me.photoPos, "zoom", zoom);
            }
        });

        // ── The signed-in user's followers / following: ?q=handle or name part &before=userId ──
        r.get("/meetup/followers", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return people(store, "followers", FeedRoutes.followers(store, me.id), req);
            }
        });
        r.get("/meetup/following", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return people(store, "following", new ArrayList<>(me.following), req);
            }
        });
        r.post("/meetup/followers/{id}/remove", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.User u = store.user(req.paramLong("id"));
                if (u == null) throw new HttpError(404, "No such user");
                u.following.remove(me.id);
                return Resp.ok();
            }
        });

        // ── Feedback (kind, body, platform, version) ──
        r.post("/meetup/feedback", req -> {
            Store.User me = req.requireUser();
            String body = req.arg("body") != null ? req.arg("body").trim() : "";
            if (body.isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Write a message first."));
            synchronized (store) {
                store.reports.add(Json.obj("feedbackBy", me.id, "kind", req.arg("kind"), "body", body,
                        "platform", req.arg("platform"), "version", req.arg("version")));
                return Resp.ok();
            }
        });

        // ── Who sees my statuses: mode, replies / reactions allowed, the "except" and "only" people ──
        r.get("/meetup/status/privacy", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.ok("mode", me.settings.getOrDefault("statusMode", "followers"),
                        "allowReplies", !Boolean.FALSE.equals(me.settings.get("statusReplies")),
                        "allowReactions", !Boolean.FALSE.equals(me.settings.get("statusReactions")),
                        "except", me.settings.getOrDefault("statusExcept", new ArrayList<>()),
                        "only", me.settings.getOrDefault("statusOnly", new ArrayList<>()));
            }
        });
        r.post("/meetup/status/privacy", req -> {
            Store.User me = req.requireUser();
            String mode = req.arg("mode");
            List<String> modes = java.util.Arrays.asList("followers", "following", "mutual", "everyone", "except", "only");
            if (mode == null || !modes.contains(mode)) return Resp.json(Json.obj("ok", false, "error", "Pick who can see your updates."));
            List<Long> except = ids(req.arg("except"));
            List<Long> only = ids(req.arg("only"));
            if (mode.equals("only") && only.isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Pick at least one person."));
            synchronized (store) {
                me.settings.put("statusMode", mode);
                me.settings.put("statusReplies", "1".equals(req.arg("allowReplies")));
                me.settings.put("statusReactions", "1".equals(req.arg("allowReactions")));
                me.settings.put("statusExcept", except);
                me.settings.put("statusOnly", only);
                return Resp.ok("mode", mode, "allowReplies", me.settings.get("statusReplies"),
                        "allowReactions", me.settings.get("statusReactions"), "except", except, "only", only);
            }
        });

        // ── Whether others see when I was last seen (settings screen); the same choice as hideLastSeen ──
        r.get("/meetup/privacy/last-seen", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.ok("showLastSeen", !Boolean.TRUE.equals(me.settings.get("hideLastSeen")));
            }
        });
        r.post("/meetup/privacy/last-seen", req -> {
            Store.User me = req.requireUser();
            String value = req.arg("showLastSeen");
            if (!"true".equals(value) && !"false".equals(value)) return Resp.json(Json.obj("ok", false, "error", "Missing showLastSeen."));
            synchronized (store) {
                me.settings.put("hideLastSeen", "false".equals(value));
                return Resp.ok("showLastSeen", "true".equals(value));
            }
        });

        // ── Who of the named handles is online, and when each was last seen (unless they hide it) ──
        r.get("/meetup/online", req -> {
            Store.User me = req.user();
            String handles = req.query("handles") != null ? req.query("handles") : "";
            synchronized (store) {
                long now = store.now();
                Map<String, Object> online = new LinkedHashMap<>();
                for (String h : handles.split(",")) {
                    Store.User u = store.userByHandle(h.trim());
                    if (u == null || u.lastSeenAt == 0 || me != null && store.blockedEitherWay(me.id, u.id)) continue;
                    boolean hidden = Boolean.TRUE.equals(u.settings.get("hideLastSeen"));
                    online.put(u.handle, Json.obj("online", now - u.lastSeenAt < ChatRoutes.ONLINE_MS,
                            "lastSeen", hidden ? null : u.lastSeenAt / 1000));
                }
                return Resp.ok("now", now / 1000, "online", online);
            }
        });

        // ── The settings screen's discoverable switch, read as "visible" ──
        r.get("/settings/notification-content", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                return Resp.ok("visible", !Boolean.FALSE.equals(me.settings.get("discoverable")));
            }
        });
        r.post("/settings/notification-content", req -> {
            Store.User me = req.requireUser();
            String value = req.arg("visible");
            if (!"1".equals(value) && !"0".equals(value)) return Resp.json(Json.obj("ok", false, "error", "Missing visible."));
            synchronized (store) {
                me.settings.put("discoverable", "1".equals(value));
                return Resp.ok("visible", me.settings.get("discoverable"));
            }
        });

        // ── Who can reach me: who may message, hidden location / last seen, people I hid ──
        r.get("/meetup/privacy.json", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> hidden = new ArrayList<>();
                for (long id : hiddenUsers(me)) {
                    Store.User u = store.user(id);
                    if (u != null) hidden.add(Json.obj("userId", u.id, "handle", u.handle));
                }
                return Resp.ok("whoCanMessage", me.settings.getOrDefault("whoCanMessage", "everyone"),
                        "hideLocation", Boolean.TRUE.equals(me.settings.get("hideLocation")),
                        "hideLastSeen", Boolean.TRUE.equals(me.settings.get("hideLastSeen")), "hidden", hidden);
            }
        });
        r.post("/meetup/privacy.json", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> j = req.json();
            synchronized (store) {
                if (j.get("whoCanMessage") instanceof String) me.settings.put("whoCanMessage", j.get("whoCanMessage"));
                if (j.get("hideLocation") instanceof Boolean) me.settings.put("hideLocation", j.get("hideLocation"));
                if (j.get("hideLastSeen") instanceof Boolean) me.settings.put("hideLastSeen", j.get("hideLastSeen"));
                return Resp.ok();
            }
        });
        r.post("/meetup/{handle}/unhide", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.User u = store.userByHandle(req.param("handle"));
                if (u == null) throw new HttpError(404, "No such handle");
                hiddenUsers(me).remove(u.id);
                return Resp.ok();
            }
        });

        // ── ID check: document type, number, full name, selfie, front and (not for a passport) back ──
        r.post("/id", req -> {
            Store.User me = req.requireUser();
            Req.Part selfie = req.part("selfie");
            Req.Part front = req.part("front");
            String type = req.arg("doc_type");
            if (selfie == null || selfie.data.length == 0 || front == null || front.data.length == 0) {
                return Resp.json(Json.obj("ok", false, "error", "Both the selfie and the front photo are needed."));
            }
            if (!"passport".equals(type) && (req.part("back") == null || req.part("back").data.length == 0)) {
                return Resp.json(Json.obj("ok", false, "error", "The back of the document is needed too."));
            }
            String number = req.arg("doc_number") != null ? req.arg("doc_number").trim() : "";
            String name = req.arg("full_name") != null ? req.arg("full_name").trim() : "";
            if (number.isEmpty() || name.isEmpty()) {
                return Resp.json(Json.obj("ok", false, "error", "The document number and full name are needed."));
            }
            synchronized (store) {
                me.settings.put("idCheck", Json.obj("state", "pending", "docType", type, "docNumber", number, "fullName", name));
                return Resp.ok("state", "pending");
            }
        });

        // ── The people I blocked ──
        r.get("/meetup/blocked", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> blocked = new ArrayList<>();
                for (long id : me.blocked) {
                    Store.User u = store.user(id);
                    if (u != null) blocked.add(Json.obj("userId", u.id, "handle", u.handle, "name", u.name,
                            "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos));
                }
                return Resp.ok("blocked", blocked);
            }
        });

        // ── Find people: which of the posted phone-number hashes (SHA-256 of 254XXXXXXXXX) belong to members ──
        r.post("/meetup/contacts/match", req -> {
            Store.User me = req.requireUser();
            Object posted = req.json().get("hashes");
            java.util.Set<Object> hashes = new java.util.HashSet<>(posted instanceof List ? (List<?>) posted : new ArrayList<>());
            synchronized (store) {
                List<Object> matches = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    String hash = phoneHash(u.phone);
                    if (u.id != me.id && u.handle != null && hash != null && hashes.contains(hash)) {
                        matches.add(Json.obj("hash", hash, "handle", u.handle, "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos));
                    }
                }
                return Resp.ok("matches", matches, "invited", new ArrayList<>(me.invited));
            }
        });

        // ── Find people: the hashes of numbers the user has invited (by SMS from their own phone) are kept ──
        r.post("/meetup/invites", req -> {
            Store.User me = req.requireUser();
            Object posted = req.json().get("hashes");
            synchronized (store) {
                if (posted instanceof List) {
                    for (Object hash : (List<?>) posted) {
                        if (hash instanceof String && !((String) hash).isEmpty()) me.invited.add((String) hash);
                    }
                }
                return Resp.ok("sent", me.invited.size());
            }
        });

        // ── Account deletion: "confirm" must be the account's handle ──
        r.post("/meetup/account/delete", req -> {
            Store.User me = req.requireUser();
            String confirm = req.arg("confirm") != null ? req.arg("confirm").trim() : "";
            if (confirm.startsWith("@")) confirm = confirm.substring(1);
            if (me.handle == null || !confirm.equalsIgnoreCase(me.handle)) {
                return Resp.json(Json.obj("ok", false, "error", "Type your handle exactly to confirm."));
            }
            synchronized (store) {
                store.users.remove(me.id);
                store.sessions.values().removeIf(s -> s.userId != null && s.userId == me.id);
                for (Store.User u : store.users.values()) {
                    u.following.remove(me.id);
                    u.blocked.remove(me.id);
                    u.mutedStatus.remove(me.id);
                }
                return Resp.ok();
            }
        });

        // ── A profile page: /meetup/{handle}/api[?before=postId] ──
        r.get("/meetup/{handle}/api", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.User u = store.userByHandle(req.param("handle"));
                if (u == null) throw new HttpError(404, "No such handle");
                boolean blocked = me != null && store.blockedEitherWay(me.id, u.id);
                long before = req.queryLong("before", Long.MAX_VALUE);
                String tab = req.query("tab");
                if (tab != null && !tab.equals("posts")) {
                    // A list tab: the user's text posts (mind), posts naming them (tags), their
                    // reposts; a saved list is the user's own and stays empty here.
                    List<Store.Post> picked = new ArrayList<>();
                    String at = "@" + u.handle.toLowerCase(java.util.Locale.ROOT);
                    for (Store.Post p : blocked ? new ArrayList<Store.Post>() : FeedRoutes.visible(store, me)) {
                        if (p.id >= before) continue;
                        boolean in = tab.equals("mind") ? p.userId == u.id && !p.isVideo && p.photoUrls.isEmpty()
                                : tab.equals("tags") ? p.body != null && p.body.toLowerCase(java.util.Locale.ROOT).contains(at)
                                : tab.equals("reposts") && p.reposts.contains(u.id);
                        if (in) picked.add(p);
                    }
                    List<Store.Post> page = FeedRoutes.slice(picked, 1);
                    List<Object> items = new ArrayList<>();
                    for (Store.Post p : page) items.add(FeedRoutes.post(store, p, me));
                    boolean more = picked.size() > page.size();
                    return Resp.json(Json.obj("items", items, "hasMore", more, "nextBefore", more ? page.get(page.size() - 1).id : null));
                }
                List<Store.Post> mine = new ArrayList<>();
                for (Store.Post p : store.postsNewestFirst()) {
                    if (p.userId == u.id && !blocked && p.visibleTo(me)) mine.add(p);
                }
                List<Object> posts = new ArrayList<>();
                boolean hasMore = false;
                Long last = null;
                for (Store.Post p : mine) {
                    if (p.id >= before) continue;
                    if (posts.size() == FeedRoutes.PAGE) {
                        hasMore = true;
                        break;
                    }
                    posts.add(post(p, me));
                    last = p.id;
                }
                Map<String, Object> profile = Json.obj("handle", u.handle, "userId", u.id, "name", u.name, "bio", u.bio,
                        "countyName", countyName(u), "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos,
                        "coverUrl", u.coverUrl, "age", u.birthday != null ? java.time.Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears() : null);
                // The user's Sella shop (key = handle, as SellaRoutes serves it) once an ad of theirs is live.
                int activeAds = 0;
                for (Store.Listing l : SellaRoutes.active(store)) if (l.userId == u.id) activeAds++;
                Object shopName = u.settings.get("sella.name") != null ? u.settings.get("sella.name") : u.name != null ? u.name : u.handle;
                return Resp.ok("profile", profile, "isSelf", me != null && me.id == u.id,
                        "shop", activeAds > 0 ? Json.obj("key", u.handle, "name", shopName, "activeAds", activeAds) : null,
                        "viewerHasHandle", me != null && me.handle != null, "capped", store.previewCapped, "isBlocked", blocked, "liveId", store.liveOf.apply(u.id),
                        "followCount", FeedRoutes.followers(store, u.id).size(), "followingCount", u.following.size(),
                        "followingHidden", false, "isFollowing", me != null && me.following.contains(u.id),
                        "posts", posts, "postCount", mine.size(), "hasMore", hasMore,
                        "nextBefore", hasMore && last != null ? String.valueOf(last) : null);
            }
        });
    }

    /** A page of people (newest id first, before the cursor, matching q) under key. */
    static Resp people(Store store, String key, List<Long> ids, Req req) {
        String q = req.query("q") != null ? req.query("q").trim().toLowerCase(java.util.Locale.ROOT) : "";
        long before = req.queryLong("before", Long.MAX_VALUE);
        List<Long> sorted = new ArrayList<>(ids);
        sorted.sort(java.util.Comparator.reverseOrder());
        List<Object> out = new ArrayList<>();
        Long last = null;
        boolean more = false;
        for (long id : sorted) {
            Store.User u = store.user(id);
            if (u == null || id >= before) continue;
            String hay = ((u.handle != null ? u.handle : "") + " " + (u.name != null ? u.name : "")).toLowerCase(java.util.Locale.ROOT);
            if (!q.isEmpty() && !hay.contains(q)) continue;
            if (out.size() == FeedRoutes.PAGE) {
                more = true;
                break;
            }
            out.add(Json.obj("userId", u.id, "handle", u.handle, "name", u.name, "bio", u.bio,
                    "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos));
            last = id;
        }
        return Resp.ok(key, out, "nextBefore", more && last != null ? String.valueOf(last) : null);
    }

    /** One post of a profile page's grid. */
    static Map<String, Object> post(Store.Post p, Store.User me) {
        String thumb = p.photoUrls.isEmpty() ? null : p.photoUrls.get(0);
        return Json.obj("id", p.id, "type", "post", "status", "active", "photoThumbUrl", thumb,
                "photoFullUrl", p.isVideo ? p.videoUrl : thumb, "isVideo", p.isVideo,
                "caption", p.caption != null ? p.caption : p.body, "likeCount", p.likes.size(),
                "likedByMe", me != null && p.likes.contains(me.id), "commentCount", p.comments.size(),
                "giftCount", p.gifts, "views", p.views, "airOnTv", p.airOnTv, "createdAt", FeedRoutes.iso(p.createdAt));
    }

    static String countyName(Store.User u) {
        Object id = u.settings.get("countyId");
        int i = id instanceof Number ? ((Number) id).intValue() : 0;
        return i >= 1 && i <= SellaRoutes.COUNTIES.length ? SellaRoutes.COUNTIES[i - 1] : null;
    }

    /** The editable fields of the profile edit screen. */
    static Map<String, Object> editable(Store.User u) {
        Integer day = null, month = null, year = null;
        if (u.birthday != null) {
            LocalDate d = LocalDate.parse(u.birthday);
            day = d.getDayOfMonth();
            month = d.getMonthValue();
            year = d.getYear();
        }
        Object socials = u.settings.get("socialHandles");
        return Json.obj("bio", u.bio, "socialHandles", socials != null ? socials : new LinkedHashMap<>(),
                "photoThumbUrl", u.avatarUrl, "photoReposUrl", u.avatarUrl,
                "photoStatus", u.avatarUrl != null ? "approved" : "none", "photoPos", u.photoPos,
                "photoZoom", u.settings.getOrDefault("photoZoom", 1.0),
                "consentShare", Boolean.TRUE.equals(u.settings.get("consentShare")),
                "ageConfirmed", Boolean.TRUE.equals(u.settings.get("ageConfirmed")), "status", "active",
                "birthdayDay", day, "birthdayMonth", month, "birthdayYear", year,
                "gender", u.settings.get("gender"), "countyId", u.settings.get("countyId"),
                "monetizationEnabled", Boolean.TRUE.equals(u.settings.get("monetizationEnabled")));
    }

    /** The ids of the people a user hid (kept in the user's settings). */
    @SuppressWarnings("unchecked")
    /** A Kenyan number as 254 then 7 or 1 and 8 digits, hashed with SHA-256 (hex); null when it isn't one. */
    static String phoneHash(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        if (d.startsWith("2540")) d = "254" + d.substring(4);
        else if (d.startsWith("0")) d = "254" + d.substring(1);
        else if (d.length() == 9) d = "254" + d;
        if (!d.matches("254[71]\\d{8}")) return null;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(d.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static java.util.Set<Long> hiddenUsers(Store.User me) {
        return (java.util.Set<Long>) me.settings.computeIfAbsent("hiddenUsers", k -> new java.util.LinkedHashSet<Long>());
    }

    /** The user ids of a comma-separated list ("3,7"); blanks and non-numbers are left out. */
    static List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        if (csv == null) return out;
        for (String part : csv.split(",")) {
            try {
                if (!part.trim().isEmpty()) out.add(Long.parseLong(part.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

}
