// Stand-in for the app's backend (see the README, "Stand-ins"): the update check of installs not
// from the store.
package server;

/** The newest stored release, as the app's update check reads it. */
public final class AppRoutes implements Routes {
    @Override
    public void register(Router r, Store store) {
        r.get("/app/version.json", req -> {
            synchronized (store) {
                if (store.releases.isEmpty()) throw new HttpError(404, "No release");
                Store.Release rel = store.releases.get(store.releases.size() - 1);
                return Resp.json(Json.obj("versionCode", rel.versionCode, "versionName", rel.versionName,
                        "notes", rel.notes, "url", "http://" + req.header("Host") + rel.path));
            }
        });
    }
}
