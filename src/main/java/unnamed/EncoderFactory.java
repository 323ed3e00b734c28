package unnamed;

import android.content.Context;

/**
 * What the export's encoders are made with: the context and the video encoder settings (bitrate,
 * ...). Filled in as a builder, then copied into the factory the transformer is given.
 */
public final class EncoderFactory {
    public final Context context;
    public VideoEncoderSettings videoSettings;

    public EncoderFactory(Context context) {
        this.context = context;
    }

    public EncoderFactory(EncoderFactory builder) {
        this.context = builder.context;
        this.videoSettings = builder.videoSettings;
    }
}
