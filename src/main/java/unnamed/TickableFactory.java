package unnamed;

/** Makes the tickable that drives one target for one tab. */
public interface TickableFactory {
    Tickable createInstance(AnimatableTarget target, TabDescriptor descriptor);
}
