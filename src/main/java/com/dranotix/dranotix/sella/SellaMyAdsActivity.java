/*
 * Lists the signed-in seller's ads. onResume calls load every time the screen shows. load runs
 * DispatchTask9 27 on ApiClient2's executor and hands the MyAdsState to onLoaded. onLoaded
 * rebuilds one card per ad. state keeps the last list, which decides whether the full loader is
 * shown and goes to each Promote listener along with its ad. onOptionSelected redraws the promote
 * sheet's plan rows around the chosen index.
 */
package com.dranotix.dranotix.sella;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import unnamed.ApiClient2;
import unnamed.BaseFormActivity;
import unnamed.ClickHandler;
import unnamed.ClickActionListener;
import unnamed.DialogBuilder;
import unnamed.DispatchTask9;
import unnamed.IntHolder;
import unnamed.MyAdsState;
import unnamed.MyListing;
import unnamed.PlanOption;
import unnamed.ResultCallback9;
import unnamed.SellaDetailIntents;
import unnamed.SellaListing;
import unnamed.UiCallback;

/**
 * The seller's own ads with their review status and views; an active ad can be opened or
 * promoted (paid by M-Pesa, when payments are on). Reloads whenever the screen comes back.
 */
public final class SellaMyAdsActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int REQUEST_CODE = 0;

    /**
     * Null until the first list arrives; a failed load leaves the earlier list here.
     */
    public MyAdsState state;
    /** Set while a promote payment request is out, so a second tap sends nothing. */
    public boolean promoteInFlight;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("My ads");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also does the first load, as well as later ones after
        // returning from another screen.
        load();
    }

    public final void load() {
        // The full loader only until the first list arrives.
        showLoading(state == null);
        ApiClient2.requestExecutor.execute(new DispatchTask9(27, new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                onLoaded((MyAdsState) value);
                return null;
            }
        }));
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** Shows the ads; null means they couldn't be loaded (signed out or no connection). */
    public final void onLoaded(MyAdsState loaded) {
        // The load may finish after the screen has closed, and then nothing is drawn.
        if (isFinishing()) return;
        showLoading(false);
        LinearLayout body = getBody();
        body.removeAllViews();
        if (loaded == null) {
            body.addView(createCaption("Couldn't load your ads. Sign in and try again."));
            body.addView(createOutlineButton("Try again", v -> load()));
            return;
        }
        state = loaded;
        if (loaded.listings.isEmpty()) {
            body.addView(createCaption("You have no ads yet."));
            // Posting starts from ApiClient2.fetchSellerProfile; UiCallback kind 5 receives the
            // result.
            body.addView(createGradientButton("Post an ad", v -> ApiClient2.fetchSellerProfile(new UiCallback(5, this, null))));
            return;
        }
        for (Object o : loaded.listings) {
            MyListing ad = (MyListing) o;
            SellaListing item = ad.data;
            LinearLayout card = createCardLayout();
            card.addView(createTextView(item.title, 16, primaryTextColor, true));
            card.addView(createTextView(item.priceLabel, 14, getAccentColor(), true));
            // An empty status is treated as "active", so such an ad shows as Live and can be
            // promoted.
            String status = ad.status.isEmpty() ? "active" : ad.status;
            // For example, a featured ad with 1 view reads "Live · 1 view · Featured". Sponsored
            // is shown in place of Featured when both are set.
            card.addView(createCaption(statusLabel(status) + " · " + ad.views + (ad.views == 1 ? " view" : " views")
                    + (ad.sponsored ? " · Sponsored" : ad.featured ? " · Featured" : "")));
            card.addView(createOutlineButton("View", v -> startActivity(SellaDetailIntents.createIntent(this, item.slug, item.title))));
            // Promote appears only with payments on, on a live ad that is not sponsored yet; a
            // featured ad still gets it.
            if (loaded.paymentsEnabled && status.equals("active") && !ad.sponsored) {
                card.addView(createGradientButton("Promote", new ClickActionListener(this, ad, loaded, 13)));
            }
            body.addView(card);
        }
    }

    static String statusLabel(String status) {
        switch (status) {
            case "active": return "Live";
            case "pending": return "Waiting for review";
            case "rejected": return "Not approved";
            case "sold": return "Sold";
            // An unknown status is shown with its first letter capitalised, e.g. "expired" becomes
            // "Expired". The status must not be empty, which onLoaded ensures by mapping "" to
            // "active" first.
            default: return Character.toUpperCase(status.charAt(0)) + status.substring(1);
        }
    }

    /**
     * The promote sheet's plan rows: redrawn so the chosen one (selection.value) stands out.
     */
    public static void onOptionSelected(LinearLayout container, MyAdsState state, IntHolder selection,
            SellaMyAdsActivity activity, DialogBuilder dialog) {
        // Every row is rebuilt on each call. The chosen row is filled, bold, in the accent colour
        // and on a faint background. For example, a 7-day plan at 500 reads "● <label> — KSh 500
        // for 7 days".
        container.removeAllViews();
        for (int i = 0; i < state.promoOptions.size(); i++) {
            PlanOption plan = (PlanOption) state.promoOptions.get(i);
            boolean chosen = i == selection.value;
            TextView row = activity.createTextView((chosen ? "● " : "○ ") + plan.label + " — KSh " + plan.price
                    + " for " + plan.days + (plan.days == 1 ? " day" : " days"), 15,
                    chosen ? activity.getAccentColor() : activity.primaryTextColor, chosen);
            row.setPadding(0, activity.dp(8), 0, activity.dp(8));
            row.setBackgroundColor(chosen ? Color.argb(24, 255, 255, 255) : Color.TRANSPARENT);
            // Each row's ClickHandler (kind 1) holds its own index i and everything needed to
            // redraw this list when it is tapped.
            row.setOnClickListener(new ClickHandler(selection, i, container, state, activity, dialog, 1));
            container.addView(row);
        }
    }
}
