package unnamed;

import android.graphics.Gainmap;

/**
 * A shader stage that can apply a bitmap's gainmap, with the gainmap state its uploader keeps: the
 * gainmap last set, the texture holding its contents (-1 until one is made), whether the uniforms
 * must be set again, and whether the gainmap is forced on (config mode 1 only).
 */
public abstract class GainmapShader implements ShaderStage, FrameProcessorListener {
    /** How the stage was configured: mode 1 draws HDR output from SDR input with a gainmap. */
    public static final class Config {
        public final int mode;

        public Config(int mode) {
            this.mode = mode;
        }
    }

    public final Config config;
    /** Whether this stage can apply gainmaps at all. */
    public final boolean gainmapSupported;
    public Gainmap gainmap;
    public int gainmapTextureId = -1;
    public boolean uniformsReady;
    public boolean forceGainmap;

    public GainmapShader(Config config, boolean gainmapSupported) {
        this.config = config;
        this.gainmapSupported = gainmapSupported;
    }
}
