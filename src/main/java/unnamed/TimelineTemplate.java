/*
 * Holds a timeline template's settings in ten final fields, with equals, hashCode and toString
 * covering all of them. The nine-argument constructor sets cinematicBars to false and derives
 * fadeEnds from one flag bit, then delegates to the full constructor, which only assigns fields.
 */
package unnamed;

import java.util.List;

public final class TimelineTemplate {
    public final String id;
    public final String name;
    public final String description;
    public final long clipUs;
    public final Transition transition;
    public final List anims;
    public final String lookId;
    public final boolean title;
    public final boolean cinematicBars;
    public final boolean fadeEnds;

    public TimelineTemplate(String id, String name, String description, long clipUs, Transition transition, List anims, String lookId, boolean title, int flags) {
        // fadeEnds is true only when bit 0x200 is clear. For example, flags 0 gives true, while
        // 0x200 or 0x201 give false; no other bit of flags is read.
        this(id, name, description, clipUs, transition, anims, lookId, title, false, (flags & 0x200) == 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TimelineTemplate) {
                TimelineTemplate other = (TimelineTemplate) o;
                // The strings, transition and anims compare through Intrinsics.areEqual, which
                // accepts nulls on both sides. clipUs and the three booleans compare with ==, so
                // equality needs every field to match.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.description, other.description) && this.clipUs == other.clipUs && Intrinsics.areEqual(this.transition, other.transition) && Intrinsics.areEqual(this.anims, other.anims) && Intrinsics.areEqual(this.lookId, other.lookId) && this.title == other.title && this.cinematicBars == other.cinematicBars && this.fadeEnds == other.fadeEnds) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. id is dereferenced directly,
        // so a null id throws here, while a null transition or lookId contributes 0.
        int hash = DrawableFactory.hashStep(StringHelpers.combineStringHash(StringHelpers.combineStringHash(this.id.hashCode() * 31, this.name, 31), this.description, 31), 31, this.clipUs);
        Transition transition = this.transition;
        int hash2 = StringHelpers.combineListHash((hash + (transition == null ? 0 : transition.hashCode())) * 31, 31, this.anims);
        String lookId = this.lookId;
        int hash3 = HashUtils.combineBooleanHash(HashUtils.combineBooleanHash((hash2 + (lookId != null ? lookId.hashCode() : 0)) * 31, 31, this.title), 31, this.cinematicBars);
        // fadeEnds is added last, with no further multiply by 31.
        return Boolean.hashCode(this.fadeEnds) + hash3;
    }

    @Override
    public final String toString() {
        // Renders every field in declaration order, in the form TimelineTemplate(id=…, …,
        // fadeEnds=…).
        return StringHelpers.buildFiveStrings("TimelineTemplate(id=", this.id, ", name=", this.name, ", description=").append(this.description).append(", clipUs=").append(this.clipUs).append(", transition=").append(this.transition).append(", anims=").append(this.anims).append(", lookId=").append(this.lookId).append(", title=").append(this.title).append(", cinematicBars=").append(this.cinematicBars).append(", fadeEnds=").append(this.fadeEnds).append(")").toString();
    }

    public TimelineTemplate(String id, String name, String description, long clipUs, Transition transition, List anims, String lookId, boolean title, boolean cinematicBars, boolean fadeEnds) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.clipUs = clipUs;
        this.transition = transition;
        this.anims = anims;
        this.lookId = lookId;
        this.title = title;
        this.cinematicBars = cinematicBars;
        this.fadeEnds = fadeEnds;
    }
}
