package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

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
    public Session2 session;
    public String clipId;
    public int clipIndex;
    public Object sourceRef;
    /** Reports export events to the listeners on the main thread. */
    public final Scheduler scheduler = new Scheduler();
    /** Null when no metrics are reported. */
    public EditingMetrics metrics;

    /** Starts the composition over into the retry's output path. */
    public void dispatch(Session2 composition, RetryEvent retry, Object sourceRef, long offsetUs) {
        this.sourceRef = sourceRef;
        start(composition, retry.outputPath);
    }

    /** Tells the listeners, on the main thread, that the export finished with the collected result. */
    public static void finishExport(ClipAdapter adapter) {
        ListingDetails details = adapter.resultBuilder.build();
        Session2 composition = adapter.session;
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
     * so); effects are not drawn into the frames.
     */
    public void start(Session2 composition, String path) {
        this.session = composition;
        this.clipId = path;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler main = new Handler(Looper.getMainLooper());
        this.progress = -1;
        this.job = executor.submit(() -> {
            long writtenUs = 0L;
            try {
                writtenUs = write((Iterable) composition.sequences.get(0), path);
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

    /** Returns how long the written media is, in microseconds. */
    private long write(Iterable sequence, String path) throws Exception {
        List items = new ArrayList();
        for (Object item : sequence) {
            items.add(item);
        }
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
                        muxer.start();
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
            this.progress = 100;
            return offsetUs;
        } finally {
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
    }
}
