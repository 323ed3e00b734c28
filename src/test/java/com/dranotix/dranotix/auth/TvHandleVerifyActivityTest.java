package com.dranotix.dranotix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotix.meetup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class TvHandleVerifyActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * A code sent to the phone, with its session cookie in the app's cookie store; returns the
     * code. (The start screen's hidden phone pattern refuses every number, so the code is sent here.)
     */
    private String codeSentTo(String phone) {
        Store store = backend.store();
        synchronized (store) {
            Store.Session s = store.newSession(null);
            s.pendingPhone = phone;
            s.otp = store.newCode();
            s.otpExpiresAt = store.now() + 60_000;
            CookieManager.getInstance().setCookie(backend.server.url(), Store.SESSION_COOKIE + "=" + s.id);
            return s.otp;
        }
    }

    /** The intent TvHandleStartResultHandler sends once the code is out. */
    private static TvHandleVerifyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvHandleVerifyActivity.class)
                .putExtra("masked", "\u2022\u2022\u2022\u2022 678");
        return Robolectric.buildActivity(TvHandleVerifyActivity.class, intent).setup().get();
    }

    /**
     * A new phone user's code checks out: the saved referral goes with it and is spent, and the
     * "/tv-handle" the server answers opens the claim screen.
     */
    @Test
    public void newPhoneUserGoesOnToClaim() throws Exception {
        String code = codeSentTo("0712345678");
        SharedPreferences referral = RuntimeEnvironment.getApplication().getSharedPreferences("dranotix_referral", 0);
        referral.edit().putString("code", "amina7").putLong("saved_at", System.currentTimeMillis()).commit();
        TvHandleVerifyActivity v = open();
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText(code);
        v.findViewById(R.id.tvVerifyButton).performClick();
        Intent[] next = new Intent[1];
        backend.await(() -> (next[0] = shadowOf(v).getNextStartedActivity()) != null);
        assertEquals(TvHandleClaimActivity.class.getName(), next[0].getComponent().getClassName());
        synchronized (backend.store()) {
            assertEquals("amina7", backend.store().userByPhone("0712345678").referredBy);
        }
        assertNull(referral.getString("code", null));
    }

    /** A wrong SMS code gets the server's reason and the screen stays. */
    @Test
    public void wrongCodeShowsReason() throws Exception {
        String right = codeSentTo("0712345678");
        TvHandleVerifyActivity v = open();
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText(right.equals("000000") ? "111111" : "000000");
        v.findViewById(R.id.tvVerifyButton).performClick();
        backend.await(() -> !v.isBusy);
        assertEquals("Wrong code", ((TextView) v.findViewById(R.id.tvVerifyError)).getText().toString());
        assertEquals(null, shadowOf(v).getNextStartedActivity());
    }
}
