package unnamed;

/** The scope a timed message is shown in. */
public final class LaunchScope {
}
