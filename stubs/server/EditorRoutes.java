// Stand-in for the app's backend (see the README, "Stand-ins"): the editor. The music catalog the
// music picker browses, the Text sheet's font catalog, the editor's sign-in check and the cloud
// backup of drafts (files by content hash, project records, rendered videos, usage against the free
// quota) and usage pings. No stock resources or challenges are listed, and the Premium AI tools
// answer that Premium is needed.
package server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The editor's endpoints; the catalog is {@link Store#music}, the cloud {@link Store#cloudFiles} and {@link Store#cloudProjects}. */
public final class EditorRoutes implements Routes {
    /** The free cloud space (no plan is ever bought here: the billing stand-in answers unpaid). */
    static final long QUOTA = 500L * 1024 * 1024;

    @Override
    public void register(Router r, Store store) {
        // The editor's sign-in check: 200 with the handle when signed in, 401 otherwise.
        r.get("/meetup/editor/me", req -> {
            Store.User me = req.requireUser();
            return Resp.json(Json.obj("ok", true, "handle", me.handle));
        });
        r.get("/meetup/editor/cloud/status", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Map<String, Object> status = status(store, me);
                status.put("ok", true);
                return Resp.json(status);
            }
        });
        // Which of these hashes the cloud lacks (the app uploads only those).
        r.post("/meetup/editor/cloud/files/check", req -> {
            Store.User me = req.requireUser();
            Object hashes = req.json().get("hashes");
            synchronized (store) {
                List<Object> missing = new ArrayList<>();
                if (hashes instanceof List) {
                    for (Object h : (List<?>) hashes) if (!files(store, me).containsKey(String.valueOf(h))) missing.add(h);
                }
                return Resp.json(Json.obj("ok", true, "missing", missing));
            }
        });
        r.post("/meetup/editor/cloud/files", req -> {
            Store.User me = req.requireUser();
            Req.Part file = req.part("file");
            Req.Part hash = req.part("hash");
            if (file == null || hash == null) return Resp.json(400, Json.obj("ok", false, "error", "No file."));
            synchronized (store) {
                if (used(store, me) + file.data.length > QUOTA) return Resp.json(402, Json.obj("ok", false, "error", "quota", "status", status(store, me)));
                Store.CloudFile f = new Store.CloudFile();
                f.hash = hash.text();
                Req.Part ext = req.part("ext");
                f.ext = ext != null ? ext.text() : "bin";
                f.path = store.saveMedia(file.contentType, file.data);
                f.bytes = file.data.length;
                files(store, me).put(f.hash, f);
                return Resp.ok();
            }
        });
        // A draft's record; every file it names must have been uploaded first.
        r.put("/meetup/editor/cloud/projects/{id}", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> body = req.json();
            synchronized (store) {
                Store.CloudProject p = new Store.CloudProject();
                p.id = req.param("id");
                p.name = String.valueOf(body.getOrDefault("name", "Project"));
                p.durationMs = body.get("durationMs") instanceof Number ? ((Number) body.get("durationMs")).longValue() : 0L;
                p.platform = String.valueOf(body.getOrDefault("platform", "android"));
                p.projectJson = String.valueOf(body.get("projectJson"));
                if (body.get("files") instanceof List) {
                    for (Object h : (List<?>) body.get("files")) {
                        if (!files(store, me).containsKey(String.valueOf(h))) return Resp.json(400, Json.obj("ok", false, "error", "A file of this project was not uploaded."));
                        p.files.add(String.valueOf(h));
                    }
                }
                Object cover = body.get("coverJpegBase64");
                if (cover != null) {
                    byte[] jpeg = Base64.getDecoder().decode(String.valueOf(cover));
                    p.coverPath = store.saveMedia("image/jpeg", jpeg);
                    p.coverBytes = jpeg.length;
                }
                p.updatedAt = store.now();
                projects(store, me).put(p.id, p);
                return Resp.json(Json.obj("ok", true, "status", status(store, me)));
            }
        });
        r.get("/meetup/editor/cloud/projects", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> list = new ArrayList<>();
                for (Store.CloudProject p : projects(store, me).values()) {
                    long bytes = p.coverBytes;
                    for (String h : p.files) bytes += files(store, me).get(h).bytes;
                    list.add(Json.obj("id", p.id, "name", p.name, "durationMs", p.durationMs, "platform", p.platform,
                            "coverUrl", p.coverPath == null ? null : "http://" + req.header("Host") + p.coverPath,
                            "bytes", bytes, "files", p.files.size(), "updatedAt", p.updatedAt));
                }
                return Resp.json(Json.obj("ok", true, "projects", list, "status", status(store, me)));
            }
        });
        r.get("/meetup/editor/cloud/projects/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                Store.CloudProject p = projects(store, me).get(req.param("id"));
                if (p == null) return Resp.json(404, Json.obj("ok", false, "error", "No such project."));
                List<Object> list = new ArrayList<>();
                for (String h : p.files) {
                    Store.CloudFile f = files(store, me).get(h);
                    list.add(Json.obj("hash", f.hash, "ext", f.ext, "url", "http://" + req.header("Host") + f.path, "bytes", f.bytes));
                }
                return Resp.json(Json.obj("ok", true, "projectJson", p.projectJson, "files", list, "project",
                        Json.obj("id", p.id, "name", p.name, "coverUrl", p.coverPath == null ? null : "http://" + req.header("Host") + p.coverPath)));
            }
        });
        // A rendered video kept in the cloud (multipart: its fields and "file").
        r.post("/meetup/editor/cloud/renders", req -> {
            Store.User me = req.requireUser();
            Req.Part file = req.part("file");
            if (file == null || file.data.length == 0) return Resp.json(400, Json.obj("ok", false, "error", "No file."));
            synchronized (store) {
                if (used(store, me) + file.data.length > QUOTA) return Resp.json(402, Json.obj("ok", false, "error", "quota", "status", status(store, me)));
                Store.CloudRender x = new Store.CloudRender();
                x.id = "r" + store.nextId();
                x.projectId = text(req, "projectId");
                x.name = text(req, "name");
                x.path = store.saveMedia("video/mp4", file.data);
                x.bytes = file.data.length;
                x.width = (int) number(text(req, "width"));
                x.height = (int) number(text(req, "height"));
                x.durationMs = number(text(req, "durationMs"));
                x.platform = text(req, "platform");
                x.createdAt = store.now();
                renders(store, me).add(x);
                return Resp.json(Json.obj("ok", true, "render", render(req, x), "status", status(store, me)));
            }
        });
        r.get("/meetup/editor/cloud/renders", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                List<Object> list = new ArrayList<>();
                for (Store.CloudRender x : renders(store, me)) list.add(0, render(req, x));
                return Resp.json(Json.obj("ok", true, "renders", list, "status", status(store, me)));
            }
        });
        r.delete("/meetup/editor/cloud/projects/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                if (projects(store, me).remove(req.param("id")) == null) return Resp.json(404, Json.obj("ok", false, "error", "No such project."));
                return Resp.json(Json.obj("ok", true, "status", status(store, me)));
            }
        });
        r.delete("/meetup/editor/cloud/renders/{id}", req -> {
            Store.User me = req.requireUser();
            synchronized (store) {
                if (!renders(store, me).removeIf(x -> x.id.equals(req.param("id")))) return Resp.json(404, Json.obj("ok", false, "error", "No such render."));
                return Resp.json(Json.obj("ok", true, "status", status(store, me)));
            }
        });
        // Stock clips, photos and sounds come from the admin pages, which the stand-in lacks: none are listed.
        r.get("/meetup/editor/resources", req -> Resp.json(Json.obj("ok", true, "resources", new ArrayList<>())));
        // Dance challenges are made on the admin pages, which the stand-in lacks: none are running.
        r.get("/meetup/challenges", req -> Resp.json(Json.obj("ok", true, "challenges", new ArrayList<>())));
        // The editor's usage pings (opened, exported, ...), kept in order.
        r.post("/meetup/editor/usage", req -> {
            Map<String, Object> event = req.json();
            synchronized (store) {
                store.editorUsage.add(event);
            }
            return Resp.ok();
        });
        // The AI tools are Premium; the billing stand-in never sells it, so both answer 402.
        r.post("/meetup/editor/ai/write", req -> {
            req.requireUser();
            return Resp.json(402, Json.obj("ok", false, "error", "Premium is needed for this tool."));
        });
        r.post("/meetup/editor/ai/transcribe", req -> {
            req.requireUser();
            return Resp.json(402, Json.obj("ok", false, "error", "Premium is needed for this tool."));
        });
        // The catalog, oldest first; url is absolute (the app downloads it directly).
        r.get("/meetup/music", req -> {
            synchronized (store) {
                List<Object> tracks = new ArrayList<>();
                for (Store.MusicTrack t : store.music) {
                    tracks.add(Json.obj("id", t.id, "title", t.title, "artist", t.artist, "mood", t.mood,
                            "durationSec", t.durationSec, "url", "http://" + req.header("Host") + t.path));
                }
                return Resp.json(Json.obj("ok", true, "tracks", tracks));
            }
        });
        // The font catalog, oldest first; url is absolute (the app downloads it directly).
        r.get("/meetup/fonts", req -> {
            synchronized (store) {
                List<Object> fonts = new ArrayList<>();
                for (Store.FontFile f : store.fonts) {
                    fonts.add(Json.obj("id", f.id, "name", f.name, "category", f.category, "format", f.format,
                            "bytes", f.bytes, "url", "http://" + req.header("Host") + f.path));
                }
                return Resp.json(Json.obj("ok", true, "fonts", fonts));
            }
        });
    }

    static Map<String, Store.CloudFile> files(Store store, Store.User me) {
        return store.cloudFiles.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
    }

    static Map<String, Store.CloudProject> projects(Store store, Store.User me) {
        return store.cloudProjects.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
    }

    static List<Store.CloudRender> renders(Store store, Store.User me) {
        return store.cloudRenders.computeIfAbsent(me.id, k -> new ArrayList<>());
    }

    static String text(Req req, String name) {
        Req.Part p = req.part(name);
        return p == null ? null : p.text();
    }

    static long number(String s) {
        try {
            return s == null ? 0L : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A render as the app reads it; url is absolute (the app downloads it directly). */
    static Map<String, Object> render(Req req, Store.CloudRender x) {
        return Json.obj("id", x.id, "projectId", x.projectId, "name", x.name, "url", "http://" + req.header("Host") + x.path,
                "bytes", x.bytes, "width", x.width, "height", x.height, "durationMs", x.durationMs, "platform", x.platform,
                "createdAt", x.createdAt);
    }

    /** Bytes the user's backups take: their files, covers and renders. */
    static long used(Store store, Store.User me) {
        long used = 0;
        for (Store.CloudRender x : renders(store, me)) used += x.bytes;
        for (Store.CloudFile f : files(store, me).values()) used += f.bytes;
        for (Store.CloudProject p : projects(store, me).values()) used += p.coverBytes;
        return used;
    }

    static Map<String, Object> status(Store store, Store.User me) {
        long used = used(store, me);
        return Json.obj("tier", "free", "premium", false, "usedBytes", used, "quotaBytes", QUOTA, "freeBytes", QUOTA - used,
                "projects", projects(store, me).size(), "handle", me.handle);
    }
}
