package unnamed;

import android.media.metrics.LogSessionId;
import android.view.Surface;

public interface VideoRendererFactory{

  public VideoSink createVideoSink(TrackFormat profile, Surface surface, boolean queueSets,
    LogSessionId sessionId);

  /**
   * Takes the same inputs as createVideoSink, but no Surface.
   */
  public VideoSink createNullSink(TrackFormat profile, LogSessionId sessionId);
}
