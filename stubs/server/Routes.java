// Stand-in for the app's backend (see the README, "Stand-ins"): one area's endpoints.
package server;

/** One area's endpoints (feed, chat, Sella, …); listed in {@link StubServer#ROUTES}. */
public interface Routes {
    void register(Router r, Store store);
}
