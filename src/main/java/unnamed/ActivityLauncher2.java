/*
 * Turns a small integer chosen at construction into one screen launch. The activity and the type
 * are fixed in the constructor. Each invoke builds an explicit Intent for the chosen activity
 * class, adds any extras that screen takes, and starts it through the stored activity. Case 8 also
 * reads and then clears static state in IdentityFlowState, so the order of those steps matters
 * across calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.live.GoLiveActivity;
import com.dranotix.dranotix.live.LiveEarningsActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.FeedbackActivity;
import com.dranotix.dranotix.profile.FollowersActivity;
import com.dranotix.dranotix.profile.IdentityActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import com.dranotix.dranotix.sella.SellaSettingsActivity;

/**
 * Starts one screen from the given activity, chosen by type. Types 0 and 4 both open
 * SellaSettingsActivity, and any type outside 0 to 9 opens SettingsActivity. Every branch returns
 * KotlinUnit.INSTANCE.
 */
public final class ActivityLauncher2 implements Callback0, Action2 {
    /**
     * Selects the branch in invoke; it is final, so an instance opens the same screen on every
     * call.
     */
    public final int type;
    /**
     * Used both as the Intent's source context and to call startActivity, so the launch comes from
     * an activity rather than a non-activity context.
     */
    public final BaseActivity context;

    public ActivityLauncher2(BaseActivity baseActivity, int type) {
        this.type = type;
        this.context = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Widened to Context so one reference serves as both the Intent source and the launcher.
        Context context = this.context;
        switch (this.type) {
            case 0: {
                int flag = SellaSettingsActivity.DEFAULT_FLAG;
                context.startActivity(new Intent(context, SellaSettingsActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 1: {
                int flag = LiveEarningsActivity.LOAD_MARKER;
                context.startActivity(new Intent(context, LiveEarningsActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                int flag = NleDraftsActivity.DEFAULT_FLAG;
                // Stores an explicit null under nle_current, so the extra exists but holds no
                // string: hasExtra is true while getStringExtra returns null.
                Intent intent = new Intent(context, NleDraftsActivity.class).putExtra("nle_current", (String) null);
                context.startActivity(intent);
                return KotlinUnit.INSTANCE;
            }
            case 3: {
                int flag = FollowersActivity.LOAD_MARKER;
                // Sends following as false; this class never opens FollowersActivity with true.
                Intent intent = new Intent(context, FollowersActivity.class).putExtra("following", false);
                context.startActivity(intent);
                return KotlinUnit.INSTANCE;
            }
            case 4: {
                int flag = SellaSettingsActivity.DEFAULT_FLAG;
                context.startActivity(new Intent(context, SellaSettingsActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 5: {
                int flag = ReachSettingsActivity.LOAD_MARKER;
                context.startActivity(new Intent(context, ReachSettingsActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 6: {
                int flag = GoLiveActivity.LOAD_MARKER;
                context.startActivity(new Intent(context, GoLiveActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 7: {
                int flag = FeedbackActivity.LOAD_MARKER;
                context.startActivity(new Intent(context, FeedbackActivity.class));
                return KotlinUnit.INSTANCE;
            }
            case 8: {
                int flag = IdentityActivity.LOAD_MARKER;
                // docTypes and payout are read from the static fields at the moment of the call,
                // so they carry whatever was stored there last; a null field becomes a null extra.
                String docTypes = IdentityFlowState.docTypes;
                String payout = IdentityFlowState.payout;
                Intent intent = new Intent(context, IdentityActivity.class).putExtra("docTypes", docTypes)
                        .putExtra("payout", payout);
                context.startActivity(intent);
                // Clears pending only after the launch call returns, so a later read sees null.
                // docTypes and payout are left as they were.
                IdentityFlowState.pending = null;
                return KotlinUnit.INSTANCE;
            }
            case 9: {
                int flag = FindPeopleActivity.FLAG_NONE;
                // Sends invite as true, the only extra for this screen.
                Intent intent = new Intent(context, FindPeopleActivity.class).putExtra("invite", true);
                context.startActivity(intent);
                return KotlinUnit.INSTANCE;
            }
            // Reached for negative types and for 10 or more, so an unexpected type still opens a
            // screen instead of failing.
            default: {
                int flag = SettingsActivity.LOAD_MARKER;
                context.startActivity(new Intent(context, SettingsActivity.class));
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
