package com.dranotix.dranotix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class TvHandleStartActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The intent MainActivity.openTvHandleStart sends. */
    private static TvHandleStartActivity open(String next) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvHandleStartActivity.class);
        if (next != null) intent.putExtra("next", next);
        return Robolectric.buildActivity(TvHandleStartActivity.class, intent).setup().get();
    }

    /** Phone, SMS code, verify: signed in, and the main screen opens the next path. */
    @Test
    public void smsCodeSignsIn() throws Exception {
        TvHandleStartActivity start = open("/meetup/chat");
        ((EditText) start.findViewById(R.id.tvStartPhone)).setText("0712 345 678");
        start.findViewById(R.id.tvStartPrimary).performClick();
        Intent[] verify = new Intent[1];
        backend.await(() -> (verify[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(TvHandleVerifyActivity.class.getName(), verify[0].getComponent().getClassName());
        assertEquals("\u2022\u2022\u2022\u2022 678", verify[0].getStringExtra("masked"));

        TvHandleVerifyActivity v = Robolectric.buildActivity(TvHandleVerifyActivity.class, verify[0]).setup().get();
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText(backend.server.lastOtp("0712345678"));
        v.findViewById(R.id.tvVerifyButton).performClick();
        Intent[] main = new Intent[1];
        backend.await(() -> (main[0] = shadowOf(v).getNextStartedActivity()) != null || !v.isBusy);
        assertEquals("", ((TextView) v.findViewById(R.id.tvVerifyError)).getText().toString());
        assertEquals("com.dranotix.dranotix.MainActivity", main[0].getComponent().getClassName());
        assertEquals("/meetup/chat", main[0].getStringExtra("url"));
        String cookie = CookieManager.getInstance().getCookie(backend.server.url());
        Store.User user;
        synchronized (backend.store()) {
            user = backend.store().userForRequest(cookie.replaceAll(".*sid=([^;]+).*", "$1"), null);
        }
        assertNotNull(user);
        assertEquals("0712345678", user.phone.replaceAll("[^0-9]", ""));
    }

    /** Empty fields are answered on the screen and nothing is sent. */
    @Test
    public void emptyFieldsAreAnsweredHere() throws Exception {
        TvHandleStartActivity start = open(null);
        start.findViewById(R.id.tvStartPrimary).performClick();
        assertEquals("Enter your phone number.", ((TextView) start.findViewById(R.id.tvStartError)).getText().toString());

        start.findViewById(R.id.tvStartModeToggle).performClick();
        ((EditText) start.findViewById(R.id.tvStartPhone)).setText("0712345678");
        start.findViewById(R.id.tvStartPrimary).performClick();
        assertEquals("Enter your password, or switch to an SMS code.", ((TextView) start.findViewById(R.id.tvStartError)).getText().toString());

        Intent intent = new Intent(start, TvHandleVerifyActivity.class);
        TvHandleVerifyActivity v = Robolectric.buildActivity(TvHandleVerifyActivity.class, intent).setup().get();
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText("123");
        v.findViewById(R.id.tvVerifyButton).performClick();
        assertEquals("Enter the 6-digit code.", ((TextView) v.findViewById(R.id.tvVerifyError)).getText().toString());
        assertFalse(backend.called("POST /tv-handle"));
    }

    /** A wrong password is refused with the server's reason. */
    @Test
    public void wrongPasswordShowsReason() throws Exception {
        TvHandleStartActivity start = open(null);
        start.findViewById(R.id.tvStartModeToggle).performClick();
        ((EditText) start.findViewById(R.id.tvStartPhone)).setText("0712345678");
        ((EditText) start.findViewById(R.id.tvStartPassword)).setText("nope");
        start.findViewById(R.id.tvStartPrimary).performClick();
        backend.await(() -> !start.busy);
        assertEquals("Wrong phone number or password", ((TextView) start.findViewById(R.id.tvStartError)).getText().toString());
    }
}
