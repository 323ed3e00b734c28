/*
 * Holds a chapter table-of-contents frame tagged "CTOC": an element id, ordered and top-level
 * flags, child element ids and nested frames, with equality over all five fields.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends NamedValue {
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final NamedValue[] subFrames;

    public ChapterTocFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, NamedValue[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChapterTocFrame.class != obj.getClass()) {
            return false;
        }
        ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
        // Arrays.equals compares the arrays element by element, so two frames built from separate
        // but matching arrays are equal.
        return this.isOrdered == chapterTocFrame.isOrdered && this.isTopLevel == chapterTocFrame.isTopLevel && this.elementId.equals(chapterTocFrame.elementId) && Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds) && Arrays.equals(this.subFrames, chapterTocFrame.subFrames);
    }

    /**
     * The hash mixes in only the two flags and the element id and leaves out both arrays, which
     * still agrees with equals because equal frames share those three fields. Example: ordered
     * true and top-level false give (527+1)*31 = 16368, then (16368+0)*31 = 507408, plus the id's
     * hash.
     */
    public final int hashCode() {
        int ordered = (527 + (this.isOrdered ? 1 : 0)) * 31;
        int topLevel = this.isTopLevel ? 1 : 0;
        return this.elementId.hashCode() + ((ordered + topLevel) * 31);
    }
}
