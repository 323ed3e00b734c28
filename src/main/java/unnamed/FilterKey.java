/*
 * An immutable key of four fields with value equality: mode is compared by reference, and the
 * other three fields go through Intrinsics.a.
 */
package unnamed;

public final class FilterKey {

    public final FilterSource source;
    public final FilterTarget target;
    public final Boolean flag;
    public final CachePolicy mode;

    public FilterKey(FilterSource source, FilterTarget target, Boolean bool, CachePolicy mode) {
        this.source = source;
        this.target = target;
        this.flag = bool;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterKey)) {
            return false;
        }

        FilterKey filterKey = (FilterKey)obj;
        return Intrinsics.a(this.source, filterKey.source) && Intrinsics.a(this.target, filterKey.target) && Intrinsics.a(this.flag, filterKey.flag) && this.mode == filterKey.mode;
    }

    @Override
    public final int hashCode() {
        FilterSource source = this.source;
        int i = 0;
        // Null fields count as 0, so a key with all fields null hashes to 0. Unrolled, the result
        // is 31^13·source + 31^7·target + 31^4·flag + 31^2·mode with int overflow wrapping, since
        // 887503681 is 31^6, 29791 is 31^3 and 961 is 31^2.
        int hashCode = 887503681 * (source != null ? source.hashCode() : 0);
        FilterTarget target = this.target;
        hashCode = 29791 * (hashCode + (target != null ? target.hashCode() : 0));
        Boolean flag = this.flag;
        hashCode = 961 * (hashCode + (flag != null ? flag.hashCode() : 0));
        CachePolicy mode = this.mode;
        if (mode != null) {
            i = mode.hashCode();
        }
        return 961 * (hashCode + i);
    }
}
