/*
 * Holds a clip's enter, loop and exit preset names together with how long entering and exiting
 * take in microseconds. It gives value equality over all five fields, so two equal animations also
 * hash alike.
 */
package unnamed;

/** A clip's preset animations: how it enters, loops and exits (preset names or null), and how long entering and exiting take. */
public final class ClipAnimation {
    public long enterUs;
    public long exitUs;
    public String enter;
    public String loop;
    public String exit;

    public ClipAnimation(long enterUs, long exitUs, String enter, String loop, String exit) {
        this.enterUs = enterUs;
        this.exitUs = exitUs;
        this.enter = enter;
        this.loop = loop;
        this.exit = exit;
    }

    /** No animation. */
    public ClipAnimation() {
        this(0L, 0L, null, null, null);
    }

    /**
     * Builds a new object with a's five values, so later changes to the copy's fields leave a
     * alone.
     */
    public static ClipAnimation copyOf(ClipAnimation a) {
        return new ClipAnimation(a.enterUs, a.exitUs, a.enter, a.loop, a.exit);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClipAnimation)) {
            return false;
        }
        ClipAnimation a = (ClipAnimation) o;
        // Objects.equals lets any of the three preset names be null; hashCode hashes the same five
        // fields.
        return enterUs == a.enterUs && exitUs == a.exitUs && java.util.Objects.equals(enter, a.enter)
                && java.util.Objects.equals(loop, a.loop) && java.util.Objects.equals(exit, a.exit);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(enterUs, exitUs, enter, loop, exit);
    }
}
