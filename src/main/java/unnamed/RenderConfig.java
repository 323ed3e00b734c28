package unnamed;

import android.os.Bundle;

/**
 * Audio attributes of a playback: content type (type; 1 speech, 2 music, 3 movie), flags and
 * usage, as the platform's AudioAttributes has them.
 */
public final class RenderConfig implements AudioAttributesSource {
    /** The default: unknown content, no flags, media usage. */
    public static final RenderConfig DEFAULT = new RenderConfig(0, 0, 1);

    public final int type;
    public final int flags;
    public final int usage;

    public RenderConfig(int type, int flags, int usage) {
        this.type = type;
        this.flags = flags;
        this.usage = usage;
    }

    /** The attributes of a platform AudioAttributes; null gives null. */
    public static RenderConfig fromAudioAttributes(android.media.AudioAttributes attributes) {
        if (attributes == null) {
            return null;
        }
        return new RenderConfig(attributes.getContentType(), attributes.getFlags(), attributes.getUsage());
    }

    /** The platform AudioAttributes with this content type, flags and usage. */
    @Override
    public android.media.AudioAttributes toAudioAttributes() {
        return new android.media.AudioAttributes.Builder()
                .setContentType(type).setFlags(flags).setUsage(usage).build();
    }

    /** The attributes as a bundle (content type, flags, usage). */
    public Bundle serialize() {
        Bundle bundle = new Bundle();
        bundle.putInt("contentType", type);
        bundle.putInt("flags", flags);
        bundle.putInt("usage", usage);
        return bundle;
    }
}
