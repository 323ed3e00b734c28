/*
 * The API level check treats an unknown level (null) as new enough for the direct call.
 */
package unnamed;

/*
 * Adds a suppressed exception, using a reflected method below API level 19.
 */
public abstract class SuppressUtil {

    public static void addSuppressed(Throwable source, Throwable suppressed) {
        // These calls throw a NullPointerException early when either argument is null.
        source.getClass();
        suppressed.getClass();
        // A throwable is never attached to itself, because Throwable.addSuppressed rejects
        // self-suppression with an IllegalArgumentException.
        if (source != suppressed) {
            if (ApiLevel.sdkInt == null
                    || Integer.valueOf(ApiLevel.sdkInt).intValue() >= 19) {
                source.addSuppressed(suppressed);
                return;
            }
            // If no reflected method is available on an old API level, the suppressed throwable is
            // silently dropped.
            if (ThrowableMethods.addSuppressedMethod != null) {
                try {
                    ThrowableMethods.addSuppressedMethod.invoke(source, suppressed);
                } catch (Throwable thrown) {
                    // Whatever invoke throws is rethrown unchanged rather than wrapped.
                    throw rethrow(thrown);
                }
            }
        }
    }

    // Rethrows the exception unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
