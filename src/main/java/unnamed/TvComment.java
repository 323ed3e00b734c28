/*
 * Immutable chat comment record with an id, text, author and avatar data, an optional reply
 * target, reactions, a kind, an ad and two role flags. A mask-driven constructor fills defaults
 * for the trailing optional fields, then delegates to the full constructor. isGift recognises
 * gifts either by kind or by the body's shape. equals compares every field null-safely; hashCode
 * and toString also cover every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TvComment {
    public final long commentId;
    public final String body;
    public final String timestamp;
    public final String authorName;
    public final String photoUrl;
    public final String avatarUrl;
    public final String avatarPosition;
    public final ReplyInfo replyTo;
    /**
     * Defaults to EmptyList.INSTANCE through the mask constructor, not to null.
     */
    public final List reactions;
    public final String kind;
    public final TvAd ad;
    public final boolean isDj;
    public final boolean isMod;

    /**
     * Each set bit in i replaces one argument with its default. 128 clears replyTo, 256 gives an
     * empty reaction list, 512 clears kind, 1024 clears ad, 2048 and 4096 make isDj and isMod
     * false. For example, i = 384 clears replyTo and empties reactions, and keeps the rest.
     */
    public TvComment(long j, String str, String str2, String str3, String str4, String str5, String str6, ReplyInfo replyInfo, ArrayList list, String str7, TvAd vendorConfig, boolean z, boolean z2, int i) {
        this(j, str, str2, str3, str4, str5, str6, (i & 128) != 0 ? null : replyInfo, (i & 256) != 0 ? EmptyList.INSTANCE : list, (i & 512) != 0 ? null : str7, (i & 1024) != 0 ? null : vendorConfig, (i & 2048) != 0 ? false : z, (i & 4096) != 0 ? false : z2);
    }

    public final boolean isGift() {
        String str = this.kind;
        if (!Intrinsics.areEqual(str, "gift")) {
            String str2 = this.body;
            return str2 != null && StringMatcher.startsWith(str2, "🎁 ", false) && Strings.contains(str2, " gifted @", false);
        }
        return true;
    }

    public final boolean hasAtMention() {
        // Tests authorName, not the body, for a leading "@".
        return StringMatcher.startsWith(this.authorName, "@", false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvComment)) {
            return false;
        }
        TvComment tvComment = (TvComment) obj;
        if (this.commentId != tvComment.commentId) {
            return false;
        }
        // Every field takes part, including reactions, reply target and ad; the id is checked
        // first because it is the cheapest test.
        if (!Intrinsics.areEqual(this.body, tvComment.body) || !Intrinsics.areEqual(this.timestamp, tvComment.timestamp) || !Intrinsics.areEqual(this.authorName, tvComment.authorName) || !Intrinsics.areEqual(this.photoUrl, tvComment.photoUrl) || !Intrinsics.areEqual(this.avatarUrl, tvComment.avatarUrl) || !Intrinsics.areEqual(this.avatarPosition, tvComment.avatarPosition) || !Intrinsics.areEqual(this.replyTo, tvComment.replyTo) || !Intrinsics.areEqual(this.reactions, tvComment.reactions) || !Intrinsics.areEqual(this.kind, tvComment.kind) || !Intrinsics.areEqual(this.ad, tvComment.ad) || this.isDj != tvComment.isDj || this.isMod != tvComment.isMod) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-by-31 chain over the fields in declaration order; null fields contribute 0.
        // isDj is folded in through combineBooleanHash, and isMod's hash is added last without a
        // further multiply.
        int hashCode = Long.hashCode(this.commentId) * 31;
        String str = this.body;
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.timestamp;
        int iCombineStringHash = StringHelpers.combineStringHash((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31, this.authorName, 31);
        String str3 = this.photoUrl;
        int iHashCode2 = (iCombineStringHash + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.avatarUrl;
        int iHashCode3 = (iHashCode2 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.avatarPosition;
        int iHashCode4 = (iHashCode3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        ReplyInfo replyInfo = this.replyTo;
        int iCombineListHash = StringHelpers.combineListHash((iHashCode4 + (replyInfo == null ? 0 : replyInfo.hashCode())) * 31, 31, this.reactions);
        String str6 = this.kind;
        int iHashCode5 = (iCombineListHash + (str6 == null ? 0 : str6.hashCode())) * 31;
        TvAd vendorConfig = this.ad;
        return Boolean.hashCode(this.isMod) + HashUtils.combineBooleanHash((iHashCode5 + (vendorConfig != null ? vendorConfig.hashCode() : 0)) * 31, 31, this.isDj);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TvComment(id=");
        sb.append(this.commentId);
        sb.append(", body=");
        sb.append(this.body);
        // Each call appends two label and value pairs; the labels here are shortened forms rather
        // than the field names.
        Registry.appendFields(sb, ", ts=", this.timestamp, ", name=", this.authorName);
        Registry.appendFields(sb, ", photo=", this.photoUrl, ", avatar=", this.avatarUrl);
        sb.append(", avatarPos=");
        sb.append(this.avatarPosition);
        sb.append(", replyTo=");
        sb.append(this.replyTo);
        sb.append(", reactions=");
        sb.append(this.reactions);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", ad=");
        sb.append(this.ad);
        sb.append(", isDj=");
        sb.append(this.isDj);
        sb.append(", isMod=");
        sb.append(this.isMod);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores all thirteen values as given; no defaults are applied here, so null reactions stay
     * null.
     */
    public TvComment(long commentId, String body, String timestamp, String authorName, String photoUrl, String avatarUrl, String avatarPosition, ReplyInfo replyTo, List reactions, String kind, TvAd ad, boolean isDj, boolean isMod) {
        this.commentId = commentId;
        this.body = body;
        this.timestamp = timestamp;
        this.authorName = authorName;
        this.photoUrl = photoUrl;
        this.avatarUrl = avatarUrl;
        this.avatarPosition = avatarPosition;
        this.replyTo = replyTo;
        this.reactions = reactions;
        this.kind = kind;
        this.ad = ad;
        this.isDj = isDj;
        this.isMod = isMod;
    }
}
