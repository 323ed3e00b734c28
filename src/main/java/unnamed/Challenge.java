/*
 * Immutable value for one challenge with two ways to build it: the full constructor, which always
 * sets live to true, and the short feed-post form, which takes live as an argument and blanks the
 * other fields. equals, hashCode and toString read every field except live, so two challenges that
 * differ only in live compare equal.
 */
package unnamed;

public final class Challenge {
    public final int id;
    public final String title;
    public final String description;
    public final String kind;
    public final String audioUrl;
    public final String audioTitle;
    public final Double durationSec;
    public final String prize;
    public final long endsAt;
    public final int posts;
    /** Whether the challenge still takes entries; a listed challenge is live. */
    public final boolean live;

    public Challenge(int id, String title, String description, String kind, String audioUrl, String audioTitle, Double durationSec, String prize, long endsAt, int posts) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.kind = kind;
        this.audioUrl = audioUrl;
        this.audioTitle = audioTitle;
        this.durationSec = durationSec;
        this.prize = prize;
        this.endsAt = endsAt;
        this.posts = posts;
        // Every challenge built from the full field set counts as live; only the short form can
        // produce one that is not.
        this.live = true;
    }

    /** The short form a feed post carries: no description, audio, prize or deadline. */
    public Challenge(int id, String title, String kind, boolean live) {
        this.id = id;
        this.title = title;
        this.description = null;
        this.kind = kind;
        // audioUrl and audioTitle stay non-null here because equals and hashCode call methods on
        // them without a null check, as they do on title and kind.
        this.audioUrl = "";
        this.audioTitle = "";
        this.durationSec = null;
        this.prize = null;
        this.endsAt = 0L;
        this.posts = 0;
        this.live = live;
    }

    @Override
    public final String toString() {
        return "Challenge(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", kind=" + this.kind + ", audioUrl=" + this.audioUrl + ", audioTitle=" + this.audioTitle + ", durationSec=" + this.durationSec + ", prize=" + this.prize + ", endsAt=" + this.endsAt + ", posts=" + this.posts + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise every field but live must match, with
        // description, durationSec and prize going through Intrinsics.areEqual and the rest
        // compared directly.
        if (this != obj) {
            if (!(obj instanceof Challenge)) {
                return false;
            }
            Challenge other = (Challenge) obj;
            if (this.id != other.id || !this.title.equals(other.title) || !Intrinsics.areEqual(this.description, other.description) || !this.kind.equals(other.kind) || !this.audioUrl.equals(other.audioUrl) || !this.audioTitle.equals(other.audioTitle) || !Intrinsics.areEqual(this.durationSec, other.durationSec) || !Intrinsics.areEqual(this.prize, other.prize) || this.endsAt != other.endsAt || this.posts != other.posts) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with the multiplier 31, and each nullable field
        // counts as 0 when null.
        int hashCode = ((Integer.hashCode(this.id) * 31) + this.title.hashCode()) * 31;
        String description = this.description;
        int hashCode2 = description == null ? 0 : description.hashCode();
        int hashCode3 = (((((((hashCode + hashCode2) * 31) + this.kind.hashCode()) * 31) + this.audioUrl.hashCode()) * 31) + this.audioTitle.hashCode()) * 31;
        Double durationSec = this.durationSec;
        int hashCode4 = durationSec == null ? 0 : durationSec.hashCode();
        int i = (hashCode3 + hashCode4) * 31;
        String prize = this.prize;
        // endsAt is folded as its high 32 bits XOR its low 32 bits; for endsAt = 4294967297 (high
        // 1, low 1) that gives 0.
        return ((((i + (prize != null ? prize.hashCode() : 0)) * 31) + ((int) (this.endsAt ^ (this.endsAt >>> 32)))) * 31) + Integer.hashCode(this.posts);
    }
}
