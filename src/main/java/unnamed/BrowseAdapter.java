/*
 * Feeds a RecyclerView of member cards held in items, plus one extra trailing row when
 * showBirthdays is on. getItemCount and getItemViewType decide which of three row kinds each
 * position is, onCreateViewHolder inflates that kind, and onBindViewHolder fills card rows from a
 * CardItem and the birthday strip from differ. Card rows are built by looking up every required
 * child view, and a failed lookup reports which ID was missing. setShowBirthdays must change the
 * flag before notifying so that the count the RecyclerView reads afterwards matches the insert or
 * remove it was told about.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.feed.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.Locale;

public final class BrowseAdapter extends RecyclerView.Adapter {
    private static final int TYPE_BIRTHDAY = 2;
    private static final int TYPE_CARD = 0;
    private static final int TYPE_LOADING = 1;
    /**
     * Fragment handed to every card holder built in onCreateViewHolder.
     */
    public final MeetupBrowseFragment listener;
    /**
     * List given to the birthday strip's adapter on every bind; it is set once to
     * EmptyList.INSTANCE and, being final, never changes.
     */
    public final EmptyList differ;
    public boolean showBirthdays;
    /**
     * Raw list whose elements are cast to CardItem in onBindViewHolder, so anything else stored
     * here fails at bind time.
     */
    public final ArrayList items;
    public int layoutMode;
    public final BrowseSpanLookup refreshRunnable;

    public BrowseAdapter(MeetupBrowseFragment listener) {
        this.listener = listener;
        items = new ArrayList();
        differ = EmptyList.INSTANCE;
        layoutMode = 1;

        // Built with a reference back to this adapter.
        refreshRunnable = new BrowseSpanLookup(this);
    }

    public final void checkDiffer() {
        // Performs no checks.
    }

    /**
     * Counts one row per item, plus one extra row while showBirthdays is set; with 10 items and
     * the flag on this returns 11.
     */
    @Override
    public final int getItemCount() {
        checkDiffer();
        int count = items.size();
        if (showBirthdays) {
            ++count;
        }

        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        checkDiffer();
        // Only a negative position yields the birthday type; every valid position is 0 or more.
        if (position < 0) {
            return TYPE_BIRTHDAY;
        }
        checkDiffer();
        // Any position at or past the end of items, such as the extra row counted in getItemCount,
        // is typed as the loading footer.
        if (position >= items.size()) {
            return TYPE_LOADING;
        }

        return TYPE_CARD;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The two instanceof checks are independent ifs, so a holder of any other type, such as
        // the loading footer, is left untouched.
        if (viewHolder instanceof BrowseCardHolder) {
            BrowseCardHolder holder = (BrowseCardHolder) viewHolder;
            checkDiffer();
            Object cardObj = items.get(position);
            CardItem card = (CardItem) cardObj;
            BrowseCardBinding binding = holder.binding;
            String handle = card.handle;
            Context context = binding.cardRoot.getContext();
            // Prefixes the handle with "@" and passes the bare handle separately to
            // VerifiedBadges, along with a 13.0F size.
            binding.handle.setText(VerifiedBadges.appendBadge(context, "@".concat(handle), handle, 13.0F));
            binding.handle.setSelected(true);
            String avatarUrl = card.photoThumbUrl;
            ImageView photo = binding.photo;
            FrameLayout placeholder = binding.placeholder;
            // A null or blank thumbnail URL falls through to the letter placeholder, and exactly
            // one of photo and placeholder is visible in either branch.
            if (avatarUrl != null && !Strings.isBlank(avatarUrl)) {
                placeholder.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                String focus = card.photoPos;

                // Builds a transformation from the card's photoPos value, which is applied to the
                // loaded image below.
                BitmapTransformation request = AvatarResolver.resolve(focus);
                ImageLoader2 loader = ImageLoaders.forContext(photo.getContext());
                ImageRequestBuilder imgRequest =  new ImageRequestBuilder(photo.getContext());
                // Relative photo paths are on the app host.
                imgRequest.data = avatarUrl.startsWith("http://") || avatarUrl.startsWith("https://") ? avatarUrl : AppBackend.url().concat(avatarUrl);
                imgRequest.into(photo);
                imgRequest.placeholder(R.drawable.bg_image_placeholder);
                imgRequest.transformations = ResourceUtils.immutableList(ArrayUtils.toList(new BitmapTransformation[]{request}));
                loader.load(imgRequest.build());
            } else {
                photo.setVisibility(View.GONE);
                placeholder.setVisibility(View.VISIBLE);
                TextView pLetter = binding.placeholderLetter;
                // The placeholder shows the upper-cased result of Strings.take(1, handle);
                // Locale.ROOT keeps the case mapping the same on every device locale.
                String initials = Strings.take(1, handle).toUpperCase(Locale.ROOT);
                pLetter.setText(initials);
            }

            Long live = card.liveId;
            // A card counts as live whenever liveId is non-null, whatever its value.
            boolean isLive = live != null;
            binding.liveFrame.setVisibility(isLive ? View.VISIBLE : View.GONE);
            binding.liveTag.setVisibility(isLive ? View.VISIBLE : View.GONE);
            int postCount = card.postCount;
            View postsBadge = binding.postsBadge;
            // A live card hides the posts badge even when postCount is positive; otherwise the
            // badge appears only for a count above zero.
            if (isLive) {
                postsBadge.setVisibility(View.GONE);
            } else if (postCount > 0) {
                postsBadge.setVisibility(View.VISIBLE);
                binding.postCount.setText(String.valueOf(postCount));
            } else {
                postsBadge.setVisibility(View.GONE);
            }

            TextView postCountView = binding.postCount;
            postCountView.setSelected(true);
            TextView thCount = binding.thoughtCount;
            thCount.setSelected(true);

            int thoughtCount = card.thoughtCount;
            View thoughtsBadge = binding.thoughtsBadge;
            // The thoughts badge ignores the live state and depends only on a positive
            // thoughtCount.
            if (thoughtCount > 0) {
                thoughtsBadge.setVisibility(View.VISIBLE);
                thCount.setText(String.valueOf(thoughtCount));
            } else {
                thoughtsBadge.setVisibility(View.GONE);
            }

            // The check view is hidden on every bind, so a recycled holder never keeps a check
            // from earlier use.
            binding.check.setVisibility(View.GONE);
            TextView bio = binding.bio;
            String bioText = null;
            if (card.bio != null) {
                bioText = Strings.trim(card.bio).toString();
            }

            // A null bio becomes an empty string so recycled holders drop the previous card's
            // text.
            if (bioText == null) {
                bioText = "";
            }

            bio.setText(bioText);
            // Posting defers this task until after the current pass of the view's message queue,
            // when the freshly bound views are in place.
            binding.root.post(new TaskRunnable9(11, holder));
            binding.root.setOnClickListener(new ClickHandler3(4, card, holder));
        }

        if (viewHolder instanceof BirthdayViewHolder) {
            BirthdayViewHolder holder = (BirthdayViewHolder) viewHolder;
            EmptyList birthdays = differ;

            BirthdayStripBinding strip = holder.binding;
            TextView title = strip.title;
            RecyclerView recyclerView = strip.recyclerView;
            title.setText("Birthdays today");
            // Holders are recycled, so the horizontal layout manager is set only on first bind,
            // while a new BirthdaySectionAdapter is attached on every bind.
            if (recyclerView.getLayoutManager() == null) {
                Context context = strip.container.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }

            recyclerView.setAdapter(new BirthdaySectionAdapter(birthdays, new MultiActionCallback(4, holder.adapter)));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder vholder;
        // View type 0 inflates a card, 2 inflates the birthday strip, and every other value,
        // including 1, gets the loading footer.
        if (viewType != TYPE_CARD) {
            if (viewType != TYPE_BIRTHDAY) {
                LinearLayout loadingFooter =  FeedLoadingFooter.create(inflater, parent).root;
                vholder = new LoadingViewHolder(loadingFooter);
            } else {
                View view = inflater.inflate(R.layout.view_bday_strip, parent, false);
                vholder = new BirthdayViewHolder(this, BirthdayStripBinding.bind(view));
            }
        } else {
            View cardView = inflater.inflate(R.layout.item_browse_card, parent, false);

            View root = cardView;
            // Records the ID of the lookup in progress, so when any lookup returns null the error
            // below names the first view that was absent.
            int id;
            TextView bio = (TextView) MediaUtils2.findViewByIdRecursive(root, (id = R.id.mcardBio));
            if (bio != null) {
                id = R.id.mcardCheck;
                ImageView check = (ImageView)MediaUtils2.findViewByIdRecursive(root, id);
                if (check != null) {
                    id = R.id.mcardHandle;
                    TextView handle = (TextView)MediaUtils2.findViewByIdRecursive(root, id);
                    if (handle != null) {
                        id = R.id.mcardLiveFrame;
                        View liveFrame = MediaUtils2.findViewByIdRecursive(root, id);
                        if (liveFrame != null) {
                            id = R.id.mcardLiveTag;
                            TextView liveTag = (TextView)MediaUtils2.findViewByIdRecursive(root, id);
                            if (liveTag != null) {
                                id = R.id.mcardMeta;
                                LinearLayout meta = (LinearLayout)MediaUtils2.findViewByIdRecursive(root, id);
                                if (meta != null) {
                                    id = R.id.mcardPhoto;
                                    ImageView photo = (ImageView)MediaUtils2.findViewByIdRecursive(root, id);
                                    if (photo != null) {
                                        id = R.id.mcardPlaceholder;
                                        FrameLayout placeholder = (FrameLayout)MediaUtils2.findViewByIdRecursive(root, id);
                                        if (placeholder != null) {
                                            id = R.id.mcardPlaceholderLetter;
                                            TextView pLetter = (TextView)MediaUtils2.findViewByIdRecursive(root, id);
                                            if (pLetter != null) {
                                                id = R.id.mcardPostCount;
                                                TextView postCount = (TextView)MediaUtils2.findViewByIdRecursive(root, id);
                                                if (postCount != null) {
                                                    id = R.id.mcardPostsBadge;
                                                    LinearLayout postsBadge = (LinearLayout)MediaUtils2.findViewByIdRecursive(root, id);
                                                    if (postsBadge != null) {
                                                        // The inflated root is cast to
                                                        // AspectRatioFrameLayout and passed twice to the
                                                        // binding, once as cardRoot and once as root.
                                                        AspectRatioFrameLayout cardRoot  = (AspectRatioFrameLayout) root;
                                                        id = R.id.mcardScrim;
                                                        View scrim = MediaUtils2.findViewByIdRecursive(root, id);
                                                        if (scrim != null) {
                                                            id = R.id.mcardThoughtCount;
                                                            TextView thCount = (TextView)MediaUtils2.findViewByIdRecursive(root, id);
                                                            if (thCount != null) {
                                                                id = R.id.mcardThoughtsBadge;
                                                                LinearLayout thoughtBage = (LinearLayout)MediaUtils2.findViewByIdRecursive(root, id);
                                                                if (thoughtBage != null) {
                                                                    BrowseCardBinding components = new BrowseCardBinding(cardRoot, bio, check, handle, liveFrame, liveTag, photo, placeholder, pLetter, postCount, postsBadge, cardRoot, scrim, thCount, thoughtBage);
                                                                    return new BrowseCardHolder(components, this.listener);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when one of the nested lookups failed; id still holds that view's ID.
            String missingId = cardView.getResources().getResourceName(id);
            Failures.fail("Missing required view with ID: ".concat(missingId));
            return null;
        }
        return vholder;
    }

    /**
     * Does nothing when the flag already has the requested value, so no duplicate insert or remove
     * is announced.
     */
    public final void setShowBirthdays(boolean show) {
        if (show == showBirthdays)
            return;

        ArrayList list = this.items;
        if (show) {
            showBirthdays = true;
            this.checkDiffer();
            // The extra row sits at index items.size(), the last position, so that is where the
            // insert or removal is reported.
            notifyItemInserted(list.size());
        } else {
            showBirthdays = false;
            this.checkDiffer();
            notifyItemRemoved(list.size());
        }
    }
}
