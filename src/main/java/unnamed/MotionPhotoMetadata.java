/*
 * Immutable value holding start positions and sizes for a photo and a video, along with a photo
 * presentation timestamp. equals compares all five fields, and hashCode folds the same five
 * fields, so equal objects always hash alike. toString lists every field for logs.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    /**
     * The field names and the toString labels have to stay in step when fields are renamed or
     * added.
     */
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the getClass check here behaves the same as an instanceof test.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        // Fields are compared with ==, which is exact for long values.
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public int hashCode() {
        // The hash starts at 17 and multiplies by 31 before adding each field's LongHash. Because
        // of this, the same values in a different field order usually give a different hash.
        int result = 17;
        result = 31 * result + LongHash.hash(photoStartPosition);
        result = 31 * result + LongHash.hash(photoSize);
        result = 31 * result + LongHash.hash(photoPresentationTimestampUs);
        result = 31 * result + LongHash.hash(videoStartPosition);
        result = 31 * result + LongHash.hash(videoSize);
        return result;
    }

    @Override
    public String toString() {
        // The order of the fields in this text matches the order of the constructor parameters.
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
