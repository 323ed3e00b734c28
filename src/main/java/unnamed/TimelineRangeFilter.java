/*
 * Predicate over timeline items for the range rangeStart to rangeEnd in microseconds, chosen by
 * kind. Kind 0 matches keyframes within 45000 of the range, and kind 1 matches beat markers
 * outside it. Any other kind matches non-watermark clips lying inside the range with 1000 of
 * slack.
 */
package unnamed;

public final class TimelineRangeFilter implements ResultCallback9 {
    public final int kind;
    public final long rangeStart;
    public final long rangeEnd;

    public TimelineRangeFilter(int kind, long start, long end) {
        this.kind = kind;
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    @Override
    public final Object invoke(Object input) {
        int k = this.kind;
        long lo = this.rangeStart, hi = this.rangeEnd;
        switch (k) {
            case 0: {
                Keyframe kf = (Keyframe) input;
                Intrinsics.checkNotNullParameter(kf, "it");
                return kf.timeUs >= lo - 45000 && kf.timeUs <= hi + 45000;
            }
            case 1: {
                BeatMarker m = (BeatMarker) input;
                Intrinsics.checkNotNullParameter(m, "it");
                return m.timeUs < lo || m.timeUs > hi;
            }
            default: {
                Clip c = (Clip) input;
                Intrinsics.checkNotNullParameter(c, "it");
                // For example, a range of 2,000,000 to 5,000,000 matches a clip from 1,999,500 to
                // 5,000,800, but not one starting at 1,998,000.
                return !Intrinsics.areEqual(c.meta.get("watermark"), "1")
                        && c.startUs >= lo - 1000 && c.endUs <= hi + 1000;
            }
        }
    }
}
