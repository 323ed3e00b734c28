package unnamed;

/** The base of SharedInstance; it holds no state. */
public abstract class SharedBase {
}
