package unnamed;

/** What is known about one captured image besides its pixels. */
public interface ImageMetadata {
    MapWrapper getTagBundle();

    long getTimestamp();

    int getFlashState();

    /** Writes what EXIF can record of this image into builder. */
    void populateExifData(ExifBuilder builder);
}
