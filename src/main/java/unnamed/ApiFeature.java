package unnamed;

/**
 * A feature of a remote service API, by name and version; a call names the features it needs.
 */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(long version, String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiFeature && ((ApiFeature) other).version == version
                && ((ApiFeature) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + Long.hashCode(version);
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
