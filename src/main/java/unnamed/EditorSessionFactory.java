/*
 * Gives its state as an ImplicitTagged object built from the config and options fields.
 */
package unnamed;

public final class EditorSessionFactory extends Navigator {
    public Asn1Type config;
    public Asn1Type options;
    @Override public final Asn1Object getState() {
        return new ImplicitTagged(this.config, this.options);
    }
}
