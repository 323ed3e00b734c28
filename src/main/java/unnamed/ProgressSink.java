package unnamed;

import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

/**
 * Told of each video frame as it is about to be shown (its presentation time and format), so it
 * can follow the video's progress. Attached to a player with DataSourceFactory2.attach.
 */
public interface ProgressSink extends VideoFrameMetadataListener {
}
