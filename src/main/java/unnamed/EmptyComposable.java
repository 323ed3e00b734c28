package unnamed;

/** The callback AppUtils.combine gives for no callbacks: it does nothing. */
public final class EmptyComposable extends Composable {
}
