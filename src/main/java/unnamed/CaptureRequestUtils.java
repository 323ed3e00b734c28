/*
 * Bridges camera2 capture-request keys and a generic option store. toOption wraps a key as a
 * CameraOption whose token is the key itself, and toOptionMap reverses this by collecting
 * key-to-value pairs from a StreamSink. Two zigzag decoders turn unsigned-encoded integers back
 * into signed ones.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class CaptureRequestUtils {
    /**
     * getClass() makes a null key fail here with a NullPointerException.
     */
    public static final CameraOption toOption(CaptureRequest.Key key) {
        key.getClass();
        return new CameraOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    /**
     * Skips options whose token is not a CaptureRequest.Key or whose stored value is null; the
     * LinkedHashMap keeps the order that listOptions returned.
     */
    public static final LinkedHashMap toOptionMap(StreamSink config) {
        LinkedHashMap map = new LinkedHashMap();
        Iterator iterator = config.listOptions().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            CameraOption option = (CameraOption) iterator.next();
            Object token = option.token;
            CaptureRequest.Key key;
            if (token instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key) token;
            } else {
                key = null;
            }
            if (key == null) {
                continue;
            }
            Object value = config.retrieveOption(option);
            if (value == null) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Maps 0→0, 1→-1, 2→1, 3→-2; for 3, -(1) ^ 1 clears the low bit of all ones, giving -2.
     */
    public static int decodeZigzagInt(int i) {
        return -(i & 1) ^ (i >>> 1);
    }

    public static long decodeZigzagLong(long j) {
        return -(j & 1L) ^ (j >>> 1);
    }
}
