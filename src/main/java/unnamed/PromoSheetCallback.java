package unnamed;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranotix.dranotix.sella.SellaMyAdsActivity;

import java.util.List;

/**
 * Kind 0: the body of the "Promote" sheet of one of my Sella ads: the promotion plans to pick one
 * of (selected holds the index), the M-Pesa number to charge, and Pay, which sends the request
 * (EditorTaskCallable kind 0), or Cancel.
 */
public final class PromoSheetCallback implements ApiCallback {
    public final SellaMyAdsActivity activity;
    public final MyListing ad;
    public final MyAdsState state;
    public final IntHolder selected;
    public final int kind;

    public PromoSheetCallback(SellaMyAdsActivity activity, MyListing ad, MyAdsState state, IntHolder selected, int kind) {
        this.activity = activity;
        this.ad = ad;
        this.state = state;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object content, Object sheet) {
        LinearLayout column = (LinearLayout) content;
        DialogHandle handle = (DialogHandle) sheet;
        DialogBuilder builder = new DialogBuilder(this.activity);
        column.addView(builder.createTitle("Promote \u201c" + this.ad.data.title + "\u201d"));
        LinearLayout options = new LinearLayout(this.activity);
        options.setOrientation(LinearLayout.VERTICAL);
        column.addView(options);
        renderOptions(builder, options);
        EditText phone = new EditText(this.activity);
        phone.setHint("M-Pesa number to charge");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        column.addView(phone);
        column.addView(builder.createPositiveButton("Pay", new EditorTaskCallable(phone, this.activity, handle, this.ad,
                this.state, this.selected, 0)));
        column.addView(builder.createNegativeButton("Cancel", handle));
        return KotlinUnit.INSTANCE;
    }

    /** One row a plan ("Sponsored · 7 days · KSh 200"), the picked one marked. */
    private void renderOptions(DialogBuilder builder, LinearLayout options) {
        options.removeAllViews();
        List plans = this.state.promoOptions;
        for (int i = 0; i < plans.size(); i++) {
            PlanOption plan = (PlanOption) plans.get(i);
            int index = i;
            String text = plan.label + "  \u00b7  " + plan.days + " days  \u00b7  KSh " + plan.price;
            options.addView(builder.createOption(text, i == this.selected.value, new Action2() {
                @Override
                public Object invoke() {
                    PromoSheetCallback.this.selected.value = index;
                    renderOptions(builder, options);
                    return KotlinUnit.INSTANCE;
                }
            }));
        }
    }
}
