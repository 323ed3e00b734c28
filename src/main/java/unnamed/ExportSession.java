package unnamed;

/**
 * Either (five-argument form) the handlers the TV chat's "Your messages" sheet passes its row taps to: reply (itemCallback),
 * the author's sheet, the comment menu, a reaction toggle (state, a LoadAction) and a mentioned
 * handle (textCallback); or (kind form) a generic holder whose state, owner, params, keys and
 * handler slots its owner fills; or (waveform form) the timeline editor's cache of source
 * waveforms, read by {@link #loadCached(Clip)}.
 */
public final class ExportSession implements DependencyContainer {
    /** Gets the comment to reply to. */
    public final ResultCallback9 itemCallback;
    /** Gets the comment whose author's sheet opens. */
    public final ResultCallback9 authorCallback;
    /** Gets the comment whose actions menu opens. */
    public final ResultCallback9 menuCallback;
    /** Toggles a reaction: (comment, emoji); in the generic form, the first slot. */
    public Object state;
    /** Generic slots, used when built with {@link #ExportSession(int)}. */
    public Object owner;
    public Object params;
    public Object keys;
    public Object handler;
    public final int kind;
    /** Gets a mentioned handle. */
    public final ResultCallback9 textCallback;
    /** Waveform form: the waveforms by source; null in the other forms. */
    public final WaveformCache waveforms;

    public ExportSession(ResultCallback9 itemCallback, ResultCallback9 authorCallback, ResultCallback9 menuCallback,
            Object state, ResultCallback9 textCallback) {
        this.itemCallback = itemCallback;
        this.authorCallback = authorCallback;
        this.menuCallback = menuCallback;
        this.state = state;
        this.textCallback = textCallback;
        this.kind = -1;
        this.waveforms = null;
    }

    /** A generic holder of {@code kind} whose slots the owner fills (e.g. a preview session). */
    public ExportSession(int kind) {
        this.itemCallback = null;
        this.authorCallback = null;
        this.menuCallback = null;
        this.textCallback = null;
        this.kind = kind;
        this.waveforms = null;
    }

    /** The editor's waveform cache (kind -2). */
    public ExportSession(WaveformCache waveforms) {
        this.itemCallback = null;
        this.authorCallback = null;
        this.menuCallback = null;
        this.textCallback = null;
        this.kind = -2;
        this.waveforms = waveforms;
    }

    /**
     * Waveform form: the source uris whose waveform is being extracted; done ones go into keys
     * (a ConcurrentHashMap of uri to WaveData) and params (a ProgressListener2) is told.
     */
    public final java.util.concurrent.ConcurrentHashMap.KeySetView<String, Boolean> pendingIds =
            java.util.concurrent.ConcurrentHashMap.newKeySet();

