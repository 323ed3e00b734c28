/*
 * Tests the status privacy screen. Choosing "only" with nobody picked is refused on the device.
 * Choosing only amani with replies off saves her id to alice's settings, and two other users then
 * check the effect. baraka, who follows alice, finds no row for her on the Updates tab. amani, who
 * doesn't follow her, can still open alice's status, but the reply box is hidden.
 */
package com.dranotix.dranotix.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dranotix.dranotix.MainActivity;

import com.dranotix.meetup.R;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Taps are made only after loaded is set, so they act on a screen that has finished
        // loading.
        backend.await(() -> a.loaded);
        return a;
    }

    /** "Only" with nobody picked is answered here and nothing is sent. */
    @Test
    public void onlyWithNobodyIsRefused() throws Exception {
        backend.signIn("alice");
        StatusPrivacyActivity a = open();
        ((ViewGroup) a.findViewById(R.id.spModes)).findViewWithTag("only").performClick();
        a.findViewById(R.id.spSave).performClick();
        assertEquals("Pick at least one person.", ShadowToast.getTextOfLatestToast());
        // saving staying false shows no save was started.
        assertFalse(a.saving);
        assertTrue(!backend.called("POST /meetup/status/privacy"));
    }

    /** "Only amani" with replies off is saved and applied: a follower's Updates leave the status out; amani, who doesn't follow, has it in her viewer without a reply box. */
    @Test
    public void savedPrivacyIsApplied() throws Exception {
        // The seeded store supplies baraka and amani, who are looked up by handle below.
        Seed.seed(backend.store());
        Store store = backend.store();
        Store.User alice = backend.signIn("alice");
        StatusViewerActivityTest.textStatus(store, alice.id, "Morning run");
        synchronized (store) {
            store.userByHandle("baraka").following.add(alice.id);
        }
        StatusPrivacyActivity a = open();
        ((ViewGroup) a.findViewById(R.id.spModes)).findViewWithTag("only").performClick();
        EditText handle = a.findViewById(R.id.spHandleInput);
        handle.setText("@amani");
        // The Done action submits the typed handle, and the person is added to onlyPeople
        // afterwards, not within this call, so the list size is waited for.
        handle.onEditorAction(EditorInfo.IME_ACTION_DONE);
        backend.await(() -> a.onlyPeople.size() == 1);
        // This click turns replies off for the setting about to be saved.
        a.findViewById(R.id.spAllowReplies).performClick();
        a.findViewById(R.id.spSave).performClick();
        backend.await(a::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The setting is stored as a one-element list holding amani's user id.
            assertEquals(Collections.singletonList(store.userByHandle("amani").id), alice.settings.get("statusOnly"));
        }

        backend.signIn("baraka");
        MainActivity other = StatusViewerActivityTest.updatesTab(backend);
        // The "My status" row shows that baraka's feed has loaded. byText matches by prefix, so no
        // row starting with "alice" means alice's status was left out.
        assertNotNull(StatusViewerActivityTest.byText(other.findViewById(R.id.native_feed_container), "My status"));
        assertNull(StatusViewerActivityTest.byText(other.findViewById(R.id.native_feed_container), "alice"));

        backend.signIn("amani");
        StatusViewerActivity viewer = StatusViewerActivityTest.openFromUpdatesTab(backend, "alice");
        backend.await(() -> StatusViewerActivityTest.byText(viewer.getWindow().getDecorView(), "Morning run") != null);
        // amani sees the status, but the viewer hides the reply input for her.
        assertEquals(View.GONE, viewer.binding.replyInput.getVisibility());
    }
}
