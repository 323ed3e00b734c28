/*
 * Loads the seller profile with ApiClient2.fetchSellerProfile and builds the whole settings page
 * from it in renderProfile: a card listing which posting requirements are met, the trading name,
 * two account-type pills, a county picker, an address field, the email with a verify action, the
 * selling-terms link and switch, and a Save button. The form's choices live in fields of the
 * activity (accountType, countyId, selectedOptionId). The static helpers receive the activity as
 * self and read those fields to repaint pills or rebuild the county row. Listener objects get the
 * same views and lists, so a tap can change a field and call a helper again.
 */
package com.dranotix.dranotix.sella;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ApiClient2;
import unnamed.BaseFormActivity;
import unnamed.DialogBuilder;
import unnamed.DispatchingContinuation;
import unnamed.IntStringPair;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.MultiActionClickListener;
import unnamed.OptionGroup;
import unnamed.OptionItem;
import unnamed.OptionViewState;
import unnamed.Pair2;
import unnamed.SellaRequirement;
import unnamed.SellaSettingsActionListener;
import unnamed.SellaSettingsLoadCallback;
import unnamed.SellerProfile;
import unnamed.StringUtils;
import unnamed.Strings;

/**
 * Seller setup: trading name, individual/business account type, county, address, email and
 * acceptance of the selling terms. The requirements for posting are listed at the top.
 */
public final class SellaSettingsActivity extends BaseFormActivity {
    /** Read by callers to make sure the class is initialized. */
    public static final int DEFAULT_FLAG = 0;


