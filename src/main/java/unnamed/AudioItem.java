package unnamed;

/** A track in the music picker: from the catalog, or saved on the phone (local) such as an import or a voice recording. */
public final class AudioItem {
    public final String id;
    public final String title;
    public final String artist;
    public final String category;
    public final double durationSec;
    /** Where it plays from: a catalog URL or a file:// uri. */
    public final String url;
    /** Saved on the phone, so the user can delete it. */
    public final boolean deletable;

    public AudioItem(String id, String title, String artist, String category, double durationSec, String url, boolean deletable) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.category = category;
        this.durationSec = durationSec;
        this.url = url;
        this.deletable = deletable;
    }
}
