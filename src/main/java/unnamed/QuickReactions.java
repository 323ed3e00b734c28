package unnamed;

import java.util.List;

/** The reactions offered first when reacting to a message; "+" opens the full emoji picker. */
public abstract class QuickReactions {
    public static final List EMOJIS = java.util.Arrays.asList(
            "\ud83d\udc4d", "\u2764\ufe0f", "\ud83d\ude02", "\ud83d\ude2e", "\ud83d\ude22", "\ud83d\ude4f");
}
