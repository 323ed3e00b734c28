package unnamed;

/** A camera capture callback; AppUtils.combine joins several into one. */
public abstract class Composable {
}
