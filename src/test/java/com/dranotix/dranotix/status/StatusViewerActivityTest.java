/*
 * Drives the status viewer from MainActivity's Updates tab against the test backend. It covers
 * playback and seen reports, mute and unmute, replies, hearts, reshares, the owner's replies
 * sheet, layout between the bars, ads between people, and deleted statuses. The static helpers
 * store day-long text statuses and lay the launcher out at 1080 by 1920. They find a row by text
 * prefix, click its nearest clickable ancestor, and build StatusViewerActivity from the intent
 * that click started; StatusPrivacyActivityTest reuses them. Time moves through ShadowLooper, so
 * status timers run out without real waiting.
 */
package com.dranotix.dranotix.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Seed;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class StatusViewerActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The first view under root whose text starts with text. */
    static View byText(View root, String text) {
        // The search is depth first, with children in order. It matches by prefix, so "Bob" also
        // finds longer texts that start with it, and any TextView subclass, such as a button,
        // counts. It returns null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A day-long text status of userId's, stored. */
    static Store.Status textStatus(Store store, long userId, String body) {
        Store.Status st = new Store.Status();
        synchronized (store) {
            // The id, clock reading and map insert all happen under the store's lock, so they
            // don't interleave with the backend's own writes.
            st.id = store.nextId();
            st.userId = userId;
            st.kind = "text";
            st.body = body;
            st.createdAt = store.now();
            // 86,400,000 ms is 24 hours, so a status made at time T expires at T + 86,400,000.
            st.expiresAt = st.createdAt + 86_400_000L;
            store.statuses.put(st.id, st);
        }
        return st;
    }

    /** Bob's status, followed by alice. */
    private Store.Status bobsStatus(Store store, Store.User alice) {
        Store.User bob;
        synchronized (store) {
            // The user and the follow are made under the lock. The follow is what puts Bob's row
            // on alice's Updates tab.
            bob = store.createUser("bob", "Bob");
            alice.following.add(bob.id);
        }
        return textStatus(store, bob.id, "Morning run");
    }

    /** The launcher on the Updates tab (/meetup/updates), laid out once its status feed has come. */
    static MainActivity updatesTab(BackendRule backend) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("url", "/meetup/updates")).setup().get();
        // Once the feed request is recorded, idling the main looper applies its result on the main
        // thread.
        backend.await(() -> backend.called("GET /meetup/status/feed"));
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        // An explicit measure and layout at 1080 by 1920 gives the rows real sizes before they are
        // searched and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return main;
    }

    /**
     * Clicks the Updates row whose text starts with rowText and returns the viewer built from the
     * intent it starts. Layout is redone inside the wait because the row can arrive after the
     * first pass that updatesTab made.
     */
    static StatusViewerActivity openFromUpdatesTab(BackendRule backend, String rowText) throws Exception {
        MainActivity main = updatesTab(backend);
        // A one-element array lets the lambda hand the found row out, since a local that a lambda
        // captures must be effectively final.
        View[] row = new View[1];
        backend.await(() -> {
            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return (row[0] = byText(main.findViewById(R.id.native_feed_container), rowText)) != null;
        });
        View clickable = row[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        Intent viewerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusViewerActivity.class.getName(), viewerIntent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusViewerActivity.class, viewerIntent).setup().get();
    }

    /** Updates tab → Bob's row: his status plays, the menu mutes him, and once over it is counted as seen. */
    @Test
    public void viewsAndMutesFromUpdatesTab() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        Store.User bob = store.user(st.userId);
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        assertEquals("Morning run", ((TextView) v.findViewById(R.id.statusBodyText)).getText().toString());

        v.findViewById(R.id.statusMenuButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((View) byText(sheet.getWindow().getDecorView(), "Mute updates from Bob").getParent()).performClick();
        backend.await(() -> {
            synchronized (store) {
                return alice.mutedStatus.contains(bob.id);
            }
        });
        // The text status runs its time out: the viewer reports it seen and closes.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Both must hold: a view report for this status id, and the viewer closing.
        backend.await(() -> backend.called("POST /meetup/status/" + st.id + "/view") && v.isFinishing());
    }

    /** Sent to the background on Bob's status, the viewer stands still; back in front, the status runs out and is reported. */
    @Test
    public void backgroundHoldsTheStatus() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store.Status st = bobsStatus(backend.store(), alice);
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pausing and stopping stand for going to the background. The same ten seconds that ended
        // the status in the test above must not finish the viewer here.
        system.callActivityOnPause(v);
        system.callActivityOnStop(v);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(v.isFinishing());
        system.callActivityOnRestart(v);
        system.callActivityOnStart(v);
        system.callActivityOnResume(v);
        // After resume the body still shows Bob's text, so the viewer stayed on the same status.
        assertEquals("Morning run", v.binding.bodyText.getText().toString());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        backend.await(() -> backend.called("POST /meetup/status/" + st.id + "/view") && v.isFinishing());
    }

    /** Once Bob is muted from the viewer, his menu offers Unmute, and that unmutes him at the backend. */
    @Test
    public void mutedOwnerGetsUnmute() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.User bob = store.user(bobsStatus(store, alice).userId);
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        // Each step pairs the menu entry to tap with the word its toast starts with: "Muted
        // updates from Bob", then "Unmuted updates from Bob".
        for (String[] step : new String[][] {{"Mute updates from Bob", "Muted"}, {"Unmute updates from Bob", "Unmuted"}}) {
            v.findViewById(R.id.statusMenuButton).performClick();
            ((View) byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), step[0]).getParent()).performClick();
            // The toast's text is read through its view, and it is waited for because the backend
            // answers asynchronously.
            backend.await(() -> ShadowToast.getLatestToast() != null && byText(ShadowToast.getLatestToast().getView(), step[1] + " updates from Bob") != null);
        }
        synchronized (store) {
            assertFalse(alice.mutedStatus.contains(bob.id));
        }
    }

    /** A reply and a heart on Bob's status reach him: the reply in his chat with alice. */
    @Test
    public void repliesAndReacts() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        v.binding.replyInput.setText("Nice pace!");
        v.binding.sendButton.performClick();
        v.binding.likeButton.performClick();
        backend.await(() -> {
            synchronized (store) {
                // Reactions are keyed by user id, and the replies counter goes from 0 to 1 for
                // this single reply.
                return st.reactions.containsKey(alice.id) && st.replies == 1;
            }
        });
        backend.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && byText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "Reply sent to Bob") != null);
        synchronized (store) {
            // The reply becomes the last message in the conversation between alice and the status
            // owner.
            assertEquals("Nice pace!", store.conversationBetween(alice.id, st.userId).last().body);
        }
    }

    /** A second heart on Bob's status takes the first back: none left from alice, and the heart shows off. */
    @Test
    public void secondHeartTakesReactionBack() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        v.binding.likeButton.performClick();
        // The first heart's POST is waited for before the second click, so the second click is the
        // take-back that sends DELETE.
        backend.await(() -> backend.called("POST /meetup/status/" + st.id + "/react"));
        v.binding.likeButton.performClick();
        backend.await(() -> {
            synchronized (store) {
                return backend.called("DELETE /meetup/status/" + st.id + "/react") && !st.reactions.containsKey(alice.id);
            }
        });
        // The heart shows off when its drawable was created from btn_star_big_off.
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(v.binding.likeButton.getDrawable()).getCreatedFromResId());
    }

    /** A reshared status names its origin: carol's reshare of Bob's, and alice's own through Reshare. */
    @Test
    public void resharedStatusShowsOrigin() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        synchronized (store) {
            Store.User carol = store.createUser("carol", "Carol");
            alice.following.add(carol.id);
            // Carol's status copies Bob's body and points resharedFrom at Bob's status id.
            textStatus(store, carol.id, st.body).resharedFrom = st.id;
        }
        StatusViewerActivity v = openFromUpdatesTab(backend, "Carol");
        assertEquals("Reshared from @bob", v.binding.resharedFrom.getText().toString());
        assertEquals(View.VISIBLE, v.binding.resharedFrom.getVisibility());

        // Bob's original has no origin line, so resharedFrom stays hidden there.
        v = openFromUpdatesTab(backend, "Bob");
        assertEquals(View.GONE, v.binding.resharedFrom.getVisibility());
        v.binding.reshareButton.performClick();
        backend.await(() -> {
            synchronized (store) {
                // Long.equals returns false for a null resharedFrom, so statuses that aren't
                // reshares never match.
                return store.statuses.values().stream().anyMatch(s -> s.userId == alice.id && Long.valueOf(st.id).equals(s.resharedFrom));
            }
        });
        // alice's reshare shows under "My status" and names bob as its origin.
        v = openFromUpdatesTab(backend, "My status");
        assertEquals("Reshared from @bob", v.binding.resharedFrom.getText().toString());
    }

    /** The owner's Replies sheet: tapping someone who replied opens the chat with them. */
    @Test
    public void ownerOpensReplierChat() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        Store.Conversation chat = new Store.Conversation();
        synchronized (store) {
            // Moving the status to alice makes her its owner, and bob becomes the one who viewed
            // it, at time 1000, and replied.
            st.userId = alice.id;
            chat.id = store.nextId();
            chat.userA = st.userId;
            chat.userB = store.userByHandle("bob").id;
            store.conversations.put(chat.id, chat);
            st.views.put(chat.userB, 1000L);
            st.replyTexts.put(chat.userB, "Nice pace!");
        }
        StatusViewerActivity v = openFromUpdatesTab(backend, "My status");
        v.binding.repliesText.performClick();
        View[] row = new View[1];
        backend.await(() -> (row[0] = byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "@bob")) != null);
        View clickable = row[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        // The intent's conversation id must be the chat made above. The default of 0 is returned
        // only if the extra is missing.
        assertEquals(chat.id, shadowOf(v).getNextStartedActivity().getLongExtra("conversation_id", 0));
    }

    /** Bob's status photo sits between the viewer's top bar and its reply bar, not under them, with and without system bars. */
    @Test
    public void statusSitsBetweenTheBars() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store.Status st = bobsStatus(backend.store(), alice);
        synchronized (backend.store()) {
            // Bob's text status becomes a photo with no body, and its media is saved with type
            // image/png.
            st.kind = "photo";
            st.body = null;
            st.mediaUrl = backend.store().saveMedia("image/png", new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        View root = v.getWindow().getDecorView();
        // The first pass has no system bars. The second has a 48 px top bar and a 32 px bottom
        // bar.
        for (int[] bars : new int[][] {{0, 0}, {48, 32}}) {
            ViewCompat.dispatchApplyWindowInsets(v.binding.root, new WindowInsetsCompat.Builder()
                    .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, bars[0], 0, bars[1])).build());
            // The media takes the padding set in one layout in the next, as the window's second pass does.
            for (int pass = 0; pass < 2; pass++) {
                v.binding.content.requestLayout();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            View replyBar = v.findViewById(R.id.statusBottomBar);
            assertTrue(replyBar.getHeight() > 0);
            // The content's top padding must equal the top bar's bottom, so the photo starts right
            // below the bar.
            assertEquals(v.findViewById(R.id.statusTopBar).getBottom(), v.binding.content.getPaddingTop());
            // Both sides are in the same coordinates. For example, with the footer at 1700 and the
            // reply bar at 0 inside it, the image's bottom plus the content's top must come to
            // 1700, so the photo ends exactly where the reply bar begins.
            assertEquals(v.binding.footer.getTop() + replyBar.getTop(), v.binding.content.getTop() + v.binding.mediaImage.getBottom());
        }
    }

    /** With the stand-in's ad seeded: alice watches Bob's status run out, on the way to Carol's. */
    private StatusViewerActivity bobThenCarol() throws Exception {
        Seed.seed(backend.store());
        backend.store().statusAdFrequency = 1;
        Store.User alice = backend.signIn("alice");
        bobsStatus(backend.store(), alice);
        synchronized (backend.store()) {
            Store.User carol = backend.store().createUser("carol", "Carol");
            alice.following.add(carol.id);
            textStatus(backend.store(), carol.id, "Evening walk");
        }
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        // 5.1 seconds of looper time moves past Bob's status. The viewer's switch to ad mode is
        // then waited for.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        backend.await(() -> v.isAdMode);
        return v;
    }

    /**
     * Returns true once any recorded ad event has this name. The list is read under the store's
     * lock.
     */
    private boolean adEvent(String event) {
        synchronized (backend.store()) {
            return backend.store().statusAdEvents.stream().anyMatch(e -> e.event.equals(event));
        }
    }

    /** Between Bob's and Carol's statuses the stand-in's ad shows its label, CTA and progress, ends by itself, and Carol's status goes on. */
    @Test
    public void adShowsBetweenPeople() throws Exception {
        StatusViewerActivity v = bobThenCarol();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, v.findViewById(R.id.statusAdBar).getVisibility());
        assertEquals("Sponsored · Amani", ((TextView) v.findViewById(R.id.statusAdLabel)).getText().toString());
        assertEquals("See the meetups", ((TextView) v.findViewById(R.id.statusAdCta)).getText().toString());
        // After 1.5 s of the ad, the first progress bar has moved past 200.
        assertTrue(v.progressBars.get(0).getProgress() > 200);
        // Another 5 s lets the ad end by itself, and Carol's status takes over.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals("Evening walk", v.binding.bodyText.getText().toString());
        backend.await(() -> adEvent("adImpression") && adEvent("adCompleted"));
    }

    /** A swipe on the ad before its 2.5 s leaves it showing; one after skips it to Carol's status. */
    @Test
    public void adSkipsOnlyAfterItsMinimumTime() throws Exception {
        StatusViewerActivity v = bobThenCarol();
        // The first swipe comes 1000 ms into the ad, before its 2.5 s minimum, and the next loop's
        // isAdMode check shows it was ignored. The second comes after 1600 ms more, 2600 ms in
        // total, and skips the ad.
        for (int ms : new int[] {1000, 1600}) {
            assertTrue(v.isAdMode);
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
            View content = v.binding.content;
            // A leftward swipe at y 500, from x 800 through x 400 to x 100.
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 800, 500, 0));
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 500, 0));
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 500, 0));
        }
        assertEquals("Evening walk", v.binding.bodyText.getText().toString());
        backend.await(() -> adEvent("adSkipped"));
    }

    /** Bob's first status is deleted while alice watches: she taps on and back to it, and once its view report answers so, it leaves the viewer. */
    @Test
    public void deletedStatusLeavesTheViewer() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = bobsStatus(store, alice);
        textStatus(store, st.userId, "Evening walk");
        StatusViewerActivity v = openFromUpdatesTab(backend, "Bob");
        synchronized (store) {
            st.deleted = true;
        }
        View content = v.binding.content;
        // The first tap is at the right edge, which moves on to "Evening walk". The second is at x
        // 1, near the left edge, which goes back to the deleted status.
        for (float x : new float[] {content.getWidth() - 1, 1}) {
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        }
        // The deleted status shows again at first, and it is dropped only once its view report
        // comes back. After that the viewer shows "Evening walk", and the request is left with a
        // single item.
        assertEquals("Morning run", v.binding.bodyText.getText().toString());
        backend.await(() -> ShadowToast.getLatestToast() != null && byText(ShadowToast.getLatestToast().getView(), "That update is no longer available.") != null);
        assertEquals("Evening walk", v.binding.bodyText.getText().toString());
        assertEquals(1, v.getCurrentRequest().items.size());
    }
}
