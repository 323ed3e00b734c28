/*
 * Status sharing settings: a mode key, reply and reaction flags, and except and only lists, with
 * field-wise equals, hashCode and toString. Static tables map each of the six mode keys to a short
 * label and a longer description, so the text for a mode is looked up by its key. mode and both
 * lists are used without null checks and must be non-null.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class StatusPrivacy {
    /**
     * A fixed key list. Each key must also appear in MODE_LABELS and MODE_DESCRIPTIONS, since
     * nothing ties the three tables together.
     */
    public static final List MODE_KEYS = ListUtils.asList(new String[]{"followers", "following", "mutual", "everyone", "except", "only"});
    public static final Map MODE_LABELS = MapFactory.mapOf(new Pair2("followers", "Followers"), new Pair2("following", "People I follow"),
            new Pair2("mutual", "Mutual followers"), new Pair2("everyone", "Everyone connected"),
            new Pair2("except", "Followers except…"), new Pair2("only", "Only share with…"));
    public static final Map MODE_DESCRIPTIONS;
    public final String mode;
    public final boolean allowReplies;
    public final boolean allowReactions;
    public final List except;
    public final List only;

    static {
        // Uses the same six keys as MODE_LABELS, built through an array inside the static block.
        Pair2[] descriptions = new Pair2[6];
        descriptions[0] = new Pair2("followers", "People who follow you");
        descriptions[1] = new Pair2("following", "People you follow");
        descriptions[2] = new Pair2("mutual", "People who follow you and you follow back");
        descriptions[3] = new Pair2("everyone", "Anyone you follow or who follows you");
        descriptions[4] = new Pair2("except", "Your followers, minus the people you pick");
        descriptions[5] = new Pair2("only", "Just the people you pick");
        MODE_DESCRIPTIONS = MapFactory.mapOf(descriptions);
    }

    public StatusPrivacy(String mode, boolean allowReplies, boolean allowReactions, List except, List only) {
        this.mode = mode;
        this.allowReplies = allowReplies;
        this.allowReactions = allowReactions;
        this.except = except;
        this.only = only;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StatusPrivacy) {
            StatusPrivacy statusPrivacy = (StatusPrivacy) obj;
            // except and only compare as whole lists, so both the order and the content of the
            // picked entries matter.
            if (this.mode.equals(statusPrivacy.mode) && this.allowReplies == statusPrivacy.allowReplies && this.allowReactions == statusPrivacy.allowReactions && this.except.equals(statusPrivacy.except) && this.only.equals(statusPrivacy.only)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in mode, allowReplies, allowReactions and except with multiplier 31, then adds
        // only's hash last.
        int hash = DataClassSupport.hashObject(HashUtils.combineBooleanHash(HashUtils.combineBooleanHash(this.mode.hashCode() * 31, 31, this.allowReplies), 31, this.allowReactions), 31, this.except);
        return this.only.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "StatusPrivacy(mode=" + this.mode + ", allowReplies=" + this.allowReplies + ", allowReactions=" + this.allowReactions + ", except=" + this.except + ", only=" + this.only + ")";
    }
}
