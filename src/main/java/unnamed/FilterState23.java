package unnamed;

/** What the editor's sticker panel shows: the chosen pack ("emoji", "official" or "gifs"). */
public final class FilterState23 {
    public String pack = "emoji";
}
