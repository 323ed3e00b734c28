package unnamed;

/** The removal transition of a view; its effect's owner (a ViewState) is told when it ends. */
public final class ViewRemovalTask {
    public final Effect effect;

    public ViewRemovalTask(ViewState owner) {
        this.effect = new Effect(owner);
        owner.runningTransitions.add(this);
    }

    /** The effect the transition plays for its owner. */
    public static final class Effect {
        public final Object owner;

        public Effect(Object owner) {
            this.owner = owner;
        }
    }
}
