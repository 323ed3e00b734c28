// Stand-in for the app's backend (see the README, "Stand-ins"): one-to-one chats, presence and calls.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Chats between two users, who is online, and audio calls. */
public final class ChatRoutes implements Routes {
    /** A user counts as online this long after their last request. */
    static final long ONLINE_MS = 60_000L;

    /** Last request time per user id (any request with a session counts). */
    final Map<Long, Long> lastSeen = new HashMap<>();
    /** Who is typing or recording, per conversation: user id to "typing"/"recording" and when. */
    final Map<Long, Map<Long, Object[]>> typing = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        // ── Start (or find) the conversation with a handle: form handle=NAME ──
        r.post("/meetup/chat/start", req -> start(store, seen(req), req.arg("handle")));
        // A handle as the last segment starts (or finds) the chat the same way (a profile's Message).
        r.post("/meetup/chat/{handle}", req -> start(store, seen(req), req.param("handle")));

        // ── Inbox: ?view=inbox|requests|archived ──
        r.get("/meetup/chat/api", req -> {
            Store.User me = seen(req);
            // The app's main view is "active" ("inbox" is the same list).
            String view = req.query("view") != null ? req.query("view") : "active";
            if (view.equals("inbox")) view = "active";
            synchronized (store) {
                List<Object> items = new ArrayList<>();
                List<Store.Conversation> all = new ArrayList<>(store.conversations.values());
                all.sort((a, b) -> Long.compare(lastAt(b), lastAt(a)));
                for (Store.Conversation c : all) {
                    if (!c.has(me.id) || c.deletedFor.contains(me.id)) continue;
                    boolean request = !c.accepted && c.userB == me.id && !c.messages.isEmpty() && !answered(c, me.id);
                    boolean archived = c.archived.contains(me.id);
                    if (view.equals("requests") != request) continue;
                    if (!request && view.equals("archived") != archived) continue;
                    if (c.messages.isEmpty() && c.userA != me.id) continue;
                    items.add(conversation(store, c, me, request));
                }
                int requests = 0;
                for (Store.Conversation c : all) {
                    if (c.has(me.id) && !c.deletedFor.contains(me.id) && !c.accepted && c.userB == me.id
                            && !c.messages.isEmpty() && !answered(c, me.id)) requests++;
                }
                return Resp.json(Json.obj("ok", true, "view", view, "conversations", items, "requestCount", requests,
                        "suggestions", new ArrayList<>(), "needsProfile", false));
            }
        });

