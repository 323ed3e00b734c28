package com.dranotix.dranotix.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;

import com.dranotix.meetup.R;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendRule;
import server.Seed;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class StatusPrivacyActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The intent the status tab's privacy button (StatusNavigationAction) sends, once loaded. */
    private StatusPrivacyActivity open() throws Exception {
        StatusPrivacyActivity a = Robolectric.buildActivity(StatusPrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatusPrivacyActivity.class)).setup().get();
        backend.await(() -> a.loaded);
        return a;
    }

    /** "Only" with a person added by handle is saved on the server. */
    @Test
    public void onlySomePeopleIsSaved() throws Exception {
        Seed.seed(backend.store());
        Store.User alice = backend.signIn("alice");
        StatusPrivacyActivity a = open();
        ((ViewGroup) a.findViewById(R.id.spModes)).findViewWithTag("only").performClick();
        EditText handle = a.findViewById(R.id.spHandleInput);
        handle.setText("@amani");
        handle.onEditorAction(EditorInfo.IME_ACTION_DONE);
        backend.await(() -> a.onlyPeople.size() == 1);
        a.findViewById(R.id.spSave).performClick();
        backend.await(a::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals("only", alice.settings.get("statusMode"));
            assertEquals(Collections.singletonList(backend.store().userByHandle("amani").id), alice.settings.get("statusOnly"));
        }
    }

    /** "Only" with nobody picked is answered here and nothing is sent. */
    @Test
    public void onlyWithNobodyIsRefused() throws Exception {
        backend.signIn("alice");
        StatusPrivacyActivity a = open();
        ((ViewGroup) a.findViewById(R.id.spModes)).findViewWithTag("only").performClick();
        a.findViewById(R.id.spSave).performClick();
        assertEquals("Pick at least one person.", ShadowToast.getTextOfLatestToast());
        assertFalse(a.saving);
        assertTrue(!backend.called("POST /meetup/status/privacy"));
    }

    /** "Only amani" with replies off is applied: a follower's Updates leave the status out; amani's viewer shows it without a reply box. */
    @Test
    public void savedPrivacyIsApplied() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        Store.User alice = backend.signIn("alice");
        synchronized (store) {
            Store.Status st = new Store.Status();
            st.id = store.nextId();
            st.userId = alice.id;
            st.kind = "text";
            st.body = "Morning run";
            st.createdAt = store.now();
            st.expiresAt = st.createdAt + 86_400_000L;
            store.statuses.put(st.id, st);
            store.userByHandle("amani").following.add(alice.id);
            store.userByHandle("baraka").following.add(alice.id);
        }
        StatusPrivacyActivity a = open();
        ((ViewGroup) a.findViewById(R.id.spModes)).findViewWithTag("only").performClick();
        EditText handle = a.findViewById(R.id.spHandleInput);
        handle.setText("@amani");
        handle.onEditorAction(EditorInfo.IME_ACTION_DONE);
        backend.await(() -> a.onlyPeople.size() == 1);
        a.findViewById(R.id.spAllowReplies).performClick();
        a.findViewById(R.id.spSave).performClick();
        backend.await(a::isFinishing);

        backend.signIn("baraka");
        MainActivity other = updates();
        backend.await(() -> backend.called("GET /meetup/status/feed"));
        ShadowLooper.idleMainLooper();
        assertNull(byText(other.findViewById(R.id.native_feed_container), "alice"));

        backend.signIn("amani");
        MainActivity main = updates();
        View[] row = new View[1];
        backend.await(() -> (row[0] = byText(main.findViewById(R.id.native_feed_container), "alice")) != null);
        View clickable = row[0];
        while (!clickable.hasOnClickListeners()) clickable = (View) clickable.getParent();
        clickable.performClick();
        StatusViewerActivity viewer = Robolectric.buildActivity(StatusViewerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        backend.await(() -> byText(viewer.getWindow().getDecorView(), "Morning run") != null);
        assertEquals(View.GONE, viewer.binding.replyInput.getVisibility());
    }

    private MainActivity updates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("url", "/meetup/updates")).setup().get();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return main;
    }

    private static View byText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
