/*
 * Immutable record of two clips, a float progress and a type string, with value equality. The
 * outgoing clip may be null. The constructor rejects a null type through getClass.
 */
package unnamed;

public final class Zone {
    public final Clip outgoing;
    public final Clip incoming;
    public final float progress;
    public final String type;

    public Zone(Clip outgoing, Clip incoming, float progress, String type) {
        type.getClass();
        this.outgoing = outgoing;
        this.incoming = incoming;
        this.progress = progress;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Zone)) {
            return false;
        }
        Zone zone = (Zone) obj;
        // Float.compare makes a NaN progress equal to itself and tells 0.0 from -0.0, unlike ==.
        return Intrinsics.areEqual(this.outgoing, zone.outgoing) && this.incoming.equals(zone.incoming) && Float.compare(this.progress, zone.progress) == 0 && Intrinsics.areEqual(this.type, zone.type);
    }

    @Override
    public int hashCode() {
        // A null outgoing clip hashes as 0; the rest chain outgoing, incoming, progress and type
        // with a multiplier of 31, covering the same fields that equals compares.
        int iHashCode = this.outgoing == null ? 0 : this.outgoing.hashCode();
        return this.type.hashCode() + FloatHashHelpers.hashFloat((this.incoming.hashCode() + (iHashCode * 31)) * 31, this.progress, 31);
    }

    @Override
    public String toString() {
        return "Zone(outgoing=" + this.outgoing + ", incoming=" + this.incoming + ", progress=" + this.progress + ", type=" + this.type + ")";
    }
}
