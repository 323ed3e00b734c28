package unnamed;

/** One key of a keyframe track: the value at timeUs (from the clip's start), how it eases to the next key, and ease-in/out amounts. */
public final class Keyframe {
    public final long timeUs;
    public float value;
    public Easing interp;
    public final float easeIn;
    public final float easeOut;

    public Keyframe(long timeUs, float value, Easing interp, float easeIn, float easeOut) {
        this.timeUs = timeUs;
        this.value = value;
        this.interp = interp;
        this.easeIn = easeIn;
        this.easeOut = easeOut;
    }

    /** A copy; set bits of keep take the key's own field: 1 time, 2 value (3 interp, ease-in and ease-out are always kept). */
    public static Keyframe copyWith$default(Keyframe k, long timeUs, float value, int keep) {
        return new Keyframe((keep & 1) != 0 ? k.timeUs : timeUs, (keep & 2) != 0 ? k.value : value, k.interp, k.easeIn, k.easeOut);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Keyframe)) {
            return false;
        }
        Keyframe k = (Keyframe) o;
        return timeUs == k.timeUs && Float.compare(value, k.value) == 0 && interp == k.interp
                && Float.compare(easeIn, k.easeIn) == 0 && Float.compare(easeOut, k.easeOut) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(timeUs, value, interp, easeIn, easeOut);
    }
}
