/*
 * Callback receiving a timestamp and a byte reader for each sample.
 */
package unnamed;

public interface TimestampedListener {
    void onSample(long timeUs, ByteReader buffer);
}
