/*
 * Property reference that can only be used through a full reflection implementation. Invoking it
 * first calls ensureReflection, which throws when no implementation is found or when the property
 * is a synthetic Java property.
 */
package unnamed;

public final class SyntheticProperty extends PropertyBase implements PropertyAccessor, Function2 {

    public SyntheticProperty(
            final Object receiver,
            final Class owner,
            final String name,
            final String signature,
            final int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final ReflectionClass resolveReflected() {
        return this;
    }

    public final void ensureReflection() {
        if (!isSyntheticJavaProperty) {
            final ReflectionClass reflection = this.computeReflection();
            // computeReflection giving back this object means no reflection implementation was
            // found; otherwise the check repeats on the returned object, which must be a
            // SyntheticProperty.
            if (reflection == this) {
                throw new ReflectionUnavailableException("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticProperty) reflection).ensureReflection();
        } else {
            SwitchDispatcher.throwUnsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
    }

    @Override
    public final Object invoke(final Object thisRef, final Object value) {
        this.ensureReflection();
        throw null;
    }
}
