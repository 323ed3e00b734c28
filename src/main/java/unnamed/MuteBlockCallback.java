/*
 * Turns the Boolean outcome of a mute toggle into a toast, flipping the group's muted flag only
 * when the change worked.
 */
package unnamed;

import com.dranotix.dranotix.status.StatusViewerActivity;

/** Tells the viewer whether muting or unmuting a person's status updates worked (gets a Boolean). */
public final class MuteBlockCallback implements ResultFunction {
    public final StatusViewerActivity activity;
    public final StatusGroup group;
    public final String name;

    public MuteBlockCallback(StatusViewerActivity activity, StatusGroup group, String name) {
        this.activity = activity;
        this.group = group;
        this.name = name;
    }

    @Override
    public Object invoke(Object value) {
        // Once the screen is closing, nothing is shown and the flag is left as it was.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        // Null or any non-Boolean answer counts as failure.
        if (Boolean.TRUE.equals(value)) {
            // The text is chosen from the flag before it flips, so a muted group reads "Unmuted
            // updates from".
            BiometricLoginHelper.showToast(activity, (group.muted ? "Unmuted updates from " : "Muted updates from ") + name);
            group.muted = !group.muted;
        } else {
            BiometricLoginHelper.showToast(activity, "Couldn't update that \u2014 try again.");
        }
        return KotlinUnit.INSTANCE;
    }
}
