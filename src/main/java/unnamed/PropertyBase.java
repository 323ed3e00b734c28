package unnamed;

/**
 * A reference to a named property of an owner class, optionally bound to a receiver. Its
 * reflected form is resolved once, on first use.
 */
public abstract class PropertyBase implements ReflectionClass {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /** Bit 0 of the flags: the property is declared at top level. */
    public final boolean isTopLevel;
    /** Bit 1 of the flags: the property is a synthetic Java property. */
    public final boolean isSyntheticJavaProperty;
    private ReflectionClass reflected;

    protected PropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.isSyntheticJavaProperty = (flags & 2) == 2;
    }

    /**
     * Resolves the reflected form of this reference. Without a reflection implementation the
     * reference stands for itself.
     */
    public ReflectionClass resolveReflected() {
        return this;
    }

    /** The reflected form, resolved on the first call. */
    public final ReflectionClass computeReflection() {
        ReflectionClass result = reflected;
        if (result == null) {
            result = resolveReflected();
            reflected = result;
        }
        return result;
    }

    /** This reference as a function value. */
    public FunctionType toFunctionType() {
        return (FunctionType) computeReflection();
    }
}
