/*
 * Covers the profile screen as a visitor, an owner, a signed-out viewer and a capped preview. It
 * tests loading the header and posts, following, tabs, likes, presence, paging, the more menu,
 * messaging, the shop, suggestions and the bottom bar. Most tests seed the store, sign alice in
 * and open amani's profile through ProfileIntents, then wait on a field or view of the activity
 * before acting. Results are checked on screen, on started intents captured by Robolectric's
 * shadow, on toasts, and in the store under its lock. assertMainScreenShows is shared with the
 * editor test to check which tab MainActivity shows after a bar tab closes a screen.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.sella.SellaShopActivity;

import server.BackendRule;
import server.Seed;
import server.Store;
import unnamed.FeedPost;
import unnamed.NavTab;
import unnamed.ProfileIntents;
import unnamed.ProfileTab;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static ProfileActivity open(String handle) {
        // Builds the intent used to open a profile by handle. A blank handle is passed through
        // unchanged, as the missing-handle test does.
        Intent intent = ProfileIntents.create(RuntimeEnvironment.getApplication(), handle);
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    private static String text(ProfileActivity a, int id) {
        // Reads the text of the TextView with the given id; it throws ClassCastException if that
        // view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** At the preview limit the profile is gated; its button opens the TV handle sign-in and closes the profile. */
    @Test
    public void previewLimitGateOpensHandleSignIn() throws Exception {
        Seed.seed(backend.store());
        // Makes the store report that the preview limit is reached, after which the screen is
        // expected to show its gate instead of the profile.
        backend.store().previewCapped = true;
        ProfileActivity a = open("amani");
        backend.await(() -> a.gate.getVisibility() == View.VISIBLE);
        assertEquals("Preview limit reached", text(a, R.id.profileGateTitle));
        a.findViewById(R.id.profileGateBtn).performClick();
        // Captures the activity started by the gate's button; the profile must also be finishing.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.dranotix.dranotix.auth.TvHandleStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** A visitor sees the profile with its posts and counts, follows, and the server keeps it. */
    @Test
    public void visitorSeesProfileAndFollows() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        ProfileActivity a = open("amani");
        // Seeded amani has one post, so a count of 1 means the first page has loaded.
        backend.await(() -> a.adapter.getItemCount() == 1);
        assertEquals("amani", text(a, R.id.profileHandle));
        // The seeded data gives amani one follower before alice follows; the follow raises the
        // count to 2.
        assertEquals("1", text(a, R.id.profileFollowerCount));
        // A visitor gets no edit button but does get the message button.
        assertEquals(View.GONE, a.findViewById(R.id.profileEditBtn).getVisibility());
        assertEquals("Runs the Saturday meetups", text(a, R.id.profileBio));
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileMessageBtn).getVisibility());

        a.findViewById(R.id.profileFollowBtn).performClick();
        long amaniId = backend.store().userByHandle("amani").id;
        // followInFlight drops back to false when the request ends; only then are the store and
        // the button text checked.
        backend.await(() -> !a.followInFlight);
        synchronized (backend.store()) {
            assertTrue(alice.following.contains(amaniId));
        }
        assertEquals("2", text(a, R.id.profileFollowerCount));
        assertEquals("Following", ((TextView) a.findViewById(R.id.profileFollowBtn)).getText().toString());
    }

    /** The Mind tab (ProfileEventHandler 5) swaps in the list of the user's text posts. */
    @Test
    public void visitorOpensMindTab() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ProfileActivity a = open("amani");
        backend.await(() -> a.adapter.getItemCount() == 1);
        ViewGroup tabs = a.findViewById(R.id.profileTabs);
        // The tabs are the children of profileTabs in ProfileTab order, so the enum ordinal picks
        // the Mind tab's view.
        TextView mind = (TextView) tabs.getChildAt(ProfileTab.MIND.ordinal());
        assertEquals("Mind", mind.getText().toString());
        mind.performClick();
        // The Mind tab loads into listAdapter, which then replaces the posts adapter on the same
        // RecyclerView.
        backend.await(() -> a.listAdapter.items.size() == 1);
        assertEquals(ProfileTab.MIND, a.currentTab);
        assertSame(a.listAdapter, ((RecyclerView) a.findViewById(R.id.profilePosts)).getAdapter());
        assertEquals("Meetup this Saturday at the park, 3pm. Who's in?", ((FeedPost) a.listAdapter.items.get(0)).body);
    }

    /** A like of a post the server no longer has is undone with the server's reason (ResultAction 2). */
    @Test
    public void refusedLikeShowsServerText() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ProfileActivity a = open("amani");
        backend.await(() -> a.adapter.getItemCount() == 1);
        ((ViewGroup) a.findViewById(R.id.profileTabs)).getChildAt(ProfileTab.MIND.ordinal()).performClick();
        // Waits both for the list item and for its bound row view, because the like button lives
        // inside that row.
        backend.await(() -> a.listAdapter.items.size() == 1 && a.recycler.findViewHolderForAdapterPosition(0) != null);
        FeedPost post = (FeedPost) a.listAdapter.items.get(0);
        synchronized (backend.store()) {
            // Marks the post deleted in the store after it is on screen, so the like reaches the
            // server for a post it no longer has.
            backend.store().post(post.id).deleted = true;
        }
        a.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardLikeButton).performClick();
        backend.await(() -> "No such post".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the post's liked flag is false again.
        assertFalse(post.liked);
    }

    /** A visitor sees that the user is online (OnlineStatusTask hands ProfileEventHandler the presence). */
    @Test
    public void visitorSeesPresence() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        synchronized (backend.store()) {
            // A lastSeenAt equal to the store's current time is expected to count as online.
            backend.store().userByHandle("amani").lastSeenAt = backend.store().now();
        }
        ProfileActivity a = open("amani");
        TextView presence = a.findViewById(R.id.profilePresence);
        // The presence label stays hidden until the status arrives, so the test waits for it to
        // become visible.
        backend.await(() -> presence.getVisibility() == View.VISIBLE);
        assertEquals("\u25cf online", presence.getText().toString());
    }

    /** A visitor pages through the posts while scrolling and opens one in the post viewer. */
    @Test
    public void visitorPagesAndOpensPost() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        Store.User amani = backend.store().userByHandle("amani");
        // Seeding gives amani one post, so 25 more make 26 in all.
        for (int i = 0; i < 25; i++) {
            backend.store().addPost(amani.id, "text", "Post " + i);
        }
        ProfileActivity a = open("amani");
        // The first page holds 20 posts.
        backend.await(() -> a.adapter.getItemCount() == 20);
        // Scrolling far past the end loads the next page, which brings in the remaining 6 for a
        // total of 26.
        a.recycler.scrollBy(0, 100000);
        backend.await(() -> a.adapter.items.size() == 26);

        // Scrolls back so the first row is bound again before it is clicked.
        a.recycler.scrollToPosition(0);
        backend.await(() -> a.recycler.findViewHolderForAdapterPosition(0) != null);
        a.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ImmersivePostActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** A visitor opens the more menu and blocks the user; the server keeps the block. */
    @Test
    public void visitorBlocksFromMenu() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        ProfileActivity a = open("amani");
        // Waits until the profile has loaded and userId is set.
        backend.await(() -> a.userId != 0);
        a.findViewById(R.id.profileMenuBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 1 is the block entry, and its title carries the user's handle.
        assertEquals("Block @amani", menu.getMenu().findItem(1).getTitle().toString());
        // Selects the block item directly, then confirms in the dialog it opens.
        menu.getMenu().performIdentifierAction(1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        backend.await(() -> a.isBlocked);
        synchronized (backend.store()) {
            assertTrue(alice.blocked.contains(backend.store().userByHandle("amani").id));
        }
        assertEquals("@amani blocked.", ShadowToast.getTextOfLatestToast());
    }

    /** Message (ProfileMenuListener 1) starts the chat with the user and opens its thread. */
    @Test
    public void visitorMessagesUser() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ProfileActivity a = open("amani");
        backend.await(() -> a.userId != 0);
        a.findViewById(R.id.profileMessageBtn).performClick();
        // startingChat is false again once the chat request ends; by then the thread screen has
        // been started.
        backend.await(() -> !a.startingChat);
        Intent thread = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatThreadActivity.class.getName(), thread.getComponent().getClassName());
        // conversation_id is read with a default of 0, so a non-zero value means a conversation id
        // was passed.
        assertTrue(thread.getLongExtra("conversation_id", 0) != 0);
    }

    /** Following while signed out is refused: the old state comes back with the reason. */
    @Test
    public void signedOutFollowIsUndone() throws Exception {
        Seed.seed(backend.store());
        ProfileActivity a = open("amani");
        backend.await(() -> a.adapter.getItemCount() == 1);
        // Nobody is signed in, so the server refuses the follow.
        a.findViewById(R.id.profileFollowBtn).performClick();
        backend.await(() -> !a.followInFlight);
        // The follow state and the follower count go back to not following and 1.
        assertFalse(a.isFollowing);
        assertEquals("1", text(a, R.id.profileFollowerCount));
    }

    /** A visitor sees the user's age and shop button (ShopClickHandler 21), which opens the shop. */
    @Test
    public void visitorSeesAgeAndOpensShop() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        Store store = backend.store();
        synchronized (store) {
            Store.User amani = store.userByHandle("amani");
            // Sets a birthday exactly 27 years before today as an ISO date, so the age label reads
            // 27y.
            amani.birthday = java.time.LocalDate.now().minusYears(27).toString();
            Store.Listing l = new Store.Listing();
            l.id = store.nextId();
            l.userId = amani.id;
            l.slug = "tecno-spark";
            l.title = "Tecno Spark 10";
            // Gives amani a listing, with which the shop button is expected to be visible.
            store.listings.put(l.id, l);
        }
        ProfileActivity a = open("amani");
        backend.await(() -> a.userId != 0);
        assertEquals("27y", text(a, R.id.profileAge));
        View shop = a.findViewById(R.id.profileShopBtn);
        assertEquals(View.VISIBLE, shop.getVisibility());
        shop.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(SellaShopActivity.class.getName(), opened.getComponent().getClassName());
        // The shop is keyed by the seller's handle, not by the listing's slug.
        assertEquals("amani", opened.getStringExtra("shopKey"));
    }

    /** The owner gets the editor, not the follow button; the photo opens full screen. */
    @Test
    public void ownerOpensEditorAndPhoto() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            // This path is relative to the server; the photo screen receives it prefixed with the
            // backend's base URL.
            alice.avatarUrl = "/media/1.png";
        }
        ProfileActivity a = open("alice");
        // Waits until the screen has recognised alice as the owner of her own profile.
        backend.await(() -> a.isOwner);
        assertEquals(View.GONE, a.findViewById(R.id.profileVisitorActions).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.profileMenuBtn).getVisibility());
        // The owner has no posts, so the empty view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileEmpty).getVisibility());
        a.findViewById(R.id.profileEditBtn).performClick();
        assertEquals(ProfileEditActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.profileAvatar).performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(backend.server.url() + "/media/1.png", photo.getStringExtra("photo_url"));
        // Opens the photo screen with the captured intent to check its title and the static
        // hasHandle flag.
        ProfilePhotoActivity p = Robolectric.buildActivity(ProfilePhotoActivity.class, photo).setup().get();
        assertEquals("@alice", ((TextView) p.findViewById(R.id.photoTitle)).getText().toString());
        assertTrue(ProfilePhotoActivity.hasHandle);
    }

    /** A visitor's people-to-follow row lists people from the server; "view more" shows them in a sheet whose rows open profiles; Follow follows. */
    @Test
    public void suggestionsFollowAndViewMore() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        ProfileActivity a = open("amani");
        backend.await(() -> a.adapter.getItemCount() == 1);
        a.findViewById(R.id.profileSuggestBtn).performClick();
        RecyclerView list = a.binding.summary.suggestionsList;
        backend.await(() -> {
            // Measures and lays out the list on each check, since rows appear only after the
            // suggestions are bound; the exact specs give the list a real size.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            // Two children are expected: a person row at index 0 and the view-more row at index 1.
            return list.getChildCount() == 2;
        });
        list.getChildAt(1).performClick();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "Recommended for You", View.FIND_VIEWS_WITH_TEXT);
        // The sheet's list is the third child of the parent of its title view.
        RecyclerView sheet = (RecyclerView) ((ViewGroup) found.get(0).getParent()).getChildAt(2);
        backend.await(() -> {
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            sheet.layout(0, 0, 1080, 900);
            return sheet.getChildCount() == 1;
        });
        sheet.getChildAt(0).performClick();
        // The single sheet row is baraka, and tapping it opens a profile with that handle.
        assertEquals("baraka", shadowOf(a).getNextStartedActivity().getStringExtra("handle"));
        // Back in the row, the first person's Follow button follows baraka.
        list.getChildAt(0).findViewById(R.id.suggestFollowBtn).performClick();
        long barakaId = backend.store().userByHandle("baraka").id;
        backend.await(() -> {
            synchronized (backend.store()) {
                return alice.following.contains(barakaId);
            }
        });
        // The follow is also announced in a toast naming the handle.
        backend.await(() -> "You started following @baraka".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tab in the profile's bottom bar (ProfileEventHandler 9) closes it; the main screen shows that tab when it comes back. */
    @Test
    public void barTabOpensItOnTheMainScreen() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("alice");
        ProfileActivity a = open("amani");
        backend.await(() -> a.userId != 0);
        // Tapping a bar tab finishes the profile rather than switching tabs in place.
        a.findViewById(R.id.navSella).performClick();
        assertTrue(a.isFinishing());
        assertMainScreenShows(NavTab.NATIVE_SELLA);
        // pendingTab must be null once the main screen has started.
        assertNull(ProfileActivity.pendingTab);
    }

    /** A member's photo screen bar is signed in; its tab (TimelineActionHandler2 6) closes it and the main screen shows that tab. */
    @Test
    public void photoBarTabOpensItOnTheMainScreen() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            alice.avatarUrl = "/media/1.png";
        }
        ProfileActivity a = open("alice");
        backend.await(() -> a.isOwner);
        a.findViewById(R.id.profileAvatar).performClick();
        ProfilePhotoActivity p = Robolectric.buildActivity(ProfilePhotoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The chats tab is enabled, as it is for a signed-in member, and the updates label reads
        // Updates.
        assertTrue(p.findViewById(R.id.navChats).isEnabled());
        assertEquals("Updates", ((TextView) p.findViewById(R.id.navUpdatesLabel)).getText().toString());
        p.findViewById(R.id.navSella).performClick();
        assertTrue(p.isFinishing());
        assertMainScreenShows(NavTab.NATIVE_SELLA);
        assertNull(ProfilePhotoActivity.pendingTab);
    }

    /** An unknown handle shows the server's reason and closes; no handle closes at once. */
    @Test
    public void unknownOrMissingHandleCloses() throws Exception {
        ProfileActivity a = open("nobody");
        // Waits for the screen to close after the lookup of the unknown handle fails.
        backend.await(a::isFinishing);
        assertEquals("No such handle", ShadowToast.getTextOfLatestToast());

        ProfileActivity b = open("  ");
        // A blank handle closes the screen during setup, so no wait is needed.
        assertTrue(b.isFinishing());
        assertEquals("Couldn't load this profile.", ShadowToast.getTextOfLatestToast());
    }

    /** The launcher, started after a bar tab closed a screen, shows that tab. */
    static void assertMainScreenShows(NavTab tab) {
        // A launcher intent, like the one the home screen sends, starts MainActivity fresh.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // currentScreen must be the tab that the closed screen left behind.
        assertEquals(tab, main.currentScreen);
    }
}
