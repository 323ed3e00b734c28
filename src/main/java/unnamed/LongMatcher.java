/*
 * Holds one long value and a kind, and invoke either tests an object against that value or writes
 * it out, depending on kind. Kinds 0 and 2 match keyframes by time, kind 1 and the default match
 * messages by id, kind 3 appends the value to a byte buffer, and kind 4 stores it in preferences.
 */
package unnamed;

public final class LongMatcher implements ResultCallback9 {
    public final int kind;
    public final long value;

    public LongMatcher(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        long v = this.value;
        switch (kind) {
            case 0: {
                Keyframe entry = (Keyframe) obj;
                // Inclusive window of 40,000 on either side: with value 1,000,000, timeUs from
                // 960,000 to 1,040,000 matches.
                return Math.abs(entry.timeUs - v) <= 40_000L;
            }
            case 1: {
                ChatMessage entry = (ChatMessage) obj;
                return entry.id == v;
            }
            case 2: {
                Keyframe entry = (Keyframe) obj;
                return Math.abs(entry.timeUs - v) <= 40_000L;
            }
            case 3: {
                // Writes the value as 8 big-endian bytes
                CoroutineDelegate buffer = (CoroutineDelegate) obj;
                // Claims room for 8 bytes, writes them most significant first, then advances both
                // the segment limit and the buffer size by 8. For example, 0x0102030405060708
                // is written as 01 02 03 04 05 06 07 08.
                Segment segment = buffer.claimWritable(8);
                byte[] array = segment.data;
                int i = segment.limit;
                array[i] = (byte) ((int) ((v >>> 56) & 255));
                array[i + 1] = (byte) ((int) ((v >>> 48) & 255));
                array[i + 2] = (byte) ((int) ((v >>> 40) & 255));
                array[i + 3] = (byte) ((int) ((v >>> 32) & 255));
                array[i + 4] = (byte) ((int) ((v >>> 24) & 255));
                array[i + 5] = (byte) ((int) ((v >>> 16) & 255));
                array[i + 6] = (byte) ((int) ((v >>> 8) & 255));
                array[i + 7] = (byte) ((int) (v & 255));
                segment.limit = i + 8;
                buffer.size += 8;
                return KotlinUnit.INSTANCE;
            }
            case 4:
                ((MutablePreferences) obj).set(PreferenceKeys.VALUE, v);
                return null;
            // Every kind other than 0–4 treats the argument as a MessageItem.
            default: {
                MessageItem entry = (MessageItem) obj;
                return entry.id == v;
            }
        }
    }
}
