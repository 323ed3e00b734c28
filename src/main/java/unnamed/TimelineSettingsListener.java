/*
 * kind picks which field of the shared TextPayload changes before the activity's preview and
 * timeline are redrawn. The font kinds also reopen the text editor, and every path returns
 * KotlinUnit.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/*
 * Applies a text setting chosen in the editor sheet to the text payload and
 * refreshes the activity.
 */
public final class TimelineSettingsListener implements ResultCallback9 {
    /**
     * 0 sets the alignment, 1 sets the background style, and any other value sets the font id.
     */
    public final int kind;
    public final TextPayload payload;
    public final TimelineEditorActivity activity;

    public TimelineSettingsListener(int kind, TextPayload payload, TimelineEditorActivity activity) {
        this.kind = kind;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        TextPayload textPayload = this.payload;
        switch (i) {
            case 0:
                // The Integer is an ordinal: 2 selects TextAlign.values()[2], the third constant,
                // and an out-of-range value throws ArrayIndexOutOfBoundsException.
                int intValue = ((Integer) obj).intValue();
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                TextAlign align = TextAlign.values()[intValue];
                align.getClass();
                textPayload.align = align;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                return kotlinUnit;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The same ordinal lookup as for alignment, against HighlightStyle.
                HighlightStyle style = HighlightStyle.values()[intValue2];
                style.getClass();
                textPayload.background = style;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                return kotlinUnit;
            case 2:
                // Kinds 2 and above expect a String: another type throws ClassCastException, and
                // null throws NullPointerException at getClass.
                String str = (String) obj;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                str.getClass();
                textPayload.fontId = str;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                // The font kinds differ from the others only in this extra call.
                timelineEditorActivity.openTextEditor();
                return kotlinUnit;
            default:
                String str2 = (String) obj;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                str2.getClass();
                textPayload.fontId = str2;
                TimelineEditorActivity.refreshPreviewAndTimeline(timelineEditorActivity);
                timelineEditorActivity.openTextEditor();
                return kotlinUnit;
        }
    }
}
