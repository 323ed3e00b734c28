/*
 * A one-argument function object that formats a Number as a percent through
 * TimelineEditorActivity.formatPercent. The shared PERCENT instance passes arity 1, the owner
 * class, a name and a method signature to the base class.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class PercentFormatter3 extends FunctionReferenceBase implements ResultCallback9 {
    public static final PercentFormatter3 PERCENT = new PercentFormatter3(1, ColorUtils.class, "pct", "openAudioSheet$lambda$517$pct(D)Ljava/lang/String;", 0);

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        // Any Number works: an Integer 50 is widened to 50.0 before formatting.
        return TimelineEditorActivity.formatPercent(((Number) obj).doubleValue());
    }

    public PercentFormatter3(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
