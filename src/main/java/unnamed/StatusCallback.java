package unnamed;

import com.dranotix.dranotix.status.StatusViewerActivity;

/**
 * The answer (ok or not) to a status request sent from the viewer: kind 0 a reaction, which is
 * drawn back as it was when it failed; kind 2 a delete, which takes the item out of the viewer
 * when it went through.
 */
public final class StatusCallback implements ResultCallback9 {
    public final StatusViewerActivity activity;
    public final StatusItem item;
    public final int kind;

    public StatusCallback(StatusViewerActivity activity, StatusItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean ok = Boolean.TRUE.equals(value);
        StatusViewerActivity a = this.activity;
        if (a.isFinishing() || a.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        if (this.kind == 2) {
            if (ok) {
                BiometricLoginHelper.showToast(a, "Status deleted");
                new StatusActionTask(a, this.item, 2).invoke();
            } else {
                BiometricLoginHelper.showToast(a, "Couldn't delete that status.");
            }
        } else if (!ok) {
            a.myReactions.put(this.item.id, null);
            if (Intrinsics.areEqual(a.getCurrentStatus(), this.item)) {
                a.bindStatus(this.item);
            }
            BiometricLoginHelper.showToast(a, "Couldn't send that reaction.");
        }
        return KotlinUnit.INSTANCE;
    }
}
