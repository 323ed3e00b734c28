package unnamed;

public final class EditorSessionFactory extends SessionFactory {
    public SessionConfig config;
    public SessionOptions options;
    /**
     * Each call builds a new object from the current config and options.
     */
    @Override public final Asn1Object createSession() {
        return new ImplicitTagged(this.config, this.options);
    }
}
