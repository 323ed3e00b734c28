/*
 * One listener class serves the browse screen's buttons and picks its action from kind, using the
 * fragment for the context, the host activity and the filter in use. Kinds 1 and 2 start an
 * activity directly. Kind 0 asks the server for the seller profile and leaves the next step to
 * UiCallback, which gets the current category. Any other kind builds a bottom sheet that
 * FilterOrPostAction fills.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dranotix.dranotix.sella.SellaMyAdsActivity;
import com.dranotix.dranotix.sella.SellaSavedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Buttons of the Sella browse screen, by kind: 0 post an ad (once the seller may), 1 my ads, 2 saved ads, 3 the filter
 * sheet (sort, condition, county), which starts from the filter in use.
 */
public final class SellaClickListener implements View.OnClickListener {
    public final SellaBrowseFragment fragment;
    public final int kind;

    public SellaClickListener(SellaBrowseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SellaBrowseFragment fragment = this.fragment;
        // requireContext throws when the fragment is no longer attached, so a late click fails
        // here before any branch runs.
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                // The seller's profile decides: the ad form, or the setup steps still to do (UiCallback).
                ApiClient2.fetchSellerProfile(new UiCallback(5, fragment.requireActivity(), fragment.filter.category));
                return;
            case 1:
                context.startActivity(new Intent(context, SellaMyAdsActivity.class));
                return;
            case 2:
                context.startActivity(new Intent(context, SellaSavedActivity.class));
                return;
            // The default branch catches every kind other than 0, 1 and 2, not only 3.
            default: {
                BaseActivity activity = (BaseActivity) fragment.requireActivity();
                // Each choice gets its own ObjectRef, seeded from the filter in use, so the sheet
                // opens with the current condition, county and sort.
                ObjectRef conditionRef = new ObjectRef();
                conditionRef.element = fragment.filter.condition;
                ObjectRef countyRef = new ObjectRef();
                countyRef.element = fragment.filter.county;
                ObjectRef sortRef = new ObjectRef();
                sortRef.element = fragment.filter.sort;
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                LinearLayout content = new LinearLayout(activity);
                content.setOrientation(LinearLayout.VERTICAL);
                // Converts 16dp to pixels. At a density of 1.5 this gives 24, and the cast
                // truncates any fraction.
                int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
                content.setPadding(padding, padding, padding, padding);
                // The content is filled before setContentView, and the dialog is handed over
                // wrapped in a BottomSheetHost.
                new FilterOrPostAction(activity, fragment, conditionRef, countyRef, sortRef, 0).invoke(content, new BottomSheetHost(dialog));
                dialog.setContentView(content);
                dialog.show();
            }
        }
    }
}
