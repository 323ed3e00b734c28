/*
 * Value holder whose equals, hashCode and toString cover all four fields. intro and footnote may
 * be null and are handled without throwing, but the two lists are used directly.
 */
package unnamed;

import java.util.List;

// Safety guide content: intro, sections, per-category entries and footnote.
public final class SellaSafetyGuide {
    public final String intro;
    public final List sections;
    public final List byCategory;
    public final String footnote;

    /**
     * Parameter order differs from field order: footnote comes second, before the lists.
     */
    public SellaSafetyGuide(String intro, String footnote, List sections, List byCategory) {
        this.intro = intro;
        this.sections = sections;
        this.byCategory = byCategory;
        this.footnote = footnote;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SellaSafetyGuide) {
                SellaSafetyGuide sellasafetyguide = (SellaSafetyGuide) obj;
                // sections and byCategory are called without null checks, so a null list throws
                // NullPointerException here.
                if (Intrinsics.areEqual(this.intro, sellasafetyguide.intro) && this.sections.equals(sellasafetyguide.sections) && this.byCategory.equals(sellasafetyguide.byCategory) && Intrinsics.areEqual(this.footnote, sellasafetyguide.footnote)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.intro;
        // The hash of intro (0 when null) is scaled by 31 and passed with each list through
        // combineListHash, then the footnote's hash, or 0, is added.
        int hash = StringHelpers.combineListHash(StringHelpers.combineListHash((str == null ? 0 : str.hashCode()) * 31, 31, this.sections), 31, this.byCategory);
        String footnote = this.footnote;
        return hash + (footnote != null ? footnote.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SellaSafetyGuide(intro=" + this.intro + ", sections=" + this.sections + ", byCategory=" + this.byCategory + ", footnote=" + this.footnote + ")";
    }
}
