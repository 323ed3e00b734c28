package unnamed;

/** What the editor's sticker panel shows: the chosen pack ("emoji" or "official") and how the official list's load went. */
public final class FilterState23 {
    public String pack = "emoji";
    public boolean loaded;
    public String error;
}
