package unnamed;

/** Loads a page of clips (/meetup/clips/api?page=N[&seed=S]) and posts the ClipsPage, or null. */
public final class ClipsLoader {
    private ClipsLoader() {
    }

    /** seed keeps the server's shuffle stable across pages; null on the first page. */
    public static void load(int page, Long seed, ResultCallback9 callback) {
        String query = "?page=" + page + (seed != null ? "&seed=" + seed : "");
        ApiClient.EXECUTOR.execute(new ApiTask2(7, callback, query));
    }
}
