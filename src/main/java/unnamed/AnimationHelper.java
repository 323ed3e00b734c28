package unnamed;

/** Animates an item (ItemState.animator). */
public final class AnimationHelper {
}
