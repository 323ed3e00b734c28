package unnamed;

/**
 * Told when a sound starts playing (SoundPlayer.onStart).
 */
public interface ITimelineControlsBuilder {
    void build();
}
