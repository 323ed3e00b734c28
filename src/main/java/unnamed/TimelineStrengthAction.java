/*
 * Slider touch listener for an effect's strength on a timeline clip. When a drag ends, it finds
 * the clip's effect of the same type and copies its numeric and string parameters. It then pushes
 * an AdjustColorCommand from the snapshot kept in session to this new one and stores the new
 * snapshot in session. Kind 0 then refreshes the editor preview, and any other kind refreshes the
 * effects panel if present.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TimelineStrengthAction implements ActionCallback {
    public final int kind;
    public final Clip state;
    public final Effect layer;
    public final TimelineEditorActivity editor;
    /**
     * Holds the last recorded parameter snapshot; each stop-tracking call reads it as the earlier
     * state and then replaces it.
     */
    public final ValueHolder session;

    public TimelineStrengthAction(Clip state, Effect layer, TimelineEditorActivity editor, ValueHolder session, int kind) {
        this.kind = kind;
        // Both branches store the same fields; kind changes behaviour only in the touch callbacks.
        switch (kind) {
            case 1:
                List result = VisualEffects.EFFECTS;
                this.state = state;
                this.layer = layer;
                this.editor = editor;
                this.session = session;
                break;
            default:List result2 = VisualEffects.EFFECTS;
                this.state = state;
                this.layer = layer;
                this.editor = editor;
                this.session = session;
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSlider callback) {
        // Only casts the slider to ValueSlider, so any other slider type throws
        // ClassCastException; nothing else happens on touch start.
        switch (this.kind) {
            case 0:
                ValueSlider holder = (ValueSlider) callback;
                break;
            default:ValueSlider holder2 = (ValueSlider) callback;
                break;
        }
    }

    /**
     * Records the effect's current parameters as one undoable step in the editor history.
     */
    @Override
    public void onStopTrackingTouch(RangeSlider callback) {
        int kind = this.kind;
        Effect layer = this.layer;
        Clip handler = this.state;
        TimelineEditorActivity dialog = this.editor;
        ValueHolder previous = this.session;
        switch (kind) {
            case 0:
                ValueSlider item = (ValueSlider) callback;
                String strength = layer.type;
                // Kind 0 also null-checks the clip up front; both kinds null-check the effect
                // type.
                handler.getClass();
                strength.getClass();
                Effect layer1 = null;
                // Linear search for the clip's first effect whose type matches layer's, so with
                // duplicate types only the first is snapshotted.
                Iterator effectIterator = handler.effects.iterator();
                while (effectIterator.hasNext()) {
                    Object next = effectIterator.next();
                    if (Intrinsics.areEqual(((Effect) next).type, strength)) {
                        layer1 = (Effect) next;
                        break;
                    }
                }
                Effect layer2 = layer1;
                // New HashMaps keep the snapshot apart from later edits to the live effect; with
                // no matching effect the snapshot is null.
                Pair2 before = layer2 != null ? new Pair2(new HashMap<>(layer2.params), new HashMap<>(layer2.stringParams)) : null;
                EditHistory history = dialog.history;
                if (history != null) {
                    List result = VisualEffects.EFFECTS;
                    // The label is effectLabel of the type, or the raw type when that is null,
                    // followed by strength; the session's earlier snapshot is passed before the
                    // new one.
                    history.push(new AdjustColorCommand(StringHelpers.concatPair(VisualEffects.effectLabel(strength) != null ? VisualEffects.effectLabel(strength) : strength, " strength"), handler.id, layer.type, (Pair2) previous.value, before, 10));
                    // Updated only after the push, so the next drag's earlier state is this drag's
                    // result.
                    previous.value = before;
                    TimelineEditorActivity.refreshPreview(dialog);
                    return;
                }
                // Reached when the editor has no history; no command is recorded and session is
                // left unchanged.
                Intrinsics.throwUninitialized("history");
                throw null;
            default:
                ValueSlider item2 = (ValueSlider) callback;
                String strength2 = layer.type;
                strength2.getClass();
                Effect it = null;
                Iterator effectIterator2 = handler.effects.iterator();
                while (effectIterator2.hasNext()) {
                    Object next2 = effectIterator2.next();
                    if (Intrinsics.areEqual(((Effect) next2).type, strength2)) {
                        it = (Effect) next2;
                        break;
                    }
                }

                Effect effect = it;
                Pair2 before2 = effect != null ? new Pair2(new HashMap<>(effect.params), new HashMap<>(effect.stringParams)) : null;
                EditHistory history2 = dialog.history;
                if (history2 != null) {
                    List result2 = VisualEffects.EFFECTS;
                    history2.push(new AdjustColorCommand(StringHelpers.concatPair(VisualEffects.effectLabel(strength2) != null ? VisualEffects.effectLabel(strength2) : strength2, " strength"), handler.id, layer.type, (Pair2) previous.value, before2, 10));
                    previous.value = before2;
                    // Unlike kind 0, refreshes the effects panel rather than the preview, and does
                    // nothing further when the panel is absent.
                    TimelineRefresher panel = dialog.effectsPanel;
                    if (panel != null) {
                        panel.refresh();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitialized("history");
                throw null;
        }
    }
}