        // ── One thread: the other person and the messages the viewer can see ──
        r.get("/meetup/chat/{id}/api", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                Store.User other = store.user(c.other(me.id));
                Long last = null;
                List<Object> messages = new ArrayList<>();
                for (Store.Message m : c.messages) {
                    if (m.hiddenFor.contains(me.id)) continue;
                    messages.add(message(req, store, c, m, me.id));
                    last = m.id;
                }
                if (last != null && req.query("preview") == null) c.lastRead.put(me.id, last);
                Map<String, Object> out = Json.obj("ok", true, "conversation", Json.obj(
                        "id", c.id, "userId", other.id, "handle", other.handle, "name", other.name,
                        "avatarUrl", other.avatarUrl, "avatarStyle", null, "muted", c.muted.contains(me.id),
                        "viewerId", me.id, "lastReadAt", readAt(store, c, other.id),
                        "lastDeliveredAt", seenAfterLast(c, other.id) ? FeedRoutes.iso(lastSeen.getOrDefault(other.id, 0L)) : null),
                        "messages", messages, "blocked", other.blocked.contains(me.id), "iBlocked", me.blocked.contains(other.id));
                return Resp.json(out);
            }
        });

        // ── New messages since an id, with the other side's read mark and typing ──
        r.get("/meetup/chat/{id}/poll", req -> {
            Store.User me = seen(req);
            long since = req.queryLong("since", 0);
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                long other = c.other(me.id);
                List<Object> messages = new ArrayList<>();
                for (Store.Message m : c.messages) {
                    if (m.id > since && !m.hiddenFor.contains(me.id)) messages.add(message(req, store, c, m, me.id));
                }
                Object[] t = typing(c.id).get(other);
                boolean fresh = t != null && store.now() - (Long) t[1] < 6000L;
                return Resp.json(Json.obj("messages", messages, "otherReadAt", readAt(store, c, other),
                        "otherDeliveredAt", null, "typing", fresh && "typing".equals(t[0]),
                        "recording", fresh && "recording".equals(t[0])));
            }
        });

        // ── Send text: form body=..., replyToId ──
        r.post("/meetup/chat/{id}/send", req -> {
            Store.User me = seen(req);
            String body = req.arg("body");
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                if (body == null || body.trim().isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "Write a message first."));
                String refused = refusal(store, c, me);
                if (refused != null) return Resp.json(403, Json.obj("ok", false, "error", refused));
                Store.Message m = add(store, c, me, body.trim());
                long reply = req.argLong("replyToId", -1);
                if (reply > 0) m.replyToId = reply;
                return Resp.json(Json.obj("ok", true, "conversationId", c.id, "messageId", m.id));
            }
        });

        // ── Send a file: multipart media (+ caption, replyToId, durationMs, videoNote, displayName) ──
        r.post("/meetup/chat/{id}/send-media", req -> {
            Store.User me = seen(req);
            Req.Part media = req.part("media");
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                if (media == null || media.data.length == 0) return Resp.json(400, Json.obj("ok", false, "error", "That file is empty."));
                String refused = refusal(store, c, me);
                if (refused != null) return Resp.json(403, Json.obj("ok", false, "error", refused));
                String caption = req.arg("caption");
                Store.Message m = add(store, c, me, caption == null ? "" : caption.trim());
                String type = media.contentType == null ? "application/octet-stream" : media.contentType;
                m.videoNote = req.argBool("videoNote");
                m.mediaType = m.videoNote ? "video" : type.startsWith("image/") ? "image" : type.startsWith("video/") ? "video"
                        : type.startsWith("audio/") ? "voice" : "document";
                m.mediaUrl = store.saveMedia(type, media.data);
                m.mediaName = media.filename;
                m.mediaSize = (long) media.data.length;
                long duration = req.argLong("durationMs", -1);
                if (duration >= 0) m.durationMs = duration;
                long reply = req.argLong("replyToId", -1);
                if (reply > 0) m.replyToId = reply;
                return Resp.json(Json.obj("ok", true, "conversationId", c.id, "messageId", m.id, "mediaUrl", m.mediaUrl));
            }
        });

        // ── Edit / delete one message ──
        r.post("/meetup/chat/{id}/messages/{mid}/edit", req -> {
            Store.User me = seen(req);
            String body = req.arg("body");
            synchronized (store) {
                Store.Message m = ownMessage(store, req, me);
                if (body == null || body.trim().isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "A message can't be empty."));
                m.body = body.trim();
                m.editedAt = store.now();
                return Resp.json(Json.obj("ok", true));
            }
        });
        // ── React to a message (the same emoji again takes the reaction back): form emoji ──
        r.post("/meetup/chat/{id}/messages/{mid}/react", req -> {
            Store.User me = seen(req);
            String emoji = req.arg("emoji");
            synchronized (store) {
                return react(messageIn(mine(store, req, me), req.paramLong("mid")), me, emoji);
            }
        });
        r.post("/meetup/rooms/{id}/messages/{mid}/react", req -> {
            Store.User me = seen(req);
            String emoji = req.arg("emoji");
            synchronized (store) {
                return react(roomMessage(RoomRoutes.member(store, req.paramLong("id"), me), req.paramLong("mid")), me, emoji);
            }
        });
        // ── Remove a member from a room (owner or admin; the owner can't be removed) ──
        r.post("/meetup/rooms/{id}/remove/{uid}", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Store.Room room = RoomRoutes.member(store, req.paramLong("id"), me);
                long uid = req.paramLong("uid");
                String myRole = room.members.get(me.id);
                if ("member".equals(myRole)) return Resp.json(403, Json.obj("ok", false, "error", "Only admins can remove members."));
                String theirRole = room.members.get(uid);
                if (theirRole == null) return Resp.json(404, Json.obj("ok", false, "error", "They're not in this room."));
                if ("owner".equals(theirRole)) return Resp.json(403, Json.obj("ok", false, "error", "The owner can't be removed."));
                room.members.remove(uid);
                return Resp.json(Json.obj("ok", true));
            }
        });

        // ── Delete a room message: form scope=me|everyone (everyone: own messages, or a room admin/owner) ──
        r.post("/meetup/rooms/{id}/messages/{mid}/delete", req -> {
            Store.User me = seen(req);
            String scope = req.arg("scope");
            synchronized (store) {
                Store.Room room = RoomRoutes.member(store, req.paramLong("id"), me);
                Store.Message m = roomMessage(room, req.paramLong("mid"));
                boolean admin = !"member".equals(room.members.get(me.id));
                return delete(m, me, scope, m.senderId == me.id || admin, "You can only delete your own messages.");
            }
        });
        r.post("/meetup/chat/{id}/messages/{mid}/delete", req -> {
            Store.User me = seen(req);
            String scope = req.arg("scope");
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                Store.Message m = messageIn(c, req.paramLong("mid"));
                return delete(m, me, scope, m.senderId == me.id, "You can only unsend your own messages.");
            }
        });

        // ── Forward one message (from any chat the user is in) into chat {id}: form sourceMessageId ──
        r.post("/meetup/chat/{id}/forward", req -> {
            Store.User me = seen(req);
            long sourceId = req.argLong("sourceMessageId", -1);
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                String refused = refusal(store, c, me);
                if (refused != null) return Resp.json(403, Json.obj("ok", false, "error", refused));
                Store.Message source = null;
                for (Store.Conversation other : store.conversations.values()) {
                    if (!other.has(me.id)) continue;
                    for (Store.Message m : other.messages) if (m.id == sourceId && !m.deleted) source = m;
                }
                if (source == null) return Resp.json(404, Json.obj("ok", false, "error", "That message is no longer available."));
                Store.Message copy = add(store, c, me, source.body);
                copy.mediaType = source.mediaType;
                copy.mediaUrl = source.mediaUrl;
                copy.mediaName = source.mediaName;
                copy.mediaSize = source.mediaSize;
                copy.durationMs = source.durationMs;
                copy.videoNote = source.videoNote;
                return Resp.json(Json.obj("ok", true, "conversationId", c.id, "messageId", copy.id));
            }
        });

        // ── A message request: accept it, or decline it (blocks the sender and hides the chat) ──
        r.post("/meetup/chat/{id}/request/{answer}", req -> {
            Store.User me = seen(req);
            String answer = req.param("answer");
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                switch (answer) {
                    case "accept": c.accepted = true; break;
                    case "decline": me.blocked.add(c.other(me.id)); c.deletedFor.add(me.id); break;
                    default: throw new HttpError(404, "Unknown answer");
                }
                return Resp.json(Json.obj("ok", true));
            }
        });

        // ── Thread settings: mute/unmute, block/unblock, archive, delete, pin, report, typing ──
        r.post("/meetup/chat/{id}/{action}", req -> {
            Store.User me = seen(req);
            String action = req.param("action");
            synchronized (store) {
                Store.Conversation c = mine(store, req, me);
                long other = c.other(me.id);
                switch (action) {
                    case "mute": c.muted.add(me.id); break;
                    case "unmute": c.muted.remove(me.id); break;
                    case "block": me.blocked.add(other); break;
                    case "unblock": me.blocked.remove(other); break;
                    case "archive": c.archived.add(me.id); break;
                    case "unarchive": c.archived.remove(me.id); break;
                    case "delete": c.deletedFor.add(me.id); break;
                    case "pin": if ("false".equals(req.arg("pinned"))) c.pinned.remove(me.id); else c.pinned.add(me.id); break;
                    case "unpin": c.pinned.remove(me.id); break;
                    case "report": {
                        String reason = req.arg("reason");
                        if (reason == null || reason.isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "Pick a reason."));
                        store.reports.add(Json.obj("kind", "conversation", "id", c.id, "by", me.id, "reason", reason));
                        break;
                    }
                    case "typing": {
                        String kind = req.arg("kind");
                        typing(c.id).put(me.id, new Object[]{kind != null && kind.equals("recording") ? "recording" : "typing", store.now()});
                        break;
                    }
                    default: throw new HttpError(404, "Unknown action");
                }
                return Resp.json(Json.obj("ok", true));
            }
        });

        // ── Presence: the viewer's conversations whose partner is online now, with typing state ──
        r.get("/meetup/chat/presence", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Map<String, Object> presence = new LinkedHashMap<>();
                long now = store.now();
                for (Store.Conversation c : store.conversations.values()) {
                    if (!c.has(me.id)) continue;
                    long other = c.other(me.id);
                    if (now - lastSeen.getOrDefault(other, Long.MIN_VALUE / 2) > ONLINE_MS) continue;
                    Object[] t = typing(c.id).get(other);
                    boolean fresh = t != null && now - (Long) t[1] < 6000L;
                    presence.put(Long.toString(c.id), Json.obj("typing", fresh && "typing".equals(t[0]),
                            "recording", fresh && "recording".equals(t[0])));
                }
                return Resp.json(Json.obj("presence", presence));
            }
        });

        // ── One room: its details, members and messages (the room screen) ──
        r.get("/meetup/rooms/{id}/api", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Store.Room room = store.rooms.get(req.paramLong("id"));
                if (room == null || !room.members.containsKey(me.id)) {
                    return Resp.json(404, Json.obj("ok", false, "error", "This room is gone or you're not in it."));
                }
                List<Object> members = new ArrayList<>();
                for (Map.Entry<Long, String> e : room.members.entrySet()) {
                    Store.User u = store.user(e.getKey());
                    members.add(Json.obj("id", u.id, "userId", u.id, "handle", u.handle, "name", u.name, "role", e.getValue()));
                }
                List<Object> messages = new ArrayList<>();
                Long last = null;
                for (Store.Message m : room.messages) {
                    if (m.hiddenFor.contains(me.id)) continue;
                    Store.User sender = store.user(m.senderId);
                    messages.add(Json.obj("id", m.id, "senderId", m.senderId, "senderName", sender.name,
                            "senderAvatar", sender.avatarUrl, "body", m.deleted ? "" : m.body, "mediaUrl", m.mediaUrl,
                            "mediaType", m.mediaType, "replyToId", m.replyToId, "createdAt", FeedRoutes.iso(m.createdAt),
                            "edited", m.editedAt != null));
                    last = m.id;
                }
                if (last != null) room.lastRead.put(me.id, last);
                return Resp.json(Json.obj("ok", true, "viewerId", me.id, "room", Json.obj("id", room.id,
                        "roomNumber", room.roomNumber, "name", room.name, "photoUrl", room.photoUrl,
                        "myRole", room.members.get(me.id), "muted", room.muted.contains(me.id)),
                        "members", members, "messages", messages));
            }
        });

        // ── Calls ──
        r.post("/meetup/call/start", req -> {
            Store.User me = seen(req);
            String handle = req.arg("handle");
            synchronized (store) {
                Store.User other = handle == null ? null : store.userByHandle(handle.replace("@", "").trim());
                if (other == null) return Resp.json(404, Json.obj("error", "No member with that handle."));
                if (other.blocked.contains(me.id) || me.blocked.contains(other.id)) return Resp.json(403, Json.obj("error", "You can't call this member."));
                for (Store.Call busy : store.calls.values()) {
                    if (busy.outcome == null && busy.endedAt == null && (busy.calleeId == other.id || busy.callerId == other.id)) {
                        return Resp.json(409, Json.obj("error", "busy"));
                    }
                }
                Store.Call call = new Store.Call();
                call.id = store.nextId();
                call.callerId = me.id;
                call.calleeId = other.id;
                call.startedAt = store.now();
                store.calls.put(call.id, call);
                return Resp.json(Json.obj("ok", true, "call", call(store, call, me)));
            }
        });
        r.get("/meetup/call/{id}", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                return Resp.json(Json.obj("call", call(store, ownCall(store, req, me), me)));
            }
        });
        r.post("/meetup/call/{id}/accept", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Store.Call call = ownCall(store, req, me);
                if (call.calleeId != me.id) return Resp.json(403, Json.obj("error", "Only the person called can answer."));
                if (call.endedAt != null || call.outcome != null) return Resp.json(410, Json.obj("error", "This call has ended."));
                call.answeredAt = store.now();
                return Resp.json(Json.obj("ok", true, "call", call(store, call, me)));
            }
        });
        r.post("/meetup/call/{id}/end", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                Store.Call call = ownCall(store, req, me);
                if (call.endedAt == null) {
                    call.endedAt = store.now();
                    call.outcome = call.answeredAt != null ? "completed" : call.calleeId == me.id ? "declined" : "missed";
                }
                return Resp.json(Json.obj("ok", true, "call", call(store, call, me)));
            }
        });
        r.get("/meetup/calls", req -> {
            Store.User me = seen(req);
            synchronized (store) {
                List<Object> items = new ArrayList<>();
                List<Store.Call> all = new ArrayList<>(store.calls.values());
                java.util.Collections.reverse(all);
                for (Store.Call c : all) if (c.callerId == me.id || c.calleeId == me.id) items.add(call(store, c, me));
                return Resp.json(Json.obj("ok", true, "calls", items));
            }
        });
    }

    /** The signed-in user, marked as seen now. */
    Store.User seen(Req req) {
        Store.User me = req.requireUser();
        synchronized (req.store) {
            lastSeen.put(me.id, req.store.now());
        }
        return me;
    }

    Map<Long, Object[]> typing(long conversationId) {
        return typing.computeIfAbsent(conversationId, k -> new HashMap<>());
    }

    static Store.Conversation find(Store store, long a, long b) {
        for (Store.Conversation c : store.conversations.values()) {
            if (c.has(a) && c.has(b)) return c;
        }
        return null;
    }

    /** The conversation {id} of the path, which the user must be part of. */
    static Store.Conversation mine(Store store, Req req, Store.User me) {
        Store.Conversation c = store.conversations.get(req.paramLong("id"));
        if (c == null || !c.has(me.id)) throw new HttpError(404, "No such conversation");
        return c;
    }

    static Store.Message messageIn(Store.Conversation c, long id) {
        for (Store.Message m : c.messages) if (m.id == id) return m;
        throw new HttpError(404, "No such message");
    }

    /** Message {@code id} of the room; else 404. */
    static Store.Message roomMessage(Store.Room room, long id) {
        for (Store.Message m : room.messages) if (m.id == id) return m;
        throw new HttpError(404, "No such message");
    }

    /**
     * Deletes the message for everyone (scope "everyone", when {@code mayDelete}; else 403 with
     * {@code refusal}) or hides it from the user alone (any other scope).
     */
    static Resp delete(Store.Message m, Store.User me, String scope, boolean mayDelete, String refusal) {
        if ("everyone".equals(scope)) {
            if (!mayDelete) return Resp.json(403, Json.obj("ok", false, "error", refusal));
            m.deleted = true;
            m.body = "";
            m.mediaUrl = null;
        } else {
            m.hiddenFor.add(me.id);
        }
        return Resp.json(Json.obj("ok", true));
    }

    static Store.Message ownMessage(Store store, Req req, Store.User me) {
        Store.Message m = messageIn(mine(store, req, me), req.paramLong("mid"));
        if (m.senderId != me.id || m.deleted) throw new HttpError(403, "You can only edit your own messages.");
        return m;
    }

    static Store.Call ownCall(Store store, Req req, Store.User me) {
        Store.Call call = store.calls.get(req.paramLong("id"));
        if (call == null || (call.callerId != me.id && call.calleeId != me.id)) throw new HttpError(404, "No such call");
        return call;
    }

    /** Why the user may not post here, or null. */
    static String refusal(Store store, Store.Conversation c, Store.User me) {
        Store.User other = store.user(c.other(me.id));
        if (other.blocked.contains(me.id)) return "You can't message this member.";
        if (me.blocked.contains(other.id)) return "Unblock this member to send messages.";
        return null;
    }

    public static Store.Message add(Store store, Store.Conversation c, Store.User me, String body) {
        Store.Message m = new Store.Message();
        m.id = store.nextId();
        m.senderId = me.id;
        m.body = body;
        m.createdAt = store.now();
        c.messages.add(m);
        // Replying accepts a message request; the sender's own side is always accepted.
        if (me.id == c.userB) c.accepted = true;
        c.deletedFor.clear();
        c.archived.remove(c.other(me.id));
        c.lastRead.put(me.id, m.id);
        return m;
    }

    static boolean answered(Store.Conversation c, long me) {
        for (Store.Message m : c.messages) if (m.senderId == me) return true;
        return false;
    }

    static long lastAt(Store.Conversation c) {
        Store.Message m = c.last();
        return m == null ? 0 : m.createdAt;
    }

    /** When the other person last read up to the newest message they've seen, or null. */
    static String readAt(Store store, Store.Conversation c, long reader) {
        Long id = c.lastRead.get(reader);
        if (id == null) return null;
        for (Store.Message m : c.messages) if (m.id == id) return FeedRoutes.iso(m.createdAt);
        return null;
    }

    boolean seenAfterLast(Store.Conversation c, long user) {
        Store.Message m = c.last();
        return m != null && lastSeen.getOrDefault(user, 0L) >= m.createdAt;
    }

    /** Toggles the user's reaction; one reaction per user, a different emoji replaces it. */
    static void react(Store.Message m, long userId, String emoji) {
        boolean had = m.reactions.containsKey(emoji) && m.reactions.get(emoji).contains(userId);
        for (java.util.Set<Long> users : m.reactions.values()) users.remove(userId);
        m.reactions.values().removeIf(java.util.Set::isEmpty);
        if (!had) m.reactions.computeIfAbsent(emoji, k -> new java.util.LinkedHashSet<>()).add(userId);
    }

    /** Toggles the user's reaction (form emoji) on the message; answers with its reactions. */
    static Resp react(Store.Message m, Store.User me, String emoji) {
        if (emoji == null || emoji.trim().isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "Pick a reaction."));
        react(m, me.id, emoji.trim());
        return Resp.json(Json.obj("ok", true, "reactions", reactions(m, me.id)));
    }

    static List<Object> reactions(Store.Message m, long viewer) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<Long>> e : m.reactions.entrySet()) {
            out.add(Json.obj("emoji", e.getKey(), "count", e.getValue().size(), "mine", e.getValue().contains(viewer)));
        }
        return out;
    }

    /** A message in the keys the app's ChatMessageParser reads; its media url is absolute (the app loads and plays it directly). */
    static Map<String, Object> message(Req req, Store store, Store.Conversation c, Store.Message m, long viewer) {
        Map<String, Object> reply = null;
        if (m.replyToId != null) {
            for (Store.Message r : c.messages) {
                if (r.id == m.replyToId) {
                    reply = Json.obj("id", r.id, "senderId", r.senderId, "body", r.deleted ? "" : r.body,
                            "mediaType", r.mediaType, "deleted", r.deleted);
                }
            }
        }
        return Json.obj("id", m.id, "sender_id", m.senderId, "body", m.deleted ? "" : m.body,
                "status", "sent", "created_at", FeedRoutes.iso(m.createdAt), "reply", m.deleted ? null : reply,
                "media_url", m.mediaUrl != null && m.mediaUrl.startsWith("/") ? store.site + m.mediaUrl : m.mediaUrl,
                "media_type", m.mediaType, "media_name", m.mediaName, "media_size", m.mediaSize,
                "media_duration_ms", m.durationMs, "videoNote", m.videoNote, "deleted_for_everyone", m.deleted ? 1 : 0,
                "reactions", reactions(m, viewer), "linkPreview", m.deleted ? null : linkPreview(req, store, m.body),
                "editedAt", m.editedAt == null ? null : FeedRoutes.iso(m.editedAt), "statusPreview", statusPreview(store, m));
    }

    /** The card of the status a reply answers, in the keys ChatMessageParser reads; null for other messages. */
    static Map<String, Object> statusPreview(Store store, Store.Message m) {
        Store.Status st = m.statusId == null || m.deleted ? null : store.statuses.get(m.statusId);
        if (st == null) return null;
        Store.User owner = store.user(st.userId);
        return Json.obj("statusId", st.id, "ownerId", st.userId, "ownerHandle", owner != null ? owner.handle : null,
                "kind", st.kind, "thumbUrl", st.mediaUrl, "body", st.body, "bgColor", st.bgColor, "expiresAt", FeedRoutes.iso(st.expiresAt));
    }

    /**
     * The preview of the first link in a body, in the keys ChatMessageParser reads: a Live of this
     * backend (/meetup/live/{id}) by its title, any other link by its host; null without a link.
     */
    static Map<String, Object> linkPreview(Req req, Store store, String body) {
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("https?://\\S+").matcher(body == null ? "" : body);
        if (!link.find()) return null;
        java.net.URI uri;
        try {
            uri = new java.net.URI(link.group());
        } catch (java.net.URISyntaxException e) {
            return null;
        }
        if (uri.getHost() == null) return null;
        java.util.regex.Matcher live = java.util.regex.Pattern.compile("/meetup/live/(\\d{1,18})/?").matcher(String.valueOf(uri.getPath()));
        String title = live.matches() && uri.getRawAuthority().equalsIgnoreCase(req.header("Host"))
                ? store.liveTitle.apply(Long.parseLong(live.group(1))) : null;
        return Json.obj("url", link.group(), "title", title != null ? title : uri.getHost(), "domain", uri.getHost());
    }

    /** An inbox row in the keys the app's InboxParser reads. */
    static Map<String, Object> conversation(Store store, Store.Conversation c, Store.User me, boolean request) {
        Store.User other = store.user(c.other(me.id));
        Store.Message last = c.last();
        return Json.obj("id", c.id, "otherHandle", other.handle, "otherName", other.name,
                "otherPhotoThumbUrl", other.avatarUrl, "otherPhotoPos", other.photoPos,
                "lastBody", last == null || last.deleted ? null : last.body,
                "lastSenderId", last == null ? null : last.senderId,
                "lastMediaType", last == null ? null : last.mediaType,
                "unread", c.unread(me.id), "lastMessageAt", last == null ? null : FeedRoutes.iso(last.createdAt),
                "pinned", c.pinned.contains(me.id), "muted", c.muted.contains(me.id), "isRequest", request,
                "awaitingAccept", !c.accepted && c.userA == me.id && !c.messages.isEmpty());
    }

    static Map<String, Object> call(Store store, Store.Call call, Store.User me) {
        boolean caller = call.callerId == me.id;
        Store.User peer = store.user(caller ? call.calleeId : call.callerId);
        String state = call.endedAt != null ? "ended" : call.answeredAt != null ? "active" : "ringing";
        return Json.obj("id", Long.toString(call.id), "state", state, "status", state, "role", caller ? "caller" : "callee",
                "peer", Json.obj("id", peer.id, "handle", peer.handle, "name", peer.name, "photoThumbUrl", peer.avatarUrl,
                        "photoPos", peer.photoPos),
                "acceptedAt", call.answeredAt, "ringSec", 45, "outcome", call.outcome, "outgoing", caller,
                "at", FeedRoutes.iso(call.startedAt), "durationSec", call.answeredAt == null ? 0
                        : (int) (((call.endedAt != null ? call.endedAt : store.now()) - call.answeredAt) / 1000L),
                "audio", Json.obj("kbps", 24, "sampleRate", 24000));
    }

    /** Starts (or finds) the conversation with {@code handle}. */
    static Resp start(Store store, Store.User me, String handle) {
        synchronized (store) {
            Store.User other = handle == null ? null : store.userByHandle(handle.replace("@", "").trim());
            if (other == null) return Resp.json(404, Json.obj("ok", false, "error", "No member with that handle."));
            if (other.id == me.id) return Resp.json(400, Json.obj("ok", false, "error", "You can't message yourself."));
            if (other.blocked.contains(me.id)) return Resp.json(403, Json.obj("ok", false, "error", "You can't message this member."));
            Store.Conversation c = find(store, me.id, other.id);
            if (c == null) {
                c = new Store.Conversation();
                c.id = store.nextId();
                c.userA = me.id;
                c.userB = other.id;
                store.conversations.put(c.id, c);
            }
            c.deletedFor.remove(me.id);
            // The forward to several chats reads the started chat under messageId.
            return Resp.json(Json.obj("ok", true, "conversationId", c.id, "messageId", c.id));
        }
    }
}
