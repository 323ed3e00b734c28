package unnamed;

/**
 * A tap on a reaction chip under a chat bubble (the chip's emoji is passed in). Kind 3 is the
 * user's own bubble, kind 4 the other side's: both open the message's menu, where reacting lives.
 */
public final class ReactionAction implements ResultCallback9 {
    public final int kind;
    public final Object holder;
    public final MessageListItem item;

    public ReactionAction(int kind, Object holder, MessageListItem item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object emoji) {
        ResultCallback9 menu = kind == 3 ? ((SessionViewModel) holder).firstPanel
                : ((TextTabsHolder) holder).secondAdapter;
        menu.invoke(item.message);
        return KotlinUnit.INSTANCE;
    }
}
