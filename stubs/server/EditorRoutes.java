// Stand-in for the app's backend (see /work/notes/backend.md): the editor. The music catalog the
// music picker browses and the editor's sign-in check.
package server;

import java.util.ArrayList;
import java.util.List;

/** The editor's endpoints; the catalog is {@link Store#music}. */
public final class EditorRoutes implements Routes {
    @Override
    public void register(Router r, Store store) {
        // The editor's sign-in check: 200 with the handle when signed in, 401 otherwise.
        r.get("/meetup/editor/me", req -> {
            Store.User me = req.requireUser();
            return Resp.json(Json.obj("ok", true, "handle", me.handle));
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
    }
}
