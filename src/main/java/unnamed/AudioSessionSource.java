/*
 * Defines a source of audio sessions that reports whether it is active or released, and creates a
 * plain or playback session from a track format.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public interface AudioSessionSource {
  boolean isActive();

  boolean isReleased();

  AudioSession createSession(TrackFormat audioFormat, LogSessionId logSessionId)
      throws ExportException;

  AudioSession createPlaybackSession(TrackFormat audioFormat, LogSessionId logSessionId)
      throws ExportException;
}
