package unnamed;

/** The sensor configuration a camera component is made for. */
public final class SensorConfig {
}
