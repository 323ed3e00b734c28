/*
 * Singleton function object that converts a Number argument to double and returns the string from
 * TimelineEditorActivity's pct helper; an argument that is not a Number throws ClassCastException.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class PercentFormatFunction2 extends FunctionReferenceBase implements ResultCallback9 {
    public static final PercentFormatFunction2 INSTANCE = new PercentFormatFunction2(1, TimelineEditorActivity.class, "pct", "openAudioSheet$lambda$517$pct(D)Ljava/lang/String;", 0);

    public PercentFormatFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        return TimelineEditorActivity.openAudioSheet$lambda$517$pct(((Number) p0).doubleValue());
    }
}
