/*
 * Dialog click handler that marks the entry at the stored position as blocked on the profile
 * activity. It does this for any button, since which is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.dranotix.dranotix.profile.ProfileActivity;

public final class ProfileClickListener implements DialogInterface.OnClickListener
{
    public final ProfileActivity activity;
    public final int position;
    
    public ProfileClickListener(final ProfileActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.activity.setBlocked(this.position, true);
    }
}
