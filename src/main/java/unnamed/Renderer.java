package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

/**
 * The call's audio path: while muted it pushes nothing in place of the microphone. As a
 * microphone reader, while recording it reads audioRecord into buffer and pushes each read to sink
 * as an {@link AudioFrame}.
 */
public final class Renderer {
    /** Takes the frames read from the microphone. */
    public interface FrameSink {
        void push(AudioFrame frame);
    }

    public volatile boolean muted;
    public volatile boolean recording;
    public AudioRecord audioRecord;
    private AcousticEchoCanceler echoEffect;
    private NoiseSuppressor noiseEffect;
    public byte[] buffer;
    /** When set, every frame carries sharedBuffer instead of a copy of the bytes read. */
    public boolean reuseBuffer;
    public byte[] sharedBuffer;
    public FrameSink sink;

    /** Microphone manager role: the microphone is created and being read. */
    public volatile boolean running;

    public Renderer() {
    }

    /** Microphone manager role: frames read go to sink. */
    public Renderer(FrameSink sink) {
        this.sink = sink;
    }

    /**
     * Microphone manager role: creates the recorder for 16-bit PCM from the given source, with the
     * echo canceler and noise suppressor when asked for and available. False when the device
     * refuses the format or the permission is missing.
     */
    public boolean create(int source, int sampleRate, boolean stereo, boolean echoCanceler, boolean noiseSuppressor) {
        int channel = stereo ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minSize = AudioRecord.getMinBufferSize(sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            return false;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(source, sampleRate, channel, AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
        } catch (IllegalArgumentException | SecurityException e) {
            return false;
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        if (echoCanceler && AcousticEchoCanceler.isAvailable()) {
            AcousticEchoCanceler effect = AcousticEchoCanceler.create(record.getAudioSessionId());
            if (effect != null) {
                effect.setEnabled(true);
                this.echoEffect = effect;
            }
        }
        if (noiseSuppressor && NoiseSuppressor.isAvailable()) {
            NoiseSuppressor effect = NoiseSuppressor.create(record.getAudioSessionId());
            if (effect != null) {
                effect.setEnabled(true);
                this.noiseEffect = effect;
            }
        }
        this.audioRecord = record;
        this.buffer = new byte[minSize];
        this.sharedBuffer = this.buffer;
        return true;
    }

    /** Microphone manager role: starts recording and reads the microphone on its own thread. */
    public void start() {
        AudioRecord record = this.audioRecord;
        if (record == null || running) {
            return;
        }
        record.startRecording();
        this.recording = true;
        this.running = true;
        Thread reader = new Thread(this::readLoop, "microphone");
        reader.setDaemon(true);
        reader.start();
    }

    /** Reads the microphone while recording, pushing each read (or nothing while muted) to sink. */
    private void readLoop() {
        while (this.recording) {
            AudioRecord record = this.audioRecord;
            if (record == null) {
                return;
            }
            long now = System.nanoTime();
            int read = record.read(this.buffer, 0, this.buffer.length);
            if (read < 0 || this.muted || this.sink == null) {
                continue;
            }
            AudioFrame frame = new AudioFrame();
            frame.data = this.reuseBuffer ? this.sharedBuffer : java.util.Arrays.copyOf(this.buffer, read);
            frame.length = read;
            frame.timestamp = now;
            this.sink.push(frame);
        }
    }

    /** Microphone manager role: stops reading and frees the microphone. */
    public void stop() {
        this.running = false;
        release();
    }

    /** Stops reading the microphone and frees it; a reader that never started is left as it is. */
    public void release() {
        this.recording = false;
        AcousticEchoCanceler echo = this.echoEffect;
        this.echoEffect = null;
        if (echo != null) {
            echo.release();
        }
        NoiseSuppressor noise = this.noiseEffect;
        this.noiseEffect = null;
        if (noise != null) {
            noise.release();
        }
        AudioRecord record = this.audioRecord;
        this.audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
    }

    /** Image role: the frame last rendered and the request it was loaded for. */
    public android.graphics.Bitmap lastFrame;
    public TrackFormat lastRequest;

    public void render(android.graphics.Bitmap frame, TrackFormat request) {
        this.lastFrame = frame;
        this.lastRequest = request;
    }
}
