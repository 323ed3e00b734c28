package unnamed;

import android.os.Bundle;

/** Feeds input buffers and parameters to a media codec. */
public interface MediaCodecAdapter {
    void start();

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoInfoData cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    /** Waits until every queued input has been handed to the codec. */
    void flush();

    void shutdown();

    /** Throws the failure of an earlier queued call, once. */
    void maybeThrowException();
}
