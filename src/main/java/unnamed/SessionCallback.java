package unnamed;

/**
 * A row tap in the TV chat's "Your messages" sheet: kind 0 opens the comment's actions menu, 1 the
 * author's sheet.
 */
public final class SessionCallback implements ResultCallback9 {
    public final ExportSession session;
    public final int kind;

    public SessionCallback(ExportSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object comment) {
        return (kind == 0 ? session.menuCallback : session.authorCallback).invoke(comment);
    }
}
