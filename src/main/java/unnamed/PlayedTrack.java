package unnamed;

/** A song the TV station played: when (epoch ms, 0 if unknown), its artist (or null) and title. */
public final class PlayedTrack {
    public final long playedAt;
    public final String artist;
    public final String title;

    public PlayedTrack(long playedAt, String artist, String title) {
        this.playedAt = playedAt;
        this.artist = artist;
        this.title = title;
    }
}
