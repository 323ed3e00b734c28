package unnamed;

/** Where a log statement is in the code: class, method and line. */
public abstract class LogSiteInfo {
    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();
}
