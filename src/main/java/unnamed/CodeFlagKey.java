/*
 * Immutable key that pairs an int code with a boolean flag; equality and hashing use exactly these
 * two fields, so it works in hash-based collections.
 */
package unnamed;

public final class CodeFlagKey {

    public final int code;

    public final boolean flag;

    public CodeFlagKey(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match, not instanceof, so only another CodeFlagKey can compare equal.
            if (obj != null && CodeFlagKey.class == obj.getClass()) {
                CodeFlagKey other = (CodeFlagKey) obj;
                if (this.code == other.code && this.flag == other.flag) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: code 3 with flag true hashes to 3 * 31 + 1 = 94.
        return (this.code * 31) + (this.flag ? 1 : 0);
    }
}
