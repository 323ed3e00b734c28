/*
 * Mirrors an edit field into a shared holder: after each change it stores the current text in the
 * `kind` ObjectRef, then runs the Action2 held in `renderHolder`. Both variants follow the same
 * steps, and the before/on change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class RenderingTextWatcher implements TextWatcher {
    public final int variant;
    public final ObjectRef kind;
    public final ObjectRef renderHolder;

    public RenderingTextWatcher(ObjectRef objectRef, ObjectRef objectRef2, int variant) {
        this.variant = variant;
        this.kind = objectRef;
        this.renderHolder = objectRef2;
    }

    private void noOpBeforeTextChanged(int start, int before, int count, CharSequence s) {}

    private void noOpOnTextChanged(int start, int before, int count, CharSequence s) {}

    private void noOpBeforeTextChangedOther(int start, int before, int count, CharSequence s) {}

    private void noOpOnTextChangedOther(int start, int before, int count, CharSequence s) {}

    @Override
    public void afterTextChanged(Editable editable) {

        String obj;
        switch (this.variant) {
            case 0:
                // A null Editable is stored as an empty string, so the holder never receives null
                // from this watcher.
                obj = editable != null ? editable.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                // The text is stored before render is invoked, so it is already in place when the
                // action runs.
                this.kind.element = obj;
                // renderHolder.kind must hold a Action2 before the first edit; null throws.
                Object render = this.renderHolder.element;
                if (render == null) {
                    Intrinsics.throwUninitialized("render");
                    throw null;
                } else {
                    ((Action2) render).invoke();
                }
                return;
            default:
                // The non-zero variant repeats the same store-then-render steps as variant 0.
                obj = editable != null ? editable.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                this.kind.element = obj;
                render = this.renderHolder.element;
                if (render == null) {
                    Intrinsics.throwUninitialized("render");
                    throw null;
                } else {
                    ((Action2) render).invoke();
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Only reads the variant; no work happens before a change.
        int variant = this.variant;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is done during the change; all handling waits for afterTextChanged.
        int variant = this.variant;
    }
}
