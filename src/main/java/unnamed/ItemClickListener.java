/*
 * Handles three kinds of tap with one listener class. In the header role it toggles a profile bio
 * between two lines and full length. Otherwise the variant picks between two branches. Variant 0
 * advances a shared counter and refills a list in a dialog. Any other variant records the tapped
 * index, reports it to a callback and reruns a render action. The object arguments are cast
 * according to the variant, so the constructor and the variant must match.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaDetailActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Ignored when header is set; otherwise 0 selects the list branch and any other value selects
     * the pick branch.
     */
    public final int variant;
    public final IntHolder indexHolder;
    public final int index;
    public final Object firstArg;
    public final Object secondArg;

    /** The profile header whose bio a tap expands or clamps again (the header role), else null. */
    public final ProfileHeaderBinding header;

    /** Header role: the bio's "more" toggle (1) or the header's expander button (0) of header. */
    public ItemClickListener(ProfileHeaderBinding header, int i2) {
        this.variant = i2;
        this.header = header;
        this.indexHolder = null;
        this.index = 0;
        this.firstArg = null;
        this.secondArg = null;
    }

    /**
     * For variant 0, obj must be a LinearLayout and obj2 a DialogBuilder; for other variants they
     * must be a ResultCallback9 and an ObjectRef.
     */
    public ItemClickListener(IntHolder IntHolder, int i, Object obj, Object obj2, int i2) {
        this.header = null;
        this.variant = i2;
        this.indexHolder = IntHolder;
        this.index = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void onClick(View view) {
        if (this.header != null) {
            // The bio is clamped to two lines; a tap shows it whole, the next clamps it again.
            TextView bio = this.header.bodyText;
            // Any max-lines value other than 2 counts as expanded, so the first tap from another
            // value clamps the bio.
            boolean expand = bio.getMaxLines() == 2;
            bio.setMaxLines(expand ? Integer.MAX_VALUE : 2);
            this.header.moreToggle.setText(expand ? "less" : "more");
            return;
        }
        switch (this.variant) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) this.firstArg;
                DialogBuilder bucketModal = (DialogBuilder) this.secondArg;
                int i = SellaDetailActivity.INIT_MARKER;
                IntHolder indexHolder = this.indexHolder;
                int i2 = this.index;
                // The shared holder is set to index + 1 before the list is rebuilt; index 3 leaves
                // 4 in the holder.
                indexHolder.value = i2 + 1;
                SellaDetailActivity.populateList(linearLayout, indexHolder, bucketModal);
                return;
            default:
                ResultCallback9 onPick = (ResultCallback9) this.firstArg;
                ObjectRef renderRef = (ObjectRef) this.secondArg;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                IntHolder selectedIndex = this.indexHolder;
                int i4 = this.index;
                // The holder is updated before the callback runs, so the callback and the render
                // action both see the new selection.
                selectedIndex.value = i4;
                onPick.invoke(i4);
                java.lang.Object obj = renderRef.element;
                if (obj != null) {
                    ((Action2) obj).invoke();
                    return;
                } else {
                    // If the ref holds no render action yet, this throws the
                    // uninitialized-property error for "render".
                    Intrinsics.throwUninitializedPropertyAccessException("render");
                    throw null;
                }
        }
    }
}
