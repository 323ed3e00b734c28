// Stand-in for the app's backend (see the README, "Stand-ins"): posts, the feed, clips, browse,
// the signed-in user's own lists, follows, people to follow and profile pages.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Posts and the lists built from them. */
public final class FeedRoutes implements Routes {
    static final int PAGE = 20;
    /** The keys of the post gifts taken, so a retried send counts once. */
    final Set<String> giftKeys = new HashSet<>();

    @Override
    public void register(Router r, Store store) {
        // ── Feed: /meetup/feed/api?tab=foryou|following[&page=&seed=]  or  ?q=search ──
        r.get("/meetup/feed/api", req -> {
            Store.User me = req.user();
            String tab = req.query("tab") != null ? req.query("tab") : "foryou";
            String q = req.query("q");
            int page = (int) Math.max(1, req.queryLong("page", 1));
            long seed = req.queryLong("seed", 1);
            synchronized (store) {
                List<Store.Post> all = visible(store, me);
                List<Store.Post> picked = new ArrayList<>();
                for (Store.Post p : all) {
                    if (q != null && !matches(store, p, q)) continue;
                    if (q == null && tab.equals("following") && (me == null || !(me.following.contains(p.userId) || p.userId == me.id))) continue;
                    if (q == null && (tab.equals("clips") || tab.equals("videos")) && !p.isVideo) continue;
                    if (q == null && tab.equals("ontv") && !p.airOnTv) continue;
                    if (q == null && tab.equals("people")) continue;
                    picked.add(p);
                }
                List<Object> items = new ArrayList<>();
                for (Store.Post p : slice(picked, page)) items.add(Json.obj("kind", "post", "post", post(store, p, me)));
                Map<String, Object> out = Json.obj("tab", q != null ? "search" : tab, "seed", seed, "page", page,
                        "hasMore", picked.size() > page * PAGE, "items", items);
                viewer(out, me);
                out.put("loggedIn", me != null);
                if (me != null) {
                    out.put("unreadMessages", unreadChats(store, me));
                    int unseen = 0;
                    for (Store.Event e : store.events) if (e.userId == me.id && !e.seen) unseen++;
                    out.put("unreadNotifications", unseen);
                }
                if (me != null) out.put("bdays", birthdays(store, me));
                if (q != null || tab.equals("people")) out.put("people", people(store, me, q));
                return Resp.json(out);
            }
        });

        // ── Clips: video posts, as post objects ──
        r.get("/meetup/clips/api", req -> {
            Store.User me = req.user();
            int page = (int) Math.max(1, req.queryLong("page", 1));
            synchronized (store) {
                List<Store.Post> clips = new ArrayList<>();
                for (Store.Post p : visible(store, me)) if (p.isVideo) clips.add(p);
                List<Object> items = new ArrayList<>();
                for (Store.Post p : slice(clips, page)) items.add(post(store, p, me));
                return Resp.json(Json.obj("page", page, "seed", req.queryLong("seed", 1),
                        "hasMore", clips.size() > page * PAGE, "items", items));
            }
        });
        // ── One post, for its link /meetup/p/{id} ──
        r.get("/meetup/p/{id}/api", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                if (!p.visibleTo(me)) throw new HttpError(404, "No such post");
                Map<String, Object> out = Json.obj("ok", true, "post", post(store, p, me));
                viewer(out, me);
                return Resp.json(out);
            }
        });
        r.post("/meetup/clips/views", req -> {
            synchronized (store) {
                Object ids = req.json().get("ids");
                if (ids instanceof List) {
                    for (Object id : (List<?>) ids) {
                        Store.Post p = id instanceof Number ? store.post(((Number) id).longValue()) : null;
                        if (p != null) p.views++;
                    }
                }
            }
            return Resp.ok();
        });

        // ── Posting ──
        r.post("/meetup/posts", req -> {
            Store.User me = req.requireUser();
            if (me.handle == null) return Resp.json(Json.obj("ok", false, "error", "Claim your @handle first"));
            String type = req.arg("type");
            Req.Part video = req.part("video");
            if (video == null) video = req.part("file");
            if (video == null) video = req.part("media");
            List<Req.Part> photos = req.parts("photos");
            synchronized (store) {
                Store.Post p;
                if (!photos.isEmpty()) {
                    p = store.addPost(me.id, "media", null);
                    for (Req.Part ph : photos) p.photoUrls.add(store.saveMedia(ph.contentType, ph.data));
                    p.caption = req.arg("caption");
                } else if (video != null) {
                    p = store.addPost(me.id, "media", null);
                    p.isVideo = video.contentType == null || video.contentType.startsWith("video/");
                    String url = store.saveMedia(video.contentType, video.data);
                    // One photo (a crop, a collage) comes in the same part as a video.
                    if (p.isVideo) p.videoUrl = url; else p.photoUrls.add(url);
                    for (String name : new String[]{"thumb", "thumbnail", "poster"}) {
                        Req.Part poster = req.part(name);
                        if (poster != null && poster.data.length > 0) p.photoUrls.add(store.saveMedia(poster.contentType, poster.data));
                    }
                    p.caption = req.arg("caption");
                } else if ("poll".equals(type)) {
                    String question = req.arg("question");
                    if (question == null || question.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Ask a question"));
                    List<String> opts = new ArrayList<>();
                    for (int i = 1; i <= 4; i++) {
                        String o = req.arg("opt" + i);
                        if (o != null && !o.trim().isEmpty()) opts.add(o.trim());
                    }
                    if (opts.size() < 2) return Resp.json(Json.obj("ok", false, "error", "Give at least two options"));
                    p = store.addPost(me.id, "poll", question.trim());
                    p.pollOptions.addAll(opts);
                } else {
                    String body = req.arg("body");
                    if (body == null || body.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Write something first"));
                    p = store.addPost(me.id, type == null ? "text" : type, body.trim());
                }
                p.airOnTv = req.argBool("air_on_tv");
                store.mentionEvents(p.body != null ? p.body : p.caption, me.id, "post_mention", p.id);
                return Resp.ok("postId", p.id, "message", "Posted",
                        "photoThumbUrl", p.photoUrls.isEmpty() ? null : p.photoUrls.get(0));
            }
        });
        r.post("/meetup/posts/{id}/vote", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                int option = (int) req.argLong("option", 0);
                if (option < 1 || option > p.pollOptions.size()) throw new HttpError(400, "No such option");
                p.pollVotes.put(me.id, option);
                return Resp.ok("poll", poll(p, me));
            }
        });
        r.post("/meetup/posts/like", req -> {
            Store.User me = req.requireUser();
            String type = req.arg("type");
            long id = req.argLong("id", -1);
            synchronized (store) {
                java.util.Set<Long> likes;
                long owner;
                if ("comment".equals(type)) {
                    Store.Comment c = comment(store, id);
                    if (c == null) throw new HttpError(404, "No such comment");
                    likes = c.likes;
                    owner = c.userId;
                } else {
                    Store.Post p = need(store, id);
                    likes = p.likes;
                    owner = p.userId;
                }
                boolean liked = !likes.remove(me.id);
                if (liked) {
                    likes.add(me.id);
                    store.addEvent(owner, me.id, "like", "comment".equals(type) ? null : id, null);
                }
                return Resp.ok("liked", liked, "count", likes.size());
            }
        });
        r.post("/meetup/posts/{id}/repost", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                boolean reposted = !p.reposts.remove(me.id);
                if (reposted) {
                    p.reposts.add(me.id);
                    store.addEvent(p.userId, me.id, "repost", p.id, null);
                }
                return Resp.ok("reposted", reposted, "count", p.reposts.size());
            }
        });
        // A gift on a post is paid with coins as a Live's is (LiveRoutes.take); the post counts it and
        // its owner is told of it.
        r.post("/meetup/posts/{id}/gift", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                Resp refused = LiveRoutes.take(req, me, giftKeys, g -> {
                    p.gifts += g.qty;
                    store.addEvent(p.userId, me.id, "gift", p.id, (String) g.gift.get("name"));
                });
                return refused != null ? refused : Resp.ok("balance", me.coins);
            }
        });
        r.post("/meetup/posts/{id}/save", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                boolean saved = !p.saves.remove(me.id);
                if (saved) p.saves.add(me.id);
                return Resp.ok("saved", saved);
            }
        });
        // A media post of anyone's, put on the user's own status for a day (its photo or video, its caption).
        r.post("/meetup/status/from-post/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                String media = p.isVideo ? p.videoUrl : p.photoUrls.isEmpty() ? null : p.photoUrls.get(0);
                if (media == null) return Resp.json(Json.obj("ok", false, "error", "That post has no photo or video"));
                Store.Status st = new Store.Status();
                st.id = store.nextId();
                st.userId = me.id;
                st.kind = p.isVideo ? "video" : "photo";
                st.mediaUrl = media;
                st.body = p.caption;
                st.createdAt = store.now();
                st.expiresAt = st.createdAt + 86_400_000L;
                store.statuses.put(st.id, st);
                return Resp.ok("pending", false, "id", st.id);
            }
        });
        r.post("/meetup/posts/{id}/delete", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                if (p.userId != me.id) throw new HttpError(403, "Not your post");
                p.deleted = true;
                return Resp.ok();
            }
        });
        // The author's hide toggles the post between "hidden" (only the author sees it) and "active";
        // anyone else's hides it for them alone.
        r.post("/meetup/posts/{id}/hide", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                if (p.userId == me.id) {
                    p.hidden = !p.hidden;
                    return Resp.ok("visibility", p.hidden ? "hidden" : "active");
                }
                p.hiddenFor.add(me.id);
                return Resp.ok("visibility", "hidden");
            }
        });
        r.post("/meetup/posts/{id}/report", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Post p = need(store, req.paramLong("id"));
                p.hiddenFor.add(me.id);
                store.reports.add(Json.obj("by", me.id, "post", p.id, "reason", req.arg("reason")));
                return Resp.ok();
            }
        });

        // ── Comments on posts ──
        r.post("/meetup/posts/comments", req -> {
            Store.User me = req.requireUser();
            String body = req.arg("body");
            long stickerId = req.argLong("stickerId", 0);
            // With a sticker the text may be empty.
            if (stickerId <= 0 && (body == null || body.trim().isEmpty())) return Resp.json(Json.obj("ok", false, "error", "Write a comment"));
            synchronized (store) {
                String stickerPath = stickerId > 0 ? store.stickerPath.apply(stickerId) : null;
                if (stickerId > 0 && stickerPath == null) return Resp.json(Json.obj("ok", false, "error", "That sticker isn't available."));
                Store.Post p = need(store, req.argLong("id", -1));
                if (store.blockedEitherWay(me.id, p.userId)) return Resp.json(Json.obj("ok", false, "error", "You can't comment here"));
                Store.Comment c = new Store.Comment();
                c.id = store.nextId();
                c.postId = p.id;
                c.userId = me.id;
                c.body = body == null ? "" : body.trim();
                c.createdAt = store.now();
                if (stickerPath != null) {
                    c.stickerId = stickerId;
                    c.imageUrl = "http://" + req.header("Host") + stickerPath;
                }
                long parent = req.argLong("parentId", 0);
                if (parent > 0) {
                    Store.Comment pc = comment(store, parent);
                    if (pc == null || pc.postId != p.id) throw new HttpError(404, "No such comment");
                    c.parentId = parent;
                    store.addEvent(pc.userId, me.id, "comment", p.id, c.body);
                }
                p.comments.add(c);
                store.mentionEvents(c.body, me.id, "post_mention", p.id);
                if (c.parentId == null) store.addEvent(p.userId, me.id, "comment", p.id, c.body);
                return Resp.ok("comment", comment(store, c, me));
            }
        });
        r.get("/meetup/posts/comments", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.Post p = need(store, req.queryLong("id", -1));
                List<Object> rows = new ArrayList<>();
                for (Store.Comment c : p.comments) if (c.parentId == null) rows.add(comment(store, c, me));
                return Resp.ok("comments", rows);
            }
        });
        r.get("/meetup/posts/comments/{id}/replies", req -> {
            Store.User me = req.user();
            synchronized (store) {
                Store.Comment parent = comment(store, req.paramLong("id"));
                if (parent == null) throw new HttpError(404, "No such comment");
                List<Object> rows = new ArrayList<>();
                for (Store.Comment c : store.post(parent.postId).comments) {
                    if (c.parentId != null && c.parentId == parent.id) rows.add(comment(store, c, me));
                }
                return Resp.ok("comments", rows);
            }
        });
        r.post("/meetup/posts/comments/{id}/like", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Comment c = comment(store, req.paramLong("id"));
                if (c == null) throw new HttpError(404, "No such comment");
                boolean liked = !c.likes.remove(me.id);
                if (liked) c.likes.add(me.id);
                return Resp.ok("liked", liked, "count", c.likes.size());
            }
        });
        r.post("/meetup/posts/comments/{id}/delete", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Comment c = comment(store, req.paramLong("id"));
                if (c == null) throw new HttpError(404, "No such comment");
                Store.Post p = store.posts.get(c.postId);
                if (c.userId != me.id && p.userId != me.id) throw new HttpError(403, "Not your comment");
                p.comments.removeIf(x -> x.id == c.id || x.parentId != null && x.parentId == c.id);
                return Resp.ok();
            }
        });

        // ── The signed-in user's lists: ?before=<post id> pages older ──
        for (String list : new String[]{"/meetup/mine/text", "/meetup/mine/tags", "/meetup/mine/reposts", "/meetup/saved"}) {
            r.get(list, req -> {
                Store.User me = req.requireUser();
                long before = req.queryLong("before", Long.MAX_VALUE);
                synchronized (store) {
                    List<Store.Post> picked = new ArrayList<>();
                    for (Store.Post p : visible(store, me)) {
                        if (p.id >= before) continue;
                        boolean in = list.endsWith("/saved") ? p.saves.contains(me.id)
                                : list.endsWith("/reposts") ? p.reposts.contains(me.id)
                                : list.endsWith("/tags") ? p.body != null && p.body.toLowerCase(Locale.ROOT).contains("@" + String.valueOf(me.handle).toLowerCase(Locale.ROOT))
                                : p.userId == me.id && !p.isVideo && p.photoUrls.isEmpty();
                        if (in) picked.add(p);
                    }
                    List<Store.Post> page = slice(picked, 1);
                    List<Object> items = new ArrayList<>();
                    for (Store.Post p : page) items.add(post(store, p, me));
                    boolean more = picked.size() > page.size();
                    return Resp.json(Json.obj("items", items, "hasMore", more,
                            "nextBefore", more ? page.get(page.size() - 1).id : null));
                }
            });
        }

        // ── Browse: people, newest first, ?page=&q= ──
        r.get("/meetup/browse/api", req -> {
            Store.User me = req.user();
            String q = req.query("q");
            int page = (int) Math.max(1, req.queryLong("page", 1));
            synchronized (store) {
                List<Store.User> people = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    if (u.handle == null || me != null && (u.id == me.id || store.blockedEitherWay(me.id, u.id))) continue;
                    if (q != null && !q.isEmpty() && !(u.handle.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))
                            || u.name != null && u.name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))) continue;
                    people.add(0, u);
                }
                List<Object> profiles = new ArrayList<>();
                for (Store.User u : slice(people, page)) {
                    profiles.add(Json.obj("handle", u.handle, "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos,
                            "postCount", postCount(store, u.id, true), "thoughtCount", postCount(store, u.id, false),
                            "bio", u.bio, "complete", u.bio != null && u.avatarUrl != null, "liveId", store.liveOf.apply(u.id)));
                }
                Map<String, Object> out = Json.obj("page", page, "pages", Math.max(1, (people.size() + PAGE - 1) / PAGE),
                        "hasMore", people.size() > page * PAGE, "profiles", profiles);
                viewer(out, me);
                if (me != null) {
                    out.put("myProfile", Json.obj("handle", me.handle, "bio", me.bio, "countyName", me.settings.get("countyName"),
                            "photoThumbUrl", me.avatarUrl, "photoPos", me.photoPos));
                    out.put("myFollowCount", followers(store, me.id).size());
                    out.put("bdays", birthdays(store, me));
                    // My Posts' grid: the user's own photo and video posts, newest first (text posts are /meetup/mine/text).
                    List<Object> mine = new ArrayList<>();
                    for (Store.Post p : visible(store, me)) {
                        if (p.userId != me.id || !p.isVideo && p.photoUrls.isEmpty()) continue;
                        String thumb = store.site + (p.photoUrls.isEmpty() ? p.videoUrl : p.photoUrls.get(0));
                        mine.add(Json.obj("id", p.id, "type", "post", "status", p.hidden ? "hidden" : "active",
                                "photoThumbUrl", thumb, "photoFullUrl", p.isVideo ? store.site + p.videoUrl : thumb, "isVideo", p.isVideo,
                                "caption", p.caption, "likeCount", p.likes.size(), "likedByMe", p.likes.contains(me.id),
                                "commentCount", p.comments.size(), "giftCount", p.gifts, "views", p.views, "isRepost", false,
                                "handle", me.handle, "user_id", me.id, "owner_photo_thumb_url", me.avatarUrl, "owner_photo_pos", me.photoPos));
                    }
                    out.put("myPosts", mine);
                }
                return Resp.json(out);
            }
        });

        // ── Block and report people (blocks hide each other's posts, chats and follows) ──
        r.post("/meetup/block/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.User other = store.user(req.paramLong("id"));
                if (other == null || other.id == me.id) throw new HttpError(404, "No such user");
                me.blocked.add(other.id);
                me.following.remove(other.id);
                other.following.remove(me.id);
                return Resp.ok();
            }
        });
        r.post("/meetup/block/{id}/unblock", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                me.blocked.remove(req.paramLong("id"));
                return Resp.ok();
            }
        });
        r.post("/meetup/users/{id}/report", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                if (store.user(req.paramLong("id")) == null) throw new HttpError(404, "No such user");
                store.reports.add(Json.obj("by", me.id, "user", req.paramLong("id"), "reason", req.arg("reason"), "details", req.arg("details")));
                return Resp.ok();
            }
        });

        // ── Follow ──
        r.post("/meetup/follow", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.User other = store.userByHandle(req.arg("handle"));
                if (other == null) throw new HttpError(404, "No such handle");
                if (other.id == me.id) return Resp.json(Json.obj("ok", false, "error", "You can't follow yourself"));
                boolean follow = !"unfollow".equals(req.arg("intent"));
                if (follow && store.blockedEitherWay(me.id, other.id)) return Resp.json(Json.obj("ok", false, "error", "You can't follow @" + other.handle));
                if (follow && me.following.add(other.id)) store.addEvent(other.id, me.id, "follow", null, null);
                if (!follow) me.following.remove(other.id);
                return Resp.ok("following", follow, "followers", followers(store, other.id).size());
            }
        });
        // People to follow under a profile: those the viewer doesn't follow yet, less the profile's owner.
        r.get("/meetup/{handle}/suggestions", req -> {
            Store.User me = req.user();
            synchronized (store) {
                List<Object> out = new ArrayList<>();
                for (Object o : people(store, me, null)) {
                    Store.User u = store.userByHandle((String) ((Map<?, ?>) o).get("handle"));
                    if (u.handle.equals(req.param("handle"))) continue;
                    out.add(Json.obj("handle", u.handle, "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos,
                            "followerCount", followers(store, u.id).size()));
                }
                return Resp.ok("suggestions", out);
            }
        });
    }

    // ── Shapes the app's parsers read ──

    /** One post as the app's post parser reads it. */
    public static Map<String, Object> post(Store store, Store.Post p, Store.User me) {
        Store.User owner = store.user(p.userId);
        Map<String, Object> o = Json.obj("id", p.id, "user_id", p.userId, "kind", p.kind, "body", p.body,
                "caption", p.caption, "created_at", iso(p.createdAt), "air_on_tv", p.airOnTv ? 1 : 0, "views", p.views,
                "handle", owner != null ? owner.handle : null,
                "owner_photo_pos", owner != null ? owner.photoPos : null,
                "owner_photo_thumb_url", owner != null ? owner.avatarUrl : null,
                "likeCount", p.likes.size(), "likedByMe", me != null && p.likes.contains(me.id),
                "repostCount", p.reposts.size(), "repostedByMe", me != null && p.reposts.contains(me.id),
                "commentCount", p.comments.size(), "giftCount", p.gifts, "is_video", p.isVideo,
                "savedByMe", me != null && p.saves.contains(me.id),
                "followedByMe", me == null || me.id == p.userId ? null : me.following.contains(p.userId));
        // A video's full url is the video; its thumb is the poster frame sent with it, if any. The
        // media urls are absolute (the app loads and plays them directly).
        List<String> photos = new ArrayList<>();
        for (String u : p.photoUrls) photos.add(u.startsWith("/") ? store.site + u : u);
        String video = p.videoUrl != null && p.videoUrl.startsWith("/") ? store.site + p.videoUrl : p.videoUrl;
        String thumb = photos.isEmpty() ? (p.isVideo ? video : null) : photos.get(0);
        o.put("photo_thumb_url", thumb);
        o.put("photo_full_url", p.isVideo ? video : thumb);
        o.put("photo_thumb_urls", photos);
        o.put("photo_full_urls", photos);
        if (p.isVideo) o.put("video_url", video);
        if (!p.pollOptions.isEmpty()) o.put("poll", poll(p, me));
        return o;
    }

    /** One comment as the app's comment parser reads it. */
    public static Map<String, Object> comment(Store store, Store.Comment c, Store.User me) {
        Store.User u = store.user(c.userId);
        int replies = 0;
        Store.Post p = store.posts.get(c.postId);
        if (p != null) for (Store.Comment x : p.comments) if (x.parentId != null && x.parentId == c.id) replies++;
        return Json.obj("id", c.id, "body", c.body, "name", u != null ? u.handle : null, "handle", u != null ? u.handle : null, "mine", me != null && me.id == c.userId,
                "imageUrl", c.imageUrl, "isGif", false, "stickerId", c.stickerId, "created_at", iso(c.createdAt),
                "photoUrl", u != null ? u.avatarUrl : null, "likeCount", c.likes.size(),
                "likedByMe", me != null && c.likes.contains(me.id), "replyCount", replies,
                "parentCommentId", c.parentId);
    }

    static Map<String, Object> poll(Store.Post p, Store.User me) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < p.pollOptions.size(); i++) {
            int id = i + 1;
            options.add(Json.obj("id", id, "label", p.pollOptions.get(i),
                    "votes", Collections.frequency(p.pollVotes.values(), id)));
        }
        return Json.obj("options", options, "total", p.pollVotes.size(), "myOption", me == null ? null : p.pollVotes.get(me.id));
    }

    /**
     * With a search: people whose handle or name holds it. Without: people with a handle the viewer
     * doesn't follow yet. Most followed first.
     */
    static List<Object> people(Store store, Store.User me, String q) {
        List<Store.User> all = new ArrayList<>();
        String needle = q == null ? null : q.trim().toLowerCase(Locale.ROOT).replace("@", "");
        for (Store.User u : store.users.values()) {
            if (u.handle == null || me != null && (u.id == me.id || store.blockedEitherWay(me.id, u.id))) continue;
            if (needle == null && me != null && me.following.contains(u.id)) continue;
            if (needle != null && !(u.handle.toLowerCase(Locale.ROOT).contains(needle)
                    || u.name != null && u.name.toLowerCase(Locale.ROOT).contains(needle))) continue;
            all.add(u);
        }
        all.sort((a, b) -> followers(store, b.id).size() - followers(store, a.id).size());
        List<Object> out = new ArrayList<>();
        for (Store.User u : all.subList(0, Math.min(PAGE, all.size()))) {
            out.add(Json.obj("handle", u.handle, "photoThumbUrl", u.avatarUrl, "photoPos", u.photoPos,
                    "postCount", postCount(store, u.id, true), "thoughtCount", postCount(store, u.id, false),
                    "bio", u.bio, "complete", u.bio != null && u.avatarUrl != null, "liveId", store.liveOf.apply(u.id)));
        }
        return out;
    }

    /** Adds viewerHasHandle, viewerAvatarUrl and viewerPhotoPos. */
    /** Chats the viewer has unread messages in (muted ones left out). */
    static int unreadChats(Store store, Store.User me) {
        int unread = 0;
        for (Store.Conversation c : store.conversations.values()) {
            if (c.has(me.id) && !c.deletedFor.contains(me.id) && !c.muted.contains(me.id) && c.unread(me.id) > 0) unread++;
        }
        return unread;
    }

    static void viewer(Map<String, Object> out, Store.User me) {
        out.put("viewerHasHandle", me != null && me.handle != null);
        out.put("viewerAvatarUrl", me != null ? me.avatarUrl : null);
        out.put("viewerPhotoPos", me != null ? me.photoPos : null);
    }

    /** People the viewer follows whose birthday is today. */
    static List<Object> birthdays(Store store, Store.User me) {
        List<Object> out = new ArrayList<>();
        String today = java.time.LocalDate.now().toString().substring(4);
        for (long id : me.following) {
            Store.User u = store.user(id);
            if (u != null && u.birthday != null && u.birthday.substring(4).equals(today)) {
                out.add(Json.obj("handle", u.handle, "user_id", u.id, "photo_pos", u.photoPos, "photo_thumb_url", u.avatarUrl));
            }
        }
        return out;
    }

    /** Live posts the viewer may see (not hidden by them, no block either way), newest first. */
    public static List<Store.Post> visible(Store store, Store.User me) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : store.postsNewestFirst()) {
            if (!p.visibleTo(me) || me != null && store.blockedEitherWay(me.id, p.userId)) continue;
            out.add(p);
        }
        return out;
    }

    public static List<Long> followers(Store store, long userId) {
        List<Long> out = new ArrayList<>();
        for (Store.User u : store.users.values()) if (u.following.contains(userId)) out.add(u.id);
        return out;
    }

    static int postCount(Store store, long userId, boolean media) {
        int n = 0;
        for (Store.Post p : store.postsNewestFirst()) {
            if (p.userId == userId && media == (p.isVideo || !p.photoUrls.isEmpty())) n++;
        }
        return n;
    }

    static boolean matches(Store store, Store.Post p, String q) {
        String needle = q.toLowerCase(Locale.ROOT).trim();
        Store.User owner = store.user(p.userId);
        return p.body != null && p.body.toLowerCase(Locale.ROOT).contains(needle)
                || p.caption != null && p.caption.toLowerCase(Locale.ROOT).contains(needle)
                || owner != null && owner.handle != null && owner.handle.toLowerCase(Locale.ROOT).contains(needle);
    }

    static Store.Post need(Store store, long id) {
        Store.Post p = store.post(id);
        if (p == null) throw new HttpError(404, "No such post");
        return p;
    }

    static Store.Comment comment(Store store, long id) {
        for (Store.Post p : store.posts.values()) {
            for (Store.Comment c : p.comments) if (c.id == id) return c;
        }
        return null;
    }

    /** Page n (from 1) of PAGE items. */
    public static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    public static String iso(long millis) {
        return java.time.Instant.ofEpochMilli(millis).toString();
    }
}
