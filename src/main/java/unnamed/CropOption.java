package unnamed;

/** A crop choice: its label and its width-over-height ratio (null keeps the whole picture). */
public final class CropOption {
    public final String label;
    public final Float ratio;

    public CropOption(String label, Float ratio) {
        this.label = label;
        this.ratio = ratio;
    }
}
