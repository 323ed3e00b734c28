/*
 * Encodes PCM audio frames with a platform MediaCodec, or for G711 only records the settings, and
 * passes encoded buffers and format changes to the sink. start resets the encoder, prepares it
 * from bitRate, sampleRate and stereo, then calls onStarted and starts the worker. A failed
 * prepare stops start at that point. enqueueFrame adds frames to the shared frameQueue and
 * takeFrame removes them. timestampFor turns frame times into presentation times, either straight
 * from the clock or by adding up PCM durations in ptsBaseUs.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AudioEncoder extends BaseEncoder implements FrameProvider {
    public final EncoderSink sink;
    /**
     * Running presentation time in microseconds, used outside CLOCK mode. Zero means it has not
     * been seeded yet, and onStarted clears it on a restart.
     */
    public long ptsBaseUs = 0;

    // config
    public int bitRate = 65536;
    /**
     * In hertz. Besides the codec format, it sets the PCM byte rate that timestampFor uses.
     */
    public int sampleRate = 32000;
    public boolean stereo = true;

    public AudioEncoder(EncoderSink sink) {
        super();
        this.sink = sink;
        this.mediaType = 2;
        this.codecType = AudioCodec.AAC;
        this.tag = "AudioEncoder";
    }

    @Override
    public final boolean start() {
        resetEncoder(false);
        // On failure, start returns false without calling onStarted or starting the worker.
        boolean success = prepare(bitRate, sampleRate, stereo);
        if (!success) {
            return false;
        }
        onStarted(false);
        startWorker();
        return true;
    }

    @Override
    public final void onStarted(boolean restarting) {
        // Only a restart clears the timestamp base, so a first start keeps the current value.
        if (restarting) {
            ptsBaseUs = 0L;
        }
        Log.i(tag, "started");
    }

    @Override
    public final void onStopped() {
        Log.i(tag, "stopped");
    }

    @Override
    public final void onOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo) {
        sink.onEncodedData(buffer, bufferInfo);
    }

    @Override
    public final void onFormatChanged(MediaFormat format) {
        sink.onFormat(format);
    }

    /** Prepare encoder with custom parameters. */
    public final boolean prepare(int bitRate, int sampleRate, boolean stereo) {
        // Preparing again over a prepared encoder resets it first, passing true.
        if (prepared) {
            resetEncoder(true);
        }

        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.stereo = stereo;

        preparing = true;

        try {
            // G711 creates no MediaCodec. It only stores the sample rate and channel count in
            // audioConfig.
            if (codecType == AudioCodec.G711) {
                audioConfig.sampleRate = sampleRate;
                audioConfig.channelCount = stereo ? 2 : 1;
                onPrepare();
                running = false;
                Log.i(tag, "prepared");
                prepared = true;
                return true;
            } else {
                MediaCodecInfo encoder = selectEncoder(codecType.getMimeType());

                if (encoder != null) {
                    Log.i(tag, "Encoder selected " + encoder.getName());
                    codec = MediaCodec.createByCodecName(encoder.getName());

                    int channelCount = stereo ? 2 : 1;
                    MediaFormat format = MediaFormat.createAudioFormat(codecType.getMimeType(), sampleRate, channelCount);

                    format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                    format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);

                    if (codecType == AudioCodec.AAC || codecType == AudioCodec.HE_AAC) {
                        // 5 and 2 are the HE and LC AAC object types from
                        // MediaCodecInfo.CodecProfileLevel, and both profile keys get the same
                        // value.
                        int profile = (codecType == AudioCodec.HE_AAC) ? 5 : 2;
                        format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile);
                        format.setInteger(MediaFormat.KEY_PROFILE, profile);
                    }

                    onPrepare();

                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    running = false;
                    Log.i(tag, "prepared");
                    prepared = true;
                    return true;
                } else {
                    Log.e(tag, "Valid encoder not found");
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure while creating or configuring the codec resets with true and reports
            // false.
            Log.e(tag, "Create AudioEncoder failed.", e);
            resetEncoder(true);
            return false;
        }
    }

    /**
     * encoderSelection picks the lookup: 3 is primary only, 2 secondary only, 4 all, and anything
     * else primary followed by secondary. For HE-AAC the list is narrowed to encoders whose
     * capabilities list profile 5. The first survivor wins, so list order sets preference, and an
     * empty list yields null.
     */
    public final MediaCodecInfo selectEncoder(String mimeType) {
        List<MediaCodecInfo> encoders;

        if (encoderSelection == 3) {
            encoders = EncoderLookup.findPrimary(mimeType, false);
        } else if (encoderSelection == 2) {
            encoders = EncoderLookup.findSecondary(mimeType, false);
        } else if (encoderSelection == 4) {
            encoders = EncoderLookup.findAll(mimeType);
        } else {
            encoders = new ArrayList<>();
            encoders.addAll(EncoderLookup.findPrimary(mimeType, false));
            encoders.addAll(EncoderLookup.findSecondary(mimeType, false));
        }

        Log.i(tag, encoders.size() + " encoders found");

        // Filter for HE-AAC
        if (codecType == AudioCodec.HE_AAC) {
            List<MediaCodecInfo> heAacList = new ArrayList<>();
            for (MediaCodecInfo info : encoders) {
                MediaCodecInfo.CodecCapabilities c = EncoderLookup.capabilitiesFor(info, mimeType);
                MediaCodecInfo.CodecProfileLevel[] profileLevels;
                if (c != null && (profileLevels = c.profileLevels) != null) {
                    for (MediaCodecInfo.CodecProfileLevel pl : profileLevels) {
                        if (pl.profile == 5) {
                            heAacList.add(info);
                            break;
                        }
                    }
                }
            }
            encoders = heAacList;
        }

        return encoders.isEmpty() ? null : encoders.get(0);
    }

    @Override
    public final long timestampFor(AudioFrame frame, long wallClockUs) {
        // Divides frame.timestamp by 1000 and subtracts wallClockUs, clamped at zero. CLOCK mode
        // returns this value directly.
        long absolute = Math.max(0, frame.timestamp / 1000L - wallClockUs);
        if (clockMode == ClockMode.CLOCK) {
            return absolute;
        }
        if (ptsBaseUs == 0) {
            ptsBaseUs = absolute;
        }
        int channels = stereo ? 2 : 1;
        // PCM duration of the frame at 2 bytes per sample per channel: 4096 bytes at 32000 Hz
        // stereo is 4096 / 128000 s = 32000 us. Seeded from absolute 1000000, the first call
        // therefore returns 1032000.
        long pcmUs = (long) (((double) frame.length / (sampleRate * channels * 2L)) * 1_000_000d);
        ptsBaseUs += pcmUs;
        // If the accumulated time falls more than 500 ms behind the clock, it jumps to the clock
        // value.
        if (absolute - ptsBaseUs > 500_000) {
            ptsBaseUs = absolute;
        }
        return ptsBaseUs;
    }

    @Override
    public final boolean checkMonotonic(ByteBuffer data, MediaCodec.BufferInfo info) {
        // The time is recorded even when the check fails, so the next buffer is compared with this
        // one.
        boolean ok = lastPresentationTimeUs <= info.presentationTimeUs;
        lastPresentationTimeUs = info.presentationTimeUs;
        return ok;
    }

    @Override
    public final AudioFrame takeFrame() throws InterruptedException {
        return (AudioFrame) frameQueue.take();
    }

    @Override
    public final void enqueueFrame(AudioFrame frame) {
        // Frames that arrive while not running are dropped with no log. When offer refuses a
        // frame, it is dropped and logged.
        if (running) {
            if (!frameQueue.offer(frame)) {
                Log.i(tag, "frame discarded");
            }
        }
    }
}
