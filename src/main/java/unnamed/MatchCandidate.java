/*
 * Value holder for a candidate profile, with field-wise equality, hashing and a text form. handle
 * and photoPos are compared and hashed without null checks, so both must be non-null for equals
 * and hashCode to work. name, photoThumbUrl, age and county may be null.
 */
package unnamed;

public final class MatchCandidate {
    public final String handle, name, photoThumbUrl, photoPos;
    public final Integer age;
    public final String county;
    public MatchCandidate(String handle, String name, String photoThumbUrl, String photoPos, Integer age, String county) {
        this.handle = handle;
        this.name = name;
        this.photoThumbUrl = photoThumbUrl;
        this.photoPos = photoPos;
        this.age = age;
        this.county = county;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MatchCandidate) {
            MatchCandidate matchCandidate = (MatchCandidate) obj;
            // Nullable fields go through Intrinsics.areEqual, so two nulls count as a match.
            // Fields are checked in constructor order.
            if (this.handle.equals(matchCandidate.handle) && Intrinsics.areEqual(this.name, matchCandidate.name) && Intrinsics.areEqual(this.photoThumbUrl, matchCandidate.photoThumbUrl) && this.photoPos.equals(matchCandidate.photoPos) && Intrinsics.areEqual(this.age, matchCandidate.age) && Intrinsics.areEqual(this.county, matchCandidate.county)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // A 31-multiplier chain in constructor order. A null field adds 0, and county is added
        // last without a further multiply.
        int hash = this.handle.hashCode() * 31;
        String name = this.name;
        int withName = (hash + (name == null ? 0 : name.hashCode())) * 31;
        String thumbUrl = this.photoThumbUrl;
        int withPos = DataClassSupport.hashString((withName + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31, this.photoPos, 31);
        Integer age = this.age;
        int withAge = (withPos + (age == null ? 0 : age.hashCode())) * 31;
        String county = this.county;
        return withAge + (county != null ? county.hashCode() : 0);
    }
    @Override
    public final String toString() {
        // The output reads MatchCandidate(handle=…, name=…, …, county=…), with null fields printed
        // as null.
        StringBuilder builder = DataClassSupport.startBuilder("MatchCandidate(handle=", this.handle, ", name=", this.name, ", photoThumbUrl=");
        builder.append(this.photoThumbUrl).append(", photoPos=").append(this.photoPos).append(", age=");
        builder.append(this.age);
        builder.append(", county=");
        builder.append(this.county);
        builder.append(")");
        return builder.toString();
    }
}
