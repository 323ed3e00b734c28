package unnamed;

import android.app.Fragment;

/**
 * The headless fragment put in each activity (before API 29) to report its start and resume to
 * the process lifecycle.
 */
public class DispatchFragment extends Fragment {
    public static final int KIND_1 = 1;

    /** Told of the activity's start and resume; null until set. */
    public ProcessLifecycle type;

    @Override
    public void onStart() {
        super.onStart();
        if (type != null) {
            type.onStarted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type != null) {
            type.onResumed();
        }
    }
}
