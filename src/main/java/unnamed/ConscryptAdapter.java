package unnamed;

/** The factory ConscryptSocketAdapter keeps for its Conscrypt socket adapters (one shared instance). */
public final class ConscryptAdapter {
}
