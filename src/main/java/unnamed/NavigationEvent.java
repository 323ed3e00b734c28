/*
 * Immutable value type for one back-navigation gesture sample: touch position, progress, swipe
 * edge and frame time, with field-by-field equals, a matching hash and a readable toString.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so only another NavigationEvent can be equal.
        if (other == null || NavigationEvent.class != other.getClass()) {
            return false;
        }
        NavigationEvent that = (NavigationEvent) other;
        return this.touchX == that.touchX && this.touchY == that.touchY && this.progress == that.progress && this.swipeEdge == that.swipeEdge && this.frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.touchX);
        // Folds touchX, touchY, progress and swipeEdge in turn with multiplier 31, then adds the
        // frame time's hash, so every field that equals compares also affects the hash.
        return StringHelpers.combineStringHash(this.swipeEdge, Registry.mixHash(Registry.mixHash(result * 31, this.touchY, 31), this.progress, 31), 31) + Long.hashCode(this.frameTimeMillis);
    }

    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
