package unnamed;

import android.content.Intent;
import android.view.View;

import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;
import com.dranotix.dranotix.sella.SellaShopActivity;

/**
 * Kind 21: the profile's shop buttons. With a shop, a tap opens it; the owner without one (the
 * "+ Shop" button) starts posting a first listing.
 */
public final class ShopClickHandler implements View.OnClickListener {
    public final int kind;
    public final ShopInfo shop;
    public final ProfileActivity activity;

    public ShopClickHandler(int kind, ShopInfo shop, ProfileActivity activity) {
        this.kind = kind;
        this.shop = shop;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.shop != null) {
            this.activity.startActivity(new Intent(this.activity, SellaShopActivity.class).putExtra("shopKey", this.shop.key));
        } else {
            this.activity.startActivity(new Intent(this.activity, SellaPostActivity.class));
        }
    }
}
