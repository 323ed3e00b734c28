/*
 * Host contract: set a mode, open a session at a position, and process card batches with a
 * continuation.
 */
package unnamed;

import java.util.List;

public interface MediaPipelineHost {
    void setMode(int i);

    ProxyFetchTask createSession(int sessionId, int positionMs);

    Object processBatch(List cards, int playerIndex, StreamSink sink, int listenerIndex, int positionMs,
            int maxVersions, ContextualCoroutine continuation);
}
