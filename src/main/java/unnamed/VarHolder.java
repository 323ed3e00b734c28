package unnamed;

/** What a camera pipe is made from: its backend and the graph settings (components.first, .second). */
public final class VarHolder {
    public final TripleHolder components;

    public VarHolder(TripleHolder components) {
        this.components = components;
    }
}
