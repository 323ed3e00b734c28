package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Handle of a running clip export job: the editor keeps it while rendering and cancels it when
 * the user leaves or starts over.
 */
public final class ClipAdapter {
    /** Loader role: where the clip's data starts and its file size, and the thread loading it. */
    public FileConfig fileConfig;
    public MuxerHolder muxer;
    /** getProgress answers: not started, waiting, a percentage in the holder, no percentage known. */
    public static final int PROGRESS_NOT_STARTED = 0;
    public static final int PROGRESS_WAITING = 1;
    public static final int PROGRESS_AVAILABLE = 2;
    public static final int PROGRESS_UNAVAILABLE = 3;

    /** The export's background work; null before it starts. */
    public Future<?> job;
    /** Longest wait for an output sample before the export is aborted. */
    public long timeoutMs = 10_000L;
    /** Where the export's errors go. */
    public ErrorSink sink;
    /** Set when the export is built: where media is read from, output formats and listeners. */
    public Context context;
    public EncoderFactory encoderFactory;
    public List<CallbackListener> listeners = new ArrayList<>();
    public String videoMimeType;
    public String audioMimeType;
    /** Percent written so far; -1 before start. */
    public volatile int progress = -1;

    // Export-error role: the result collected so far, the retry state and the metrics reporter.
    public ClipBuilder resultBuilder = new ClipBuilder();
    /** The export's stage: 0 one pass; 1 to 6 the steps of an export done in parts. */
    public int retries;
    /** The running pass, or null between passes. */
    public Object pendingTask;
    /** The muxer (a MuxerWrapper) an export in parts appends to, or null. */
    public Object pendingResult;
    /** The composition and output path of the running export. */
    public Composition session;
    public String clipId;
    public int clipIndex;
    public Object sourceRef;
    /** Reports export events to the listeners on the main thread. */
    public final Scheduler scheduler = new Scheduler();
    /** Null when no metrics are reported. */
    public EditingMetrics metrics;
    /** The frame size of the export's still images, once the first is read; 0 before. */
    private int imageWidth;
    private int imageHeight;
    /** The music's audio format when the composition has a second sequence with audio, else null; its output track once added. */
    private MediaFormat musicFormat;
    private int musicTrack;

    /** Starts the composition over into the retry's output path. */
    public void dispatch(Composition composition, RetryEvent retry, Object sourceRef, long offsetUs) {
        this.sourceRef = sourceRef;
        start(composition, retry.outputPath);
    }

    /** Tells the listeners, on the main thread, that the export finished with the collected result. */
    public static void finishExport(ClipAdapter adapter) {
        ListingDetails details = adapter.resultBuilder.build();
        Composition composition = adapter.session;
        adapter.scheduler.schedule(-1, listener -> ((CallbackListener) listener).onSuccess(composition, details));
    }

    /** Forgets the finished export job. */
    public void flush() {
        job = null;
    }

    /** True while a metrics session waits for its ended event. */
    public boolean hasPending() {
        return metrics != null;
    }

