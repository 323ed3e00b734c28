package unnamed;

/** A place in the code: class, source file, method and line. */
public abstract class SourceLocation {
    public abstract String getClassName();

    public abstract String getFileName();

    public abstract int getLine();

    public abstract String getMethodName();
}
