/*
 * Immutable value that pairs an RtspMethod with a CSeq number, a status and a text, with equality
 * and hashing over all four fields.
 */
package unnamed;

public final class Command {
    public final RtspMethod method;
    public final int cSeq;
    public final int status;
    public final String text;

    public Command(RtspMethod rtspMethod, int cSeq, int status, String text) {
        this.method = rtspMethod;
        this.cSeq = cSeq;
        this.status = status;
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Command) {
            Command command = (Command) obj;
            // text is compared with equals, so it must be non-null; method is compared by identity
            // and the ints by value.
            return this.method == command.method && this.cSeq == command.cSeq && this.status == command.status && this.text.equals(command.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds method, cSeq and status with multiplier 31 and then adds text's hash, so equal
        // commands hash alike.
        return this.text.hashCode() + StringHelpers.combineStringHash(this.status, StringHelpers.combineStringHash(this.cSeq, this.method.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Command(method=" + this.method + ", cSeq=" + this.cSeq + ", status=" + this.status + ", text=" + this.text + ")";
    }
}
