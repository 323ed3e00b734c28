/*
 * Takes a pair of longs, an amount done and a total, and shows their ratio as a whole percentage
 * on the ComposePostActivity's progress bar and its text label. Both kinds run the same steps, so
 * the kind passed to the constructor does not change the result.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranotix.dranotix.compose.ComposePostActivity;

public final class UploadProgressUpdater implements ApiCallback {
    public final int kind;
    /**
     * Read on every call for its binding, which must be set before the first update arrives.
     */
    public final ComposePostActivity activity;

    // Shows the upload progress as a percentage in the progress bar and its label
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                long longValue = (Long) obj;
                long longValue2 = (Long) obj2;
                int i = 0;
                // A total of zero or less leaves 0% instead of dividing by zero; otherwise integer
                // division floors, e.g. 512 of 2048 gives 51200 / 2048 = 25, and 1 of 3 gives 33.
                if (longValue2 > 0) {
                    boolean flag = ComposePostActivity.flag;
                    i = (int) ((longValue * 100) / longValue2);
                }
                GoLiveViews goLiveViews = this.activity.binding;
                // With no binding yet, control passes to Intrinsics.throwUninitialized, and the
                // throw null after it makes sure the method ends here even if that call returned.
                if (goLiveViews == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar) goLiveViews.progressBar).setProgress(i);
                GoLiveViews goLiveViews2 = this.activity.binding;
                if (goLiveViews2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) goLiveViews2.loadingView).setText(i + "%");
                return KotlinUnit.INSTANCE;
            }
            default: {
                long longValue3 = (Long) obj;
                long longValue4 = (Long) obj2;
                int i2 = 0;
                // Same zero guard and floor division as kind 0, e.g. 3 of 4 gives 300 / 4 = 75.
                if (longValue4 > 0) {
                    boolean flag = ComposePostActivity.flag;
                    i2 = (int) ((longValue3 * 100) / longValue4);
                }
                GoLiveViews goLiveViews3 = this.activity.binding;
                if (goLiveViews3 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar) goLiveViews3.progressBar).setProgress(i2);
                GoLiveViews goLiveViews4 = this.activity.binding;
                if (goLiveViews4 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) goLiveViews4.loadingView).setText(i2 + "%");
                return KotlinUnit.INSTANCE;
            }
        }
    }

    public UploadProgressUpdater(ComposePostActivity composePostActivity, int i) {
        this.kind = i;
        this.activity = composePostActivity;
    }
}
