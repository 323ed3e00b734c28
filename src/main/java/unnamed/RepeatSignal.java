package unnamed;

/** What a statement gives when it must be evaluated once more. */
public final class RepeatSignal implements JsValue {
    public static final RepeatSignal INSTANCE = new RepeatSignal();
}
