/*
 * Function-reference object that formats a number as a percentage string through
 * TimelineEditorActivity.formatPercent.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class PercentFormatter extends FunctionReferenceBase implements ResultCallback9 {
    /**
     * Shared instance with a single argument.
     */
    public static final PercentFormatter PCT_FUNCTION = new PercentFormatter(1, ColorUtils.class, "pct", "openAudioSheet$lambda$517$pct(D)Ljava/lang/String;", 0);

    public PercentFormatter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        // The argument must be a Number; any other type fails the cast.
        return TimelineEditorActivity.formatPercent(((Number) obj).doubleValue());
    }
}
