package unnamed;

/** A video render's settings: output height in pixels (the shorter side follows the canvas), bitrate in bits a second, frames a second. */
public final class ExportSettings {
    public final int resolution;
    public final int bitrate;
    public final int frameRate;

    public ExportSettings(int resolution, int bitrate, Integer frameRate) {
        this.resolution = resolution;
        this.bitrate = bitrate;
        this.frameRate = frameRate != null ? frameRate : 30;
    }
}
