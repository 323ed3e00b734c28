package unnamed;

/** The place (latitude and longitude in degrees) an MP4 file was recorded at. */
public final class SimpleMetadataEntry implements DataHandler {
    public final float latitude;
    public final float longitude;

    public SimpleMetadataEntry(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
