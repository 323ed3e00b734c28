/*
 * Feeds a RecyclerView with an activity list that mixes section headers, notification rows and a
 * loading footer. replaceItems appends notifications and adds a header whenever a notification
 * falls into a different age bucket than the one before it, tracked in lastBucket, which persists
 * across calls. setLoadingFooter adds or removes the footer at the end of the list.
 * getItemViewType maps each item to view type 0, 1 or 2, onCreateViewHolder inflates the matching
 * view for that type, and onBindViewHolder fills it, giving each row holder the listener passed to
 * the constructor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ActivityAdapter extends RecyclerView.Adapter {
    /**
     * Mixed list of Section, ItemValue and LoadingItem objects; indexes in it are the adapter
     * positions, so every change to it must be followed by the matching notify call.
     */
    public final ArrayList items;
    /**
     * Bucket id (0 to 3) of the last header appended; -1 means none yet, so the first notification
     * always gets a header. replaceItems never resets it, so a batch that continues the previous
     * bucket adds no repeated header.
     */
    public int lastBucket = -1;
    public final ActivityListener listener;

    public ActivityAdapter(ActivityListener activityListener) {
        this.listener = activityListener;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // These type numbers must match the branches in onCreateViewHolder: 0 header, 1
        // notification row, 2 loading footer.
        ActivityItem item = (ActivityItem) this.items.get(position);
        if (item instanceof Section) {
            return 0;
        }
        if (item instanceof ItemValue) {
            return 1;
        }
        if (item instanceof LoadingItem) {
            return 2;
        }
        Logger2.unreachable();
        return 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int textColor;

        String postType;
        // Sections only set their label, and the loading footer needs no binding at all.
        ActivityItem item = (ActivityItem) this.items.get(position);
        if (item instanceof Section) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
            String text = ((Section) item).label;
            text.getClass();
            sectionViewHolder.textView.setText(text);
        } else if (item instanceof ItemValue) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            ActivityNotification notif = ((ItemValue) item).item;
            String actorName = notif.actorName;
            String actorHandle = notif.actorHandle;
            int iconInfo = R.drawable.ic_person_plus;
            String snippetText = notif.snippetText;
            String mediaUrl = notif.mediaUrl;
            String detailText = notif.detailText;
            String avatarUrl = notif.avatarUrl;
            String type = notif.postType;
            ActivityRowBinding binding = viewHolder.binding;
            LinearLayout row = binding.root;
            ImageView avatarPhoto = binding.avatarPhoto;
            TextView avatarInitial = binding.avatarInitial;
            ImageView rowIcon = binding.icon;
            FrameLayout rowIconCircle = binding.iconCircle;
            TextView rowSnippetText = binding.snippet;
            ImageView rowSnippetImage = binding.thumb;
            // A new click handler is attached on every bind because the reused holder may have
            // shown a different notification before.
            row.setOnClickListener(new ClickHandler3(0, viewHolder, notif));
            // Picks the icon and accent colour by notification type; profile_photo and
            // profile_update keep the default person-plus icon but get their own colour, and
            // unknown types get the default icon in green.
            switch (notif.type) {
                case "like":
                    iconInfo = R.drawable.ic_heart_filled;
                    textColor = Color.parseColor("#FF3CAF");
                    break;
                case "comment":
                    iconInfo = R.drawable.ic_comment;
                    textColor = Color.parseColor("#FF9A3C");
                    break;
                case "repost":
                    iconInfo = R.drawable.ic_repost;
                    textColor = Color.parseColor("#60A5FA");
                    break;
                case "gift":
                    iconInfo = R.drawable.ic_tv_gift;
                    textColor = Color.parseColor("#FFC53D");
                    break;
                case "tv_mention":
                case "room_mention":
                case "post_mention":
                    iconInfo = R.drawable.ic_at;
                    textColor = Color.parseColor("#F472B6");
                    break;
                case "profile_photo":
                case "profile_update":
                    textColor = Color.parseColor("#A855F7");
                    break;
                default:
                    textColor = Color.parseColor("#4ADE80");
                    break;
            }
            rowIcon.setImageResource(iconInfo);
            rowIcon.setColorFilter(textColor);
            // mutate() gives this view its own copy of the background, so the tint does not spread
            // to other rows sharing the same drawable state.
            Drawable circleDrawable = rowIconCircle.getBackground().mutate();
            circleDrawable.getClass();
            // Keeps the RGB of the accent colour and replaces its alpha byte with 0x26 (38 of
            // 255), so the circle is a faint tint of the icon colour; e.g. 0xFFFF3CAF becomes
            // 0x26FF3CAF.
            circleDrawable.setTint((textColor & 16777215) | 637534208);
            rowIconCircle.setBackground(circleDrawable);
            if (avatarUrl != null) {
                // Both views are set in each branch because holders are
                // reused.
                avatarPhoto.setVisibility(View.VISIBLE);
                avatarInitial.setVisibility(View.GONE);
                // The transformation chosen from the notification's avatarSource is applied to the
                // loaded avatar.
                BitmapTransformation identifier = AvatarResolver.resolve(notif.avatarSource);
                String fullUrl = (StringMatcher.startsWith(avatarUrl, "http://", false) || StringMatcher.startsWith(avatarUrl, "https://", false)) ? avatarUrl : AppBackend.url().concat(avatarUrl);
                ImageLoader2 imageLoader = ImageLoaders.imageLoader(avatarPhoto.getContext());
                Context context = avatarPhoto.getContext();
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.url = fullUrl;
                builder.target(avatarPhoto);
                builder.placeholder(R.drawable.bg_image_placeholder);
                builder.transformations = ResourceUtils.immutableList(ArrayUtils.toList(new BitmapTransformation[]{identifier}));
                imageLoader.load(builder.build());
            } else {
                avatarPhoto.setVisibility(View.GONE);
                avatarInitial.setVisibility(View.VISIBLE);
                // Without an avatar URL, shows an upper-cased initial built from the handle, else
                // the name, else "?"; an empty result also falls back to "?".
                String initial = Strings.take(1, StringUtils.afterLast(actorHandle == null ? actorName == null ? "?" : actorName : actorHandle, '@')).toUpperCase(Locale.ROOT);
                initial.getClass();
                avatarInitial.setText(initial.length() == 0 ? "?" : initial);
            }
            // Subject is "@handle" when a handle exists, else the name, else "Member"; it opens
            // the sentence and is made bold below.
            String subject = actorHandle != null ? "@".concat(actorHandle) : actorName == null ? "Member" : actorName;
            // Completes the sentence after the subject; each text starts with a space so plain
            // concatenation reads correctly.
            switch (notif.type) {
                case "profile_photo":
                    postType = " updated their profile photo";
                    break;
                case "profile_update":
                    postType = " updated their profile";
                    break;
                case "follow":
                    postType = " started following you";
                    break;
                case "gift":
                    // A missing or blank detail falls back to the generic gift sentence.
                    postType = detailText != null ? Strings.isBlank(detailText) ? null : detailText : null;
                    postType = postType != null ? " gifted you ".concat(postType) : " sent you a gift";
                    break;
                case "comment":
                    if (detailText == null) {
                        detailText = "";
                    }
                    // Comments longer than 70 characters are cut with Strings.take(70, ...) and
                    // get an ellipsis before being quoted.
                    if (detailText.length() > 70) {
                        detailText = Strings.take(70, detailText).concat("…");
                    }
                    postType = StringHelpers.concat3(" commented: \u201c", detailText, "\u201d");
                    break;
                case "like":
                case "repost":
                    String postNoun;
                    // The noun follows the post type: "poll" gives poll, "text" gives post,
                    // anything else photo; e.g. a repost of a text post reads " reposted your
                    // post".
                    postNoun = Intrinsics.areEqual(type, "poll") ? "poll" : Intrinsics.areEqual(type, "text") ? "post" : "photo";
                    postType = (notif.type.equals("repost") ? " reposted your " : " liked your ").concat(postNoun);
                    break;
                case "post_mention":
                case "room_mention":
                case "tv_mention":
                    // post_mention keeps this default; the other two mention types replace it.
                    postType = " mentioned you in a comment";
                    if (notif.type.equals("room_mention")) {
                        postType = " mentioned you in a room";
                    } else {
                        if (notif.type.equals("tv_mention")) {
                            postType = " mentioned you on Live TV";
                        }
                    }
                    break;
                default:
                    postType = " sent you a notification";
                    break;
            }
            String mainText = subject + postType;
            SpannableString styledText = new SpannableString(mainText);
            // Recomputes the same subject so its length marks the bold range; e.g. handle "ana"
            // gives "@ana" and characters 0 to 4 are bold.
            if (actorHandle != null) {
                subject = "@".concat(actorHandle);
            } else {
                subject = actorName == null ? "Member" : actorName;
            }
            int subjectLength = subject.length();
            if (subjectLength > 0) {
                Object span;
                // From Android P a span built from FontDefaults.bold is used; older versions fall
                // back to a bold StyleSpan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    span = SpanFactory.createSpan(FontDefaults.bold);
                } else {
                    span = new StyleSpan(1);
                }
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the subject
                // is not made bold.
                styledText.setSpan(span, 0, subjectLength, 33);
            }
            binding.body.setText(styledText);
            binding.when.setText(TextFormatter.format(notif.time));
            // A thumbnail appears only for a non-null media URL on a post of type "media";
            // otherwise a non-blank snippet is shown as text, and with neither both views are
            // hidden.
            if (mediaUrl == null || !Intrinsics.areEqual(type, "media")) {
                if (snippetText != null && !Strings.isBlank(snippetText)) {
                    rowSnippetImage.setVisibility(View.GONE);
                    rowSnippetText.setVisibility(View.VISIBLE);
                    // Snippets longer than 26 characters are cut to 26 and get an ellipsis.
                    if (snippetText.length() > 26) {
                        snippetText = Strings.take(26, snippetText).concat("…");
                    }
                    rowSnippetText.setText(snippetText);
                } else {
                    rowSnippetImage.setVisibility(View.GONE);
                    rowSnippetText.setVisibility(View.GONE);
                }
            } else {
                rowSnippetImage.setVisibility(View.VISIBLE);
                rowSnippetText.setVisibility(View.GONE);
                // Same URL rule as for the avatar; the placeholder is attached through
                // DrawableFactory.buildWithPlaceholder.
                String thumbUrl = (StringMatcher.startsWith(mediaUrl, "http://", false) || StringMatcher.startsWith(mediaUrl, "https://", false)) ? mediaUrl : AppBackend.url().concat(mediaUrl);
                ImageLoader2 thumbLoader = ImageLoaders.imageLoader(rowSnippetImage.getContext());
                Context context2 = rowSnippetImage.getContext();
                ImageRequestBuilder thumbBuilder = new ImageRequestBuilder(context2);
                thumbBuilder.url = thumbUrl;
                thumbLoader.load(DrawableFactory.buildWithPlaceholder(thumbBuilder, rowSnippetImage, R.drawable.bg_image_placeholder));
            }
        } else if (!(item instanceof LoadingItem)) {
            Logger2.unreachable();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // View type 0 inflates a bare TextView as the header; the null check guards the cast.
        if (i == 0) {
            View inflate = inflater.inflate(R.layout.item_activity_section_header, viewGroup, false);
            if (inflate != null) {
                TextView textView = (TextView) inflate;
                return new SectionViewHolder(textView);
            }
            SwitchDispatcher.throwNullPointer("rootView");
            return null;
        } else if (i == 2) {
            // View type 2 wraps the shared feed loading footer; every other type gets a
            // notification row.
            return new ItemViewHolder(FeedLoadingFooter.create(inflater, viewGroup).root);
        } else {
            View inflate2 = inflater.inflate(R.layout.item_activity_row, viewGroup, false);
            // i2 always holds the ID being looked up, so when a lookup returns null the message
            // names exactly that missing view.
            int i2 = R.id.rowAvatarInitial;
            TextView textView2 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowAvatarInitial);
            if (textView2 != null) {
                i2 = R.id.rowAvatarPhoto;
                ImageView imageView = (ImageView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowAvatarPhoto);
                if (imageView != null) {
                    i2 = R.id.rowBody;
                    TextView textView3 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowBody);
                    if (textView3 != null) {
                        i2 = R.id.rowIcon;
                        ImageView imageView2 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowIcon);
                        if (imageView2 != null) {
                            i2 = R.id.rowIconCircle;
                            FrameLayout frameLayout = (FrameLayout) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowIconCircle);
                            if (frameLayout != null) {
                                i2 = R.id.rowSnippet;
                                TextView textView4 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowSnippet);
                                if (textView4 != null) {
                                    i2 = R.id.rowThumb;
                                    ImageView imageView3 = (ImageView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowThumb);
                                    if (imageView3 != null) {
                                        i2 = R.id.rowWhen;
                                        TextView textView5 = (TextView) MediaUtils2.findViewByIdRecursive(inflate2, R.id.rowWhen);
                                        if (textView5 != null) {
                                            // The binding is built only once all eight child views
                                            // are found; the inflated root is cast to
                                            // LinearLayout.
                                            return new NotificationViewHolder(new ActivityRowBinding((LinearLayout) inflate2, textView2, imageView, textView3, imageView2, frameLayout, textView4, imageView3, textView5), this.listener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            return null;
        }
    }

    public final void replaceItems(ArrayList list) {
        ArrayList arrayList = this.items;
        // Appends after the current end: itemCount marks where new entries start, so a single
        // range insert covers headers and rows together.
        int itemCount = arrayList.size();
        // One clock reading for the whole batch keeps the bucketing consistent across its
        // notifications.
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<ActivityNotification> it = list.iterator();
        while (it.hasNext()) {
            Pair2 bucket;
            ActivityNotification notif = it.next();
            Long timestamp = TextFormatter.parseTime(notif.time);
            if (timestamp != null) {
                long diffMs = currentTimeMillis - timestamp;
                // Age buckets: under 86400000 ms (1 day) is New, under 604800000 (7 days) This
                // Week, under 2592000000 (30 days) This Month, otherwise Earlier; e.g. a
                // notification 3 days old gets bucket 1. Times that fail to parse go to Earlier.
                bucket = diffMs < 86400000 ? new Pair2(0, "New") : diffMs < 604800000 ? new Pair2(1, "This Week") : diffMs < 2592000000L ? new Pair2(2, "This Month") : new Pair2(3, "Earlier");
            } else {
                bucket = new Pair2(3, "Earlier");
            }
            int bucketId = ((Number) bucket.first).intValue();
            String bucketLabel = (String) bucket.second;
            // Headers mark bucket changes between consecutive notifications, so a list sorted
            // newest first gets each header once, while a bucket that comes back later gets a
            // second header.
            if (bucketId != this.lastBucket) {
                arrayList.add(new Section(bucketLabel));
                this.lastBucket = bucketId;
            }
            arrayList.add(new ItemValue(notif));
        }
        notifyItemRangeInserted(itemCount, arrayList.size() - itemCount);
    }

    public final void setLoadingFooter(boolean z) {
        ArrayList arrayList = this.items;
        Object obj = ListUtils.lastOrNull(arrayList);
        // Does nothing when the footer is already in the requested state, so repeated calls never
        // add a second footer.
        if (z == (obj instanceof LoadingItem)) {
            return;
        }
        if (z) {
            arrayList.add(LoadingItem.INSTANCE);
            notifyItemInserted(arrayList.size() - 1);
            return;
        }
        // Removal relies on the footer being the last item, which the check above confirmed; after
        // removal the old position equals the new size.
        arrayList.remove(arrayList.size() - 1);
        notifyItemRemoved(arrayList.size());
    }
}
