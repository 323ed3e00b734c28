/*
 * One Action2 whose kind picks the work: kinds 0 to 3 open a project dialog on the drafts activity
 * for a media source, and any other kind reads the current draft extra from its intent.
 */
package unnamed;

import com.dranotix.dranotix.editor.NleDraftsActivity;

public final class DraftsMediaActions implements Action2 {
    public final int kind;
    public final NleDraftsActivity activity;

    @Override
    public final Object invoke() {
        // The callback code differs from kind: Video gets 1, Photos 4, Record 3 and Take photo 2.
        switch (kind) {
            case 0:
                int defaultFlag = NleDraftsActivity.DEFAULT_FLAG;
                ProjectDialog.show2(activity, "Video", new NleDraftsCallback(activity, 1));
                break;
            case 1:
                int defaultFlag2 = NleDraftsActivity.DEFAULT_FLAG;
                ProjectDialog.show2(activity, "Photos", new NleDraftsCallback(activity, 4));
                break;
            case 2:
                int defaultFlag3 = NleDraftsActivity.DEFAULT_FLAG;
                ProjectDialog.show2(activity, "Record", new NleDraftsCallback(activity, 3));
                break;
            case 3:
                int defaultFlag4 = NleDraftsActivity.DEFAULT_FLAG;
                ProjectDialog.show2(activity, "Take photo", new NleDraftsCallback(activity, 2));
                break;
            default:
                int defaultFlag5 = NleDraftsActivity.DEFAULT_FLAG;
                // Returns the string extra itself, which is null when the intent lacks
                // nle_current; the other kinds return KotlinUnit.INSTANCE.
                return activity.getIntent().getStringExtra("nle_current");
        }
        return KotlinUnit.INSTANCE;
    }
    public DraftsMediaActions(NleDraftsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }
}
