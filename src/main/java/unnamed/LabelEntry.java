package unnamed;

/**
 * One processed input of an export with the names it was labelled by: primary is the audio
 * decoder's name, secondary the video decoder's; either may be null when that track was not
 * decoded.
 */
public final class LabelEntry {
    public final String primary;
    public final String secondary;

    public LabelEntry(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
