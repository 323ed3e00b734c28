package unnamed;

/** One cue of an imported subtitle file: its start and end in microseconds and its text. */
public final class Subtitle {
    public final long startUs;
    public final long endUs;
    public final String text;

    public Subtitle(long startUs, long endUs, String text) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.text = text;
    }
}
