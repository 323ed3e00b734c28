/*
 * Builds a VideoDecoder from context, cache, logger, sink listener, executor, timestamp and
 * enabled flag.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public interface PlayerFactory {
    VideoDecoder createPlayer(Context context, Cache cache, Logger2 logger, VideoSinkListener videoSinkListener, Executor executor, long timestamp, boolean enabled);
}
