package unnamed;

/**
 * A GIF export of part of the timeline: output width in px, frames a second, the span to render,
 * and the watermark text drawn over each frame when showOverlay is set.
 */
public final class ExportRequest {
    public final int width;
    public final int fps;
    public final long startUs;
    public final long lengthUs;
    public boolean showOverlay;
    public String overlay;

    public ExportRequest(int width, int fps, long startUs, long lengthUs) {
        this.width = width;
        this.fps = fps;
        this.startUs = startUs;
        this.lengthUs = lengthUs;
    }
}
