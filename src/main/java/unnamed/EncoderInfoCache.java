/*
 * Looks up encoder details for a MIME type and keeps up to ten results in a shared LRU cache. On a
 * miss it creates a real encoder only to read its MediaCodecInfo, caches that info and releases
 * the encoder.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.util.LruCache;

import java.io.IOException;

public abstract class EncoderInfoCache {
    public static final LruCache cache = new LruCache(10);

    public static final MediaCodecInfo getEncoderInfo(String str) throws CodecQueryException {
        LruCache lruCache2 = EncoderInfoCache.cache;
        Object obj2;
        // The lock covers only the get and the put, so two threads that miss on the same type can
        // both create encoders, and the later put replaces the earlier one.
        synchronized (lruCache2) {
            obj2 = lruCache2.get(str);
        }
        if (obj2 != null) {
            return (MediaCodecInfo) obj2;
        }
        MediaCodec mediaCodec = null;
        try {
            try {
                mediaCodec = MediaCodec.createEncoderByType(str);
            } catch (IOException e) {
                // Creation failures are wrapped as CodecQueryException. mediaCodec is still null
                // then, so the finally block has nothing to release.
                throw new CodecQueryException(e);
            } catch (IllegalArgumentException e) {
                throw new CodecQueryException(e);
            }
            MediaCodecInfo mediaCodecInfo = mediaCodec.getCodecInfo();
            synchronized (lruCache2) {
                lruCache2.put(str, mediaCodecInfo);
            }
            return mediaCodecInfo;
        } finally {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
        }
    }
}
