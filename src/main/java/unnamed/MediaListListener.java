package unnamed;

/**
 * Told when a media controller has connected to its session and can be used.
 */
public interface MediaListListener {
    void onAdapterReady(MediaListAdapter controller);
}
