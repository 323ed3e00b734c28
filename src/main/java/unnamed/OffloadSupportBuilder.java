/*
 * Builds PlaybackOptions from offload flags. Gapless or spatial-audio requirements are accepted
 * only when the format supports offload; otherwise build passes a message to
 * throwIllegalStateMessage and returns null.
 */
package unnamed;

public final class OffloadSupportBuilder {
    public boolean spatialAudioRequired;
    public boolean isFormatSupportedForOffload;
    public boolean gaplessRequired;
    public int offloadMode;

    public PlaybackOptions build() {
        if (!isFormatSupportedForOffload && !(!gaplessRequired && !spatialAudioRequired)) {
            DispatchingAdapter.throwIllegalStateMessage("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
            return null;
        }

        return new PlaybackOptions(this);
    }

    public OffloadSupportBuilder() {
        this.offloadMode = 0;
    }

    public OffloadSupportBuilder(int ignored) {
    }
}
