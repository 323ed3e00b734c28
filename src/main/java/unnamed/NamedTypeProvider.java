/*
 * A named TypedElement whose getType always returns the fixed code 1852994675.
 */
package unnamed;

public final class NamedTypeProvider implements TypedElement {
    public final String name;

    public NamedTypeProvider(String str) {
        this.name = str;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
