package unnamed;

/** The factory ConscryptPlatform2 keeps for its Conscrypt socket adapters (one shared instance). */
public final class ConscryptAdapter {
}
