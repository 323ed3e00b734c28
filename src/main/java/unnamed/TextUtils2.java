/*
 * Two static helpers: a JSON string lookup that returns null for absent values, and a UTF-8 read
 * of byteCount bytes from a segmented source.
 */
package unnamed;

import java.io.EOFException;

import org.json.JSONObject;

public abstract class TextUtils2 {

    public static final String optStringOrNull(String key, JSONObject json) {
        // A missing key and an explicit JSON null both give null.
        return (!json.has(key) || json.isNull(key)) ? null : json.optString(key);
    }

    public static final String readUtf8(CoroutineDelegate source, long byteCount) throws EOFException {
        if (byteCount == 0) return "";
        Segment s = source.head;
        if (s == null) throw new EOFException();
        // When the head segment alone holds enough bytes, the string is decoded in place and the
        // bytes are skipped. Otherwise readByteArray gathers byteCount bytes across segments
        // first.
        if (s.size() >= byteCount) {
            byte[] data = s.data;
            int pos = s.pos;
            int end = Math.min(s.limit, pos + (int) byteCount);
            String str = Utf8Codec.decode(data, pos, end);
            source.skip(byteCount);
            return str;
        }
        byte[] arr = BufferReads.readByteArray(source, (int) byteCount);
        return Utf8Codec.decode(arr, 0, arr.length);
    }

}
