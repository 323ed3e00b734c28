/*
 * Listener interface of event callbacks, each with an empty default body, so an implementation
 * overrides only the events it handles. Most callbacks take an Action first, followed by long and
 * other values.
 */
package unnamed;

import androidx.media3.common.Metadata;

public interface EventListener2 {

  default void onPlaybackStateChanged(Action eventTime, int state) {}

  default void onSeekStarted(Action eventTime, long loadTaskId, DecoderInputFormat loadEventInfo) {}

  default void onPlayerReleased(Action eventTime) {}

  default void onLoadCompleted(Action eventTime, long loadEventInfo, CameraFrameData mediaLoadData) {}

  default void onMetadataReceived(Action eventTime, long metadata, Metadata message) {}

  default void onDecoderInputFormatChanged(Action eventTime, long trackLocation, DecoderInputFormat loadEventInfo) {}

  /**
   * The only callback without an Action argument, taking a single Metadata3.
   */
  default void onTimelineChanged(Metadata3 rendererPosition) {}

  default void onVideoSizeChanged(Action eventTime, long outputMode, int width, int height) {}

  default void onBandwidthUpdated(Action eventTime, long totalLoadTimeMs, long totalBytesLoaded) {}

  default void onPlayerStopped(Action eventTime) {}

  default void onPositionDiscontinuity(Action eventTime, long rendererPosition) {}

  default void onPlayerIdle(Action eventTime) {}

  default void onBufferingEnded(Action eventTime, long metadata, long cause) {}
}
