package unnamed;

/**
 * An item of the TV chat comment menu; kind 0 replies to the comment, 1 opens its author's sheet
 * (where a gift starts).
 */
public final class CommentActionClick implements Action2 {
    public final ComposerHost host;
    public final TvComment comment;
    public final int kind;

    public CommentActionClick(ComposerHost host, TvComment comment, int kind) {
        this.host = host;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            host.startReply(comment);
        } else {
            host.openProfile(comment);
        }
        return KotlinUnit.INSTANCE;
    }
}
