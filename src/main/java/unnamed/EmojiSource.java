package unnamed;

/** An emoji of the emoji font, with the holder of its metadata table. */
public final class EmojiSource {
    /** Gives an emoji's metadata table. */
    public interface TableHolder {
        EmojiData getTable();
    }

    public final TableHolder tableHolder;

    public EmojiSource(TableHolder tableHolder) {
        this.tableHolder = tableHolder;
    }
}
