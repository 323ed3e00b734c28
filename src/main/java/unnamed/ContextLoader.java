/*
 * Gathers static throw helpers, each of which appends its arguments to a prefix and throws one
 * exception type, together with a mode-switched implementation of several callback interfaces.
 * apply returns VoidResult in mode 11. In every other mode, apply queries a SQLite database for
 * the transport contexts that have at least one event and builds a list of contexts from the rows.
 * accept runs the Runnable held in a ResultPair's second field. createExtractors yields one
 * FallbackExtractor whatever the mode.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

/**
 * mode picks the behaviour: 11 makes loadEvents return VoidResult, and other modes take the
 * default branches.
 */
public final class ContextLoader implements ExtractorProvider, EventConsumer, ValueMapper, Resolver3 {
    public final int mode;

    /**
     * The mapper argument is ignored, and this constructor only fixes mode 11.
     */
    public ContextLoader(ResponseMapper mapper) {
        this.mode = 11;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgument(int i, String str) {
        // The message is the prefix followed by the number. For example, throwIllegalArgument(3,
        // "bad index ") throws with the message "bad index 3".
        String str2 = new StringBuilder(str).append(i).toString();
        throw new IllegalArgumentException(str2);
    }

    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        String str = sb.toString();
        throw new IndexOutOfBoundsException(str);
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable e) {
        // Starting from "" forces string concatenation, so null arguments appear as "null" instead
        // of causing an exception.
        String str = "" + obj + obj2 + obj3;
        throw new IllegalStateException(str, e);
    }

    public static void throwCoded(Object obj, Object obj2, String str) throws CodedException {
        // The CodedException receives the joined message, with null and 2 as its other two
        // constructor arguments.
        throw new CodedException(new StringBuilder(str).append(obj).append(obj2).toString(), null, 2);
    }

    public static void throwIllegalStateWithDetail(String str, Object obj) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalArgumentWithDetails(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalStateWithFourDetails(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable e) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString(), e);
    }

    public static void throwRuntimeWithMessage(String str, Throwable e) {
        throw new RuntimeException(str, e);
    }

    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object obj) {
        sb.append(obj);
        String str = sb.toString();
        throw new IllegalStateException(str);
    }

    public static void throwIllegalStateCause(Throwable e) {
        throw new IllegalStateException(e);
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithNumber(int i, String str) {
        String str2 = new StringBuilder(str).append(i).toString();
        throw new IllegalStateException(str2.toString());
    }

    public static void throwIllegalArgumentWithDetail(String str, Object obj) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwIllegalStateWithThreeDetails(String str, Object obj, Object obj2, Object obj3) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalStateException(str2);
    }

    public static void throwIllegalStateMessage(String str, Object obj) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2);
    }

    public static void throwIllegalArgumentMessage(String str, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwAssertionError(String str, Object obj) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateNamed(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public void accept(Object obj) {
        ((ResultPair) obj).second.run();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 11:
                Void unused = (Void) obj;
                return VoidResult.INSTANCE;
            default:
                // The join on e.context_id = t._id keeps only contexts that some event refers to.
                // distinct removes the repeat a context would otherwise get for each of its
                // events. The empty String array means the query has no bound parameters.
                Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        // Each row fills a new builder from columns 1 to 3: backend name, priority
                        // and extras.
                        ContextBuilder builder = EventBuilder.create();
                        builder.setBackendName(cursorRawQuery.getString(1));
                        // The stored integer is converted back into a priority through
                        // PriorityMapping.
                        builder.priority = PriorityMapping.valueToPriority(cursorRawQuery.getInt(2));
                        String string = cursorRawQuery.getString(3);
                        // Extras are stored as Base64 text and decoded with flag 0, which is
                        // Base64.DEFAULT. A NULL column stays null and is not decoded.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally, so it is released even when reading or
                    // building a row throws.
                    cursorRawQuery.close();
                }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.mode) {
            // No mode has a format of its own to read: every mode gets the FallbackExtractor.
            case 2:
                return new Extractor[]{new FallbackExtractor()};
            default:
                return new Extractor[]{new FallbackExtractor()};
        }
    }

    /**
     * Any int is accepted, and every value other than 11 takes the database branch of apply.
     */
    public ContextLoader(int i) {
        this.mode = i;
    }
}
