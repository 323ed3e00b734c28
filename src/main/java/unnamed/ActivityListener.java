package unnamed;

import com.dranotix.dranotix.activity.ActivityListActivity;

/**
 * The activity list's callbacks, by kind: 0 a tapped notification, 1 the first page, 2 a further
 * page, 3 a bottom navigation tab.
 */
public final class ActivityListener implements ResultCallback9 {
    public final ActivityListActivity activity;
    public final int kind;

    public ActivityListener(ActivityListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityListActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.openNotification((ActivityNotification) value);
                break;
            case 3:
                activity.openTab((String) value);
                break;
            default:
                activity.onPageLoaded((ActivityPage) value);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
