/*
 * Shared single instance that converts a Number argument to double and returns
 * TimelineEditorActivity.formatPercent's text; the superclass gets arity 1, ColorUtils as owner,
 * and the name and signature strings.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** Function reference to the audio sheet's percent formatter. */
public final class PercentFormatter2 extends FunctionReferenceBase implements ResultCallback9 {

    public static final PercentFormatter2 INSTANCE = new PercentFormatter2(1, ColorUtils.class, "pct", "openAudioSheet$lambda$517$pct(D)Ljava/lang/String;", 0);

    public PercentFormatter2(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument fails with ClassCastException.
        return TimelineEditorActivity.formatPercent(((Number) obj).doubleValue());
    }
}
