/*
 * A value object for a named style and the callback that applies it, with equality, hashing and
 * text over all three fields.
 */
package unnamed;

public final class NamedStyle {
    public final String styleId;
    public final String styleName;
    public final ResultCallback9 applyAction;

    public NamedStyle(String str, String str2, ResultCallback9 function1) {
        this.styleId = str;
        this.styleName = str2;
        this.applyAction = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // equals calls equals on this object's three fields, so each must be non-null here. A
        // mismatch on any field returns false.
        if (this != obj) {
            if (obj instanceof NamedStyle) {
                NamedStyle AnnotationMetadata = (NamedStyle) obj;
                if (!(this.styleId.equals(AnnotationMetadata.styleId) && this.styleName.equals(AnnotationMetadata.styleName) && this.applyAction.equals(AnnotationMetadata.applyAction))) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.applyAction.hashCode() + StringHelpers.combineStringHash(this.styleId.hashCode() * 31, this.styleName, 31);
    }

    @Override
    public final String toString() {
        // The text has the form Style(id=…, name=…, apply=…).
        return StringHelpers.buildFiveStrings("Style(id=", this.styleId, ", name=", this.styleName, ", apply=").append(this.applyAction).append(")").toString();
    }
}
