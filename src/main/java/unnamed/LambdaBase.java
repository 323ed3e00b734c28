package unnamed;

/**
 * Base of the code's function objects: how many arguments the function takes, and for a function
 * reference also the class, name and JVM signature of the referenced function.
 */
public abstract class LambdaBase {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public LambdaBase(int arity) {
        this(arity, null, null, null, 0);
    }

    public LambdaBase(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return name != null ? "function " + name : "lambda/" + arity;
    }
}
