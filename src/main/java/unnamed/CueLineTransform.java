package unnamed;

/** Cleans one line of a subtitle cue: drops markup such as "<i>", "</b>", "<c.yellow>" and "{\an8}", and trims it. */
public final class CueLineTransform implements ResultCallback9 {
    public final int kind;

    public CueLineTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object line) {
        return ((String) line).replaceAll("<[^>]*>", "").replaceAll("\\{\\\\[^}]*\\}", "").trim();
    }
}
