package unnamed;

/**
 * Per-project editing settings: ripple and snap modes, the cover frame, the saved playhead, the
 * optional in/out play range, the master volume and the music ducking level.
 */
public final class ProjectSettings {
    public boolean ripple;
    public boolean snap;
    public long coverUs;
    public long playheadUs;
    /** Start of the marked range, or null when none is marked. */
    public Long inUs;
    /** End of the marked range, or null when none is marked. */
    public Long outUs;
    public float masterVolume;
    public float ducking;

    public ProjectSettings(boolean ripple, boolean snap, long coverUs, long playheadUs, Long inUs, Long outUs,
            float masterVolume, float ducking) {
        this.ripple = ripple;
        this.snap = snap;
        this.coverUs = coverUs;
        this.playheadUs = playheadUs;
        this.inUs = inUs;
        this.outUs = outUs;
        this.masterVolume = masterVolume;
        this.ducking = ducking;
    }
}
