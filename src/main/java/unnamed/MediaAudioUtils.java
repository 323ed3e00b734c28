/*
 * Decodes the audio track of a media file to raw PCM with MediaExtractor and MediaCodec, then
 * reuses that PCM in two ways. beatTimes passes it through computeWaveform and detectBeats to get
 * beat onset times. transcribeAudio rewrites it as a mono WAV, uploads it to the backend
 * transcription endpoint and reads back timed words. Intermediate files live in the cache
 * directory, are named from the source path's hash, and are deleted once used. The class also
 * keeps shared static caches, loads thumbnails either blocking or asynchronously with a per-path
 * in-flight guard, and stabilizes a video clip by block-matching downscaled luma frames and
 * writing smoothing keyframes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaAudioUtils {
    public static final MediaAudioUtils INSTANCE = new MediaAudioUtils();

    public static volatile EditorMenuAction backend;
    public static final CacheStore waveformCache = new CacheStore(new MediaConfigFactory(12));
    /**
     * Bitmaps keyed by media path; loadThumbnail reads it first and fills it on the blocking path.
     */
    public static final BitmapCache thumbnailCache = new BitmapCache(12, 3);
    /**
     * Paths whose asynchronous thumbnail request was started from the main thread; loadThumbnail
     * synchronizes on this set itself before adding, so a second main-thread call for the same
     * path gets the fallback instead of starting another request.
     */
    public static final HashSet inFlightFrames = new HashSet();
    public static final CacheStore frameCache = new CacheStore(new MediaConfigFactory(13));
    /** The face detector, made on first use. */
    public static final CacheStore faceDetector = new CacheStore(new Action2() {
        @Override
        public Object invoke() {
            return new FaceDetectorClient();
        }
    });

    /**
     * Returns Pair2(sampleRate, channelCount) describing the decoder's output, or null when the
     * file has no audio/ track or decoding produced fewer than 4 bytes. The output file is
     * truncated and then filled with the decoder's raw output in decode order; the callers read it
     * as interleaved 16-bit little-endian PCM. Any failure releases whichever of the codec and
     * extractor exist and is rethrown unchecked.
     */
    public static Pair2 decodeAudioTrack(Context context, String path, File out) {
        MediaExtractor ex = null;
        MediaCodec dec = null;
        try {
            ex = new MediaExtractor();
            if (StringUtils.startsWith(path, "content://", false) || StringUtils.startsWith(path, "file://", false)) {
                ex.setDataSource(context, Uri.parse(path), null);
            } else {
                ex.setDataSource(path);
            }

            MediaFormat format = null;
            int track = -1;
            int n = ex.getTrackCount();

            // Only the first track whose MIME starts with audio/ is used; later audio tracks are
            // ignored.
            for (int i = 0; i < n; ++i) {
                MediaFormat f = ex.getTrackFormat(i);
                String mime = f.getString("mime");
                if (mime != null && StringUtils.startsWith(mime, "audio/", false)) {
                    track = i;
                    format = f;
                    break;
                }
            }

            if (track >= 0 && format != null) {
                ex.selectTrack(track);
                String m = format.getString("mime");

                dec = MediaCodec.createDecoderByType(m);
                dec.configure(format, null, null, 0);
                dec.start();
                // Initial values come from the container's track format; a decoder format change
                // below overrides them, and the returned pair reports the last values seen.
                int sampleRate = format.getInteger("sample-rate");
                int channels = format.getInteger("channel-count");
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                RandomAccessFile raf = new RandomAccessFile(out, "rw");

                try {
                    // Truncating first matters because the same cache file name is reused for the
                    // same path, and leftover bytes would otherwise be read as audio.
                    raf.setLength(0L);
                    byte[] chunk = new byte[65536];
                    boolean outputDone = false;
                    boolean inputDone = false;

                    // Each pass feeds at most one input buffer, until end of stream has been
                    // queued, and drains at most one output buffer. Both waits time out after
                    // 10000 µs (10 ms), so the loop keeps polling instead of blocking forever on
                    // either side.
                    while (!outputDone) {
                        if (!inputDone) {
                            int inIndex = dec.dequeueInputBuffer(10000L);
                            // A negative index means no input buffer was free within the timeout;
                            // the sample is simply retried on a later pass.
                            if (inIndex >= 0) {
                                ByteBuffer inBuf = dec.getInputBuffer(inIndex);
                                int size = ex.readSampleData(inBuf, 0);
                                if (size < 0) {
                                    // no more samples: queue an end-of-stream buffer
                                    dec.queueInputBuffer(inIndex, 0, 0, 0L, 4);
                                    inputDone = true;
                                } else {
                                    dec.queueInputBuffer(inIndex, 0, size, ex.getSampleTime(), 0);
                                    ex.advance();
                                }
                            }
                        }

                        int outIndex = dec.dequeueOutputBuffer(info, 10000L);
                        if (outIndex == -2) {
                            // output format changed
                            MediaFormat outFormat = dec.getOutputFormat();
                            sampleRate = outFormat.getInteger("sample-rate");
                            channels = outFormat.getInteger("channel-count");
                        } else if (outIndex >= 0) {
                            ByteBuffer outBuf = dec.getOutputBuffer(outIndex);
                            // Position and limit confine the read to the valid bytes the decoder
                            // reported. They are copied through a reusable 64 KiB array because
                            // RandomAccessFile writes from byte arrays.
                            outBuf.position(info.offset);
                            outBuf.limit(info.offset + info.size);
                            int remaining = info.size;
                            while (remaining > 0) {
                                int len = Math.min(remaining, 65536);
                                outBuf.get(chunk, 0, len);
                                raf.write(chunk, 0, len);
                                remaining -= len;
                            }
                            // Each output buffer goes back to the codec before the end-of-stream
                            // check, so the final buffer's data is written and released too.
                            dec.releaseOutputBuffer(outIndex, false);
                            // end-of-stream flag
                            if ((info.flags & 4) != 0) {
                                outputDone = true;
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Closes the file with the throwable attached as suppressed context, then the
                    // outer catch releases the codec and extractor.
                    try {
                        throw t;
                    } finally {
                        CloseUtils.closeFinally(raf, t);
                    }
                }

                // The file is closed before its length is checked, so the check sees every written
                // byte.
                raf.close();
                dec.stop();
                dec.release();
                ex.release();
                // An audio track that decoded to nothing, for example, leaves a 0-byte file and
                // yields null rather than a sample rate.
                if (out.length() < 4L) {
                    return null;
                }
                return new Pair2(sampleRate, channels);
            } else {
                ex.release();
                return null;
            }
        } catch (Throwable t) {
            if (dec != null) {
                dec.release();
            }
            if (ex != null) {
                ex.release();
            }
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a cached bitmap on a hit. Off the main thread it blocks on the task from factory,
     * maps the result through onResult, caches it and returns it; a failed or null result returns
     * fallback and caches nothing. On the main thread it never blocks: it starts the task at most
     * once per pending path and returns fallback at once, leaving the result to the listeners.
     */
    public static Bitmap loadThumbnail(final String path, final Bitmap fallback, final Action2 factory, final ResultCallback9 onResult) {
        Bitmap cached = thumbnailCache.get(path);
        if (cached != null) {
            return cached;
        } else if (!java.util.Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            Object result;
            try {
                // Exceptions from the factory or the wait are wrapped as Failure, so they end as
                // the fallback rather than propagating.
                result = TaskUtils.await((PendingTask) factory.invoke());
            } catch (Throwable e) {
                result = new Failure(e);
            }

            Object value = result instanceof Failure ? null : result;
            if (value == null) {
                return fallback;
            } else {
                Bitmap bitmap = (Bitmap) onResult.invoke(value);
                thumbnailCache.put(path, bitmap);
                return bitmap;
            }
        } else {
            boolean added;
            synchronized (inFlightFrames) {
                // add returns false when the path is already pending, which is the
                // duplicate-request signal.
                added = inFlightFrames.add(path);
            }

            if (!added) {
                return fallback;
            } else {
                fallback.copy(Bitmap.Config.ARGB_8888, false);
                PendingTask t = (PendingTask) factory.invoke();
                SampleQueue2 listener = new SampleQueue2(11, new SwitchCallback(11, path, onResult));
                // The success callback is dispatched on the main-thread executor; failure gets a
                // separate callback carrying the path.
                t.addSuccessListener(ExecutorHolder.MAIN_THREAD, listener);
                t.addFailureListener(new PendingRequestCallback(0, path));
                return fallback;
            }
        }
    }

    /**
     * Returns the first effect of the clip that is enabled and whose id equals routeId, or null
     * when none does; a disabled effect with a matching id is skipped. Objects.equals makes a null
     * id match a null routeId.
     */
    public static Effect findLayer(Clip clip, String routeId) {
        Iterator iterator = ((Iterable) clip.effects).iterator();

        Object element;
        while (true) {
            if (iterator.hasNext()) {
                element = iterator.next();
                Effect it = (Effect) element;
                if (!it.enabled || !java.util.Objects.equals(it.id, routeId)) {
                    continue;
                }
            } else {
                element = null;
            }

            return (Effect) element;
        }
    }

    /**
     * Turns the buffered words into one TranscriptSegment appended to segments, and always clears
     * words afterwards so the caller can reuse the buffer; an empty buffer adds nothing. Example:
     * a single word from 1.0 s to 1.1 s gives start 1,000,000 µs and end max(1,100,000, 1,400,000)
     * = 1,400,000 µs.
     */
    public static final void flushSegment(ArrayList words, ArrayList segments) {
        if (!words.isEmpty()) {
            TimedWord first = (TimedWord) ListUtils.first(words);
            TimedWord last = (TimedWord) ListUtils.last(words);
            String text = ListUtils.joinToString(words, " ", null, null, new DispatchFunction(22), 30);
            long start = first.startUs;
            // a segment lasts at least 400 ms
            long end = Math.max(last.endUs, 400000L + start);
            ArrayList wordTimes = new ArrayList(ListUtils.sizeHint(words, 10));
            int size = words.size();
            int i = 0;
            while (i < size) {
                TimedWord word = (TimedWord) words.get(i);
                i++;
                // Each word's own start and end are kept, so the segment still carries per-word
                // timing after the text is joined.
                wordTimes.add(new Pair2(word.startUs, word.endUs));
            }
            segments.add(new TranscriptSegment(text, start, end, wordTimes));
        }
        words.clear();
    }

    /**
     * Reads interleaved 16-bit little-endian PCM and keeps the channel-averaged value of the first
     * frame in every group of stride frames, normalized to [-1, 1), returning Pair2(samples,
     * reducedRate). The stride keeps the output rate at or above about 11025 Hz: 44100 gives
     * stride 4 and 11025 Hz, 48000 gives stride 4 and 12000 Hz, and 8000 gives stride 1 and stays
     * at 8000 Hz.
     */
    public static Pair2 computeWaveform(MediaAudioUtils self, File pcm, int rate, int channels) {
        try {
            int stride = Math.max(1, rate / 11025);
            int rate2 = rate / stride;
            int frames = (int) (pcm.length() / (channels * 2));
            // Capacity is an upper bound on how many groups fit in the file; the count < cap guard
            // below keeps writes inside it, and the array is trimmed to count at the end.
            int cap = frames / stride + 1;
            float[] peaks = new float[cap];
            int count = 0;
            RandomAccessFile raf = new RandomAccessFile(pcm, "r");

            try {
                // Bytes per kept sample. For stride 4 in stereo that is 4 * 2 * 2 = 16 bytes, so
                // the read buffer holds 256 such groups, 4096 bytes.
                int need = stride * channels * 2;
                byte[] buf = new byte[need * 256];
                int read;

                while ((read = raf.read(buf)) > 0) {
                    int idx = 0;

                    while (idx + need <= read) {
                        int sum = 0;

                        // mix all channels of a 16-bit little-endian frame
                        for (int c = 0; c < channels; ++c) {
                            // The low byte is masked to unsigned, while the high byte is
                            // sign-extended by the shift, so each pair becomes a signed 16-bit
                            // value: bytes 0x00, 0x80 give -32768.
                            sum += (buf[idx + c * 2] & 255) | (buf[idx + c * 2 + 1] << 8);
                        }

                        if (count < cap) {
                            // Dividing by channels * 32768 both averages the channels and scales
                            // to [-1, 1); two channels at -32768 give -65536 / 65536 = -1.
                            peaks[count++] = (float) sum / ((float) channels * 32768.0F);
                        }

                        idx += need;
                    }
                }
            } catch (Throwable t) {
                try {
                    throw t;
                } finally {
                    CloseUtils.closeFinally(raf, t);
                }
            }

            raf.close();
            float[] trimmed = Arrays.copyOf(peaks, count);
            return new Pair2(trimmed, rate2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns beat times in microseconds as Long values, or an empty list for a non-positive rate,
     * less than 0.1 s of samples, or 10 or fewer energy frames. Energy is measured over hops of
     * rate/50 samples (20 ms). Onset strength is the rise of a frame's energy over its 8-frame
     * trailing mean. A beat is a local maximum of that strength at or above the threshold and at
     * least 250 ms after the previous accepted beat.
     */
    public static List detectBeats(float[] samples, int sampleRate) {
        if (sampleRate > 0 && samples.length >= sampleRate / 10) {
            int hop = sampleRate / 50;
            int step = Math.max(1, hop);
            // Trailing samples that do not fill a whole hop are left out. At 11025 Hz the hop is
            // 220 samples, so 2 s of audio gives 22050 / 220 = 100 frames.
            int frames = samples.length / step;
            float[] energy = new float[frames];

            for (int frame = 0; frame < frames; ++frame) {
                float e = 0.0F;
                int offset = frame * step;

                for (int j = 0; j < step; ++j) {
                    float s = samples[offset + j];
                    e += s * s;
                }

                energy[frame] = e / (float) step;
            }

            if (frames > 10) {
                // onset strength: energy above the mean of the previous 8 frames
                float[] flux = new float[frames];

                // Frames 0 to 7 have no full 8-frame history, so their strength stays 0 and they
                // cannot become beats.
                for (int frame = 8; frame < frames; ++frame) {
                    float sum = 0.0F;

                    for (int j = frame - 8; j < frame; ++j) {
                        sum += energy[j];
                    }

                    flux[frame] = Math.max(0.0F, energy[frame] - sum / 8.0F);
                }

                float[] sorted;
                if (frames == 0) {
                    sorted = flux;
                } else {
                    sorted = Arrays.copyOf(flux, frames);
                    if (sorted.length > 1) {
                        Arrays.sort(sorted);
                    }
                }

                // The 85th percentile of the sorted strengths: with 100 frames this is sorted[85].
                float percentile = sorted[(int) (sorted.length * 0.85)];
                if (sorted.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }

                // The threshold is the largest of the 85th percentile, 20% of the strongest onset,
                // and 1e-6. In silent audio every strength is 0, so the 1e-6 floor keeps any frame
                // from qualifying.
                float threshold = Math.max(percentile, Math.max(sorted[sorted.length - 1] * 0.2F, 1.0E-6F));
                ArrayList beats = new ArrayList();
                // Starting one second before zero lets the first qualifying peak pass the spacing
                // check even at time 0.
                long lastBeat = -1000000L;

                // local maxima above the threshold, at least 250 ms apart
                for (int frame = 1; frame < frames - 1; ++frame) {
                    float v = flux[frame];
                    if (v >= threshold && v >= flux[frame - 1] && v >= flux[frame + 1]) {
                        // Frame index to microseconds: frame 50 with a 220-sample hop at 11025 Hz
                        // gives 50 * 220 * 1,000,000 / 11025 = 997,732 µs.
                        long timeUs = (long) frame * step * 1000000L / sampleRate;
                        // A peak closer than 250 ms to the last accepted beat is dropped, so the
                        // earlier of two near peaks wins.
                        if (timeUs - lastBeat >= 250000L) {
                            beats.add(Long.valueOf(timeUs));
                            lastBeat = timeUs;
                        }
                    }
                }

                return beats;
            }
        }

        return java.util.Collections.EMPTY_LIST;
    }

    /**
     * Works only on VIDEO clips with a source; otherwise, or with fewer than 4 decoded frames, it
     * returns 0 and changes nothing. It samples the clip every 100 ms of timeline time and tracks
     * cumulative frame-to-frame motion by block matching. It then writes transform.cx/cy keyframes
     * that move the frame center against the deviation from a moving average of that motion, and
     * enlarges the scale to cover the shifted edges. Returns the number of samples keyframed, one
     * cx and one cy keyframe each.
     */
    public static int stabilizeVideo(Clip clip, MediaProvider frames, EditorPanelRenderer onProgress) {
        SourceRef src = clip.source;
        if (src != null && clip.kind == ElementType.VIDEO) {
            int W = 96;
            List samples = new ArrayList();
            List ts = new ArrayList();
            long t = clip.startUs;
            // Number of 100 ms steps across the clip, at least 1, used only as the denominator for
            // progress: a 5 s clip gives 50 steps.
            long dt = Math.max(1L, (clip.endUs - t) / 100000L);
            int[] prev = null;
            int prevH = 0;
            float dx = 0.0F;
            float dy = 0.0F;
            int i = 0;

            while (t < clip.endUs) {
                long sourceTime = clip.sourceTimeAt(t);
                // When a frame cannot be fetched, prev is kept, so the next decoded frame is
                // matched against the last one that did decode.
                Bitmap frame = frames.frameAt(src, sourceTime);
                if (frame != null) {
                    // Height keeps the aspect ratio at a width of 96: a 1920x1080 frame becomes
                    // 96x54.
                    int H = Math.max(1, frame.getHeight() * W / Math.max(1, frame.getWidth()));
                    Bitmap scaled = Bitmap.createScaledBitmap(frame, W, H, true);
                    int pixelCount = W * H;
                    int[] luma = new int[pixelCount];
                    scaled.getPixels(luma, 0, W, 0, 0, W, H);

                    for (int p = 0; p < pixelCount; ++p) {
                        int cur = luma[p];
                        // Replaces each ARGB pixel with integer luma 0..255, weighting red 30,
                        // green 59 and blue 11 out of 100.
                        luma[p] = ((cur & 255) * 11 + ((cur >> 8 & 255) * 59 + (cur >> 16 & 255) * 30)) / 100;
                    }

                    // Matching needs both frames on the same grid, so a change in scaled height
                    // skips the match and leaves the running motion unchanged for that frame.
                    if (prev != null && H == prevH) {
                        // The search region skips the top and bottom fifth and uses columns 19 to
                        // 76 of 96, sampling every second row and column. For H = 54 that is rows
                        // 10 to 43.
                        int y0 = H / 5;
                        int y1 = H - y0;
                        long bestSad = Long.MAX_VALUE;
                        int bestDx = 0;
                        int bestDy = 0;

                        // search a +/-6 pixel window for the shift with the smallest sum of absolute differences
                        for (int oy = -6; oy <= 6; ++oy) {
                            for (int ox = -6; ox <= 6; ++ox) {
                                long sad = 0L;

                                for (int y = y0; y < y1; y += 2) {
                                    int sy = y + oy;
                                    if (sy >= 0 && sy < H) {
                                        for (int x = 19; x < 77; x += 2) {
                                            int sx = x + ox;
                                            if (sx >= 0 && sx < W) {
                                                // The current pixel is compared with the previous
                                                // frame's pixel displaced by (ox, oy); displaced
                                                // positions outside the frame are skipped, so edge
                                                // shifts sum fewer terms.
                                                sad += (long) Math.abs(luma[y * W + x] - prev[sy * W + sx]);
                                            }
                                        }
                                    }
                                }

                                // The strict comparison keeps the first minimum in scan order,
                                // which starts at (-6, -6), when several shifts tie.
                                if (sad < bestSad) {
                                    bestSad = sad;
                                    bestDx = ox;
                                    bestDy = oy;
                                }
                            }
                        }

                        // Motion is accumulated as a fraction of frame size: a best shift of 3
                        // pixels adds 3 / 96 = 0.03125 to dx.
                        dx += (float) bestDx / (float) W;
                        dy += (float) bestDy / (float) Math.max(1, H);
                    }

                    // One sample is recorded for every decoded frame; the first carries (0, 0)
                    // because there is nothing to match against yet.
                    samples.add(new Pair2(dx, dy));
                    ts.add(t);
                    prevH = H;
                    prev = luma;
                }

                t += 100000L;
                ++i;
                onProgress.invoke((float) i / (float) dt);
            }

            if (samples.size() < 4) {
                return 0;
            } else {
                // A radius of 8 averages up to 17 samples, fewer near either end where the window
                // is cut off.
                int radius = Math.max(2, 8);
                // Matching keyframes are cleared first so the new keyframes replace those from an
                // earlier run instead of mixing with them.
                CollectionAdder.removeIf(clip.keyframes, new DispatchFunction(24));
                int count = 0;
                int size = samples.size();

                for (int k = 0; k < size; ++k) {
                    int lo = Math.max(0, k - radius);
                    int hi = Math.min(samples.size() - 1, k + radius);
                    float sxSum = 0.0F;
                    float sySum = 0.0F;
                    int window = 0;

                    for (int j = lo; j <= hi; ++j) {
                        sxSum += ((Number) ((Pair2) samples.get(j)).first).floatValue();
                        sySum += ((Number) ((Pair2) samples.get(j)).second).floatValue();
                        ++window;
                    }

                    // offset of the smoothed path from the measured one
                    float kdx = sxSum / (float) window - ((Number) ((Pair2) samples.get(k)).first).floatValue();
                    float kdy = sySum / (float) window - ((Number) ((Pair2) samples.get(k)).second).floatValue();
                    long rel = ((Number) ts.get(k)).longValue() - clip.startUs;
                    // Example: a window mean of 0.02 and a measured 0.05 give kdx = -0.03 and a
                    // center of 0.47. The clamp limits any correction to 0.2 either way of 0.5.
                    float target = MathUtils2.clamp(kdx + 0.5F, 0.3F, 0.7F);
                    Easing easing = Easing.EASE_IN_OUT;
                    // Keyframe times are relative to the clip's start, matching how samples were
                    // timed from clip.startUs.
                    ClipAnimator.addKeyframe(clip, "transform.cx", rel, target, easing);
                    ClipAnimator.addKeyframe(clip, "transform.cy", ((Number) ts.get(k)).longValue() - clip.startUs,
                            MathUtils2.clamp(kdy + 0.5F, 0.3F, 0.7F), easing);
                    ++count;
                }

                // zoom in slightly to hide the shifted edges, at most 3x
                OffsetSettings transform = clip.transform;
                float scale = transform.scale * 1.06F;
                // The factor applies to the current scale on every run: 1.0 becomes 1.06, and a
                // second run gives 1.1236.
                transform.scale = scale > 3.0F ? 3.0F : scale;
                return count;
            }
        } else {
            return 0;
        }
    }

    /**
     * Maps a source time to timeline time for the clip, or returns null outside [sourceInUs,
     * sourceOutUs]. Forward clips measure from sourceInUs and reversed ones from sourceOutUs,
     * dividing by speed with a floor of 0.05. Example: start 10 s, sourceIn 2 s, speed 2, source
     * time 4 s gives 10 s + 2 s / 2 = 11 s.
     */
    public static Long timelineTimeAt(long sourceTime, Clip clip) {
        if (sourceTime >= clip.sourceInUs && sourceTime <= clip.sourceOutUs) {
            float speed = Math.max(0.05F, clip.speed);
            boolean reversed = clip.reversed;
            return clip.startUs
                    + (long) ((reversed ? (float) (clip.sourceOutUs - sourceTime) : sourceTime - clip.sourceInUs) / speed);
        }
        return null;
    }

    /**
     * Decodes the audio, rewrites it as 16-bit mono WAV, uploads it as multipart form data, and
     * returns the reported words as TimedWord objects. No usable audio reports an error and
     * returns null. Oversized audio, HTTP errors and a missing ok flag throw
     * IllegalStateException. The PCM file is deleted after conversion and the WAV after the
     * upload, whether the upload succeeds or fails. Checked exceptions are rethrown unchecked.
     */
    public static ArrayList transcribeAudio(Context context, String path) {
        try {
            File pcm = new File(context.getCacheDir(), HashUtils.buildName(path.hashCode(), "ai_", ".pcm"));
            Object decoded;
            try {
                decoded = decodeAudioTrack(context, path, pcm);
            } catch (Throwable e) {
                decoded = new Failure(e);
            }

            // A decode that throws is treated like one that found no audio, and the partial PCM
            // file is deleted.
            Pair2 d = (Pair2) (decoded instanceof Failure ? null : decoded);
            if (d == null) {
                pcm.delete();
            }
            File wav = null;
            if (d != null) {
                int rate = ((Number) d.first).intValue();
                int channels = ((Number) d.second).intValue();
                wav = new File(context.getCacheDir(), HashUtils.buildName(path.hashCode(), "ai_", ".wav"));
                // Integer decimation toward 16 kHz: 48000 gives step 3 and 16000 Hz, 44100 gives
                // step 2 and 22050 Hz, and 8000 gives step 1 and stays at 8000 Hz.
                int step = Math.max(1, rate / 16000);
                int outRate = rate / step;
                RandomAccessFile out = new RandomAccessFile(wav, "rw");

                try {
                    long dataBytes = 0L;
                    out.setLength(0L);
                    // room for the header, written once the data size is known
                    out.write(new byte[44]);
                    RandomAccessFile raf = new RandomAccessFile(pcm, "r");
                    int stride = channels * 2 * step;

                    try {
                        byte[] buf = new byte[stride * 512];
                        ByteBuffer outBuf = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);

                        int n;
                        while ((n = raf.read(buf)) > 0) {
                            outBuf.clear();
                            int j = 0;

                            while (j + stride <= n) {
                                int sum = 0;

                                for (int c = 0; c < channels; ++c) {
                                    sum += (buf[j + c * 2] & 255) | (buf[j + c * 2 + 1] << 8);
                                }

                                // Channels are averaged with integer division and written as one
                                // little-endian short; dataBytes counts these bytes for the
                                // header.
                                outBuf.putShort((short) (sum / channels));
                                dataBytes += 2L;
                                // The staging buffer is written out when full and again after
                                // every read, so no samples stay behind between reads.
                                if (outBuf.remaining() < 2) {
                                    out.write(outBuf.array(), 0, outBuf.position());
                                    outBuf.clear();
                                }

                                j += stride;
                            }

                            out.write(outBuf.array(), 0, outBuf.position());
                        }
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseUtils.closeFinally(raf, t);
                        }
                    }

                    raf.close();
                    // 16-bit mono PCM WAV header
                    ByteBuffer hdr = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                    hdr.put("RIFF".getBytes(Charsets2.utf8));
                    // The RIFF size is the file length minus 8, i.e. 36 header bytes plus data:
                    // one second at 16000 Hz gives 32000 data bytes and 32036 here.
                    hdr.putInt((int) (36L + dataBytes));
                    hdr.put("WAVE".getBytes(Charsets2.utf8));
                    hdr.put("fmt ".getBytes(Charsets2.utf8));
                    hdr.putInt(16);
                    hdr.putShort((short) 1);
                    hdr.putShort((short) 1);
                    hdr.putInt(outRate);
                    // Byte rate and block align follow from one 16-bit channel: 2 bytes per frame,
                    // so rate * 2 bytes per second.
                    hdr.putInt(outRate * 2);
                    hdr.putShort((short) 2);
                    hdr.putShort((short) 16);
                    hdr.put("data".getBytes(Charsets2.utf8));
                    hdr.putInt((int) dataBytes);
                    // The header is written last, over the 44-byte placeholder, because the data
                    // size is only known after conversion.
                    out.seek(0L);
                    out.write(hdr.array());
                } catch (Throwable t) {
                    // On a conversion failure the PCM is removed and the WAV file closed before
                    // the throwable propagates.
                    pcm.delete();
                    try {
                        throw t;
                    } finally {
                        CloseUtils.closeFinally(out, t);
                    }
                }

                out.close();
                pcm.delete();
                // 1000 bytes is the 44-byte header plus 956 bytes of samples, about 0.03 s at 16
                // kHz; anything that small counts as no sound.
                if (wav.length() <= 1000L) {
                    wav = null;
                }
            }

            if (wav == null) {
                DispatchingAdapter.reportError("No sound in that clip.");
                return null;
            }

            File audio = wav;
            ArrayList result;

            try {
                // The limit is 24 MiB, about 786 s of 16 kHz mono 16-bit audio at 32000 bytes per
                // second.
                if (audio.length() > 25165824L) {
                    throw new IllegalStateException("That clip's sound is too long to transcribe in one go — split it first.");
                }

                String boundary = "----nleai" + System.currentTimeMillis();
                URLConnection connection = (new URL(AppBackend.url() + "/meetup/editor/ai/transcribe")).openConnection();
                HttpURLConnection http = (HttpURLConnection) connection;
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setConnectTimeout(20000);
                http.setReadTimeout(180000);
                http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                http.setRequestProperty("Accept", "application/json");
                http.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                // Cookies the Android WebView holds for the backend URL are attached to the
                // request, when it has any.
                String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                if (cookie != null) {
                    http.setRequestProperty("Cookie", cookie);
                }

                OutputStream os = http.getOutputStream();

                try {
                    // The file goes in a single multipart part named audio; the closing boundary
                    // is written after the bytes are copied.
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"audio\"; filename=\"audio.wav\"\r\nContent-Type: audio/wav\r\n\r\n";
                    os.write(head.getBytes(Charsets2.utf8));
                    FileInputStream inp = new FileInputStream(audio);

                    try {
                        kotlin.io.ByteStreamsKt.copyTo(inp, os, 8192);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseUtils.closeFinally(inp, t);
                        }
                    }

                    inp.close();
                    os.write(("\r\n--" + boundary + "--\r\n").getBytes(Charsets2.utf8));
                } catch (Throwable t) {
                    try {
                        throw t;
                    } finally {
                        CloseUtils.closeFinally(os, t);
                    }
                }

                os.close();
                // Reading the status code completes the request; the body of a response of 400 or
                // above comes from the error stream.
                int code = http.getResponseCode();
                Object body;

                try {
                    InputStream in;
                    if (code >= 400) {
                        in = http.getErrorStream();
                    } else {
                        in = http.getInputStream();
                    }

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charsets2.utf8), 8192);

                    try {
                        body = IoUtils.readText(reader);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseUtils.closeFinally(reader, t);
                        }
                    }

                    reader.close();
                } catch (Throwable t) {
                    body = new Failure(t);
                }

                // An unreadable body becomes an empty string, which fails to parse and leaves an
                // empty JSONObject, so the error message falls back to the generic text with the
                // status code.
                String json = (String) (body instanceof Failure ? "" : body);

                Object parsed;
                try {
                    parsed = new JSONObject(json);
                } catch (Throwable t) {
                    parsed = new Failure(t);
                }

                JSONObject j = !(parsed instanceof Failure) ? (JSONObject) parsed : new JSONObject();
                // Status 402 is checked before the general failure test, so it always surfaces as
                // the fixed PREMIUM message regardless of the body.
                if (code == 402) {
                    throw new IllegalStateException("PREMIUM");
                }

                if (code != 200 || !j.optBoolean("ok")) {
                    String text = j.optString("error");
                    String err = Strings.isBlank(text) ? "Transcription failed (" + code + ")." : text;
                    throw new IllegalStateException(err);
                }

                JSONArray words = j.optJSONArray("words");
                if (words == null) {
                    words = new JSONArray();
                }

                result = new ArrayList();
                int count = words.length();

                for (int i = 0; i < count; ++i) {
                    JSONObject it = words.getJSONObject(i);
                    String wordText = it.optString("text");
                    // A word with a missing field keeps going with defaults: empty text or a time
                    // of 0.
                    long start = it.optLong("startUs");
                    long end = it.optLong("endUs");
                    result.add(new TimedWord(start, end, wordText));
                }
            } catch (Throwable t) {
                // The WAV is deleted before any upload or parsing error propagates, matching the
                // delete on success below.
                audio.delete();
                throw t;
            }

            audio.delete();
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes into a beats_ cache file, reduces it to a mono sample series, and runs beat
     * detection at the reduced rate. The file is deleted in finally whether or not decoding
     * succeeds, and an empty list is returned when the file has no usable audio.
     */
    public final List beatTimes(Context context, String path) {
        File tmp = new File(context.getCacheDir(), HashUtils.buildName(path.hashCode(), "beats_", ".pcm"));

        try {
            Pair2 decoded = decodeAudioTrack(context, path, tmp);
            if (decoded == null) {
                return java.util.Collections.EMPTY_LIST;
            }

            int sampleRate = ((Number) decoded.first).intValue();
            int channels = ((Number) decoded.second).intValue();
            Pair2 waveform = computeWaveform(this, tmp, sampleRate, channels);
            float[] mono = (float[]) waveform.first;
            int rate = ((Number) waveform.second).intValue();
            return detectBeats(mono, rate);
        } finally {
            tmp.delete();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The method never
        // returns; its RuntimeException return type only lets callers write throw sneakyThrow(t)
        // so the compiler sees that path end.
        throw (T) thrown;
    }
}
