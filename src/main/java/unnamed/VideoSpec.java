package unnamed;

import java.util.Objects;

public final class VideoSpec {
    public static final VideoSpec DEFAULT = new VideoSpec(QualitySelector.DEFAULT, 0, -1, "video/*");
    public final QualitySelector qualitySelector;
    public final int bitrate;
    public final int aspectRatio;
    public final String mimeType;

    public VideoSpec(QualitySelector qualitySelector, int n, int n2, String string) {
        // A null selector or MIME type fails construction with NullPointerException.
        Objects.requireNonNull(qualitySelector);
        Objects.requireNonNull(string);
        this.qualitySelector = qualitySelector;
        this.bitrate = n;
        this.aspectRatio = n2;
        this.mimeType = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            QualitySelector qualitySelector;
            if (!(object instanceof VideoSpec)) return false;
            // Fields are checked in order, and the first mismatch returns false; the same
            // reference skips every check.
            if (!Intrinsics.areEqual(this.qualitySelector, qualitySelector = ((VideoSpec)(object = (VideoSpec)object)).qualitySelector)) return false;
            if (this.bitrate != ((VideoSpec)object).bitrate) return false;
            if (this.aspectRatio != ((VideoSpec)object).aspectRatio) return false;
            if (!Intrinsics.areEqual(this.mimeType, ((VideoSpec)object).mimeType)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed 0 matches the encodeFrameRate=0 that toString prints. It changes no outcome,
        // so equal specs still hash equally through the four fields that equals compares.
        return Objects.hash(this.qualitySelector, 0, this.bitrate, this.aspectRatio, this.mimeType);
    }

    @Override
    public final String toString() {
        return "VideoSpec{qualitySelector=" + this.qualitySelector + ", encodeFrameRate=" + 0 + ", bitrate=" + this.bitrate + ", aspectRatio=" + this.aspectRatio + ", mimeType=" + this.mimeType + "}";
    }
}
