/*
 * Pairs a video frame format with a timestamp after checking that the format has color info and a
 * positive width and height; a failed size check puts the bad value into the message's %s.
 */
package unnamed;

public final class FrameSpec {
    public final TrackFormat request;
    public final long timestamp;

    public FrameSpec(TrackFormat request, long j) {
        StateChecks.checkArgument("format colorInfo must be set", request.colorInfo != null);
        int i = request.width;
        StateChecks.checkArgumentValue(i, "format width must be positive, but is: %s", i > 0);
        int i2 = request.height;
        StateChecks.checkArgumentValue(i2, "format height must be positive, but is: %s", i2 > 0);
        this.request = request;
        this.timestamp = j;
    }
}
