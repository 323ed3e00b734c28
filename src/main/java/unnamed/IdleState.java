/*
 * Singleton idle session phase whose toString is "Idle()".
 */
package unnamed;

public final class IdleState extends SessionPhase {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