    /** Runs each event for every listener on the main thread. */
    public final class Scheduler {
        public void schedule(int eventFlag, ListenerAction event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (CallbackListener listener : listeners) {
                    event.dispatch(listener);
                }
            });
        }
    }

    public boolean isBusy() {
        return job != null && !job.isDone();
    }

    public void cancel() {
        Future<?> running = job;
        if (running != null) {
            running.cancel(true);
        }
    }

    /** Puts the percentage done in holder.kind when there is one, and says which state it is in. */
    public int getProgress(KeyParameters holder) {
        int percent = this.progress;
        if (percent < 0) {
            return job == null ? PROGRESS_NOT_STARTED : PROGRESS_WAITING;
        }
        holder.kind = percent;
        return PROGRESS_AVAILABLE;
    }

    /**
     * Writes the composition to an MP4 at path on a background thread, then tells the listeners on
     * the main thread. The clips of the first sequence are written one after another, each cut to
     * its clipping range, as their encoded samples (audio or video left out where the item says
     * so, a gap left empty for its duration), and still images encoded into frames for their
     * duration; effects are not drawn into the frames. When the first sequence gives the output no
     * audio, the second sequence's audio (music) is copied as the output's audio track until the
     * video ends, repeated while the sequence loops; nothing is mixed, so further sequences and
     * audio effects are left out.
     */
    public void start(Composition composition, String path) {
        this.session = composition;
        this.clipId = path;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler main = new Handler(Looper.getMainLooper());
        this.progress = -1;
        this.job = executor.submit(() -> {
            long writtenUs = 0L;
            try {
                writtenUs = write(composition, path);
                ListingDetails details = result(writtenUs, null);
                main.post(() -> {
                    for (CallbackListener listener : listeners) {
                        listener.onSuccess(composition, details);
                    }
                });
            } catch (Throwable e) {
                ExportException error = ExportException.of(e instanceof java.io.IOException ? 7002 : 1000, e);
                ListingDetails details = result(writtenUs, error);
                main.post(() -> {
                    for (CallbackListener listener : listeners) {
                        listener.onFailure(composition, details, error);
                    }
                });
            } finally {
                executor.shutdown();
            }
        });
    }

    private static ListingDetails result(long durationUs, ExportException error) {
        return new ListingDetails(ColumnBatch.EMPTY, durationUs / 1000L, 0L, 0, 0, 0, null, null, 0, null, 0, 0, 0, null, null, 0, error);
    }

    /** Whether the item is a still image (a photo slide): it is encoded into frames, not copied. */
    private static boolean isImage(MediaItemHolder item) {
        String mime = item.mediaItem.mimeType;
        return mime != null && mime.startsWith("image/");
    }

    /**
     * Encodes a still image as H.264 frames at 30 fps for the item's duration into the muxer's
     * video track; the track is added and the muxer started once the encoder gives its format
     * (a muxer started by an earlier item without a video track gets no frames).
     * track holds {video track, 1 when the muxer is started, width, height}: every image of one
     * export is scaled to the first one's size (even sides, at most 1280). Returns the last
     * frame's time.
     */
    private long encodeImage(MediaItemHolder item, MediaMuxer muxer, long[] track, long offsetUs, int index, int count) throws Exception {
        Bitmap source;
        try (InputStream in = context.getContentResolver().openInputStream(item.mediaItem.uri)) {
            source = in != null ? BitmapFactory.decodeStream(in) : null;
        }
        if (source == null) {
            throw new java.io.IOException("Can't read the image " + item.mediaItem.uri);
        }
        if (imageWidth == 0) {
            float scale = Math.min(1f, 1280f / Math.max(source.getWidth(), source.getHeight()));
            imageWidth = Math.max(2, Math.round(source.getWidth() * scale) & ~1);
            imageHeight = Math.max(2, Math.round(source.getHeight() * scale) & ~1);
        }
        int w = imageWidth;
        int h = imageHeight;
        int[] argb = new int[w * h];
        Bitmap.createScaledBitmap(source, w, h, true).getPixels(argb, 0, w, 0, 0, w, h);
        long lengthUs = item.durationUs > 0 ? item.durationUs : Math.max(0L, item.mediaItem.imageDurationMs) * 1000L;
        int frames = (int) Math.max(1L, lengthUs * 30L / 1_000_000L);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        VideoEncoderSettings settings = encoderFactory != null ? encoderFactory.videoSettings : null;
        format.setInteger(MediaFormat.KEY_BIT_RATE, settings != null && settings.bitrate > 0 ? settings.bitrate : 3_500_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType("video/avc");
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long lastUs = 0L;
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            int queued = 0;
            boolean done = false;
            while (!done) {
                if (Thread.currentThread().isInterrupted()) {
                    throw new InterruptedException("Export canceled");
                }
                int in = queued <= frames ? encoder.dequeueInputBuffer(10_000L) : -1;
                if (in >= 0) {
                    long ptsUs = queued * 1_000_000L / 30L;
                    if (queued == frames) {
                        encoder.queueInputBuffer(in, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        encoder.queueInputBuffer(in, 0, fillFrame(encoder, in, argb, w, h), ptsUs, 0);
                    }
                    queued++;
                }
                int out = encoder.dequeueOutputBuffer(info, 10_000L);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && track[1] == 0) {
                    track[0] = muxer.addTrack(encoder.getOutputFormat());
                    startMuxer(muxer, false);
                    track[1] = 1;
                } else if (out >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track[1] == 1 && track[0] >= 0) {
                        lastUs = info.presentationTimeUs;
                        info.presentationTimeUs += offsetUs;
                        muxer.writeSampleData((int) track[0], encoder.getOutputBuffer(out), info);
                        this.progress = (int) Math.min(99L, (index * 100L + 100L * Math.min(lastUs, lengthUs) / Math.max(1L, lengthUs)) / count);
                    }
                    done = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(out, false);
                }
            }
            encoder.stop();
        } finally {
            encoder.release();
        }
        return lastUs;
    }

    /** Writes the ARGB pixels as a YUV 4:2:0 frame into the encoder's input; returns the bytes queued. */
    private static int fillFrame(MediaCodec encoder, int in, int[] argb, int w, int h) {
        android.media.Image image = encoder.getInputImage(in);
        ByteBuffer buffer = image == null ? encoder.getInputBuffer(in) : null;
        int chroma = w * h / 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                int lum = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                put(image, buffer, 0, x, y, w * y + x, lum);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int i = (y / 2) * (w / 2) + x / 2;
                    put(image, buffer, 1, x / 2, y / 2, w * h + i, ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    put(image, buffer, 2, x / 2, y / 2, w * h + chroma + i, ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return buffer == null ? w * h + 2 * chroma : Math.min(w * h + 2 * chroma, buffer.capacity());
    }

    /** One sample of plane (0 Y, 1 U, 2 V): by the image's strides, else planar (I420) at offset. */
    private static void put(android.media.Image image, ByteBuffer buffer, int plane, int x, int y, int offset, int value) {
        if (image != null) {
            android.media.Image.Plane p = image.getPlanes()[plane];
            p.getBuffer().put(y * p.getRowStride() + x * p.getPixelStride(), (byte) value);
        } else if (offset < buffer.capacity()) {
            buffer.put(offset, (byte) value);
        }
    }

    /** Returns how long the written media is, in microseconds. */
    private long write(Composition composition, String path) throws Exception {
        List items = new ArrayList();
        for (Object item : (Iterable) composition.sequences.get(0)) {
            items.add(item);
        }
        ItemSequence music = composition.sequences.size() > 1 ? (ItemSequence) composition.sequences.get(1) : null;
        musicFormat = music != null ? audioFormat(music) : null;
        musicTrack = -1;
        imageWidth = 0;
        imageHeight = 0;
        MediaMuxer muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int videoTrack = -1;
        int audioTrack = -1;
        boolean started = false;
        long offsetUs = 0L;
        int count = items.size();
        ByteBuffer buffer = ByteBuffer.allocate(4 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            for (int index = 0; index < count; index++) {
                MediaItemHolder item = (MediaItemHolder) items.get(index);
                if (item.removeVideo && item.removeAudio) {
                    // A gap has no media: the next item starts its duration later.
                    offsetUs += item.durationUs;
                    continue;
                }
                if (isImage(item)) {
                    long[] track = {videoTrack, started ? 1 : 0, 0, 0};
                    long lastUs = encodeImage(item, muxer, track, offsetUs, index, count);
                    videoTrack = (int) track[0];
                    started = track[1] == 1;
                    offsetUs += lastUs + 33_333L;
                    continue;
                }
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(this.context, item.mediaItem.uri, null);
                    int[] outputTrack = new int[extractor.getTrackCount()];
                    long itemDurationUs = 0L;
                    for (int i = 0; i < outputTrack.length; i++) {
                        MediaFormat format = extractor.getTrackFormat(i);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        outputTrack[i] = -1;
                        if (format.containsKey(MediaFormat.KEY_DURATION)) {
                            itemDurationUs = Math.max(itemDurationUs, format.getLong(MediaFormat.KEY_DURATION));
                        }
                        if (mime != null && mime.startsWith("video/") && !item.removeVideo) {
                            if (!started && videoTrack < 0) {
                                videoTrack = muxer.addTrack(format);
                            }
                            outputTrack[i] = videoTrack;
                        } else if (mime != null && mime.startsWith("audio/") && !item.removeAudio) {
                            if (!started && audioTrack < 0) {
                                audioTrack = muxer.addTrack(format);
                            }
                            outputTrack[i] = audioTrack;
                        }
                        if (outputTrack[i] >= 0) {
                            extractor.selectTrack(i);
                        }
                    }
                    if (!started) {
                        if (videoTrack < 0 && audioTrack < 0) {
                            throw new java.io.IOException("Nothing to write from " + item.mediaItem.uri);
                        }
                        startMuxer(muxer, audioTrack >= 0);
                        started = true;
                    }
                    ClippingProperties clipping = item.mediaItem.clipping;
                    long startUs = clipping != null ? clipping.start * 1000L : 0L;
                    long endUs = clipping != null && clipping.end != Long.MIN_VALUE ? clipping.end * 1000L : itemDurationUs;
                    long lengthUs = Math.max(1L, endUs - startUs);
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    long lastUs = 0L;
                    while (true) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Export canceled");
                        }
                        int size = extractor.readSampleData(buffer, 0);
                        long sampleUs = extractor.getSampleTime();
                        if (size < 0 || (endUs > 0 && sampleUs > endUs)) {
                            break;
                        }
                        int track = outputTrack[extractor.getSampleTrackIndex()];
                        if (track >= 0) {
                            long timeUs = Math.max(0L, sampleUs - startUs);
                            info.set(0, size, offsetUs + timeUs, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                            muxer.writeSampleData(track, buffer, info);
                            lastUs = Math.max(lastUs, timeUs);
                            this.progress = (int) Math.min(99L, (index * 100L + 100L * Math.min(timeUs, lengthUs) / lengthUs) / count);
                        }
                        extractor.advance();
                    }
                    // The next clip starts one frame (at 30 fps) after this one's last sample.
                    offsetUs += lastUs + 33_333L;
                } finally {
                    extractor.release();
                }
            }
            if (musicTrack >= 0) {
                writeMusic(music, muxer, offsetUs, buffer, info);
            }
            this.progress = 100;
            return offsetUs;
        } finally {
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
    }

    /** Starts the muxer; when the output has no audio of its own, the music's track is added first. */
    private void startMuxer(MediaMuxer muxer, boolean hasAudio) {
        if (!hasAudio && musicFormat != null) {
            musicTrack = muxer.addTrack(musicFormat);
        }
        muxer.start();
    }

    /** The format of the first audio track of the sequence's first item that has audio, or null. */
    private MediaFormat audioFormat(ItemSequence sequence) throws java.io.IOException {
        for (Object o : sequence) {
            MediaItemHolder item = (MediaItemHolder) o;
            if (item.removeAudio) {
                continue;
            }
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(this.context, item.mediaItem.uri, null);
                int track = audioTrackIndex(extractor);
                if (track >= 0) {
                    return extractor.getTrackFormat(track);
                }
            } finally {
                extractor.release();
            }
        }
        return null;
    }

    private static int audioTrackIndex(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the sequence's encoded audio samples into the music track from the output's start
     * until endUs: each item cut to its clipping range, a gap (an item without audio) as silence
     * for its duration, and the whole sequence again while it loops.
     */
    private void writeMusic(ItemSequence sequence, MediaMuxer muxer, long endUs, ByteBuffer buffer, MediaCodec.BufferInfo info) throws Exception {
        long offsetUs = 0L;
        long passStartUs;
        do {
            passStartUs = offsetUs;
            for (Object o : sequence) {
                MediaItemHolder item = (MediaItemHolder) o;
                if (item.removeAudio) {
                    offsetUs += item.durationUs;
                    continue;
                }
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(this.context, item.mediaItem.uri, null);
                    int track = audioTrackIndex(extractor);
                    if (track < 0) {
                        offsetUs += item.durationUs;
                        continue;
                    }
                    MediaFormat format = extractor.getTrackFormat(track);
                    extractor.selectTrack(track);
                    ClippingProperties clipping = item.mediaItem.clipping;
                    long startUs = clipping != null ? clipping.start * 1000L : 0L;
                    long clipEndUs = clipping != null && clipping.end != Long.MIN_VALUE ? clipping.end * 1000L
                            : format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
                    extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    long lastUs = 0L;
                    while (true) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException("Export canceled");
                        }
                        int size = extractor.readSampleData(buffer, 0);
                        long sampleUs = extractor.getSampleTime();
                        long timeUs = Math.max(0L, sampleUs - startUs);
                        if (size < 0 || (clipEndUs > 0 && sampleUs > clipEndUs) || offsetUs + timeUs >= endUs) {
                            break;
                        }
                        info.set(0, size, offsetUs + timeUs, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        muxer.writeSampleData(musicTrack, buffer, info);
                        lastUs = timeUs;
                        extractor.advance();
                    }
                    offsetUs += Math.max(lastUs, clipEndUs - startUs);
                } finally {
                    extractor.release();
                }
            }
        } while (sequence.looping && offsetUs > passStartUs && offsetUs < endUs);
    }
}
