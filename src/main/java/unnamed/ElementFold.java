package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A fold step over context elements, by kind. Kind 4: does the context hold an element that must be
 * copied into a child coroutine (the app declares none, so the running result is kept).
 */
public final class ElementFold implements Function2<Object, Object, Object> {
    public final int kind;

    public ElementFold(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result, Object element) {
        if (kind == 4) {
            return (Boolean) result;
        }
        throw new IllegalStateException("ElementFold kind " + kind);
    }
}
