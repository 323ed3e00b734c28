// Stands in for media3-effect's DefaultVideoFrameProcessor (media3-effect is not served): only
// the nested Factory.Builder class, which the player names to look up the video effects support.
package androidx.media3.effect;

public final class DefaultVideoFrameProcessor {
    private DefaultVideoFrameProcessor() {
    }

    public static final class Factory {
        private Factory() {
        }

        public static final class Builder {
            public Builder() {
            }
        }
    }
}
