package unnamed;

/** Writes a log site into a message. */
public final class LogSiteFormatter {
    /** Style 1 writes "class.method:line"; any other style writes the class name only. */
    public static void append(int style, LogSiteInfo site, StringBuilder out) {
        out.append(site.getClassName());
        if (style == 1) {
            out.append('.').append(site.getMethodName()).append(':').append(site.getLineNumber());
        }
    }
}
