/*
 * Two-argument callback for ProfileEditActivity whose mode field picks the behavior. Mode 0
 * launches IdentityActivity with two string extras. Any other mode updates the photo progress bar
 * from a done count and a total. Both branches return the unit value.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.profile.IdentityActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

public final /* synthetic */ class ProfileEditCallback3 implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ProfileEditActivity activity;

    public /* synthetic */ ProfileEditCallback3(ProfileEditActivity profileEditActivity, int i) {
        this.mode = i;
        this.activity = profileEditActivity;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.mode;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ProfileEditActivity profileEditActivity = this.activity;
        switch (i) {
            case 0:
                String docTypes = (String) first;
                String payout = (String) second;
                String tag = ProfileEditActivity.TAG;
                // Launches through the activity's launcher so the result comes back to it; the two
                // string arguments go into the "docTypes" and "payout" extras as given.
                profileEditActivity.identityLauncher.launch(new Intent(profileEditActivity, IdentityActivity.class).putExtra("docTypes", docTypes).putExtra("payout", payout));
                return kotlinUnit;
            default:
                long longValue = ((Long) first).longValue();
                long total = ((Long) second).longValue();
                ProfileEditBinding packet = profileEditActivity.binding;
                if (packet == null) {
                    // The binding must be set before progress callbacks arrive; otherwise this
                    // throws.
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The percent is done*100/total in long arithmetic before the int cast, so 512 of
                // 2048 gives 25. A zero or negative total shows 0 instead of dividing by zero.
                packet.photoProgress.setProgress(total > 0 ? (int) ((longValue * 100) / total) : 0);
                return kotlinUnit;
        }
    }
}
