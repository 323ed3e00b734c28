package unnamed;

/** What a return statement gives: the value the function call ends with. */
public final class ReturnValue implements JsValue {
    public final JsValue value;

    public ReturnValue(JsValue value) {
        this.value = value;
    }
}
