/*
 * Robolectric tests of the settings screen and the feedback screen it opens, each run against a
 * BackendRule that signs a user in, holds a shared Store and records the requests it serves.
 * byText walks a view tree to find a view by its exact text, which lets the tests press buttons
 * they reach only by label. Screens are chained by clicking, reading the started intent from the
 * shadow and building the next activity from it. Store fields are read and written inside
 * synchronized blocks on the store, and anything that arrives asynchronously is waited for with
 * backend.await.
 */
package com.dranotix.dranotix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.meetup.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendRule;
import server.Store;
import unnamed.ProfileEditIntents;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The first view under root whose text is text. */
    private static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Editor → Settings → Feedback: a topic and a message are sent and thanked for. */
    @Test
    public void sendsFeedbackFromSettings() throws Exception {
        backend.signIn("alice");
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class,
                ProfileEditIntents.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        edit.findViewById(R.id.editSettings).performClick();
        Intent settingsIntent = shadowOf(edit).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        byText(settings.getWindow().getDecorView(), "Send feedback").performClick();
        Intent feedbackIntent = shadowOf(settings).getNextStartedActivity();

        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, feedbackIntent).setup().get();
        View root = f.getWindow().getDecorView();
        byText(root, "Something isn't working").performClick();
        // Choosing a topic alone must leave Send disabled; the message typed next is what enables
        // it, so the two assertions bracket the setText.
        assertFalse(byText(root, "Send").isEnabled());
        f.messageInput.setText("The feed froze");
        assertTrue(byText(root, "Send").isEnabled());
        byText(root, "Send").performClick();
        // Waits until a view reading exactly Thank you appears, then checks the first stored
        // report: the topic shown as Something isn't working is stored with kind bug, and the
        // typed message as body.
        backend.await(() -> byText(f.getWindow().getDecorView(), "Thank you") != null);
        synchronized (backend.store()) {
            Map<String, Object> sent = backend.store().reports.get(0);
            assertEquals("bug", sent.get("kind"));
            assertEquals("The feed froze", sent.get("body"));
        }
    }

    /** Logging out ends the session on the server and starts the app afresh in a new task. */
    @Test
    public void logsOut() throws Exception {
        backend.signIn("alice");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        byText(s.getWindow().getDecorView(), "Log out").performClick();
        // Waits for the screen to finish rather than a fixed time, since logout goes through the
        // server; only then are the request and the restart intent checked.
        backend.await(s::isFinishing);
        assertTrue(backend.called("POST /logout"));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Bit-mask test: FLAG_ACTIVITY_CLEAR_TASK must be set among whatever other flags the
        // intent carries.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The last-seen switch shows the saved choice once it is loaded, and a change is saved. */
    @Test
    public void lastSeenSwitchLoadsAndSaves() throws Exception {
        Store.User alice = backend.signIn("alice");
        synchronized (backend.store()) {
            alice.settings.put("hideLastSeen", true);
        }
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        // Checked before setup(): its visible() idles the main looper, which runs the posted load result.
        SettingsActivity s = c.create().get();
        // Straight after create the switch is still disabled, because the saved value has not been
        // applied yet.
        assertFalse(s.binding.greetingSwitch.isEnabled());
        // The remaining lifecycle steps are driven by hand; visible() idles the looper, so the
        // load result is applied here.
        c.start().postCreate(null).resume().visible().topActivityResumed(true);
        backend.await(() -> s.binding.greetingSwitch.isEnabled());
        // Stored hideLastSeen true shows as an unchecked switch, so the switch reads the inverse
        // of the flag: checking it must lead to a stored false.
        assertFalse(s.binding.greetingSwitch.isChecked());
        s.binding.greetingSwitch.setChecked(true);
        // Waits first for the request, then, holding the store's lock, for hideLastSeen to become
        // false.
        backend.await(() -> backend.called("POST /meetup/privacy/last-seen"));
        backend.await(() -> {
            synchronized (backend.store()) {
                return Boolean.FALSE.equals(alice.settings.get("hideLastSeen"));
            }
        });
        // After the change, the binding's settingSwitch must also read checked.
        assertTrue(s.binding.settingSwitch.isChecked());
    }

    /** The Find people switch is saved (ActivityUiTask 15 hands back the answer) and DispatchTask9 10 shows it on reopening. */
    @Test
    public void discoverableSwitchSavesAndReadsBack() throws Exception {
        Store.User alice = backend.signIn("alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        backend.await(() -> s.binding.discoverableSwitch.isEnabled());
        // Unchecking the switch triggers the save; the store is then checked under its lock until
        // discoverable is false.
        s.binding.discoverableSwitch.setChecked(false);
        backend.await(() -> {
            synchronized (backend.store()) {
                return Boolean.FALSE.equals(alice.settings.get("discoverable"));
            }
        });
        // A fresh activity from the same intent must get the value from the backend, not from the
        // first instance's views, so an unchecked switch here shows the choice was saved and read
        // back.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        backend.await(() -> again.binding.discoverableSwitch.isEnabled());
        assertFalse(again.binding.discoverableSwitch.isChecked());
    }
}
