package unnamed;

/** A clip's preset animations: how it enters, loops and exits (preset names or null), and how long entering and exiting take. */
public final class Animation2 {
    public long enterUs;
    public long exitUs;
    public String enter;
    public String loop;
    public String exit;

    public Animation2(long enterUs, long exitUs, String enter, String loop, String exit) {
        this.enterUs = enterUs;
        this.exitUs = exitUs;
        this.enter = enter;
        this.loop = loop;
        this.exit = exit;
    }

    /** No animation. */
    public Animation2() {
        this(0L, 0L, null, null, null);
    }

    public static Animation2 copyOf(Animation2 a) {
        return new Animation2(a.enterUs, a.exitUs, a.enter, a.loop, a.exit);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Animation2)) {
            return false;
        }
        Animation2 a = (Animation2) o;
        return enterUs == a.enterUs && exitUs == a.exitUs && java.util.Objects.equals(enter, a.enter)
                && java.util.Objects.equals(loop, a.loop) && java.util.Objects.equals(exit, a.exit);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(enterUs, exitUs, enter, loop, exit);
    }
}
