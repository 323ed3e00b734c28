/*
 * Holds an ID3 chapter frame: its id, byte offsets, start and end times, and nested sub-frames.
 * equals and hashCode compare entries by these values.
 */
package unnamed;

import java.util.Arrays;

/**
 * ID3 chapter ("CHAP") frame.
 */
public final class ChapterEntry extends NamedValue {

  public final String chapterId;

  public final int startOffset;

  public final int endOffset;

  public final long startTimeMs;

  public final long endTimeMs;

  /** Sub frames. */
  public final NamedValue[] subFrames;

  public ChapterEntry(
      String chapterId,
      int startOffset,
      int endOffset,
      long startTimeMs,
      long endTimeMs,
      NamedValue[] subFrames) {
    // Passes the frame id CHAP to NamedValue, so every chapter entry carries that same id.
    super("CHAP");
    this.chapterId = chapterId;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.startTimeMs = startTimeMs;
    this.endTimeMs = endTimeMs;
    this.subFrames = subFrames;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChapterEntry other = (ChapterEntry) obj;
    // Requires the exact same runtime class. Sub-frames compare element by element with
    // Arrays.equals, and a null chapterId here throws NullPointerException.
    return startOffset == other.startOffset
        && endOffset == other.endOffset
        && startTimeMs == other.startTimeMs
        && endTimeMs == other.endTimeMs
        && chapterId.equals(other.chapterId)
        && Arrays.equals(subFrames, other.subFrames);
  }

  @Override
  public final int hashCode() {
    // Uses the usual 17/31 fold. The long times are cast to int, which keeps only their low 32
    // bits. subFrames is left out, and equal entries still hash equally because they agree on
    // every field used.
    int result = 17;
    result = 31 * result + startOffset;
    result = 31 * result + endOffset;
    result = 31 * result + (int) startTimeMs;
    result = 31 * result + (int) endTimeMs;
    result = 31 * result + chapterId.hashCode();
    return result;
  }
}
