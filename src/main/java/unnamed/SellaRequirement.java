/*
 * Immutable checklist entry with a key, a label, an optional hint and a done flag. equals,
 * hashCode and toString cover all four fields.
 */
package unnamed;

public final class SellaRequirement {
    public final String key;
    public final String label;
    public final String hint;
    public final boolean done;
    /**
     * Exposed under the name CREATOR as a shared ChecklistParser instance.
     */
    public static final ChecklistParser CREATOR = new ChecklistParser();

    public SellaRequirement(String key, String label, String str, boolean z) {
        this.key = key;
        this.label = label;
        this.hint = str;
        this.done = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SellaRequirement) {
                SellaRequirement sellaRequirement = (SellaRequirement) obj;
                // key and label are dereferenced directly, so they must be non-null; hint is
                // compared null-safely.
                if (this.key.equals(sellaRequirement.key) && this.label.equals(sellaRequirement.label) && Intrinsics.areEqual(this.hint, sellaRequirement.hint) && this.done == sellaRequirement.done) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from key's hash times 31, folds in label, then hint (0 when null). The total is
        // multiplied by 31 and the done flag's hash is added.
        int iCombineStringHash = StringHelpers.combineStringHash(this.key.hashCode() * 31, this.label, 31);
        String str = this.hint;
        return Boolean.hashCode(this.done) + ((iCombineStringHash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SellaRequirement(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", done=");
        sb.append(this.done);
        sb.append(")");
        return sb.toString();
    }
}
