/*
 * Keeps values in timestamp order in a ring buffer made of a parallel long array and Object array,
 * which double in size when full. add, pollFirst, discardToTime, size and clear lock on the queue.
 * grow, removeFirst and discardUpTo take no lock of their own. A queue whose fields hold float
 * arrays or MIME type strings fails with ClassCastException if it is used as a timestamp queue.
 */
package unnamed;

import java.util.Arrays;

public final class SampleQueue {
  // Besides the queue's long[] timestamps and Object[] values, these two fields also hold
  // the float arrays of the four-argument constructor or the audio and video MIME types.
  public Object timestamps;
  public Object values;
  public int head;
  public int size;

  public SampleQueue(int head, float[] timestamps, float[] values, int size) {
    this.head = head;
    // The first array must be 1.5 times as long as the second, for example 9 and 6.
    Checks.checkArgument(timestamps.length * 2L == values.length * 3L);
    this.timestamps = timestamps;
    this.values = values;
    this.size = size;
  }

  /**
   * Starts with room for 10 samples.
   */
  public SampleQueue() {
    timestamps = new long[10];
    values = new Object[10];
  }

  // Leaves every field at its default value.
  public SampleQueue(int ignored) {}

  public synchronized void add(long timestamp, Object value) {
    // A timestamp that is not later than the newest one empties the queue first, so stored
    // timestamps keep strictly increasing. Adding 50 after 10 and 40 keeps all three; adding 40
    // after 10 and 40 leaves only the new 40.
    if (size > 0) {
      // This is the slot of the newest sample. With head 8, size 3 and capacity 10, it is
      // (8+3-1)%10 = 0.
      int largestTimestampIndex = (head + size - 1) % ((Object[]) values).length;
      if (timestamp <= ((long[]) timestamps)[largestTimestampIndex]) {
        clear();
      }
    }
    grow();
    Object[] valueArray = (Object[]) values;
    // The next free slot wraps around the same way; head 8 and size 2 in capacity 10 give slot 0.
    int tailIndex = (head + size) % valueArray.length;
    ((long[]) timestamps)[tailIndex] = timestamp;
    valueArray[tailIndex] = value;
    size++;
  }

  public SampleMetadata getMetadata() {
    String audioMimeType = (String) timestamps;
    String videoMimeType = (String) values;
    return new SampleMetadata(head, size, audioMimeType, videoMimeType);
  }

  public synchronized void clear() {
    head = 0;
    size = 0;
    // Only the values are nulled, which releases their references. The old timestamps stay in
    // place but are never read while size is 0.
    Arrays.fill((Object[]) values, null);
  }

  public void grow() {
    int capacity = ((Object[]) values).length;
    // The arrays grow only when every slot is in use.
    if (size < capacity) {
      return;
    }
    int newCapacity = capacity * 2;
    long[] newTimestamps = new long[newCapacity];
    Object[] newValues = new Object[newCapacity];
    // The ring is unrolled so the oldest sample lands at index 0. With capacity 10 and head 7,
    // slots 7 to 9 move to 0 to 2 and slots 0 to 6 move to 3 to 9.
    int length = capacity - head;
    System.arraycopy((long[]) timestamps, head, newTimestamps, 0, length);
    System.arraycopy((Object[]) values, head, newValues, 0, length);
    if (head > 0) {
      System.arraycopy((long[]) timestamps, 0, newTimestamps, length, head);
      System.arraycopy((Object[]) values, 0, newValues, length, head);
    }
    timestamps = newTimestamps;
    values = newValues;
    head = 0;
  }

  public synchronized Object pollFirst() {
    return size == 0 ? null : removeFirst();
  }

  public synchronized Object discardToTime(long timestamp) {
    return discardUpTo(timestamp, /* onlyDiscardToSpecifiedTime= */ true);
  }

  /**
   * Removes samples from the front while their timestamps are at or before the target, and returns
   * the last one removed, or null if none was removed. With onlyDiscardToSpecifiedTime false, the
   * first later sample is also removed if it is strictly nearer to the target than the last
   * earlier one.
   */
  public Object discardUpTo(long timestamp, boolean onlyDiscardToSpecifiedTime) {
    Object nearestDiscardedValue = null;
    long nearestDiscardedTimeDiff = Long.MAX_VALUE;
    while (size > 0) {
      long timeDiff = timestamp - ((long[]) timestamps)[head];
      // Samples at 90 and 120 with target 100: 90 is 10 early and is removed, then 120 is 20 late,
      // so the loop stops. If the second sample were at 105 instead and the flag were false, it
      // would be removed as well.
      if (timeDiff < 0 && (onlyDiscardToSpecifiedTime || -timeDiff >= nearestDiscardedTimeDiff)) {
        break;
      }
      nearestDiscardedValue = removeFirst();
      nearestDiscardedTimeDiff = timeDiff;
    }
    return nearestDiscardedValue;
  }

  public synchronized int size() {
    return size;
  }

  public Object removeFirst() {
    Checks.checkState(size > 0);
    Object[] valueArray = (Object[]) values;
    int first = head;
    Object value = valueArray[first];
    valueArray[first] = null;
    // The head wraps to 0 after the last slot.
    head = (first + 1) % valueArray.length;
    size--;
    return value;
  }

  public void setAudioMimeType(String mimeType) {
    String normalized = MimeTypeUtils.normalize(mimeType);
    // A null result from normalize is accepted; otherwise the type must be an audio type. The
    // string then replaces the timestamps array.
    Checks.checkArgument(normalized == null || MimeTypeUtils.isAudio(normalized), "Not an audio MIME type: %s", normalized);
    timestamps = normalized;
  }

  public void setVideoMimeType(String mimeType) {
    String normalized = MimeTypeUtils.normalize(mimeType);
    // The same check for video types; the string then replaces the values array.
    Checks.checkArgument(normalized == null || MimeTypeUtils.isVideo(normalized), "Not a video MIME type: %s", normalized);
    values = normalized;
  }
}
