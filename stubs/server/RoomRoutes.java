// Stand-in for the app's backend (see the README, "Stand-ins"): rooms (group chats) as the chat
// inbox lists them, creating a room, sending, invites, and the inbox's unread badge.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Rooms and the unread count over chats and rooms. */
public final class RoomRoutes implements Routes {
    static final long INVITE_TTL_MS = 7L * 24 * 3600 * 1000;

    @Override
    public void register(Router r, Store store) {
        // Chats and rooms with unread messages (muted ones left out).
        r.get("/meetup/unread.json", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                int unread = 0;
                for (Store.Conversation c : store.conversations.values()) {
                    if (c.has(me.id) && !c.deletedFor.contains(me.id) && !c.muted.contains(me.id) && c.unread(me.id) > 0) unread++;
                }
                for (Store.Room room : store.rooms.values()) {
                    if (room.members.containsKey(me.id) && !room.muted.contains(me.id) && room.unread(me.id) > 0) unread++;
                }
                return Resp.json(Json.obj("ok", true, "unread", unread));
            }
        });
        r.get("/meetup/rooms/api", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Store.Room> mine = new ArrayList<>();
                List<Object> invites = new ArrayList<>();
                for (Store.Room room : store.rooms.values()) {
                    if (room.members.containsKey(me.id)) {
                        mine.add(room);
                    } else if (room.invitedBy.containsKey(me.id) && store.now() < room.invitedAt.get(me.id) + INVITE_TTL_MS) {
                        Store.User by = store.user(room.invitedBy.get(me.id));
                        invites.add(Json.obj("id", room.id, "roomNumber", room.roomNumber, "name", room.name,
                                "photoThumbUrl", room.photoUrl, "memberCount", room.members.size(),
                                "inviterName", by != null ? by.name : null, "inviterHandle", by != null ? by.handle : null,
                                "invitedAt", FeedRoutes.iso(room.invitedAt.get(me.id)),
                                "expiresAt", FeedRoutes.iso(room.invitedAt.get(me.id) + INVITE_TTL_MS)));
                    }
                }
                mine.sort(Comparator.comparing((Store.Room x) -> -(x.last() != null ? x.last().id : x.id)));
                List<Object> rooms = new ArrayList<>();
                for (Store.Room room : mine) {
                    Store.Message last = room.last();
                    Store.User sender = last != null ? store.user(last.senderId) : null;
                    rooms.add(Json.obj("id", room.id, "roomNumber", room.roomNumber, "name", room.name,
                            "photoThumbUrl", room.photoUrl, "role", room.members.get(me.id), "memberCount", room.members.size(),
                            "lastBody", last != null ? last.body : null, "lastSenderId", last != null ? last.senderId : null,
                            "lastSenderName", sender != null ? sender.name : null, "unread", room.unread(me.id),
                            "lastMessageAt", last != null ? FeedRoutes.iso(last.createdAt) : null,
                            "muted", room.muted.contains(me.id)));
                }
                return Resp.json(Json.obj("ok", true, "rooms", rooms, "invites", invites));
            }
        });
        // Multipart: name, handles (a JSON array), photo.
        r.post("/meetup/rooms", req -> {
            Store.User me = req.requireUser();
            String name = req.arg("name");
            if (name == null || name.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Name the room"));
            Req.Part photo = req.part("photo");
            synchronized (store) {
                Store.Room room = new Store.Room();
                room.id = store.nextId();
                room.roomNumber = String.valueOf(1000 + room.id);
                room.name = name.trim();
                room.ownerId = me.id;
                room.members.put(me.id, "owner");
                if (photo != null && photo.data.length > 0) room.photoUrl = store.saveMedia(photo.contentType, photo.data);
                for (String h : handles(req.arg("handles"))) {
                    Store.User u = store.userByHandle(h);
                    if (u != null && u.id != me.id && !store.blockedEitherWay(me.id, u.id)) invite(store, room, u, me);
                }
                store.rooms.put(room.id, room);
                return Resp.ok("roomId", room.id, "id", room.id, "roomNumber", room.roomNumber, "name", room.name);
            }
        });
        r.post("/meetup/rooms/{id}/send", req -> {
            Store.User me = req.requireUser();
            String body = req.arg("body");
            if (body == null || body.trim().isEmpty()) return Resp.json(Json.obj("ok", false, "error", "Type a message"));
            synchronized (store) {
                Store.Room room = member(store, req.paramLong("id"), me);
                Store.Message m = store.addMessage(room.messages, me.id, body);
                String reply = req.arg("replyToId");
                if (reply != null && !reply.isEmpty()) m.replyToId = Long.parseLong(reply);
                room.lastRead.put(me.id, m.id);
                for (long memberId : room.members.keySet()) {
                    Store.User u = store.user(memberId);
                    if (u != null && u.handle != null && body.toLowerCase(java.util.Locale.ROOT).contains("@" + u.handle.toLowerCase(java.util.Locale.ROOT))) {
                        store.addEvent(u.id, me.id, "room_mention", null, room.name);
                    }
                }
                return Resp.ok("roomId", room.id, "messageId", m.id, "id", m.id);
            }
        });
        // Multipart: media (+ caption, displayName).
        r.post("/meetup/rooms/{id}/send-media", req -> {
            Store.User me = req.requireUser();
            Req.Part media = req.part("media");
            if (media == null || media.data.length == 0) return Resp.json(400, Json.obj("ok", false, "error", "That file is empty."));
            synchronized (store) {
                Store.Room room = member(store, req.paramLong("id"), me);
                String caption = req.arg("caption");
                Store.Message m = store.addMessage(room.messages, me.id, caption == null ? "" : caption.trim());
                String type = media.contentType == null ? "application/octet-stream" : media.contentType;
                m.mediaType = type.startsWith("image/") ? "image" : type.startsWith("video/") ? "video"
                        : type.startsWith("audio/") ? "voice" : "document";
                m.mediaUrl = store.saveMedia(type, media.data);
                m.mediaName = req.arg("displayName") != null ? req.arg("displayName") : media.filename;
                room.lastRead.put(me.id, m.id);
                return Resp.ok("roomId", room.id, "messageId", m.id, "id", m.id, "mediaUrl", m.mediaUrl);
            }
        });
        // Form: role=admin|member; the owner alone changes roles, and not its own.
        r.post("/meetup/rooms/{id}/role/{uid}", req -> {
            Store.User me = req.requireUser();
            String role = req.arg("role");
            if (!"admin".equals(role) && !"member".equals(role)) return Resp.json(400, Json.obj("ok", false, "error", "Pick admin or member."));
            synchronized (store) {
                Store.Room room = member(store, req.paramLong("id"), me);
                long uid = req.paramLong("uid");
                if (!"owner".equals(room.members.get(me.id))) return Resp.json(403, Json.obj("ok", false, "error", "Only the owner can change roles."));
                String theirs = room.members.get(uid);
                if (theirs == null) return Resp.json(404, Json.obj("ok", false, "error", "They're not in this room."));
                if ("owner".equals(theirs)) return Resp.json(403, Json.obj("ok", false, "error", "The owner's role can't change."));
                room.members.put(uid, role);
                return Resp.ok();
            }
        });
        // Form: reason.
        r.post("/meetup/rooms/{id}/messages/{mid}/report", req -> {
            Store.User me = req.requireUser();
            String reason = req.arg("reason");
            if (reason == null || reason.isEmpty()) return Resp.json(400, Json.obj("ok", false, "error", "Pick a reason."));
            synchronized (store) {
                Store.Room room = member(store, req.paramLong("id"), me);
                Store.Message m = ChatRoutes.roomMessage(room, req.paramLong("mid"));
                store.reports.add(Json.obj("kind", "room_message", "id", m.id, "room", room.id, "by", me.id, "reason", reason));
                return Resp.ok();
            }
        });
        r.post("/meetup/rooms/{id}/invite", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.Room room = member(store, req.paramLong("id"), me);
                Store.User u = store.userByHandle(req.arg("handle"));
                if (u == null) return Resp.json(Json.obj("ok", false, "error", "No one has that @handle"));
                if (room.members.containsKey(u.id)) return Resp.json(Json.obj("ok", false, "error", "@" + u.handle + " is already in"));
                invite(store, room, u, me);
                return Resp.ok();
            }
        });
        for (String answer : new String[]{"accept", "decline", "mute", "unmute", "leave"}) {
            r.post("/meetup/rooms/{id}/" + answer, req -> {
                Store.User me = req.requireUser();
                synchronized (store) {
                    Store.Room room = store.rooms.get(req.paramLong("id"));
                    if (room == null) throw new HttpError(404, "No such room");
                    if (answer.equals("mute")) {
                        Store.Room mine = member(store, room.id, me);
                        boolean muted = !mine.muted.remove(me.id);
                        if (muted) mine.muted.add(me.id);
                        return Resp.ok("muted", muted);
                    }
                    if (answer.equals("unmute")) {
                        member(store, room.id, me).muted.remove(me.id);
                        return Resp.ok("muted", false);
                    }
                    if (answer.equals("leave")) {
                        room.members.remove(me.id);
                        return Resp.ok();
                    }
                    if (!room.invitedBy.containsKey(me.id)) return Resp.json(Json.obj("ok", false, "error", "No invite"));
                    room.invitedBy.remove(me.id);
                    room.invitedAt.remove(me.id);
                    if (answer.equals("accept")) room.members.put(me.id, "member");
                    return Resp.ok("roomId", room.id);
                }
            });
        }
    }

    /** The room, if the user is a member; else 404. */
    public static Store.Room member(Store store, long id, Store.User me) {
        Store.Room room = store.rooms.get(id);
        if (room == null || !room.members.containsKey(me.id)) throw new HttpError(404, "No such room");
        return room;
    }

    static void invite(Store store, Store.Room room, Store.User u, Store.User by) {
        room.invitedBy.put(u.id, by.id);
        room.invitedAt.put(u.id, store.now());
    }

    /** Handles sent as a JSON array ("[\"a\",\"b\"]") or separated by commas or spaces. */
    static List<String> handles(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) return out;
        String t = raw.trim();
        if (t.startsWith("[")) {
            for (Object o : (List<?>) Json.parse(t)) if (o != null) out.add(o.toString());
        } else {
            for (String h : t.split("[,\\s]+")) if (!h.isEmpty()) out.add(h.startsWith("@") ? h.substring(1) : h);
        }
        return out;
    }
}
