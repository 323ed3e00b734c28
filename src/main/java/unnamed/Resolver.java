package unnamed;

/** Event-list role: the screen whose list camera events are submitted to. */
public final class Resolver {
    public final LayoutBinding binding;

    public Resolver(LayoutBinding binding) {
        this.binding = binding;
    }
}
