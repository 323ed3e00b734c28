package unnamed;

import java.util.List;

/** A named group of emoji, shown as one tab of the emoji picker. */
public final class EmojiCategory {
    public final String label;
    public final List<String> emojis;

    public EmojiCategory(String label, List<String> emojis) {
        this.label = label;
        this.emojis = emojis;
    }
}
