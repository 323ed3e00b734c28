/*
 * Moves a (status, progress) callback onto the UI thread. invoke casts the first argument to
 * String and the second to Float, then posts a ProgressTextRunnable for the stored TextView. It
 * passes 0 for mode 0 and 1 for every other mode. It returns KotlinUnit.INSTANCE right away,
 * before the text changes. A null or non-Float progress throws before anything is posted.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;

import com.dranotix.dranotix.editor.NleDraftsActivity;

public final class ProgressTextUpdater2 implements Function2 {
    public final int mode;
    public final NleDraftsActivity activity;
    public final TextView view;

    public ProgressTextUpdater2(NleDraftsActivity nleDraftsActivity, TextView textView, int i) {
        this.mode = i;
        this.activity = nleDraftsActivity;
        this.view = textView;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        TextView textView = this.view;
        Activity activity = this.activity;
        String status = (String) obj;
        float progress = ((Float) obj2).floatValue();
        switch (i) {
            case 0:
                int i2 = NleDraftsActivity.DEFAULT_FLAG;
                activity.runOnUiThread(new ProgressTextRunnable(textView, status, progress, 0));
                return kotlinUnit;
            default:
                int i3 = NleDraftsActivity.DEFAULT_FLAG;
                activity.runOnUiThread(new ProgressTextRunnable(textView, status, progress, 1));
                return kotlinUnit;
        }
    }
}
