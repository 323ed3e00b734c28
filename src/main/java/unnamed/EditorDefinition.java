/*
 * A value type holding a definition's id, name and hint strings, which are compared, hashed and
 * printed field by field.
 */
package unnamed;

public final class EditorDefinition {
    public final String definitionId;
    public final String definitionName;
    public final String definitionHint;

    public EditorDefinition(final String definitionId, final String definitionName, final String definitionHint) {
        this.definitionId = definitionId;
        this.definitionName = definitionName;
        this.definitionHint = definitionHint;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorDefinition)) {
            return false;
        }
        final EditorDefinition editorDefinition = (EditorDefinition) o;
        // All three strings must be non-null, because equals and hashCode call methods on them
        // directly; two definitions are equal only when every field matches.
        if (!this.definitionId.equals(editorDefinition.definitionId) || !this.definitionName.equals(editorDefinition.definitionName) || !this.definitionHint.equals(editorDefinition.definitionHint)) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, folds in name through combineStringHash, then adds
        // hint's hash, so equal definitions hash alike.
        final int combined = StringHelpers.combineStringHash(this.definitionId.hashCode() * 31, this.definitionName, 31);
        return this.definitionHint.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return StringHelpers.appendIntAndString(StringHelpers.buildFiveStrings("Def(id=", this.definitionId, ", name=", this.definitionName, ", hint="), this.definitionHint, ")");
    }
}
