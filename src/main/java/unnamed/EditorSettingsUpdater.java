/*
 * Turns one caption-setting pick from the timeline editor into a change on a CaptionStyle, then
 * reapplies it through TimelineEditorActivity.applyCaptionStyle. The id chosen at construction
 * picks the field: 0 is position, 1 size, 2 colour, 3 the background box, and any other id the
 * preset name. The CaptionStyle object is changed in place, so updaters that share one instance
 * accumulate their changes on it.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class EditorSettingsUpdater implements ResultCallback9 {
    public final int id;
    public final CaptionStyle captionStyle;
    public final TimelineEditorActivity activity;

    public EditorSettingsUpdater(CaptionStyle captionStyle, TimelineEditorActivity timelineEditorActivity, int i) {
        this.id = i;
        this.captionStyle = captionStyle;
        this.activity = timelineEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        CaptionStyle captionStyle = this.captionStyle;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        int i = this.id;
        CaptionFactory captionFactory = CaptionFactory.INSTANCE;
        switch (i) {
            case 0: {
                int intValue = ((Integer) obj).intValue();
                // Index 1 means top; 0 or any other value falls back to bottom.
                captionStyle.position = intValue == 1 ? "top" : "bottom";
                TimelineEditorActivity.applyCaptionStyle(captionFactory, timelineEditorActivity, captionStyle);
                return kotlinUnit;
            }
            case 1: {
                int intValue = ((Integer) obj).intValue();
                // Indexes 0, 1 and 2 map to s, m and l; any other index falls outside this
                // three-item list.
                String[] strArr = {"s", "m", "l"};
                String str = ListUtils.listOf(strArr).get(intValue);
                str.getClass();
                captionStyle.size = str;
                TimelineEditorActivity.applyCaptionStyle(captionFactory, timelineEditorActivity, captionStyle);
                return kotlinUnit;
            }
            case 2: {
                int intValue = ((Integer) obj).intValue();
                // The index must be valid for CaptionFactory.COLOURS; the colour is the first
                // element of that pair.
                String str2 = (String) ((Pair2) CaptionFactory.COLOURS.get(intValue)).first;
                str2.getClass();
                captionStyle.colour = str2;
                TimelineEditorActivity.applyCaptionStyle(captionFactory, timelineEditorActivity, captionStyle);
                return kotlinUnit;
            }
            case 3: {
                int intValue = ((Integer) obj).intValue();
                // Index 0 is "Background box" and turns the box on; any other index turns it
                // off.
                captionStyle.background = intValue == 0;
                TimelineEditorActivity.applyCaptionStyle(captionFactory, timelineEditorActivity, captionStyle);
                return kotlinUnit;
            }
            // Ids 4 and up, and negative ids, land here and take a String preset name rather than
            // an index.
            default: {
                String str3 = (String) obj;
                str3.getClass();
                captionStyle.preset = str3;
                TimelineEditorActivity.applyCaptionStyle(captionFactory, timelineEditorActivity, captionStyle);
                return kotlinUnit;
            }
        }
    }
}
