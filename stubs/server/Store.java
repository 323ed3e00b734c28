// Stand-in for the app's backend (see the README, "Stand-ins"): the in-memory data every area shares.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, sessions and the site's content, in memory. Every method is synchronized on the store;
 * handlers that read several things at once may synchronize on it themselves.
 */
public final class Store {
    public static final String SESSION_COOKIE = "sid";

    private final SecureRandom random = new SecureRandom();
    private long lastId;

    /** One account. */
    public static final class User {
        public long id;
        public String handle;
        public String name;
        public String phone;
        public String password;
        public String bio;
        public String avatarUrl;
        public String photoPos = "50% 50%";
        public String coverUrl;
        /** "YYYY-MM-DD", or null when not given. */
        public String birthday;
        /** The referral code a new phone account signed up with ("ref"), or null. */
        public String referredBy;
        public boolean verified;
        public long createdAt;
        public long lastSeenAt;
        /** Ids of users this one follows, blocks and mutes (status). */
        public final Set<Long> following = new LinkedHashSet<>();
        public final Set<Long> blocked = new LinkedHashSet<>();
        public final Set<Long> mutedStatus = new LinkedHashSet<>();
        /** Free-form settings the app saves (privacy, reach, …). */
        public final Map<String, Object> settings = new LinkedHashMap<>();
        /** Phone-number hashes this user has invited (Find people). */
        public final Set<String> invited = new LinkedHashSet<>();
        /** Coins for gifts: bought outside the app, so 0 unless a test sets them (setCoins). */
        public int coins;
    }

    /** A session: who (null while a phone sign-in is pending) and the pending one-time code. */
    public static final class Session {
        public final String id;
        public Long userId;
        public String pendingPhone;
        public String otp;
        public long otpExpiresAt;
        public int otpTries;

        Session(String id) {
            this.id = id;
        }
    }

    /** A feed post (text, photos, video or a repost). */
    public static final class Post {
        public long id;
        public long userId;
        /** "text", "photo", "video", "repost", … as the app sent it. */
        public String kind = "text";
        public String body;
        public String caption;
        public long createdAt;
        public int views;
        public boolean airOnTv;
        public boolean isVideo;
        public Long repostOf;
        public final List<String> photoUrls = new ArrayList<>();
        public String videoUrl;
        public final List<String> tags = new ArrayList<>();
        public final Set<Long> likes = new LinkedHashSet<>();
        public final Set<Long> reposts = new LinkedHashSet<>();
        public final Set<Long> saves = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public int gifts;
        public boolean deleted;
        /** Poll options (ids are 1-based positions) and each voter's option id. */
        public final List<String> pollOptions = new ArrayList<>();
        public final Map<Long, Integer> pollVotes = new LinkedHashMap<>();
        /** Users who hid or reported this post. */
        public final Set<Long> hiddenFor = new LinkedHashSet<>();
        /** Hidden by its author: only the author sees it. */
        public boolean hidden;

        /** Whether the viewer (null: signed out) may see this post. */
        public boolean visibleTo(User viewer) {
            if (viewer != null && viewer.id == userId) return true;
            return !hidden && (viewer == null || !hiddenFor.contains(viewer.id));
        }
    }

    public static final class Comment {
        public long id;
        public long postId;
        public long userId;
        public Long parentId;
        public String body;
        public long createdAt;
        /** The sticker sent with it and its image's url; null without one. */
        public Long stickerId;
        public String imageUrl;
        public final Set<Long> likes = new LinkedHashSet<>();
    }

    /** Something that happened to a user: a like, follow, comment, … for the activity list. */
    public static final class Event {
        public long id;
        public long userId;
        public long actorId;
        /** "like", "follow", "comment", "repost", … */
        public String type;
        public Long postId;
        public String text;
        public long createdAt;
        public boolean seen;
    }

    /** One uploaded file. */
    public static final class Media {
        public final String contentType;
        public final byte[] data;

