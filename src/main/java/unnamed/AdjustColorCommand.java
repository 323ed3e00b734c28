package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One undo step of the timeline editor: the effect of type effectType on clip clipId goes from the
 * state before to the state after. A state is a Pair2 of the effect's number params and its text
 * params; null means the clip has no such effect. Undo (addListener) puts before back, redo
 * (removeListener) puts after back. kind is the caller's tag (10 effect edits, 20 looks).
 */
public final class AdjustColorCommand implements ObserverRegistry {
    public final String name;
    public final String clipId;
    public final String effectType;
    public final Pair2 before;
    public final Pair2 after;
    public final int kind;

    public AdjustColorCommand(String name, String clipId, String effectType, Pair2 before, Pair2 after, int kind) {
        this.name = name;
        this.clipId = clipId;
        this.effectType = effectType;
        this.before = before;
        this.after = after;
        this.kind = kind;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void addListener(Project project) {
        apply(project, before);
    }

    @Override
    public void removeListener(Project project) {
        apply(project, after);
    }

    /** Gives the clip's effect of effectType the params of state, adding or removing it as needed. */
    private void apply(Project project, Pair2 state) {
        LocatedClip located = SettingsKey.findLocation(project, clipId);
        // A clip deleted since this step leaves nothing to change.
        if (located == null) {
            return;
        }
        Clip clip = located.clip;
        Effect effect = null;
        for (Effect e : clip.effects) {
            if (Intrinsics.areEqual(e.type, effectType)) {
                effect = e;
                break;
            }
        }
        if (state == null) {
            if (effect != null) {
                Iterator<Effect> it = clip.effects.iterator();
                while (it.hasNext()) {
                    if (it.next() == effect) {
                        it.remove();
                    }
                }
            }
            return;
        }
        Map params = state.first != null ? (Map) state.first : new HashMap();
        Map stringParams = state.second != null ? (Map) state.second : new HashMap();
        if (effect == null) {
            clip.effects.add(new Effect(HashUtils.randomId(8, "e_"), effectType, new HashMap(params),
                    new HashMap(stringParams), true, clip.effects.size(), null, null, 0));
        } else {
            effect.params.clear();
            effect.params.putAll(params);
            effect.stringParams.clear();
            effect.stringParams.putAll(stringParams);
        }
    }
}
