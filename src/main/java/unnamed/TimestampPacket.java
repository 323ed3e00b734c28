/*
 * Base for building fixed-layout byte packets. buildPacket writes the header and origin,
 * writeCounter stamps a rising counter, writeScaledTime writes an elapsed time converted by scale,
 * and subclasses implement process. counter and origin carry over from packet to packet until
 * reset.
 */
package unnamed;

public abstract class TimestampPacket {
    public long counter;
    public long origin;
    public long scale;
    public final int pollExponent;
    public int flags;

    public TimestampPacket(long scale, int pollExponent) {
        this.scale = scale;
        this.pollExponent = pollExponent;
    }

    public static void setHighBit(byte[] packet) {
        packet[1] = (byte) (packet[1] | 0x80);
    }

    public abstract Object process(AudioFrame2 frame, PacketCollector processFn, Suspension continuation);

    public final byte[] buildPacket(int size) {
        byte[] packet = new byte[size];
        packet[0] = -128;
        packet[1] = (byte) pollExponent;
        ByteCodec.encodeLongLE(origin, packet, 8, 12);
        packet[1] = (byte) (packet[1] & 0x7f);
        return packet;
    }

    public final void writeCounter(byte[] packet) {
        // The counter is incremented before it is written, so the first packet after reset carries
        // 1.
        counter++;
        ByteCodec.encodeLongLE(counter, packet, 2, 4);
    }

    public final long writeScaledTime(long elapsed, byte[] packet) {
        // Splitting the time avoids multiplying the whole nanosecond count by scale. For example,
        // 1 500 000 000 ns at scale 90000 gives 45000 + 90000 = 135000.
        long fullSeconds = elapsed / 1000000000;
        long nanos = elapsed % 1000000000;
        long fixed = ((nanos * scale) / 1000000000) + (scale * fullSeconds);
        ByteCodec.encodeLongLE(fixed, packet, 4, 8);
        return fixed;
    }

    public void reset() {
        counter = 0L;
        origin = 0L;
    }
}
