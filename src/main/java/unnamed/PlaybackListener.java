/*
 * Callbacks reporting positions and frame indices, and accepting samples per boolean.
 */
package unnamed;

public interface PlaybackListener {
    void onBufferUpdate(long currentPositionUs, int frameIndex);
    boolean onSampleReady(PositionedInput frameInput, long sampleTimeUs);
    void onPositionUpdate(long positionUs);


}
