/*
 * Shows up to ten suggested people in a RecyclerView, followed by one view-more row, and keeps the
 * Follow buttons in step with a set of followed handles. Item counts and view types both derive
 * from min(people size, maxVisible), so the view-more row sits right after the last visible
 * person. onCreateViewHolder builds the matching holder and onBindViewHolder fills it.
 * setFollowing updates the set and refreshes only the affected visible row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class SuggestedPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList people;
    public final ResultCallback9 onFollowClick;
    public final ResultCallback9 onProfileClick;
    public final ProfileAction onViewMore;
    public final LinkedHashSet followingHandles;
    /**
     * Cap on person rows shown; later entries in people get no row.
     */
    public final int maxVisible = 10;

    public SuggestedPeopleAdapter(ResultCallback9 followAction, ResultCallback9 followAction2, ProfileAction profileAction) {
        this.onProfileClick = followAction;
        this.onFollowClick = followAction2;
        this.onViewMore = profileAction;
        this.people = new ArrayList();
        this.followingHandles = new LinkedHashSet();
    }

    /**
     * An empty list shows nothing, not even the view-more row; otherwise the count is the visible
     * people plus one, so 25 people give 11 items and 3 people give 4.
     */
    @Override
    public final int getItemCount() {
        int size = this.people.size();
        int i = this.maxVisible;
        if (!this.people.isEmpty()) {
            return Math.min(size, i) + 1;
        }
        return 0;
    }

    /**
     * Type 1 marks the view-more row at index min(size, 10), the slot after the last visible
     * person; every other position is a person row of type 0.
     */
    @Override
    public final int getItemViewType(int i) {
        int i2 = 0;
        if (!this.people.isEmpty()) {
            int i3 = this.people.size();
            int i4 = this.maxVisible;
            if (i == Math.min(i3, i4)) {
                i2 = 1;
            }
        }
        return i2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PersonViewHolder) {
            PersonViewHolder personViewHolder = (PersonViewHolder) viewHolder;
            SuggestedPerson suggestedPerson = (SuggestedPerson) this.people.get(i);
            suggestedPerson.getClass();
            PersonBinding personBinding = personViewHolder.binding;
            TextView textView = personBinding.handle;
            TextView textView2 = personBinding.followButton;
            ImageView imageView = personBinding.avatar;
            String str = suggestedPerson.handle;
            textView.setText("@".concat(str));
            SuggestedPeopleAdapter adapter = personViewHolder.adapter;
            // Counts of 1000 or more are shown in thousands with one decimal, and a trailing .0 is
            // removed: 1500 gives 1.5k, 2000 gives 2k, 12345 gives 12.3k. Lower counts print as
            // they are. Locale.ROOT keeps the decimal point a dot, which the .0 removal relies on.
            String valueOf = suggestedPerson.followerCount >= 1000
                    ? Strings.removeSuffix(String.format(Locale.ROOT, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(suggestedPerson.followerCount / 1000.0)}, 1)), ".0").concat("k")
                    : String.valueOf(suggestedPerson.followerCount);
            personBinding.followers.setText(valueOf + " followers");
            String str2 = suggestedPerson.photoThumbUrl;
            if (str2 != null) {
                // Relative photo paths are resolved against the site host
                if (!StringUtil.startsWith(str2, "http://", false) && !StringUtil.startsWith(str2, "https://", false)) {
                    str2 = AppBackend.url().concat(str2);
                }
            } else {
                str2 = null;
            }
            // A null or blank URL gets the fallback avatar with no load. Otherwise the image
            // loader shows a placeholder until it finishes and applies the avatar transformation
            // for photoPos and a circle crop.
            if (str2 == null || Strings.isBlank(str2)) {
                imageView.setImageResource(R.drawable.bg_avatar_fallback);
            } else {
                ImageLoader2 queue = ImageLoaders.getLoader(imageView.getContext());
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
                imageRequestBuilder.data = str2;
                imageRequestBuilder.target(imageView);
                imageRequestBuilder.placeholder(R.drawable.bg_image_placeholder);
                imageRequestBuilder.transformations = ResourceUtils.immutableList(ArrayUtils.asList(new BitmapTransformation[]{AvatarResolver.resolve(suggestedPerson.photoPos), new CircleCropTransformation()}));
                queue.enqueue(imageRequestBuilder.build());
            }
            // The button's text and background follow whether the handle is in followingHandles,
            // so a setFollowing call followed by a rebind flips them.
            boolean contains = adapter.followingHandles.contains(str);
            textView2.setText(contains ? "Following" : "Follow");
            textView2.setBackgroundResource(contains ? R.drawable.bg_pill_outline : R.drawable.bg_pill_gradient);
            // The same listener class is attached with modes 0, 1 and 2 to the button, the whole
            // row and the avatar.
            textView2.setOnClickListener(new SuggestedPersonClickListener(adapter, suggestedPerson, 0));
            personBinding.root.setOnClickListener(new SuggestedPersonClickListener(adapter, suggestedPerson, 1));
            imageView.setOnClickListener(new SuggestedPersonClickListener(adapter, suggestedPerson, 2));
        } else if (viewHolder instanceof ViewMoreViewHolder) {
            viewHolder.itemView.setOnClickListener(new ActionClickListener(7, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // View type 1 inflates the view-more layout, which must contain viewMoreLabel.
        if (i == 1) {
            View inflate = from.inflate(R.layout.item_suggested_view_more, viewGroup, false);
            if (((TextView) MediaUtils2.findViewByIdRecursive(inflate, R.id.viewMoreLabel)) != null) {
                return new ViewMoreViewHolder((FrameLayout) inflate);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.viewMoreLabel)));
        }
        // Person rows need the avatar, follow button, followers and handle views. The first one
        // missing, checked in that order, is named in a NullPointerException, with i reused to
        // hold its id.
        View inflate2 = from.inflate(R.layout.item_suggested_person, viewGroup, false);
        ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.suggestAvatar);
        if (imageView != null) {
            TextView textView = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.suggestFollowBtn);
            if (textView != null) {
                TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.suggestFollowers);
                if (textView2 != null) {
                    TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.suggestHandle);
                    if (textView3 != null) {
                        return new PersonViewHolder(this, new PersonBinding((LinearLayout) inflate2, imageView, textView, textView2, textView3));
                    }
                    i = R.id.suggestHandle;
                } else {
                    i = R.id.suggestFollowers;
                }
            } else {
                i = R.id.suggestFollowBtn;
            }
        } else {
            i = R.id.suggestAvatar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
    }

    /**
     * Adds or removes a handle and refreshes a row only when the set actually changed, so
     * repeating a call does nothing. The row is the first person with that handle, and it is
     * refreshed only if visible; a match at index 12 is never shown and is skipped.
     */
    public final void setFollowing(String str, boolean z) {
        boolean z2;
        if (z) {
            z2 = this.followingHandles.add(str);
        } else {
            z2 = this.followingHandles.remove(str);
        }
        if (z2) {
            Iterator it = this.people.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                if (((SuggestedPerson) it.next()).handle.equals(str)) {
                    break;
                }
                i++;
            }
            if (i >= 0 && i < Math.min(this.people.size(), this.maxVisible)) {
                notifyItemChanged(i);
            }
        }
    }
}
