package unnamed;

/**
 * Mode 0 turns a window index into a range key. The other mode shifts a time forward by windowUs
 * and reads the clip's pan there.
 */
public final class RangeKeyFunction implements ResultCallback9 {
    public final int mode;
    public final Clip clip;
    public final long windowUs;

    public RangeKeyFunction(Clip clip, long windowUs, int mode) {
        this.mode = mode;
        this.clip = clip;
        this.windowUs = windowUs;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int index = (Integer) obj;
                long startUs = this.clip.startUs;
                // The long arithmetic avoids int overflow. For example, startUs 1000, windowUs 500
                // and index 2 give "2000:2500".
                return index * this.windowUs + startUs + ":" + ((index + 1) * this.windowUs + startUs);
            default:
                return SubtitleBubbleRenderer.audioPan((Long) obj + this.windowUs, this.clip);
        }
    }
}
