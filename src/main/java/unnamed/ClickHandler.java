/*
 * Click listener whose onClick casts generic captured fields back to concrete types according to
 * kind. Kind 0 stores a chosen integer, reports it to a callback, reruns a render action and
 * refreshes a summary view. Kind 1 stores the choice and hands it to
 * SellaMyAdsActivity.onOptionSelected. Kind 2, set only by the curve constructor, switches the
 * selected channel, tints the curve editor, reloads its points from the clip's adjust-color effect
 * and reruns a channel render.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaMyAdsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Click listener shared by several option rows; kind selects which
// captured values are used.

public final class ClickHandler implements View.OnClickListener {
    /**
     * Holds the result callback for kind 0, the LinearLayout for kind 1 and the CurveEditor for
     * kind 2.
     */
    public final Object target;
    public final Object extra;
    public final Object extra2;
    public final int kind;
    public final int intValue;
    /**
     * Holds an IntHolder for kinds 0 and 1 and the channel name String for kind 2.
     */
    public final Serializable value;
    public final Object owner;

    /**
     * Used for kinds 0 and 1 only; any other kind reaches the curve branch, whose casts expect a
     * String, CurveEditor and Clip, and fail.
     */
    public ClickHandler(IntHolder code,
            int delta, Object tile,
            Object row, Object store,
            Object observer, int kind) {
        this.kind = kind;
        this.value = code;
        this.intValue = delta;
        this.target = tile;
        this.owner = row;
        this.extra = store;
        this.extra2 = observer;
    }

    public ClickHandler(ObjectRef selectedChannel,
            String curve, CurveEditor curveView,
            int tintColor,
            ObjectRef renderCh, Clip clip) {
        this.kind = 2;
        List list = PhotoAdjuster.adjustments;
        this.owner = selectedChannel;
        this.value = curve;
        this.target = curveView;
        this.intValue = tintColor;
        this.extra = renderCh;
        this.extra2 = clip;
    }

    @Override public void onClick(View view) {
        int kind = this.kind;
        Object extra2 = this.extra2;
        Object extra = this.extra;
        int intValue = this.intValue;
        Object target = this.target;
        Serializable value = this.value;
        Object owner = this.owner;

        switch (kind) {
        case 0: {
            IntHolder selection = (IntHolder) value;
            ResultCallback9 onSelected =
                    (ResultCallback9) target;
            ValueHolder renderRef = (ValueHolder) owner;
            ProjectSpec summary = (ProjectSpec) extra;
            TextView summaryView = (TextView) extra2;

            int selected = intValue;
            // The option's value is written into the shared holder before any notification, so the
            // callback and the render both read the new selection.
            selection.value = selected;
            onSelected.invoke(selected);

            // render is read at click time, not at construction, so an action assigned after this
            // handler was built is still used. If it is still null, the call throws an
            // uninitialized-property exception and the summary is not updated.
            Object render = renderRef.value;
            if (render != null) {
                ((Action2) render).invoke();
                ProjectDialog.updateSummary(summary, summaryView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("render");
                throw null;
            }
            break;
        }
        case 1: {
            IntHolder selection = (IntHolder) value;
            LinearLayout container = (LinearLayout) target;
            MyAdsState state = (MyAdsState) owner;
            SellaMyAdsActivity activity = (SellaMyAdsActivity) extra;
            DialogBuilder dialog = (DialogBuilder) extra2;
            int requestCode = SellaMyAdsActivity.REQUEST_CODE;

            // Only the holder is updated here; all further handling, including use of the dialog,
            // happens in onOptionSelected.
            selection.value = intValue;
            SellaMyAdsActivity.onOptionSelected(container,
                    state, selection, activity, dialog);
            break;
        }
        default: {
            ObjectRef channelRef = (ObjectRef) owner;
            String channel = (String) value;
            CurveEditor curveView = (CurveEditor) target;
            List adjustments = PhotoAdjuster.adjustments;
            ObjectRef renderChRef = (ObjectRef) extra;
            Clip clip = (Clip) extra2;
            int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            // The chosen channel is stored in the shared reference so other code that holds the
            // same ObjectRef sees the switch.
            channelRef.element = channel;
            curveView.setTint(intValue);

            Effect parameter = TimelineEditorActivity
                    .getOrCreateAdjustColor(clip);
            // The lookup key is "curve." followed by the channel, so channel "red" reads
            // "curve.red". The value is then cast to String for parsing.
            Object curveValue = parameter.stringParams.get("curve." + channel);

            // The parsed points are wrapped in a new ArrayList before being handed to the view.
            Collection curvePoints = (Collection) PhotoAdjuster
                    .parseCurvePoints((String) curveValue);
            curveView.setPoints(
                    new ArrayList(curvePoints));

            // As with render in kind 0, a null renderCh throws instead of redrawing.
            Object renderCh = renderChRef.element;
            if (renderCh != null) {
                ((Action2) renderCh).invoke();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("renderCh");
                throw null;
            }
        }
        }
    }
}