        Media(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A one-to-one chat. userA started it; until userB answers or accepts it is a request for B. */
    public static final class Conversation {
        public long id;
        public long userA;
        public long userB;
        public boolean accepted;
        public final List<Message> messages = new ArrayList<>();
        /** Per user: the last message id read, and whether archived, pinned, muted, deleted. */
        public final Map<Long, Long> lastRead = new HashMap<>();
        public final Set<Long> archived = new LinkedHashSet<>();
        public final Set<Long> pinned = new LinkedHashSet<>();
        public final Set<Long> muted = new LinkedHashSet<>();
        public final Set<Long> deletedFor = new LinkedHashSet<>();

        public long other(long me) {
            return me == userA ? userB : userA;
        }

        public boolean has(long userId) {
            return userId == userA || userId == userB;
        }

        public Message last() {
            return Message.last(messages);
        }

        /** Messages from the other side after the user's last read one. */
        public int unread(long me) {
            return Message.unread(messages, lastRead, me);
        }
    }

    /** One chat or room message. */
    public static final class Message {
        public long id;
        public long senderId;
        public String body;
        /** null for text; "photo", "video", "voice", "document", … for media. */
        public String mediaType;
        public String mediaUrl;
        public Long replyToId;
        public long createdAt;
        public boolean deleted;
        /** Chat media details (chat routes): file name, size, length, and whether a round video note. */
        public String mediaName;
        public Long mediaSize;
        public Long durationMs;
        public boolean videoNote;
        public Long editedAt;
        /** The status a reply in chat answers (status routes), or null. */
        public Long statusId;
        /** Users who deleted the message for themselves only. */
        public final Set<Long> hiddenFor = new LinkedHashSet<>();
        /** Reactions: emoji to the users who reacted with it (chat routes). */
        public final Map<String, Set<Long>> reactions = new LinkedHashMap<>();

        /** The last of the messages, or null when there are none. */
        static Message last(List<Message> messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        /** Messages from others after the user's last read one ({@code lastRead}: user to message id). */
        static int unread(List<Message> messages, Map<Long, Long> lastRead, long me) {
            long seen = lastRead.getOrDefault(me, 0L);
            int n = 0;
            for (Message m : messages) if (m.senderId != me && m.id > seen) n++;
            return n;
        }
    }

    /** A group chat: members with roles, pending invites, messages. */
    public static final class Room {
        public long id;
        public String roomNumber;
        public String name;
        public String photoUrl;
        public long ownerId;
        /** Member id to role ("owner", "admin", "member"), in joining order. */
        public final Map<Long, String> members = new LinkedHashMap<>();
        /** Invited user id to inviter id, and when. */
        public final Map<Long, Long> invitedBy = new LinkedHashMap<>();
        public final Map<Long, Long> invitedAt = new HashMap<>();
        public final List<Message> messages = new ArrayList<>();
        public final Map<Long, Long> lastRead = new HashMap<>();
        public final Set<Long> muted = new LinkedHashSet<>();

        public Message last() {
            return Message.last(messages);
        }

        public int unread(long me) {
            return Message.unread(messages, lastRead, me);
        }
    }

    /** A call between two users. outcome: null while ringing/ongoing, then "completed", "missed", "declined" (the app's call log words). */
    public static final class Call {
        public long id;
        public long callerId;
        public long calleeId;
        public String kind = "audio";
        public long startedAt;
        public Long answeredAt;
        public Long endedAt;
        public String outcome;
    }

    /** A status (story): text on a colour, or a photo/video, live for a day. */
    public static final class Status {
        public long id;
        public long userId;
        /** "text", "photo" or "video". */
        public String kind;
        public String body;
        public String bgColor;
        public String mediaUrl;
        public String audioUrl;
        public String audioTitle;
        public Long audioDurationMs;
        public long createdAt;
        public long expiresAt;
        public boolean deleted;
        public Long resharedFrom;
        /** Viewer id to watched ms; viewer id to reaction. */
        public final Map<Long, Long> views = new LinkedHashMap<>();
        public final Map<Long, String> reactions = new LinkedHashMap<>();
        public int replies;
        /** Viewer id to the last reply they sent, in the chat with the owner. */
        public final Map<Long, String> replyTexts = new LinkedHashMap<>();
    }

    public final Map<Long, Status> statuses = new LinkedHashMap<>();

    /** A comment in the TV chat, made while a song (sid) played. */
    public static final class TvComment {
        public long id;
        public long userId;
        public String body;
        public String photoUrl;
        public String sid;
        public Long replyToId;
        public long createdAt;
        public boolean deleted;
        /** Emoji to the users who reacted with it. */
        public final Map<String, Set<Long>> reactions = new LinkedHashMap<>();
    }

    /** A song the TV station played; the last one is playing now. sid is its id. */
    public static final class Song {
        public String sid;
        public String title;
        public String artist;
        public long playedAt;
        /** Voter id to "like" or "dislike". */
        public final Map<Long, String> votes = new LinkedHashMap<>();
    }

    /** A Sella ad. */
    public static final class Listing {
        public long id;
        public long userId;
        public String slug;
        public String title;
        public String description;
        public Long price;
        public boolean negotiable;
        public String category;
        public String subcategory;
        public String condition;
        public long countyId;
        public final List<String> photoUrls = new ArrayList<>();
        public long createdAt;
        /** "active", "sold", "deleted". */
        public String status = "active";
        public int views;
        public final Set<Long> savedBy = new LinkedHashSet<>();
        public final Set<Long> likedBy = new LinkedHashSet<>();
        /** Other fields the app sent, as sent. */
        public final Map<String, String> extra = new LinkedHashMap<>();
    }

    public final Map<Long, Listing> listings = new LinkedHashMap<>();

    public final List<TvComment> tvComments = new ArrayList<>();
    public final List<Song> songs = new ArrayList<>();

    /** A sponsor card shown between TV chat comments (the ad seller's side, not the app's). */
    public static final class TvAd {
        public long id;
        public long campaignId;
        /** Site paths or absolute urls. */
        public String imageUrl;
        public String targetUrl;
        public int width;
        public int height;
        public String advertiser;
        public String ctaLabel;
    }

    public final List<TvAd> tvAds = new ArrayList<>();

    /** A sponsored status shown between people's statuses (the ad seller's side, not the app's). */
    public static final class StatusAd {
        public long id;
        public long campaignId;
        /** "image" or "video". */
        public String kind = "image";
        /** A site path or absolute url. */
        public String mediaUrl;
        public long durationMs;
        public long minDisplayMs;
        public String brand;
        public String sponsoredLabel;
        public String ctaLabel;
        public String ctaUrl;
        /** "profile", "message" or "url". */
        public String destinationType;
        public String advertiserHandle;
    }

    public final List<StatusAd> statusAds = new ArrayList<>();
    /** The status feed's ad settings: an ad after this many people, at most this many a viewer session. */
    public int statusAdFrequency = 4;
    public int statusAdsMaxPerSession = 5;

    /** One event the app reported for a shown status ad ("adImpression", "adCompleted", "adClicked"...). */
    public static final class StatusAdEvent {
        public String sessionId;
        public long adId;
        public String event;
    }

    public final List<StatusAdEvent> statusAdEvents = new ArrayList<>();

    /** A release of the app offered to installs not from the store; path is its APK's site path. */
    public static final class Release {
        public int versionCode;
        public String versionName;
        public String notes;
        public String path;
    }

    /** Oldest first; the last is the newest. */
    public final List<Release> releases = new ArrayList<>();

    /** The app's maker publishes a release (the maker's side, not the app's). */
    public synchronized Release addRelease(int versionCode, String versionName, String notes, byte[] apk) {
        Release r = new Release();
        r.versionCode = versionCode;
        r.versionName = versionName;
        r.notes = notes;
        r.path = saveMedia("application/vnd.android.package-archive", apk);
        releases.add(r);
        return r;
    }

    /** The station starts playing a song (the station's side, not the app's). */
    public synchronized Song playSong(String title, String artist) {
        Song s = new Song();
        s.sid = String.valueOf(nextId());
        s.title = title;
        s.artist = artist;
        s.playedAt = now();
        songs.add(s);
        return s;
    }

    /** A track of the editor's music catalog; path is its file's site path. */
    public static final class MusicTrack {
        public String id;
        public String title;
        public String artist;
        public String mood;
        public double durationSec;
        public String path;
    }

    public final List<MusicTrack> music = new ArrayList<>();

    /** A font of the editor's font catalog; id starts "srv_" (the app loads only those), path is its file's site path. */
    public static final class FontFile {
        public String id;
        public String name;
        public String category;
        public String format;
        public long bytes;
        public String path;
    }

    public final List<FontFile> fonts = new ArrayList<>();

    /** The catalog gets a font (the admin's side, not the app's): its file is kept as media. */
    public synchronized FontFile addFont(String name, String category, String format, byte[] data) {
        FontFile f = new FontFile();
        f.id = "srv_" + nextId();
        f.name = name;
        f.category = category;
        f.format = format;
        f.bytes = data.length;
        f.path = saveMedia("font/" + format, data);
        fonts.add(f);
        return f;
    }

    /** A media file a user backed up to the editor's cloud, by content hash; path is its site path. */
    public static final class CloudFile {
        public String hash;
        public String ext;
        public String path;
        public long bytes;
    }

    /** A draft a user backed up to the editor's cloud: the record as the app sent it. */
    public static final class CloudProject {
        public String id;
        public String name;
        public long durationMs;
        public String platform;
        public String projectJson;
        public final List<String> files = new ArrayList<>();
        public String coverPath;
        public long coverBytes;
        public long updatedAt;
    }

    /** A rendered video a user keeps in the editor's cloud; path is its file's site path. */
    public static final class CloudRender {
        public String id;
        public String projectId;
        public String name;
        public String path;
        public long bytes;
        public int width;
        public int height;
        public long durationMs;
        public String platform;
        public long createdAt;
    }

    /** Per user: renders, newest last. */
    public final Map<Long, List<CloudRender>> cloudRenders = new HashMap<>();

    /** Per user: backed-up files by hash, and projects by id. */
    public final Map<Long, Map<String, CloudFile>> cloudFiles = new HashMap<>();
    public final Map<Long, Map<String, CloudProject>> cloudProjects = new HashMap<>();

    /** The editor's usage events (event, projectId, durationMs, ...), oldest first. */
    public final List<Map<String, Object>> editorUsage = new ArrayList<>();

    /** The catalog gets a track (the catalog's side, not the app's): its audio is kept as media. */
    public synchronized MusicTrack addMusic(String title, String artist, String mood, double durationSec, byte[] audio) {
        MusicTrack t = new MusicTrack();
        t.id = "m" + nextId();
        t.title = title;
        t.artist = artist;
        t.mood = mood;
        t.durationSec = durationSec;
        t.path = saveMedia("audio/mp4", audio);
        music.add(t);
        return t;
    }

    public synchronized Song nowPlaying() {
        return songs.isEmpty() ? null : songs.get(songs.size() - 1);
    }

    public final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    public final Map<Long, Room> rooms = new LinkedHashMap<>();
    public final Map<Long, Call> calls = new LinkedHashMap<>();

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** Device token to user id (TV handle biometric/device sign-in). */
    public final Map<String, Long> deviceTokens = new HashMap<>();
    public final Map<Long, Post> posts = new LinkedHashMap<>();
    public final List<Event> events = new ArrayList<>();
    /** Reports users made (of posts, users, …), as the app sent them. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Uploaded files by name ("12.jpg"), served at /media/NAME. */
    public final Map<String, Media> media = new HashMap<>();
    /** Stream keys of the running Lives: the RTMP ingest takes a publish of these. */
    public final Set<String> streamKeys = new LinkedHashSet<>();
    /** The id of the Live a user is running, null when none (LiveRoutes answers it). */
    public volatile java.util.function.LongFunction<Long> liveOf = userId -> null;
    /** A Live's title by its id, null when there's no such Live (LiveRoutes answers it). */
    public volatile java.util.function.LongFunction<String> liveTitle = id -> null;
    /** The port of the RTMP ingest (RtmpIngest) that runs with the backend. */
    public volatile int ingestPort;
    /** The backend's own address ("http://127.0.0.1:PORT"), for the urls the app loads directly. */
    public volatile String site = "";
    /** A sticker's image path by its id, null when there's no such sticker (StickerRoutes answers it). */
    public volatile java.util.function.LongFunction<String> stickerPath = id -> null;
    /** Adds an official sticker (content type, image) and gives its id (StickerRoutes keeps it). */
    public volatile java.util.function.BiFunction<String, byte[], Long> addOfficialSticker = (type, data) -> null;
    /** Set by a test: profile pages answer that the viewer reached the free preview limit ("capped"). */
    public volatile boolean previewCapped;
    /** Prints each one-time code "sent" to stderr (the stand-in's SMS gateway) when set. */
    public volatile boolean printCodes;
    /** The last one-time code sent to each phone, for tests. */
    public final Map<String, String> sentCodes = new HashMap<>();

    public synchronized long nextId() {
        return ++lastId;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public synchronized String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public synchronized String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ── Users ──

    public synchronized User createUser(String handle, String name) {
        User u = new User();
        u.id = nextId();
        u.handle = handle;
        u.name = name != null ? name : handle;
        u.createdAt = now();
        users.put(u.id, u);
        return u;
    }

    /** Sets a user's coin balance, as a purchase made outside the app would; only tests call this. */
    public synchronized void setCoins(long userId, int coins) {
        users.get(userId).coins = coins;
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    /** Case-insensitive, with or without a leading "@". */
    public synchronized User userByHandle(String handle) {
        if (handle == null) return null;
        String h = handle.startsWith("@") ? handle.substring(1) : handle;
        for (User u : users.values()) {
            if (u.handle != null && u.handle.equalsIgnoreCase(h)) return u;
        }
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) return u;
        }
        return null;
    }

    // ── Sessions ──

    public synchronized Session newSession(Long userId) {
        Session s = new Session(token());
        s.userId = userId;
        sessions.put(s.id, s);
        return s;
    }

    public synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    public synchronized User userForRequest(String sessionId, String authorization) {
        Session s = session(sessionId);
        if (s != null && s.userId != null) return touch(users.get(s.userId));
        if (authorization != null && authorization.startsWith("Bearer ")) {
            Long id = deviceTokens.get(authorization.substring(7).trim());
            if (id != null) return touch(users.get(id));
        }
        return null;
    }

    private User touch(User u) {
        if (u != null) u.lastSeenAt = now();
        return u;
    }

    // ── Content ──

    /** Keeps an upload and returns its site path, "/media/ID.ext". */
    public synchronized String saveMedia(String contentType, byte[] data) {
        String type = contentType == null ? "application/octet-stream" : contentType;
        String ext = type.startsWith("image/png") ? ".png" : type.startsWith("image/gif") ? ".gif" : type.startsWith("image/") ? ".jpg"
                : type.startsWith("video/") ? ".mp4" : type.startsWith("audio/") ? ".m4a" : ".bin";
        String name = nextId() + ext;
        media.put(name, new Media(type, data));
        return "/media/" + name;
    }

    public synchronized Post post(long id) {
        Post p = posts.get(id);
        return p == null || p.deleted ? null : p;
    }

    public synchronized Post addPost(long userId, String kind, String body) {
        Post p = new Post();
        p.id = nextId();
        p.userId = userId;
        p.kind = kind == null || kind.isEmpty() ? "text" : kind;
        p.body = body;
        p.createdAt = now();
        posts.put(p.id, p);
        return p;
    }

    /** Live posts, newest first. */
    public synchronized List<Post> postsNewestFirst() {
        List<Post> l = new ArrayList<>();
        for (Post p : posts.values()) if (!p.deleted) l.add(0, p);
        return l;
    }

    /** Records an event for userId unless the actor is that user. */
    public synchronized Event addEvent(long userId, long actorId, String type, Long postId, String text) {
        if (userId == actorId) return null;
        Event e = new Event();
        e.id = nextId();
        e.userId = userId;
        e.actorId = actorId;
        e.type = type;
        e.postId = postId;
        e.text = text;
        e.createdAt = now();
        events.add(e);
        return e;
    }

    /** The conversation between two users, or null. */
    public synchronized Conversation conversationBetween(long a, long b) {
        for (Conversation c : conversations.values()) {
            if (c.has(a) && c.has(b)) return c;
        }
        return null;
    }

    public synchronized Message addMessage(List<Message> to, long senderId, String body) {
        Message m = new Message();
        m.id = nextId();
        m.senderId = senderId;
        m.body = body;
        m.createdAt = now();
        to.add(m);
        return m;
    }

    /** Adds a mention event (type "post_mention", "room_mention", "tv_mention") for each @handle in text. */
    public synchronized void mentionEvents(String text, long actorId, String type, Long postId) {
        if (text == null) return;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@([A-Za-z0-9_.]{3,20})").matcher(text);
        Set<Long> done = new LinkedHashSet<>();
        while (m.find()) {
            User u = userByHandle(m.group(1).replaceAll("\\.+$", ""));
            if (u != null && done.add(u.id)) addEvent(u.id, actorId, type, postId, text);
        }
    }

    /** Whether a blocked b or b blocked a. */
    public synchronized boolean blockedEitherWay(long a, long b) {
        User ua = users.get(a);
        User ub = users.get(b);
        return ua != null && ua.blocked.contains(b) || ub != null && ub.blocked.contains(a);
    }
}
