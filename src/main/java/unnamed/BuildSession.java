package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A live stream's video encoder: a MediaCodec fed through {@link #inputSurface}, whose encoded
 * buffers and output format go to sink. prepare keeps its settings, so the encoder can be reset
 * and prepared again with the same ones.
 */
public final class BuildSession {
    public final EncoderSink sink;
    public int width = 640;
    public int height = 480;
    public int fps = 30;
    public int bitrate = 1200 * 1024;
    public int rotation = 90;
    public int keyFrameInterval = 2;
    public String format = MediaFormat.MIMETYPE_VIDEO_AVC;
    public int profile = -1;
    public int level = -1;
    public volatile boolean running;
    public Surface inputSurface;
    public MediaCodec codec;
    private Thread drainer;
    /** Set once stop returned the codec to uninitialized; the next start configures it again. */
    private boolean stopped;

    public BuildSession(EncoderSink sink) {
        this.sink = sink;
    }

    /**
     * Configures the codec for these settings (rates in bits per second, key frames every
     * keyFrameInterval seconds; a negative profile or level leaves the codec's default) and makes
     * its input surface. False when the codec refuses them.
     */
    public boolean prepare(int width, int height, int fps, int bitrate, int rotation, int keyFrameInterval,
            String format, int profile, int level) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.rotation = rotation;
        this.keyFrameInterval = keyFrameInterval;
        this.format = format;
        this.profile = profile;
        this.level = level;
        reset(true);
        try {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(format, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval);
            if (profile >= 0) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, profile);
            }
            if (level >= 0) {
                mediaFormat.setInteger(MediaFormat.KEY_LEVEL, level);
            }
            MediaCodec created = MediaCodec.createEncoderByType(format);
            this.codec = created;
            created.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            this.inputSurface = created.createInputSurface();
            this.stopped = false;
            return true;
        } catch (IOException | RuntimeException e) {
            reset(true);
            return false;
        }
    }

    /**
     * Starts encoding; buffers are handed to sink with times relative to startUs. After a stop the
     * codec is first prepared again with the kept settings (a new input surface).
     */
    public void start(long startUs) {
        if (this.codec != null && this.stopped
                && !prepare(width, height, fps, bitrate, rotation, keyFrameInterval, format, profile, level)) {
            return;
        }
        MediaCodec current = this.codec;
        if (current == null || this.running) {
            return;
        }
        current.start();
        this.running = true;
        this.drainer = new Thread(() -> drain(current, startUs), "BuildSession");
        this.drainer.start();
    }

    /** Asks the codec for a key frame now. */
    public void requestKeyframe() {
        MediaCodec current = this.codec;
        if (current != null && this.running) {
            Bundle params = new Bundle();
            params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            current.setParameters(params);
        }
    }

    /** Stops encoding; the codec goes back to uninitialized, so the next start configures it again. */
    public void stop() {
        this.running = false;
        Thread thread = this.drainer;
        this.drainer = null;
        if (thread != null) {
            thread.interrupt();
            try {
                thread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (this.codec != null) {
            try {
                this.codec.stop();
                this.stopped = true;
            } catch (IllegalStateException ignored) {
                // never started
            }
        }
    }

    /** Stops and, with release, frees the codec and its input surface, so prepare must run again. */
    public void reset(boolean release) {
        stop();
        if (release) {
            if (this.codec != null) {
                this.codec.release();
                this.codec = null;
            }
            if (this.inputSurface != null) {
                this.inputSurface.release();
                this.inputSurface = null;
            }
        }
    }

    private void drain(MediaCodec current, long startUs) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (this.running) {
            int index;
            try {
                index = current.dequeueOutputBuffer(info, 10_000L);
            } catch (IllegalStateException e) {
                return;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                this.sink.onFormat(current.getOutputFormat());
            } else if (index >= 0) {
                ByteBuffer buffer = current.getOutputBuffer(index);
                if (buffer != null && info.size > 0) {
                    info.presentationTimeUs = Math.max(0L, info.presentationTimeUs - startUs);
                    this.sink.onEncodedData(buffer, info);
                }
                current.releaseOutputBuffer(index, false);
            }
        }
    }
}
