/*
 * Immutable value holding an index plus a position and a duration, stored exactly as passed.
 */
package unnamed;

public final class ChunkPosition {
  public final int index;
  public final long positionUs;
  public final long durationUs;
  public ChunkPosition(int index, long positionUs, long durationUs) {
    this.positionUs = positionUs;
    this.index = index;
    this.durationUs = durationUs;
  }
}
