/*
 * Runs 16-bit PCM audio through a chain of effects whose settings come from the parameter map that
 * the Reverb processor fills from the preset name. configure accepts only encoding 2, sizes the
 * per-frame scratch array and sets up the processor for the stream's rate and channel count.
 * process reapplies the preset on every buffer. It then decodes each frame to doubles, applies the
 * enabled stages in a fixed order (pitch, gain and filters, de-esser, drive, chorus, flanger,
 * delay, reverb, width) and re-encodes with clamping. An empty parameter map copies the audio
 * through unchanged.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Map;

public final class AudioEffectFilter extends BaseAudioEffect {

    public final Reverb processor;
    /**
     * Volatile so that a name written from another thread is seen by process, which passes it to
     * setPreset at the start of every buffer.
     */
    public volatile String presetName;
    public int channels;
    /**
     * Scratch slots for one frame, one per channel, holding samples as doubles in about [-1, 1];
     * configure reallocates it whenever the channel count changes.
     */
    public double[] frame;

    public AudioEffectFilter(String presetName) {
        this.presetName = presetName;
        this.processor = new Reverb();
        this.channels = 2;
        this.frame = new double[2];
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat2) throws AudioProcessor.UnhandledAudioFormatException {
        // Encoding 2 is 16-bit PCM in media3; any other encoding throws, and an accepted format is
        // returned unchanged as the output format.
        if (audioFormat2.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat2);
        }
        this.channels = audioFormat2.channelCount;
        this.frame = new double[this.channels];
        // The processor gets the same rate and channel count so that its delay lines and filters
        // match the stream before the preset is applied.
        this.processor.configure(audioFormat2.sampleRate, this.channels);
        this.processor.setPreset(this.presetName);
        return audioFormat2;
    }

    @Override
    public final boolean isActive() {
        // Always active, so the processor stays in the chain even for a preset with no parameters;
        // that passthrough case is handled inside process.
        return true;
    }

    @Override
    public final void process(ByteBuffer byteBuffer) {
        // Reapplied per buffer, so a preset change takes effect at the next buffer boundary rather
        // than in the middle of a buffer.
        this.processor.setPreset(this.presetName);
        final int remaining = byteBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        final ByteBuffer outBuffer = this.prepareOutput(remaining);
        // With no parameters the bytes are copied as they are; if prepareOutput returned the input
        // buffer itself, it is only marked consumed.
        if (this.processor.params.isEmpty()) {
            if (outBuffer != byteBuffer) {
                outBuffer.put(byteBuffer);
            } else {
                byteBuffer.position(byteBuffer.limit());
            }
            outBuffer.flip();
            return;
        }

        // These short views share bytes with the buffers but keep their own positions, so the byte
        // positions are set explicitly after the loop.
        final ShortBuffer inputSamples = byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();

        final ShortBuffer outputSamples = outBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();

        // Example: 4096 bytes of stereo give 2048 samples and 1024 frames; bytes of a trailing
        // partial frame are not converted, yet the input is still marked fully consumed.
        final int samples = remaining / 2;
        final int frames = samples / this.channels;
        for (int j = 0; j < frames; ++j) {
            for (int k = 0; k < this.channels; ++k) {
                // Dividing by 32768 maps -32768..32767 onto -1.0..about 0.99997.
                this.frame[k] = inputSamples.get() / 32768.0;
            }
            final Reverb fx = this.processor;
            final double[] frame = this.frame;
            final double[] envelope = fx.envelope;
            final Map params = fx.params;
            // With no per-channel high-pass filters the processor has nothing set up, and the
            // frame skips every effect and is only clamped and re-encoded.
            if (!params.isEmpty() && fx.highPass.length != 0) {
                // At most two channels get effects; in a six-channel stream only slots 0 and 1
                // change and the rest are written back as they came in.
                final int activeChannels = Math.min(2, Math.min(fx.channelCount, frame.length));
                final Double gainDb = (Double) params.get("gain");
                // Decibels to linear gain: 6 dB gives 10^0.3, about 1.995, and a missing entry
                // gives 1.0.
                final double gain = Math.pow(10.0, (gainDb != null ? gainDb.doubleValue() : 0.0) / 20.0);
                final Double highPassParam = (Double) params.get("hp");
                final boolean highPassOn = (highPassParam != null ? highPassParam.doubleValue() : 0.0) > 0.0;
                final Double lowPassParam = (Double) params.get("lp");
                final boolean lowPassOn = (lowPassParam != null ? lowPassParam.doubleValue() : 0.0) > 0.0;
                final Double humParam = (Double) params.get("hum");
                final boolean humOn = (humParam != null ? humParam.doubleValue() : 0.0) > 0.0;
                final Double voiceParam = (Double) params.get("voc");
                final boolean voiceOn = (voiceParam != null ? voiceParam.doubleValue() : 0.0) > 0.0;
                final Double deEssParam = (Double) params.get("ess");
                final double deEss = deEssParam != null ? deEssParam.doubleValue() : 0.0;
                final Double driveParam = (Double) params.get("dist");
                final double drive = driveParam != null ? driveParam.doubleValue() : 0.0;
                final Double chorusParam = (Double) params.get("cho");
                final double chorusMix = chorusParam != null ? chorusParam.doubleValue() : 0.0;
                final Double delayParam = (Double) params.get("dly");
                final double delayMix = delayParam != null ? delayParam.doubleValue() : 0.0;
                final Double reverbParam = (Double) params.get("rev");
                final double reverbMix = reverbParam != null ? reverbParam.doubleValue() : 0.0;
                final Double widthParam = (Double) params.get("width");
                // Width defaults to 1.0, which leaves the stereo image untouched; the mid/side
                // stage below runs only when the value differs from it.
                final double width = widthParam != null ? widthParam.doubleValue() : 1.0;
                final Double pitchParam = (Double) params.get("pitch");
                final double pitch = pitchParam != null ? pitchParam.doubleValue() : 0.0;
                final Double flangerParam = (Double) params.get("flg");
                final double flangerMix = flangerParam != null ? flangerParam.doubleValue() : 0.0;

                // pitch shift: two read taps half a window apart, crossfaded with sine weights
                if (pitch != 0.0 && fx.pitchBuffers.length != 0) {
                    // Semitones to speed ratio: +12 gives 2.0, -12 gives 0.5, and 0 skips the
                    // stage.
                    final double ratio = Math.pow(2.0, pitch / 12.0);
                    final int length = fx.pitchBuffers[0].length;
                    // A 60 ms window, which is 2880 samples at 48 kHz.
                    final double window = fx.sampleRate * 0.06;
                    // The tap drifts by 1 - ratio per frame and is wrapped into [0, window); with
                    // ratio 2 it falls by one sample per frame and jumps up by one window when it
                    // drops below zero.
                    final double phase = 1.0 - ratio + fx.pitchPhase;
                    fx.pitchPhase = phase;
                    if (phase < 0.0) {
                        fx.pitchPhase = phase + window;
                    }
                    final double current = fx.pitchPhase;
                    if (current >= window) {
                        fx.pitchPhase = current - window;
                    }
                    final double tapA = fx.pitchPhase;
                    // The second tap sits half a window from the first, for example 0 and 1440 at
                    // 48 kHz. Each sine weight is zero at the window edge, so a tap fades out just
                    // as it wraps: at tapA 0, weightA is 0 and weightB is 1.38.
                    final double tapB = (window / 2.0 + tapA) % window;
                    final double weightA = Math.sin(tapA * 3.141592653589793 / window) * 1.38;
                    final double weightB = Math.sin(tapB * 3.141592653589793 / window) * 1.38;
                    for (int ch = 0; ch < activeChannels; ch++) {
                        // The current input goes into the ring at the shared write index before
                        // the two taps are read for this channel.
                        fx.pitchBuffers[ch][fx.pitchWrite] = frame[ch];
                        final double first = Reverb.readPitchSample(fx, length, ch, tapA) * weightA;
                        frame[ch] = Reverb.readPitchSample(fx, length, ch, tapB) * weightB + first;
                    }
                    // The write index advances once per frame, after all channels, so both
                    // channels stay aligned in their rings.
                    fx.pitchWrite = (fx.pitchWrite + 1) % length;
                }

                // Per-channel order: gain, high-pass, the hum filter chain, low-pass, the voice
                // filter chain, de-esser, then drive.
                for (int ch = 0; ch < activeChannels; ch++) {
                    double sample = frame[ch] * gain;
                    if (highPassOn) {
                        sample = fx.highPass[ch].apply(sample);
                    }
                    if (humOn) {
                        final AudioFilter[] filters = fx.humFilters[ch];
                        for (AudioFilter filter : filters) {
                            sample = filter.apply(sample);
                        }
                    }
                    if (lowPassOn) {
                        sample = fx.lowPass[ch].apply(sample);
                    }
                    if (voiceOn) {
                        final AudioFilter[] filters = fx.voiceFilters[ch];
                        for (AudioFilter filter : filters) {
                            sample = filter.apply(sample);
                        }
                    }
                    // de-esser: compress the filtered band when its envelope exceeds the threshold
                    if (deEss > 0.0) {
                        final double band = fx.deEssFilters[ch].apply(sample);
                        // Peak envelope: it rises at once to the band's magnitude and otherwise
                        // decays by a factor of 0.9985 per frame.
                        final double level = Math.max(Math.abs(band), envelope[ch] * 0.9985);
                        envelope[ch] = level;
                        // With ess 0.5 the threshold is 0.042. A level of 0.084 scales the band by
                        // 0.5^0.4, about 0.76. The band is subtracted and added back scaled, so
                        // the rest of the signal is untouched.
                        final double threshold = (1.2 - deEss) * 0.06;
                        sample = sample - band + (level > threshold ? Math.pow(threshold / level, 0.8 * deEss) : 1.0) * band;
                    }
                    if (drive > 0.0) {
                        // Blends soft clipping with the dry signal: drive 1 gives 0.35 * tanh(16x)
                        // with no dry part, and drive 0.5 gives 0.175 * tanh(8.5x) plus half the
                        // dry signal.
                        sample = Math.tanh((15.0 * drive + 1.0) * sample) * drive * 0.35
                                + (1.0 - drive) * sample;
                    }
                    frame[ch] = sample;
                }

                if (chorusMix > 0.0) {
                    final double[][] chorusBuffers = fx.chorusBuffers;
                    if (chorusBuffers.length != 0) {
                        final int length = chorusBuffers[0].length;
                        for (int ch = 0; ch < activeChannels; ch++) {
                            // The delay swings between 12 and 24 ms around 18 ms, and channel 1 is
                            // a quarter cycle ahead of channel 0; at 48 kHz that is 576 to 1152
                            // samples.
                            final double delay = (Math.sin(ch * 3.141592653589793 / 2.0 + fx.chorusPhase) * 0.006 + 0.018) * fx.sampleRate;
                            double position;
                            // wrap the read position into the buffer
                            for (position = fx.chorusWrite - delay; position < 0.0; position += (double) length) {
                            }
                            // Linear interpolation between neighbouring samples: position 10.25
                            // gives 0.75 * buffer[10] + 0.25 * buffer[11].
                            final int index = (int) position;
                            final int prev = index % length;
                            final int next = (prev + 1) % length;
                            final double fraction = position - index;
                            final double[] buffer = fx.chorusBuffers[ch];
                            final double partial = (1.0 - fraction) * buffer[prev];
                            final double delayed = buffer[next] * fraction + partial;
                            // Only the dry input is stored, after the read, so the chorus has no
                            // feedback.
                            buffer[fx.chorusWrite] = frame[ch];
                            // Divides by 1 + mix/2 to limit the level rise: with mix 1 the output
                            // is (delayed + dry) / 1.5.
                            frame[ch] = (delayed * chorusMix + frame[ch]) / (chorusMix * 0.5 + 1.0);
                        }
                        fx.chorusWrite = (fx.chorusWrite + 1) % length;
                        // The step is 2π·0.8 divided by the sample rate, so the modulation runs at
                        // 0.8 Hz and the phase wraps after passing 2π.
                        final double phase = 5.026548245743669 / fx.sampleRate + fx.chorusPhase;
                        fx.chorusPhase = phase;
                        if (phase > 6.283185307179586) {
                            fx.chorusPhase = phase - 6.283185307179586;
                        }
                    }
                }

                if (flangerMix > 0.0) {
                    final double[][] flangerBuffers = fx.flangerBuffers;
                    if (flangerBuffers.length != 0) {
                        final int length = flangerBuffers[0].length;
                        for (int ch = 0; ch < activeChannels; ch++) {
                            // The delay sweeps between 1 and 5 ms, which is 48 to 240 samples at
                            // 48 kHz.
                            final double delay = ((Math.sin(ch * 3.141592653589793 / 2.0 + fx.flangerPhase) * 0.5 + 0.5) * 0.004 + 0.001)
                                    * fx.sampleRate;
                            double position;
                            // wrap the read position into the buffer
                            for (position = fx.flangerWrite - delay; position < 0.0; position += (double) length) {
                            }
                            final int index = (int) position;
                            final int prev = index % length;
                            final int next = (prev + 1) % length;
                            final double fraction = position - index;
                            final double[] buffer = fx.flangerBuffers[ch];
                            final double partial = (1.0 - fraction) * buffer[prev];
                            final double delayed = buffer[next] * fraction + partial;
                            // Unlike the chorus, the flanger feeds 0.55 * mix of the delayed
                            // signal back into its buffer.
                            buffer[fx.flangerWrite] = 0.55 * delayed * flangerMix + frame[ch];
                            frame[ch] = (delayed * flangerMix + frame[ch]) / (flangerMix * 0.5 + 1.0);
                        }
                        fx.flangerWrite = (fx.flangerWrite + 1) % length;
                        // A step of π/2 per second gives a 0.25 Hz sweep.
                        final double phase = 1.5707963267948966 / fx.sampleRate + fx.flangerPhase;
                        fx.flangerPhase = phase;
                        if (phase > 6.283185307179586) {
                            fx.flangerPhase = phase - 6.283185307179586;
                        }
                    }
                }

                if (delayMix > 0.0) {
                    final double[][] delayBuffers = fx.delayBuffers;
                    if (delayBuffers.length != 0) {
                        final int length = delayBuffers[0].length;
                        final Double delayMs = (Double) params.get("dlyMs");
                        // The delay time defaults to 320 ms and is bounded to 1..length-1 samples;
                        // 320 ms at 48 kHz is 15360 samples.
                        final int delaySamples = MathUtils2.clampInt((int) ((delayMs != null ? delayMs.doubleValue() : 320.0) / 1000.0 * fx.sampleRate), 1, length - 1);
                        final Double feedbackParam = (Double) params.get("fb");
                        // Feedback is capped at 0.9 so repeats fade; the default 0.35 gives echo
                        // levels of 0.35, 0.1225 and so on, each scaled by the mix.
                        final double feedback = Math.min(0.9, feedbackParam != null ? feedbackParam.doubleValue() : 0.35);
                        int ch = 0;
                        int writeIndex;
                        // delayWrite is read at the top of each pass, so after the break
                        // writeIndex holds it for the single advance below.
                        while (true) {
                            writeIndex = fx.delayWrite;
                            if (ch >= activeChannels) {
                                break;
                            }
                            int readIndex = writeIndex - delaySamples;
                            if (readIndex < 0) {
                                readIndex += length;
                            }
                            final double[] buffer = fx.delayBuffers[ch];
                            final double delayed = buffer[readIndex];
                            // The buffer stores the dry input plus fed-back echo, while the output
                            // adds the echo at delayMix without feedback scaling.
                            buffer[writeIndex] = delayed * feedback + frame[ch];
                            frame[ch] = delayed * delayMix + frame[ch];
                            ch++;
                        }
                        writeIndex++;
                        fx.delayWrite = writeIndex % length;
                    }
                }

                // reverb: eight damped comb filters followed by four all-pass stages per side
                if (reverbMix > 0.0 && fx.combBuffers.length != 0) {
                    final Double roomParam = (Double) params.get("room");
                    final double room = roomParam != null ? roomParam.doubleValue() : 0.5;
                    // Room 0.5 gives comb feedback 0.84 and damping 0.325; a larger room lengthens
                    // the tail and damps it less.
                    final double combFeedback = 0.28 * room + 0.7;
                    final double damping = (1.0 - room) * 0.25 + 0.2;
                    final double undamped = 1.0 - damping;
                    // Both sides get the same input, 0.015 times the sum of the first and last
                    // active channels; a mono signal is therefore counted twice.
                    final double input = 0.015 * (frame[0] + frame[activeChannels - 1]);
                    double left = 0.0;
                    double right = 0.0;
                    for (int side = 0; side < 2; side++) {
                        double sum = 0.0;
                        // Eight parallel combs are summed, and the sum then passes through four
                        // all-pass stages in series.
                        for (int comb = 0; comb < 8; comb++) {
                            final double[] buffer = fx.combBuffers[side][comb];
                            final int[] positions = fx.combPositions[side];
                            final int pos = positions[comb];
                            final double out = buffer[pos];
                            final double[] states = fx.combStates[side];
                            // A one-pole low-pass inside the comb feedback path: each stored state
                            // moves toward the comb output by a fraction of (1 - damping).
                            buffer[pos] = (states[comb] = states[comb] * damping + out * undamped) * combFeedback + input;
                            int nextPos = pos + 1;
                            if (nextPos >= buffer.length) {
                                nextPos = 0;
                            }
                            positions[comb] = nextPos;
                            sum += out;
                        }
                        int stage = 0;
                        while (stage < 4) {
                            final double[] buffer = fx.allPassBuffers[side][stage];
                            final int[] positions = fx.allPassPositions[side];
                            final int pos = positions[stage];
                            final double out = buffer[pos];
                            // All-pass stage with gain 0.5: the output is the delayed value minus
                            // the input, and input plus half the delayed value is stored.
                            final double result = -sum + out;
                            buffer[pos] = out * 0.5 + sum;
                            int nextPos = pos + 1;
                            if (nextPos >= buffer.length) {
                                nextPos = 0;
                            }
                            positions[stage] = nextPos;
                            stage++;
                            sum = result;
                        }
                        if (side == 0) {
                            left = sum;
                        } else {
                            right = sum;
                        }
                    }
                    // Mix 0.5 gives wet 1.5 and dry 0.8.
                    final double wet = 3.0 * reverbMix;
                    final double dry = 1.0 - reverbMix * 0.4;
                    // Mono output averages the two reverb sides.
                    if (activeChannels == 1) {
                        frame[0] = (left + right) * 0.5 * wet + frame[0] * dry;
                    } else {
                        frame[0] = left * wet + frame[0] * dry;
                        frame[1] = right * wet + frame[1] * dry;
                    }
                }

                // stereo width via mid/side scaling
                if (activeChannels == 2 && width != 1.0) {
                    final double leftIn = frame[0];
                    final double rightIn = frame[1];
                    final double mid = (leftIn + rightIn) / 2.0;
                    // Width 0 collapses to mono and 2 doubles the side signal; the mid part is
                    // unchanged.
                    final double sideLevel = (leftIn - rightIn) / 2.0 * width;
                    frame[0] = mid + sideLevel;
                    frame[1] = mid - sideLevel;
                }
            }
            for (int l = 0; l < this.channels; ++l) {
                // Every channel is written, including untouched extra channels, each clamped to
                // [-1, 1] and scaled by 32767.
                outputSamples.put((short) (MathUtils2.clampDouble(this.frame[l], -1.0, 1.0) * 32767.0));
            }
        }
        // The bytes were written through the short view, so the byte position is set by hand to
        // frames × 2 × channels before the flip.
        outBuffer.position(frames * 2 * this.channels);
        byteBuffer.position(byteBuffer.limit());
        outBuffer.flip();
    }

    @Override
    public final void reset() {
        // Reconfigures the processor with its own stored rate and channel count, then applies the
        // current preset again.
        this.processor.configure(this.processor.sampleRate, this.processor.channelCount);
        this.processor.setPreset(this.presetName);
    }
}
