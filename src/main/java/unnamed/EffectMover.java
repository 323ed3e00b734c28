package unnamed;

/**
 * Moves one of a clip's effects a place up (forward, drawn earlier) or down its list and numbers
 * the effects' render order again from 0. An effect at the end it moves toward stays put.
 */
public final class EffectMover {
    public final Clip clip;
    public final String effectId;
    public final boolean forward;

    public EffectMover(Clip clip, String effectId, boolean forward) {
        this.clip = clip;
        this.effectId = effectId;
        this.forward = forward;
    }

    public void apply() {
        int index = -1;
        for (int i = 0; i < this.clip.effects.size(); i++) {
            if (this.clip.effects.get(i).id.equals(this.effectId)) {
                index = i;
                break;
            }
        }
        int to = this.forward ? index - 1 : index + 1;
        if (index < 0 || to < 0 || to >= this.clip.effects.size()) {
            return;
        }
        Effect moved = this.clip.effects.remove(index);
        this.clip.effects.add(to, moved);
        for (int i = 0; i < this.clip.effects.size(); i++) {
            this.clip.effects.get(i).renderOrder = i;
        }
    }
}
