/*
 * Decides per unit whether it is a key frame and writes sample metadata to a TrackOutput. Callers
 * set the public state fields between calls.
 */
package unnamed;

/* Writes a stream of samples to a provided {@link TrackOutput}. */
public final class H26xSampleReader {

  public final TrackOutput output;

  public boolean seenKeyFrame;
  public boolean awaitingNal;
  public boolean isKeyFrame;
  public int lastNalType;
  public int nalHeaderOffset;
  public long lastTimeUs;
  public long currentTimeUs;

  /** Creates a new H26xSampleReader for outputting samples to the provided track output. */
  public H26xSampleReader(TrackOutput output) {
    this.output = output;
  }

  public final void consumeNalHeader(byte[] data, int offset, int limit) {
    if (!awaitingNal) {
      return;
    }

    // Index of the header byte. For example, offset 10, nalHeaderOffset 0 and limit 20 read
    // data[11]; top bits 00 (0x3F) mean a key frame, and 10 (0x80) don't.
    int bytesRead = offset + 1 - nalHeaderOffset;
    if (bytesRead < limit) {
      int headerByte = (data[bytesRead] & 0xC0) >> 6;
      isKeyFrame = headerByte == 0;
      awaitingNal = false;
    } else {
      nalHeaderOffset += limit - offset;
    }
  }

  public final void outputSample(int offset, long nalUnitTimeUs, boolean followsEndOfSequence) {
    Checks.checkState(currentTimeUs != -9223372036854775807L);

    // Emits only when the last type is 182, a key frame has been seen and followsEndOfSequence is
    // true.
    if (lastNalType == 182 && followsEndOfSequence
        && seenKeyFrame) {
      int size = (int) (nalUnitTimeUs - lastTimeUs);
      output.outputSampleMetadata(currentTimeUs, isKeyFrame ? 1 : 0, size, offset,
          null);
    }

    if (lastNalType != 179) {
      lastTimeUs = nalUnitTimeUs;
    }
  }

}
