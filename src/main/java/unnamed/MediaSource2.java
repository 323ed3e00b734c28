/*
 * Interface declaring getStream, start, stop and readInto taking KeyParameters.
 */
package unnamed;

public interface MediaSource2 {
    ImmutableMap getStream();

    void start();

    void stop();

    int readInto(KeyParameters buffer);
}
