/*
 * Passes one seek map to the base class and asks a second one for seek points, adding the source's
 * offset to both byte positions while keeping their times.
 */
package unnamed;

public final class TimeOffsetProvider extends DelegatingSeekMap
{
    public final BufferPool offsetSource;
    public final SeekMap2 seekMap;
    
    public TimeOffsetProvider(final BufferPool offsetSource, final SeekMap2 wrapped, final SeekMap2 seekMap) {
        super(wrapped);
        this.offsetSource = offsetSource;
        this.seekMap = seekMap;
    }
    
    // Shifts the positions of the seek points by the offset of the source.
    @Override
    public final KeyPair getSeekPoints(final long n) {
        final KeyPair points = this.seekMap.getSeekPoints(n);
        // The offset is read on every call, so a later change applies: position 1000 with offset
        // 200 gives 1200.
        final long offset = this.offsetSource.offset;
        return new KeyPair(new TimePosition(points.first.timeUs, points.first.position + offset), new TimePosition(points.second.timeUs, points.second.position + offset));
    }
}
