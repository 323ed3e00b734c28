package unnamed;

import java.util.Objects;

/**
 * A reference to a named function (Owner::name), optionally bound to a receiver. Two references
 * are equal when they name the same function of the same owner with the same receiver.
 */
public abstract class FunctionReferenceBase {
    public final int arity;
    /** The bound receiver, or null for an unbound reference. */
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags, 0);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags,
                                 int extraFlags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public final int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        FunctionReferenceBase o = (FunctionReferenceBase) other;
        return Objects.equals(owner, o.owner) && Objects.equals(name, o.name)
                && Objects.equals(signature, o.signature) && Objects.equals(receiver, o.receiver);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, name, signature);
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
