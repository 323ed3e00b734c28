/*
 * Holds the views of one listing card in a RecyclerView so binding code can set the photo, badges,
 * title, price, meta and footer without repeated lookups. Every view is looked up once, in the
 * constructor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class PostCardHolder extends ViewHolder {
    public final ImageView photo;
    public final TextView photoCount;
    public final View photoShimmer;
    public final TextView featuredBadge;
    public final TextView discountBadge;
    public final TextView sponsoredBadge;
    public final TextView footer;
    public final TextView meta;
    public final TextView price;
    public final TextView title;

    public PostCardHolder(View view) {
        super(view);
        // Each getClass() call throws a NullPointerException if the layout lacks the id, so a bad
        // layout fails when the holder is created, not at bind time. The casts likewise fail if a
        // view has the wrong type. photoShimmer is the only view kept uncast, so it may be any
        // View.
        View photo = view.findViewById(R.id.cardPhoto);
        photo.getClass();
        this.photo = (ImageView) photo;
        View photoShimmer = view.findViewById(R.id.cardPhotoShimmer);
        photoShimmer.getClass();
        this.photoShimmer = photoShimmer;
        View photoCount = view.findViewById(R.id.cardPhotoCount);
        photoCount.getClass();
        this.photoCount = (TextView) photoCount;
        View featuredBadge = view.findViewById(R.id.cardFeatured);
        featuredBadge.getClass();
        this.featuredBadge = (TextView) featuredBadge;
        View sponsoredBadge = view.findViewById(R.id.cardSponsored);
        sponsoredBadge.getClass();
        this.sponsoredBadge = (TextView) sponsoredBadge;
        View discountBadge = view.findViewById(R.id.cardDiscount);
        discountBadge.getClass();
        this.discountBadge = (TextView) discountBadge;
        View footer = view.findViewById(R.id.cardFoot);
        footer.getClass();
        this.footer = (TextView) footer;
        View title = view.findViewById(R.id.cardTitle);
        title.getClass();
        this.title = (TextView) title;
        View price = view.findViewById(R.id.cardPrice);
        price.getClass();
        this.price = (TextView) price;
        View meta = view.findViewById(R.id.cardMeta);
        meta.getClass();
        this.meta = (TextView) meta;
    }
}
