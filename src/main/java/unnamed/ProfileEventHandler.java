/*
 * Routes the result of one asynchronous profile-screen operation back into ProfileActivity, with
 * the constructor's kind fixing which branch of invoke runs for the object it receives. Kind 0
 * renders a freshly loaded profile: it closes the screen on failure, shows a gate when the viewer
 * must add a photo or has hit a preview cap, and otherwise fills the header, avatar, counts, shop
 * buttons and first page of posts. Other kinds append later post pages, switch tabs, open chats,
 * other profiles or the immersive viewer, update badges and online status, or report outcomes with
 * toasts. Many branches read and write fields on the activity, so values stored by kind 0, such as
 * the owner flag, avatar address and paging cursor, are what later kinds rely on.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ProfileEventHandler implements ResultCallback9 {
    /**
     * The activity whose views, adapters and fields each branch of invoke reads or updates; the
     * handler keeps no other state besides kind.
     */
    public final ProfileActivity profileActivity;
    // Selects which profile screen callback this instance handles.
    public final int kind;

    public ProfileEventHandler(ProfileActivity activity, int kind) {
        this.kind = kind;
        profileActivity = activity;
    }

    /**
     * Result types by kind: 0 and 10 take ProfileResult, 1, 11 and 12 take Integer, 2 takes
     * ProfilePost, 3, 8 and 9 take a handle String, 4 takes SuggestedPerson, 5 takes ProfileTab, 6
     * takes ChatStartResult, 7 takes Boolean, and any other kind takes a Map. Every path returns
     * KotlinUnit.INSTANCE or throws.
     */
    @Override
    public Object invoke(Object result) {
        // Each case casts the incoming object to the type listed for its kind, so passing the
        // wrong type throws ClassCastException before any view is touched.
        switch (kind) {
            case 0: {
                ProfileResult r = (ProfileResult) result;
                final ProfileInfo p = r.profile;
                final List posts = r.posts;
                final boolean isOwner = r.isSelf;
                final boolean loggedIn = r.viewerHasHandle;
                {
                    // The binding must be assigned before a result is delivered; if it is not, the
                    // helper raises an uninitialized-property exception naming the field.
                    ProfileScreenBinding binding = profileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The panel is hidden before any check, so it disappears on every outcome,
                    // including the failure path that finishes the activity.
                    binding.panel.setVisibility(View.GONE);
                    // A null profile means the load failed: the viewer gets a short toast and the
                    // screen closes without any of the layout below being filled.
                    if (r.profile == null) {
                        String error = r.error;
                        // A null error falls back to the
                        // generic text.
                        Toast.makeText(profileActivity,
                                       (error != null) ? error : "Couldn't load this profile.",
                                       Toast.LENGTH_SHORT).show();
                        profileActivity.finish();
                        return KotlinUnit.INSTANCE;
                    }
                    // Login state goes to the bottom bar and the activity before the gates, so
                    // even a gated screen shows the right navigation; case 9 later copies this
                    // stored flag into ProfileActivity.hasHandle.
                    binding.bottomView.navView.setLoggedIn(loggedIn);
                    profileActivity.loggedIn = loggedIn;
                    // The photo gate is checked before the preview cap, so a viewer hitting both
                    // sees only the photo prompt; both return before any profile data is stored or
                    // shown, and ProfileAction kinds 1 and 2 drive their buttons.
                    if (r.photoGated) {
                        profileActivity.showGate("Add your photo first", "Handle holders add their own approved photo before browsing anyone else's profile.", "Add photo", new ProfileAction(profileActivity, 1));
                        return KotlinUnit.INSTANCE;
                    }
                    if (r.capped) {
                        profileActivity.showGate("Preview limit reached", "You've viewed the free preview limit of profiles this session. Claim a handle to keep browsing.", "Join free", new ProfileAction(profileActivity, 2));
                        return KotlinUnit.INSTANCE;
                    }
                    // These fields are written only after both gates pass; case 2, case 5 and the
                    // online-status branch all read isOwner from here.
                    profileActivity.isOwner = isOwner;
                    profileActivity.profileDetails = r.profileDetails;
                    profileActivity.avatarHighlight = r.avatarHighlight;
                    // The profile cannot be null here because of the earlier return, so userId
                    // takes the profile's value; a value of 0 hides the icon button below.
                    int userId = (p != null) ? p.userId : 0;
                    profileActivity.userId = userId;
                    {
                        // The icon button appears only for a visitor looking at a profile with a
                        // nonzero id; the owner, or a userId of 0, hides it.
                        binding.iconButton.setVisibility((!isOwner && userId != 0) ? View.VISIBLE : View.GONE);
                        if (p != null) {
                            final String handle = p.handle;
                            {
                                final ProfileHeaderBinding header = binding.summary;
                                final ImageButton ownerEditButton = header.optionsButton;
                                final TextView bio = header.banner;
                                final LinearLayout learnMoreButton = header.accessory;
                                final LinearLayout backButton = header.panel;
                                final TextView menuButton = header.bottomView;
                                final View followButton = header.statusView;
                                final TextView ageBadge = header.caption;
                                final TextView moreButton = header.moreToggle;
                                final TextView bioTextView = header.bodyText;
                                final TextView locationText = header.initialText;
                                final ImageView coverImage = header.photo;
                                // Follow, block and live state are stored on the activity rather
                                // than in locals, so any code holding the activity sees the values
                                // from the latest load.
                                profileActivity.followState = r.followState;
                                profileActivity.followerCount = r.followCount;
                                profileActivity.isFollowing = r.isFollowing;
                                profileActivity.isBlocked = r.isBlocked;
                                profileActivity.liveId = r.liveId;
                                {
                                    TextView textView = header.summary;
                                    Integer postCount = r.postCount;
                                    // The server's postCount wins; when it is null the count falls
                                    // back to the size of the first page, so 12 posts returned
                                    // shows "12" even if more exist.
                                    textView.setText(String.valueOf(postCount != null ? postCount.intValue() : posts.size()));
                                }
                                header.secondaryText.setText(TextFormatter.formatCount(profileActivity.followerCount));
                                // A hidden following list shows an en dash instead of a number;
                                // the follower count uses the value just stored on the activity.
                                header.countText.setText(r.followingHidden ? "\u2013" : TextFormatter.formatCount(r.followingCount));
                                String coverSrc = p.coverUrl;
                                String resolvedCover = null;
                                if (coverSrc != null) {
                                    if (StringMatcher.startsWith(coverSrc, "http://", false) || StringMatcher.startsWith(coverSrc, "https://", false)) {
                                        resolvedCover = coverSrc;
                                    } else {
                                        resolvedCover = AppBackend.url() + coverSrc;
                                    }
                                }
                                // A missing or blank cover hides both the photo and its label;
                                // otherwise the image is enqueued with a placeholder drawable
                                // until it loads.
                                if (resolvedCover != null && !Strings.isBlank(resolvedCover)) {
                                    binding.photo.setVisibility(View.VISIBLE);
                                    binding.label.setVisibility(View.VISIBLE);
                                    ImageView coverView = binding.photo;
                                    ImageLoader2 loader = ImageLoaders.getLoader(coverView.getContext());
                                    ImageRequestBuilder builder = new ImageRequestBuilder(coverView.getContext());
                                    builder.data = resolvedCover;
                                    loader.enqueue(DrawableFactory.buildWithPlaceholder(builder, coverView, R.drawable.bg_image_placeholder));
                                } else {
                                    binding.photo.setVisibility(View.GONE);
                                    binding.label.setVisibility(View.GONE);
                                }
                                binding.banner.setBackgroundResource(R.drawable.bg_hero_gradient);
                                // The handle text and its accessory view are shown or hidden
                                // together, depending only on whether the profile has a handle.
                                if (handle != null) {
                                    binding.accessory.setVisibility(View.VISIBLE);
                                    binding.secondaryText.setVisibility(View.VISIBLE);
                                    binding.secondaryText.setText(handle);
                                } else {
                                    binding.accessory.setVisibility(View.GONE);
                                    binding.secondaryText.setVisibility(View.GONE);
                                }
                                String bioRaw = p.bio;
                                // A non-blank bio starts capped at two lines with the more toggle
                                // hidden and reset to "more"; the posted task and the toggle's
                                // ItemClickListener kind 1 both receive the header binding.
                                if (bioRaw != null && !Strings.isBlank(bioRaw)) {
                                    bioTextView.setVisibility(View.VISIBLE);
                                    bioTextView.setText(bioRaw);
                                    bioTextView.setMaxLines(2);
                                    moreButton.setVisibility(View.GONE);
                                    moreButton.setText("more");
                                    // Queued with View.post so it runs on a later turn of the UI
                                    // thread, after the text and the two-line cap above are in
                                    // place.
                                    bioTextView.post(new DispatchTask9(22, header));
                                    moreButton.setOnClickListener(new ItemClickListener(header, 1));
                                } else {
                                    bioTextView.setVisibility(View.GONE);
                                    moreButton.setVisibility(View.GONE);
                                }
                                // The avatar path is resolved the same way as the cover and stored
                                // as avatarUrl; case 2 later hands this value to every immersive
                                // post.
                                String avatarSrc = p.photoThumbUrl;
                                if (avatarSrc != null) {
                                    String fullAvatarSrc;
                                    if (StringMatcher.startsWith(avatarSrc, "http://", false) || StringMatcher.startsWith(avatarSrc, "https://", false)) {
                                        fullAvatarSrc = avatarSrc;
                                    } else {
                                        fullAvatarSrc = AppBackend.url() + avatarSrc;
                                    }
                                    profileActivity.avatarUrl = fullAvatarSrc;
                                    coverImage.setVisibility(View.VISIBLE);
                                    locationText.setVisibility(View.GONE);
                                    // The transformation from AvatarResolver and the placeholder
                                    // transform go into one immutable list, so both apply to the
                                    // loaded avatar.
                                    BitmapTransformation avatarOb = AvatarResolver.resolve(p.photoPosition);
                                    {
                                        final String url = profileActivity.avatarUrl;
                                        ImageLoader2 loader = ImageLoaders.getLoader(coverImage.getContext());
                                        ImageRequestBuilder builder = new ImageRequestBuilder(coverImage.getContext());
                                        builder.data = url;
                                        builder.transformations = ResourceUtils.immutableList(ArrayUtils.toList(new BitmapTransformation[]{avatarOb, DrawableFactory.bindPlaceholderWithTransform(builder, coverImage, R.drawable.bg_image_placeholder)}));
                                        loader.enqueue(builder.build());
                                    }
                                    // Captured for the click listener so it keeps the avatar
                                    // address used for this render.
                                    final String string = profileActivity.avatarUrl;
                                    GradientDrawable ring = null;
                                    // A highlight draws a 3 dp oval stroke with a transparent fill
                                    // over the avatar; without one the foreground is set to null,
                                    // clearing any ring from an earlier render.
                                    if (profileActivity.avatarHighlight != null) {
                                        ring = new GradientDrawable();
                                        ring.setShape(1);
                                        ring.setStroke(LiveChatViewsKt.dpToPx(profileActivity, 3), -1754827);
                                        ring.setColor(0);
                                    }
                                    coverImage.setForeground(ring);
                                    coverImage.setOnClickListener(new MultiActionClickListener(profileActivity, p, r, string, 6));
                                } else {
                                    coverImage.setVisibility(View.GONE);
                                    locationText.setVisibility(View.VISIBLE);
                                    // With no photo, the first character of the display name is
                                    // uppercased under Locale.ROOT, so "abc" shows "A"; an empty
                                    // name yields an empty string, which is shown as "?".
                                    String initial = Strings.take(1, p.displayName).toUpperCase(Locale.ROOT);
                                    locationText.setText(initial.length() == 0 ? "?" : initial);
                                }
                                Integer itemCount = p.age;
                                if (itemCount != null) {
                                    ageBadge.setVisibility(View.VISIBLE);
                                    // A non-null age shows with a trailing "y", so 27 becomes
                                    // "27y"; a null age hides the badge.
                                    ageBadge.setText(itemCount + "y");
                                } else {
                                    ageBadge.setVisibility(View.GONE);
                                }
                                // followButton is shown only to the owner and visitorActions only
                                // to visitors, while menuButton depends on login state alone.
                                followButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                                header.visitorActions.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                                menuButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
                                // ProfileMenuListener kinds 0 to 4 are attached to five separate
                                // controls below, each built from the activity alone.
                                profileActivity.bindHeaderActions(header);
                                header.linkText.setOnClickListener(new ProfileMenuListener(profileActivity, 0));
                                menuButton.setOnClickListener(new ProfileMenuListener(profileActivity, 1));
                                followButton.setOnClickListener(new ProfileMenuListener(profileActivity, 2));
                                {
                                    ShopInfo shopInfo = r.shop;
                                    // Visitors see backButton only when a shop exists, while the
                                    // owner sees learnMoreButton labelled "My shop" or "+ Shop";
                                    // one ShopClickHandler carrying the shop, or null, serves both
                                    // buttons.
                                    backButton.setVisibility(shopInfo != null && !isOwner ? View.VISIBLE : View.GONE);
                                    learnMoreButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                                    header.label.setText((shopInfo != null) ? "My shop" : "+ Shop");
                                    {
                                        ShopClickHandler listener = new ShopClickHandler(21, shopInfo, profileActivity);
                                        backButton.setOnClickListener(listener);
                                        learnMoreButton.setOnClickListener(listener);
                                    }
                                }
                                // The view is wired to ProfileMenuListener kind 3 yet left hidden
                                // on every load here.
                                bio.setOnClickListener(new ProfileMenuListener(profileActivity, 3));
                                bio.setVisibility(View.GONE);
                                // Only the owner's render schedules the SwitchCallback on
                                // BackgroundTasks with the header binding; visitors skip this
                                // work.
                                if (isOwner) {
                                    SwitchCallback callback = new SwitchCallback(28, profileActivity, header);
                                    BackgroundTasks.execute(new TaskWrapper(18, callback));
                                }
                                // Shown only to visitors; the owner's render hides it.
                                ownerEditButton.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                                ownerEditButton.setOnClickListener(new ProfileMenuListener(profileActivity, 4));
                                header.iconButton.setOnClickListener(new ItemClickListener(header, 0));
                            }
                        }
                        // The header is revealed only after every field above is filled.
                        binding.summary.root.setVisibility(View.VISIBLE);
                        {
                            binding.tabs.root.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            ProfileActivity.PostAdapter myAdapter = profileActivity.adapter;
                            if (myAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The adapter's list is emptied and refilled in place, the footer
                            // turned off, and the whole list rebound, since any position may have
                            // changed.
                            ArrayList items = myAdapter.items;
                            items.clear();
                            items.addAll((Collection) posts);
                            myAdapter.footerVisible = false;
                            myAdapter.notifyDataSetChanged();
                            // These paging fields feed the load-more path: case 10 appends the
                            // next page and overwrites them again.
                            profileActivity.hasMorePosts = r.hasMore;
                            profileActivity.nextCursor = r.nextBefore;
                            // The empty caption is touched only on the posts tab, since case 5
                            // uses the same caption for the other tabs' own messages.
                            if (profileActivity.currentTab == ProfileTab.POSTS) {
                                binding.caption.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                                binding.caption.setText(isOwner ? "No posts yet. Tap + Post to share something." : "No posts yet.");
                            }
                            return KotlinUnit.INSTANCE;
                        }
                    }
                }
            }
            case 1: {
                int cur = (Integer) result;
                {
                    // listAdapter is the adapter case 5 fills for tabs other than POSTS; the
                    // Integer result selects which group of its items is removed.
                    PostFeedAdapter adapter = profileActivity.listAdapter;
                    if (adapter != null) {
                        adapter.removeItemsByGroup(cur);
                        return KotlinUnit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                }
            }
            case 2: {
                ProfilePost p = (ProfilePost) result;
                {
                    ProfileActivity.PostAdapter myAdapter = profileActivity.adapter;
                    if (myAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    List myPosts = ListUtils.toMutableList(myAdapter.items);
                    ArrayList<ImmersivePost> arrayList = new ArrayList<ImmersivePost>(ListUtils.sizeHint((Iterable) myPosts, 10));
                    // Each loaded post becomes an ImmersivePost carrying the profile's handle and
                    // the activity's avatarUrl and isOwner, with fixed values in the remaining
                    // slots.
                    for (ProfilePost m : (Iterable<ProfilePost>) myPosts) {
                        String handle = profileActivity.handle;
                        // The handle is checked on each pass and throws on the first post if it is
                        // missing; with no posts nothing is checked.
                        if (handle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("handle");
                            throw null;
                        }
                        arrayList.add(new ImmersivePost(m.id, m.type, handle, 0, profileActivity.avatarUrl, "50% 50%",
                                m.photoThumbUrl, m.photoFullUrl, null, m.isVideo, m.caption, null, m.likeCount, m.likedByMe,
                                m.commentCount, m.giftCount, m.views, m.createdAt, profileActivity.isOwner, m.status, null, false, 0, false, null));
                    }
                    List mapped = arrayList;
                    // Linear search for the tapped post, matching both id and type: with [A, B, C]
                    // and B tapped the loop stops at index 1, and if nothing matches the iterator
                    // runs out and index becomes -1.
                    Iterator iterator = myPosts.iterator();
                    int index = 0;
                    {
                        while (true) {
                            if (iterator.hasNext()) {
                                ProfilePost m = (ProfilePost) iterator.next();
                                if (m.id != p.id || !m.type.equals(p.type)) {
                                    index++;
                                    continue;
                                }
                            } else {
                                index = -1;
                            }
                            break;
                        }
                    }
                    // An unmatched post opens the viewer at the first item rather than failing.
                    int startIndex = (index >= 0) ? index : 0;
                    String sourcePage = "meetup";
                    profileActivity.startActivity(ShareHelper.buildImmersiveIntent(profileActivity, mapped, startIndex, null, null, 0, sourcePage, profileActivity.loggedIn, 296));
                    return KotlinUnit.INSTANCE;
                }
            }
            case 3: {
                final String h = (String) result;
                {
                    // Opens another profile from its handle; case 8 does the same.
                    profileActivity.startActivity(ProfileIntents.create(profileActivity, h));
                    return KotlinUnit.INSTANCE;
                }
            }
            case 4: {
                SuggestedPerson sp = (SuggestedPerson) result;
                {
                    String h = sp.handle;
                    SuggestedPeopleAdapter adapter2 = profileActivity.suggestedAdapter;
                    if (adapter2 != null) {
                        // The suggestion is marked as followed before the request is sent, so the
                        // list updates at once; the request still runs when the adapter is null,
                        // and ActionDispatcher4 kind 0 receives its outcome together with the
                        // person.
                        adapter2.setFollowing(h, true);
                    }
                    FeedApi.fetchFlaggedAsync(h, true, new ActionDispatcher4(0, profileActivity, sp));
                    return KotlinUnit.INSTANCE;
                }
            }
            case 5: {
                ProfileTab tab = (ProfileTab) result;
                {
                    ProfileScreenBinding binding = profileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tapping the current tab only scrolls to the top; a different tab updates the
                    // tab strip and adapter, then picks one of four caption states.
                    if (tab == profileActivity.currentTab) {
                        binding.recyclerView.scrollToPosition(0);
                    } else {
                        profileActivity.currentTab = tab;
                        ProfileTabsBinder.select(binding.tabs, tab);
                        profileActivity.applyTabAdapter();
                        if (tab == ProfileTab.POSTS) {
                            ProfileActivity.PostAdapter myAdapter = profileActivity.adapter;
                            if (myAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            boolean isEmpty = ListUtils.toMutableList(myAdapter.items).isEmpty();
                            binding.caption.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                            binding.caption.setText(profileActivity.isOwner ? "No posts yet. Tap + Post to share something." : "No posts yet.");
                        } else if (profileActivity.loadedTab != tab) {
                            binding.caption.setVisibility(View.GONE);
                            profileActivity.loadedTab = tab;
                            PostFeedAdapter adapter3 = profileActivity.listAdapter;
                            if (adapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                                throw null;
                            }
                            adapter3.setItems(EmptyList.INSTANCE);
                            profileActivity.tabHasMore = false;
                            profileActivity.tabCursor = null;
                            profileActivity.loadTabPage(tab, null);
                        } else if (!profileActivity.tabLoading) {
                            PostFeedAdapter adapter3 = profileActivity.listAdapter;
                            if (adapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                                throw null;
                            }
                            boolean isEmpty = adapter3.items.isEmpty();
                            binding.caption.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                            binding.caption.setText((tab == ProfileTab.TAGS) ? "No tagged posts yet." : "Nothing on their mind yet.");
                        } else {
                            binding.caption.setVisibility(View.GONE);
                        }
                        // Every real tab switch ends at the top of the list.
                        binding.recyclerView.scrollToPosition(0);
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
            case 6: {
                ChatStartResult r = (ChatStartResult) result;
                final Long cid = r.conversationId;
                {
                    // Cleared before the success check, so the flag drops on both the failure and
                    // the success path.
                    profileActivity.startingChat = false;
                    // A failed start or missing id shows the returned error or a fallback toast;
                    // success opens ChatThreadActivity with the id as a long "conversation_id"
                    // extra.
                    if (!r.success || cid == null) {
                        String err = r.error;
                        Toast.makeText(profileActivity, (err != null) ? err : "Couldn't start that chat.", Toast.LENGTH_SHORT).show();
                        return KotlinUnit.INSTANCE;
                    }
                    profileActivity.startActivity(new Intent(profileActivity, ChatThreadActivity.class).putExtra("conversation_id", cid.longValue()));
                    return KotlinUnit.INSTANCE;
                }
            }
            case 7: {
                boolean ok = (Boolean) result;
                {
                    // No toast is shown once the activity is finishing.
                    if (!profileActivity.isFinishing()) {
                        Toast.makeText(profileActivity,
                                       ok ? "Thanks. We'll review this profile." : "Couldn't send the report. Try again.",
                                       Toast.LENGTH_SHORT).show();
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
            case 8: {
                final String h = (String) result;
                {
                    profileActivity.startActivity(ProfileIntents.create(profileActivity, h));
                    return KotlinUnit.INSTANCE;
                }
            }
            case 9: {
                final String tab = (String) result;
                {
                    // These statics outlive this activity, so the main screen reads the bar's tab
                    // and the login state after finish().
                    ProfileActivity.pendingTab = tab;
                    ProfileActivity.hasHandle = profileActivity.loggedIn;
                    profileActivity.finish();
                    return KotlinUnit.INSTANCE;
                }
            }
            case 10: {
                ProfileResult r = (ProfileResult) result;
                {
                    // Loading state is cleared before the result is checked, so a failed page
                    // still ends it; with a null profile the cursor and hasMorePosts stay
                    // unchanged, so the next load-more asks for the same page.
                    profileActivity.loadingMore = false;
                    ProfileActivity.PostAdapter myAdapter = profileActivity.adapter;
                    if (myAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    myAdapter.setLoading(false);
                    if (r.profile != null) {
                        ProfileActivity.PostAdapter myAdapter2 = profileActivity.adapter;
                        if (myAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        final List posts = r.posts;
                        final ArrayList items = myAdapter2.items;
                        if (!posts.isEmpty()) {
                            // New posts go after the existing ones and only the new range is
                            // reported, so 20 existing and 10 new notifies positions 20 to 29; an
                            // empty page skips the notify but still updates paging.
                            int n3 = items.size();
                            items.addAll((Collection) posts);
                            myAdapter2.notifyItemRangeInserted(n3, posts.size());
                        }
                        profileActivity.hasMorePosts = r.hasMore;
                        profileActivity.nextCursor = r.nextBefore;
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
            case 11: {
                Integer n4 = (Integer) result;
                {
                    // A destroyed activity or a null count leaves the badge untouched; case 12
                    // applies the same guard to the updates badge.
                    if (!profileActivity.isDestroyed() && n4 != null) {
                        ProfileScreenBinding binding = profileActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.bottomView.navView.setUnreadBadge(n4);
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
            case 12: {
                Integer n4 = (Integer) result;
                {
                    if (!profileActivity.isDestroyed() && n4 != null) {
                        ProfileScreenBinding binding = profileActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.bottomView.navView.setUpdatesBadge(n4);
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
            default: {
                Map result2 = (Map) result;
                {
                    // The owner never sees an online status, and nothing is updated once the
                    // activity is finishing.
                    if (profileActivity.isOwner || profileActivity.isFinishing()) {
                        return KotlinUnit.INSTANCE;
                    }
                    OnlineStatus online;
                    if (result2 != null) {
                        // The map is keyed by lowercased handle under Locale.ROOT, so the lookup
                        // does not depend on device language; a handle "AbC" is looked up as
                        // "abc". A null map or missing key hides the status view.
                        String lowCase = profileActivity.handle;
                        if (lowCase != null) {
                            lowCase = lowCase.toLowerCase(Locale.ROOT);
                            online = (OnlineStatus) result2.get(lowCase);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("handle");
                            throw null;
                        }
                    } else {
                        online = null;
                    }
                    ProfileScreenBinding binding = profileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (online == null) {
                        binding.statusView.setVisibility(View.GONE);
                    } else {
                        // Online shows a filled dot followed by "online", offline shows whatever
                        // describe() returns, and each state sets its own text color.
                        boolean isOnline = online.isOnline;
                        binding.statusView.setVisibility(View.VISIBLE);
                        binding.statusView.setText(isOnline ? "\u25cf online" : online.describe());
                        binding.statusView.setTextColor(isOnline ? -13318311 : -1711276033);
                    }
                    return KotlinUnit.INSTANCE;
                }
            }
        }
    }
}
