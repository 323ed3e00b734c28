/*
 * A shared one-argument callback that takes any Number, widens it to double and returns
 * TimelineEditorActivity.formatPercent of it.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class PercentFormatFunction extends LambdaBase implements ResultCallback9 {
    /**
     * The descriptor string names a method taking a double and returning a String, matching what
     * invoke does.
     */
    public static final PercentFormatFunction PCT_FORMATTER = new PercentFormatFunction(1, ColorUtils.class, "pct", "openAudioSheet$lambda$517$pct(D)Ljava/lang/String;", 0);

    public PercentFormatFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        return TimelineEditorActivity.formatPercent(((Number) obj).doubleValue());
    }
}
