package unnamed;

/**
 * The spring a PhysicsAnimation follows: a damped harmonic oscillator pulling the value towards
 * finalPosition. The animation counts as settled once the speed is under velocityThreshold and the
 * distance to finalPosition under valueThreshold.
 */
public final class SpringConfig {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float valueThreshold = 0.01f;
    public float velocityThreshold = 0.01f * 62.5f;
    /** The last step's answer, reused so a frame allocates nothing. */
    private final SpringState state = new SpringState();

    public SpringConfig(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Moves a spring at value with velocity forward by deltaMs milliseconds and returns where it
     * is then. The returned state is reused by the next call.
     */
    public SpringState updateValues(double value, double velocity, long deltaMs) {
        double t = deltaMs / 1000.0;
        double omega = Math.sqrt(stiffness);
        double zeta = dampingRatio;
        double x0 = value - finalPosition;
        double x;
        double v;
        if (zeta > 1.0) {
            // Overdamped: two real roots, no oscillation.
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double b = (gammaMinus * x0 - velocity) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            x = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            v = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (zeta == 1.0) {
            // Critically damped: the fastest approach without overshoot.
            double a = x0;
            double b = velocity + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (a + b * t) * decay;
            v = (a + b * t) * decay * -omega + b * decay;
        } else {
            // Underdamped: oscillates around finalPosition with a shrinking amplitude.
            double damped = omega * Math.sqrt(1.0 - zeta * zeta);
            double cosCoeff = x0;
            double sinCoeff = (zeta * omega * x0 + velocity) / damped;
            double decay = Math.exp(-zeta * omega * t);
            double cos = Math.cos(damped * t);
            double sin = Math.sin(damped * t);
            x = decay * (cosCoeff * cos + sinCoeff * sin);
            v = x * -omega * zeta + decay * (-damped * cosCoeff * sin + damped * sinCoeff * cos);
        }
        state.value = (float) (x + finalPosition);
        state.velocity = (float) v;
        return state;
    }
}
