package unnamed;

/**
 * One dependency of a component: the type it needs and whether it must be present.
 */
public final class Dependency {
    public final TypeRef type;
    /** 0 optional, 1 required, 2 set. */
    public final int kind;

    public Dependency(TypeRef type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    /** A dependency that must be provided. */
    public static Dependency required(Class type) {
        return new Dependency(TypeRef.of(type), 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dependency && ((Dependency) other).type.equals(type) && ((Dependency) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + kind;
    }
}
