package unnamed;

/**
 * A component type, optionally under a qualifier annotation: two refs are equal when both the
 * qualifier and the type are.
 */
public final class TypeRef {
    /** The qualifier annotation, or the Unqualified marker for plain types. */
    public final Class qualifier;
    public final Class type;

    public TypeRef(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /** The type with no qualifier. */
    public static TypeRef of(Class type) {
        return new TypeRef(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeRef)) {
            return false;
        }
        TypeRef ref = (TypeRef) other;
        return type.equals(ref.type) && qualifier.equals(ref.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }

    /** The marker for a type without a qualifier. */
    private @interface Unqualified {
    }
}
