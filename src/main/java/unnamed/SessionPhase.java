package unnamed;

/**
 * The phase a session is in, as an object rather than an enum constant (SessionState is an enum
 * and can't be extended); IdleState is the phase while nothing runs.
 */
public abstract class SessionPhase {
}
