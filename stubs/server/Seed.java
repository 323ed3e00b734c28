// Stand-in for the app's backend (see the README, "Stand-ins"): a minimal start-up content.
package server;

/** Two users, two posts and the song on air, made through the store, so a fresh run has something to show. */
public final class Seed {
    private Seed() {
    }

    public static void seed(Store store) {
        synchronized (store) {
            Store.User amani = store.createUser("amani", "Amani");
            amani.bio = "Runs the Saturday meetups";
            Store.User baraka = store.createUser("baraka", "Baraka");
            baraka.following.add(amani.id);
            store.addPost(amani.id, "text", "Meetup this Saturday at the park, 3pm. Who's in?");
            store.addPost(baraka.id, "text", "First post here 👋");
            store.playSong("Malaika", "Fadhili William");
        }
    }
}
