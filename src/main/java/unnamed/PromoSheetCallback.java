package unnamed;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dranotix.dranotix.sella.SellaMyAdsActivity;

/**
 * Kind 0: the body of the "Promote" sheet of one of my Sella ads: the promotion plans to pick one
 * of (selected holds the index; rows by SellaMyAdsActivity.onOptionSelected, a tap ClickHandler
 * kind 1), the M-Pesa number to charge, and Pay, which sends the request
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
        SellaMyAdsActivity.onOptionSelected(options, this.state, this.selected, this.activity, builder);
        EditText phone = new EditText(this.activity);
        phone.setHint("M-Pesa number to charge");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        column.addView(phone);
        column.addView(builder.createPositiveButton("Pay", new EditorTaskCallable(phone, this.activity, handle, this.ad,
                this.state, this.selected, 0)));
        column.addView(builder.createNegativeButton("Cancel", handle));
        return KotlinUnit.INSTANCE;
    }
}