    /**
     * Waveform form: decodes the first audio track of the source at uri (a content or file uri
     * needs a Context in owner) and returns its level (rms) and peak per 10 ms. Throws when the
     * source can't be read; null when it has no audio track.
     */
    public WaveData extractWaveform(String uri) throws java.io.IOException {
        android.media.MediaExtractor extractor = new android.media.MediaExtractor();
        android.media.MediaCodec codec = null;
        try {
            if (owner instanceof android.content.Context && (uri.startsWith("content://") || uri.startsWith("file://"))) {
                extractor.setDataSource((android.content.Context) owner, android.net.Uri.parse(uri), null);
            } else {
                extractor.setDataSource(uri);
            }
            android.media.MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                android.media.MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(android.media.MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = f;
                }
            }
            if (format == null) {
                return null;
            }
            int rate = format.getInteger(android.media.MediaFormat.KEY_SAMPLE_RATE);
            int channels = Math.max(1, format.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT));
            int bucketFrames = Math.max(1, rate / 100);
            codec = android.media.MediaCodec.createDecoderByType(format.getString(android.media.MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            java.util.ArrayList<float[]> buckets = new java.util.ArrayList<>();
            double sum = 0.0;
            float peak = 0.0f;
            int frames = 0;
            long totalFrames = 0;
            boolean inputDone = false;
            android.media.MediaCodec.BufferInfo info = new android.media.MediaCodec.BufferInfo();
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out == android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    channels = Math.max(1, codec.getOutputFormat().getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT));
                } else if (out >= 0) {
                    java.nio.ShortBuffer pcm = codec.getOutputBuffer(out).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    while (pcm.remaining() >= channels) {
                        // Channels are mixed to mono before the level is taken.
                        float mixed = 0.0f;
                        for (int c = 0; c < channels; c++) {
                            mixed += pcm.get() / 32768.0f;
                        }
                        mixed /= channels;
                        sum += (double) mixed * mixed;
                        peak = Math.max(peak, Math.abs(mixed));
                        totalFrames++;
                        if (++frames == bucketFrames) {
                            buckets.add(new float[]{(float) Math.sqrt(sum / frames), peak});
                            sum = 0.0;
                            peak = 0.0f;
                            frames = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            if (frames > 0) {
                buckets.add(new float[]{(float) Math.sqrt(sum / frames), peak});
            }
            float[] levels = new float[buckets.size()];
            float[] peaks = new float[buckets.size()];
            for (int b = 0; b < levels.length; b++) {
                levels[b] = buckets.get(b)[0];
                peaks[b] = buckets.get(b)[1];
            }
            WaveData data = new WaveData(levels, peaks);
            data.durationUs = totalFrames * 1_000_000L / rate;
            return data;
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** The clip source's waveform, or null when it isn't known (or this is not the waveform form). */
    public WaveData loadCached(Clip clip) {
        return waveforms != null ? waveforms.forClip(clip) : null;
    }

    /**
     * Component container role: the component registered for the class, asked of the container
     * held in handler; null when handler holds none.
     */
    @Override
    public Object getDependency(Class<?> type) {
        return handler instanceof DependencyContainer ? ((DependencyContainer) handler).getDependency(type) : null;
    }

    /**
     * The component registered for ref's type. The container in handler keys components by type
     * alone, so the qualifier picks nothing more.
     */
    public Object getInstance(TypeRef ref) {
        return getDependency(ref.type);
    }

    /** Every component registered under ref's type: none, or the one getDependency gives. */
    public java.util.Set getDependencySet(TypeRef ref) {
        return setOf(DependencyKey.of(ref.type));
    }

    /**
     * Dual-surface node role: links the output edge (entry's value, made for the output config in
     * entry's key) to its two input edges, once, on the main thread. An input keeps its camera
     * only when its edge carries the camera's transform.
     */
    public void linkDualSurface(CameraHandle camera, CameraHandle secondaryCamera, SurfaceEdge edge,
            SurfaceEdge secondaryEdge, java.util.Map.Entry entry) {
        SurfaceEdge outputEdge = (SurfaceEdge) entry.getValue();
        StateChecks.checkState("Not in application's main thread",
                android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
        StateChecks.checkState("Consumer can only be linked once.", !outputEdge.consumerLinked);
        outputEdge.consumerLinked = true;
        outputEdge.outputConfig = entry.getKey();
        outputEdge.primary = edge;
        outputEdge.primaryCamera = edge.hasCameraTransform ? camera : null;
        outputEdge.secondary = secondaryEdge;
        outputEdge.secondaryCamera = secondaryEdge.hasCameraTransform ? secondaryCamera : null;
    }

    /**
     * Topic-queue form (kind 0): the queue of pending topic operations stored in preferences under
     * "topic_operation_queue", items separated by ","; state holds the ArrayDeque of items, owner
     * the preferences, params the key, keys the separator, handler the executor. Empty items (from
     * doubled or trailing separators) are skipped.
     */
    public static ExportSession restoreQueue(android.content.SharedPreferences preferences,
            java.util.concurrent.ScheduledThreadPoolExecutor executor) {
        ExportSession queue = new ExportSession(0);
        java.util.ArrayDeque<String> items = new java.util.ArrayDeque<>();
        queue.state = items;
        queue.owner = preferences;
        queue.params = "topic_operation_queue";
        queue.keys = ",";
        queue.handler = executor;
        synchronized (items) {
            String stored = preferences.getString("topic_operation_queue", "");
            if (android.text.TextUtils.isEmpty(stored) || !stored.contains(",")) {
                return queue;
            }
            for (String item : stored.split(",", -1)) {
                if (!android.text.TextUtils.isEmpty(item)) {
                    items.add(item);
                }
            }
        }
        return queue;
    }

    /**
     * Batch form: moves the events queued in state (a java.util.Queue) into the buffer in handler
     * (a java.util.Deque) and hands the buffer to the collector in params (a ResultCallback9), again
     * while the collector takes some and more are queued. When the collector takes nothing the
     * batch waits in the buffer for the next call. Never suspends.
     */
    public static Object drainChannel(ExportSession session, Continuation continuation) {
        java.util.Queue<Object> channel = (java.util.Queue<Object>) session.state;
        java.util.Deque<Object> buffer = (java.util.Deque<Object>) session.handler;
        ResultCallback9 collector = (ResultCallback9) session.params;
        while (!channel.isEmpty()) {
            Object item;
            while ((item = channel.poll()) != null) {
                buffer.addLast(item);
            }
            int sizeBefore = buffer.size();
            collector.invoke(buffer);
            if (sizeBefore == buffer.size()) {
                break;
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
