/*
 * Immutable playback options copied from an OffloadSupportBuilder at construction. The static
 * block builds one default builder and keeps nothing from it.
 */
package unnamed;

public final class PlaybackOptions {
    public final boolean allowPause;
    public final boolean allowSeek;
    public final boolean allowSkip;
    public final int maxRetries;

    static {
        new OffloadSupportBuilder().build();
    }

    /**
     * allowSeek takes isFormatSupportedForOffload, allowPause takes gaplessRequired, allowSkip takes
     * spatialAudioRequired, and maxRetries takes offloadMode.
     */
    public PlaybackOptions(OffloadSupportBuilder offloadSupportBuilder) {
        // The fields are final, so later changes to the builder do not reach this object.
        this.allowSeek = offloadSupportBuilder.isFormatSupportedForOffload;
        this.allowPause = offloadSupportBuilder.gaplessRequired;
        this.allowSkip = offloadSupportBuilder.spatialAudioRequired;
        this.maxRetries = offloadSupportBuilder.offloadMode;
    }
}
