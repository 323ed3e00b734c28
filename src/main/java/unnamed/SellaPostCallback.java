/*
 * One callback class that serves two SellaPostActivity replies, chosen by kind. The first is the
 * result of posting an ad, as a result string and an error string. The second is a loaded county
 * list, as a CountiesResult and a boolean. Both return Unit without touching the UI once the
 * activity is finishing.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.sella.SellaPostActivity;

import java.util.Iterator;

public final class SellaPostCallback implements Function2 {

    public final int kind;      // 0 = post result, otherwise = county list loaded
    public final SellaPostActivity activity;

    public SellaPostCallback(SellaPostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                SellaPostActivity activity = this.activity;
                String result = (String) p1;
                String error = (String) p2;
                // Reset before the finishing check, so the posting flag is cleared even when the
                // activity is closing.
                activity.isPosting = false;
                if (activity.isFinishing()) {
                    return KotlinUnit.INSTANCE;
                }
                activity.showLoading(false);
                // The error takes priority in the toast. For example, a result with the error
                // "timeout" shows "timeout", yet the activity still finishes because result is
                // non-null.
                Toast.makeText(activity,
                        error != null ? error : result != null ? "Your ad was posted." : "Could not post your ad.",
                        Toast.LENGTH_LONG).show();
                if (result != null) {
                    activity.finish();
                }
                return KotlinUnit.INSTANCE;
            }
            default: {
                SellaPostActivity activity = this.activity;
                CountiesResult result = (CountiesResult) p1;
                @SuppressWarnings("unused")
                boolean fromCache = (Boolean) p2;
                if (activity.isFinishing() || result == null) return KotlinUnit.INSTANCE;
                // index of the county whose id matches the selected one, -1 if none
                int idx = 0;
                // The list is stored on the activity before the search, so it is kept even when no
                // county matches.
                Iterator iterator = (activity.counties = result.counties).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        idx = -1;
                        break;
                    }
                    int id = ((County) iterator.next()).id;
                    Integer countyId = result.countyId;
                    // A null countyId never matches, which leaves idx at -1. With ids [4, 7, 9]
                    // and countyId 7, the loop stops at idx 1.
                    if (countyId != null && id == countyId.intValue()) {
                        break;
                    }
                    idx++;
                }
                // When nothing matches, the activity keeps its previous countyIndex.
                if (idx >= 0) activity.countyIndex = idx;
                activity.refreshPickers();
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
