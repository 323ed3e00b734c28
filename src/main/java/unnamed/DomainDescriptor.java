/*
 * Value object for a domain, description and type under the fixed name "----". Equality and the
 * hash both use all three strings.
 */
package unnamed;

public final class DomainDescriptor extends NamedValue {
    public final String description;
    public final String domain;
    public final String type;

    public DomainDescriptor(String domain, String description, String type) {
        super("----");
        this.description = description;
        this.domain = domain;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches the exact class, so even a subclass with equal fields is never equal.
        if (o != null && DomainDescriptor.class == o.getClass()) {
            DomainDescriptor domainDescriptor = (DomainDescriptor) o;
            return this.description.equals(domainDescriptor.description) && this.domain.equals(domainDescriptor.domain) && this.type.equals(domainDescriptor.type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes domain and then description into seed 527 with factor 31, and adds the type hash
        // unmixed. A null field on this object throws here, and also in equals.
        return this.type.hashCode() + StringHelpers.combineStringHash(StringHelpers.combineStringHash(527, this.domain, 31), this.description, 31);
    }

    @Override
    public final String toString() {
        return this.name + ": domain=" + this.domain + ", description=" + this.description;
    }
}
