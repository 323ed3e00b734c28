/*
 * Handles a gift tap through a shared ObjectRef that holds the currently selected gift. invoke
 * replaces that value, then asks GiftUi to redraw the rows for the old and new gift. A null gift
 * clears the selection and hides the price view; otherwise the view shows a send label with the
 * gift's formatted coin cost. The super call registers an arity-one reflective description of the
 * referenced function.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

/**
 * Function reference to show$render$select: swaps the selected gift, refreshes the
 * previous and new rows and updates the send button label.
 */
public final class GiftSelectionHandler extends FunctionReferenceBase
        implements ResultCallback9 {
    public final Activity activity;
    public final LinkedHashMap giftMap;
    public final TextView priceView;
    public final ObjectRef selectedGift;

    public GiftSelectionHandler(ObjectRef selectedGift, TextView priceView, LinkedHashMap giftMap, Activity activity) {
        super(1, ColorUtils.class, "select", "show$render$select(Lkotlin/jvm/internal/Ref$ObjectRef;Landroid/widget/TextView;Ljava/util/Map;Landroid/app/Activity;Lcom/dranotix/dranotix/live/LiveGift;)V", 0);
        this.selectedGift = selectedGift;
        this.priceView = priceView;
        this.giftMap = giftMap;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object gift) {
        LiveGift gift2 = (LiveGift) gift;
        LiveGift previous = (LiveGift) selectedGift.element;
        // Assigned before both refresh calls, so each of them already sees the new value in
        // selectedGift, including the call for the previous gift.
        selectedGift.element = gift2;
        if (previous != null) {
            GiftUi.updateGiftSelection(giftMap, selectedGift, activity, previous);
        }
        if (gift2 != null) {
            GiftUi.updateGiftSelection(giftMap, selectedGift, activity, gift2);
        }
        if (gift2 == null) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText("Send " + gift2.name + " · " + DisplayUtils.formatCoins(gift2.coins));
        }
        return KotlinUnit.INSTANCE;
    }
}
