package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;

/**
 * One listener class serves two click handlers. variant chooses which one runs, and the meaning of
 * firstArg and secondArg depends on it.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int variant;
    public final IntHolder indexHolder;
    public final int index;
    public final Object firstArg;
    public final Object secondArg;

    public ItemClickListener(IntHolder IntHolder, int i, Object obj, Object obj2, int i2) {
        this.variant = i2;
        this.indexHolder = IntHolder;
        this.index = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) this.firstArg;
                DialogBuilder bucketModal = (DialogBuilder) this.secondArg;
                int i = SellaDetailActivity.INIT_MARKER;
                IntHolder indexHolder = this.indexHolder;
                int i2 = this.index;
                // Variant 0 stores index + 1 in the holder before calling populateList with it.
                indexHolder.value = i2 + 1;
                SellaDetailActivity.populateList(linearLayout, indexHolder, bucketModal);
                return;
            default:
                ResultCallback9 onPick = (ResultCallback9) this.firstArg;
                ObjectRef renderRef = (ObjectRef) this.secondArg;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                IntHolder selectedIndex = this.indexHolder;
                int i4 = this.index;
                // Other variants record the picked index, report it, then run the render action.
                // An unset render throws an uninitialized-property exception.
                selectedIndex.value = i4;
                onPick.onResult(i4);
                java.lang.Object obj = renderRef.element;
                if (obj != null) {
                    ((Action2) obj).invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
        }
    }
}