    public SellerProfile sellerProfile;
    public EditText nameField;
    public EditText addressField;
    public EditText emailField;
    /**
     * Holds the chosen county's code. populateCountyPicker compares each county's code against it
     * to decide what the picker displays.
     */
    public int countyId;
    public Switch acceptSwitch;
    /**
     * While this is true, onResume leaves the form alone so that a reload does not wipe out what
     * is being typed.
     */
    public boolean isEditing;
    // the selected account type
    public String accountType = "individual";
    /** The id of the option chosen in an option group's pills, or null. */
    public String selectedOptionId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildUi("Selling on Sella");
        loadProfile();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A reload needs a profile already in hand and no editing in progress. While sellerProfile
        // is still null, as right after onCreate, no second fetch is started from here.
        if (sellerProfile != null && !isEditing) loadProfile();
    }

    public final void loadProfile() {
        // The loading state is shown only when no profile has been held yet. Later refreshes keep
        // the current page on screen while the fetch runs.
        showLoading(sellerProfile == null);
        ApiClient2.fetchSellerProfile(new SellaSettingsLoadCallback(this, 0));
    }

    /**
     * Builds the settings page from a seller profile.
     */
    public final void renderProfile(SellerProfile p) {
        // top card: current state
        ViewGroup card = createCardLayout();
        boolean canPost = p.canPost;
        boolean emailVerified = p.emailVerified;
        // canPost chooses both the message and its colour: accent colour when posting is allowed,
        // the primary text colour when requirements are still open.
        TextView status = createTextView(canPost ? "You can post ads on Sella."
                : "Finish these before you can post an ad.", 15, canPost ? getAccentColor() : primaryTextColor, true);
        status.setPadding(0, 0, 0, dpToPx(6));
        card.addView(status);
        // Each requirement gets one row. A filled dot in the accent colour marks a met
        // requirement, and a hollow dot in muted colour marks an open one.
        for (SellaRequirement r : (List<SellaRequirement>) p.requirements) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, dpToPx(5), 0, 0);
            String mark = r.done ? "●" : "○";
            TextView dot = createTextView(mark, 14, r.done ? getAccentColor() : getMutedTextColor(), false);
            dot.setPadding(0, 0, dpToPx(9), 0);
            row.addView(dot);
            LinearLayout col = new LinearLayout(this);
            col.setOrientation(LinearLayout.VERTICAL);
            col.addView(createTextView(r.label, 14, primaryTextColor, false));
            // A hint appears only for an unmet requirement whose hint is non-null and not blank,
            // so met requirements show just their label.
            if (!r.done && r.hint != null && !Strings.isBlank(r.hint)) {
                col.addView(createTextView(r.hint, 12, getMutedTextColor(), false));
            }
            row.addView(col);
            card.addView(row);
        }
        getBody().addView(card);

        getBody().addView(createSectionHeader("YOUR SELLING DETAILS"));
        getBody().addView(createCaption(
                "The name you trade under is the name buyers see as responsible for the ad."));
        nameField = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                "Full name you trade under");
        // A null name becomes an empty field, not the text "null".
        nameField.setText(p.name != null ? p.name : "");
        getBody().addView(nameField);

        // Account type, shown as two pills
        accountType = p.accountType;
        LinearLayout typePills = new LinearLayout(this);
        typePills.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams pillRow = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pillRow.bottomMargin = dpToPx(9);
        typePills.setLayoutParams(pillRow);
        // The first value of each pair is the code that highlightPills compares with accountType.
        // The second is the label shown on the pill.
        List types = ListUtils.listOf(new Pair2[]{
                new Pair2("individual", "I sell as an individual"),
                new Pair2("business", "I sell as a business")
        });
        ArrayList<TextView> typeViews = new ArrayList<>();
        int i = 0;
        for (Object o : types) {
            // The position is taken before the increment, so the first pill gets 0 and the second
            // gets 1. highlightPills uses the same numbering to pair pills with types.
            int pos = i++;
            Pair2 t = (Pair2) o;
            String code = (String) t.first;
            String label = (String) t.second;
            TextView pill = createTextView(label, 13, primaryTextColor, true);
            pill.setGravity(Gravity.CENTER);
            // Zero width with weight 1 makes the two pills split the row evenly. Only the first
            // pill gets an end margin, which leaves an 8dp gap between them.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dpToPx(40), 1.0f);
            if (pos == 0) lp.setMarginEnd(dpToPx(8));
            pill.setLayoutParams(lp);
            // Each listener receives the same typeViews list. That list is filled later in this
            // loop, so by the time a pill is tapped it holds both pills.
            pill.setOnClickListener(new MultiActionClickListener(this, code, typeViews, types));
            typeViews.add(pill);
            typePills.addView(pill);
        }
        // The pills are highlighted only after the loop has added both, because highlightPills
        // walks typeViews.
        highlightPills(typeViews, types, this);
        getBody().addView(typePills);

        // A null county becomes 0. The picker then shows a value only if some county in the
        // profile has code 0.
        countyId = p.countyId != null ? p.countyId : 0;
        DialogBuilder dialogs = new DialogBuilder(this);
        LinearLayout countyPickerRow = new LinearLayout(this);
        countyPickerRow.setOrientation(LinearLayout.VERTICAL);
        // The row is passed in so the picker can be rebuilt in place inside the same container
        // when the county changes.
        populateCountyPicker(countyPickerRow, dialogs, p, this);
        getBody().addView(countyPickerRow);

        addressField = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                "Area or street (optional)");
        addressField.setText(p.address != null ? p.address : "");
        getBody().addView(addressField);

        getBody().addView(createSectionHeader("EMAIL ADDRESS"));
        getBody().addView(createCaption(emailVerified && p.email != null ? "Verified. Buyer enquiries and order notices go here."
                : "Buyer enquiries and order notices go here, so it has to be an address you read."));
        emailField = createEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                "you@example.com");
        String emailValue = p.email != null ? p.email : "";
        emailField.setText(emailValue);
        // Once the email is verified, the field is locked and the verify button below is not
        // added.
        emailField.setEnabled(!emailVerified);
        getBody().addView(emailField);
        // A separate verify action, shown while the email is unverified.
        if (!emailVerified) {
            // The label depends only on whether the profile has an email. A stored but unverified
            // address offers a resend.
            String verifyLabel = p.email == null ? "Send verification email" : "Resend verification email";
            getBody().addView(createOutlineButton(verifyLabel, new SellaSettingsActionListener(this, 1)));
        }

        getBody().addView(createSectionHeader("SELLING TERMS"));
        TextView termsLink = createTextView("Read the selling terms ›", 14,
                getAccentColor(), true);
        termsLink.setPadding(0, dpToPx(2), 0, dpToPx(10));
        termsLink.setOnClickListener(new ActionClickListener(6, this));
        getBody().addView(termsLink);
        acceptSwitch = createSwitch("I accept the selling terms and confirm these details are true.");
        // The switch starts on whenever the profile has any acceptedTerms value, regardless of
        // what that value is.
        acceptSwitch.setChecked(p.acceptedTerms != null);
        getBody().addView(acceptSwitch);

        getBody().addView(createGradientButton("Save", new SellaSettingsActionListener(this, 2)));
    }

    /**
     * Rebuilds the county picker row for the currently chosen county.
     */
    public static final void populateCountyPicker(LinearLayout countyPickerRow, DialogBuilder dialogs,
                                                  SellerProfile p, SellaSettingsActivity self) {
        // The row is cleared first, so a rebuilt row holds exactly one picker.
        countyPickerRow.removeAllViews();
        IntStringPair match = null;
        // The scan is linear and the first match wins. For example, with countyId 5 the label
        // comes from the first county whose code is 5. With no match, the picker shows no value.
        for (Object o : (Iterable) p.counties) {
            IntStringPair c = (IntStringPair) o;
            if (c.code == self.countyId) {
                match = c;
                break;
            }
        }
        String display = match != null ? match.label : null;
        countyPickerRow.addView(dialogs.createPicker("Choose your county", display,
                new MultiActionClickListener(self, p, countyPickerRow, dialogs, 2)));
    }

    /**
     * The two account-type pills' selection state. The chosen pill gets `bg_pill_gradient`,
     * the other `bg_pill_outline`.
     */
    public static final void highlightPills(ArrayList pills, List types, SellaSettingsActivity self) {
        int i = 0;
        for (Object pill : pills) {
            int pos = i++;
            // Pills and types are paired by position, so pills must not outnumber types or the get
            // call throws.
            Pair2 t = (Pair2) types.get(pos);
            // Exactly the pill whose code equals accountType gets the gradient. For example,
            // "business" highlights the second pill and outlines the first.
            boolean chosen = Intrinsics.areEqual(t.first, self.accountType);
            ((TextView) pill).setBackgroundResource(chosen ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
        }
    }

    /**
     * Shows the group's options as pills in container; the chosen one (selectedOptionId) gets
     * `bg_pill_gradient`, the others `bg_pill_outline`. A tap chooses that option and binds again.
     */
    public static final void bindOptions(LinearLayout container, OptionViewState viewState, OptionGroup group, SellaSettingsActivity self) {
        container.removeAllViews();
        // Both the container and viewState.pills are cleared, so the tracked list keeps matching
        // the pills on screen after each rebind.
        viewState.pills.clear();
        for (int i = 0; i < group.options.size(); i++) {
            OptionItem item = group.options.get(i);
            TextView pill = new TextView(self);
            pill.setText(item.label);
            pill.setGravity(Gravity.CENTER);
            // The chosen option is matched by id. When selectedOptionId is null, no pill is
            // highlighted. item.id must not be null, or equals throws.
            pill.setBackgroundResource(item.id.equals(self.selectedOptionId) ? R.drawable.bg_pill_gradient : R.drawable.bg_pill_outline);
            DispatchingContinuation onPick = new DispatchingContinuation(self, group, container, viewState, 3);
            // The loop counter is copied into a local so the click lambda can capture it. Each
            // pill then reports its own position in group.options.
            int index = i;
            pill.setOnClickListener(v -> onPick.invoke(index));
            viewState.pills.add(pill);
            container.addView(pill);
        }
    }
}
