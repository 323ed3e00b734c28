/*
 * Adds or removes one visual effect on a clip as a recorded edit. It snapshots the clip's current
 * parameter maps for the effect type, builds the new state, and records both in the activity's
 * edit history as one command. It then sets the activity's draft name, refreshes the preview and
 * the clip label, and runs two render callbacks read from shared ObjectRef holders. The history
 * and both holders must be filled before invoke runs, or it throws.
 */
package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ApplyEffectAction implements Action2 {
   public final boolean removing;
   public final ObjectRef renderGrid;
   public final TextView label;
   public final ObjectRef renderStrength;
   public final TimelineEditorActivity activity;
   public final Clip layer;
   public final EditorDefinition option;
   public final String effectKey;

   public ApplyEffectAction(Clip layer, String effectKey, boolean removing, TimelineEditorActivity activity, EditorDefinition option, ObjectRef renderGrid, ObjectRef renderStrength, TextView label) {
      List effects = VisualEffects.EFFECTS;
      this.layer = layer;
      this.effectKey = effectKey;
      this.removing = removing;
      this.activity = activity;
      this.option = option;
      this.renderGrid = renderGrid;
      this.renderStrength = renderStrength;
      this.label = label;
   }

   @Override
   public final Object invoke() {
      List effects = VisualEffects.EFFECTS;
      int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
      Clip layer = this.layer;
      Iterator iterator = ((Iterable)layer.effects).iterator();

      // Find the clip's existing effect of this type, if any.
      Object match;
      // Only the first effect whose type equals effectKey is used. If there is no such effect,
      // match ends as null and the before state is null.
      while(true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
         if (Intrinsics.a(((Effect)match).type, this.effectKey)) {
            break;
         }
      }

      Effect effect = (Effect)match;
      Pair2 before;
      // The maps are copied into new HashMaps so the before snapshot keeps its current values even
      // if the effect's own maps change later.
      if (effect != null) {
         Map params = effect.params;
         HashMap paramsCopy = new HashMap<>(params);
         Map stringParams = effect.stringParams;
         HashMap stringParamsCopy = new HashMap<>(stringParams);
         before = new Pair2(paramsCopy, stringParamsCopy);
      } else {
         before = null;
      }

      Pair2 after;
      // A null after state stands for no effect. Adding always starts at amount 0.5 with no string
      // parameters, whatever the effect held before.
      if (this.removing) {
         after = null;
      } else {
         Map amount = Collections.singletonMap("amount", 0.5F);
         after = new Pair2(amount, EmptyMap.INSTANCE);
      }

      TimelineEditorActivity activity = this.activity;
      EditHistory history = activity.history;
      if (history == null) {
         Intrinsics.throwUninitialized("history");
         throw null;
      }

      String name = this.option.definitionName;
      String commandName = this.removing ? name.concat(" off") : name;
      history.record(new AdjustColorCommand(commandName, layer.id, this.effectKey, before, after, 10));
      activity.draftName = this.removing ? null : this.effectKey;
      TimelineEditorActivity.refreshPreview(activity);
      TimelineEditorActivity.updateClipCountLabel(this.label, layer);
      Object grid = this.renderGrid.element;
      if (grid == null) {
         Intrinsics.throwUninitialized("renderGrid");
         throw null;
      }

      ((Action2)grid).invoke();
      Object strength = this.renderStrength.element;
      if (strength == null) {
         Intrinsics.throwUninitialized("renderStrength");
         throw null;
      }

      ((Action2)strength).invoke();
      return KotlinUnit.INSTANCE;
   }
}
