/*
 * Describes one stack-trace location whose class and file names are fixed, so only the method name
 * and line vary. equals and hashCode use those two values, and equals also compares the constant
 * class name.
 */
package unnamed;

public final class StackFrame extends SourceLocation {
    public final String methodName;
    public final int line;
    /**
     * Cached hash. 0 means not yet computed, so a hash that works out to 0 is recomputed on each
     * call.
     */
    public int hashCache = 0;

    public final boolean equals(Object obj) {
        if (!(obj instanceof StackFrame)) {
            return false;
        }
        StackFrame other = (StackFrame) obj;
        return this.methodName.equals(other.methodName) && this.line == other.line && getClassName().equals(other.getClassName());
    }

    @Override
    public final String getClassName() {
        return "com/google/mediapipe/framework/Graph".replace('/', '.');
    }

    @Override
    public final String getFileName() {
        return "Graph.java";
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCache;
        if (hash == 0) {
            hash = StringHelpers.combineStringHash(4867, this.methodName, 31) + this.line;
            this.hashCache = hash;
        }
        return hash;
    }

    @Override
    public final int getLine() {
        // The char cast returns only the low 16 bits of line, read as unsigned: 70000 gives 4464.
        // equals and hashCode use the full value.
        return (char) this.line;
    }

    @Override
    public final String getMethodName() {
        return this.methodName;
    }

    public StackFrame(int line, String methodName) {
        this.methodName = methodName;
        this.line = line;
    }

}
