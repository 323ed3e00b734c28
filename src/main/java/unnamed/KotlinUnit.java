/*
 * Single shared no-result value, returned for example by emit in CoroutineDelegate2, and printed
 * as kotlin.Unit.
 */
package unnamed;

public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
