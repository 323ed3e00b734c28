package unnamed;

/**
 * Told when a media source's seek map is known.
 */
public interface ItemListener {
    void onSeekMap(SeekMap2 seekMap);
}
