package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec is created and configured with: which codec, the format, the output surface (or
 * none), the crypto session (or none) and the extras it is registered with.
 */
public final class CodecConfig {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto mediaCrypto;
    public final CodecExtras extras;

    public CodecConfig(CodecInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto mediaCrypto, CodecExtras extras) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.mediaCrypto = mediaCrypto;
        this.extras = extras;
    }
}
