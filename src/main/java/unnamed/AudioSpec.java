/*
 * A stateless singleton audio description: every AudioSpec equals every other, and hashCode and
 * toString return fixed values, so every instance is interchangeable with INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class AudioSpec {
    public static final AudioSpec INSTANCE = new AudioSpec();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AudioSpec;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(0, -1, -1, 0, -1);
    }

    @Override
    public final String toString() {
        return "AudioSpec{bitrate=0, sourceFormat=-1, source=-1, sampleRate=0, channelCount=-1, mimeType=audio/*}";
    }
}
