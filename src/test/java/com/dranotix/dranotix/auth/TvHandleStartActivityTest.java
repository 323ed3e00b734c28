/*
 * Tests the phone sign-in start screen's own checks and its biometric fallback, all without any
 * sign-in request reaching the backend. The open helper builds the screen from an intent that
 * carries the optional "next" extra. One test walks through an empty phone, a typed number in both
 * modes, and a short code on the verify screen. The other test turns biometric login on in
 * preferences with no stored key and expects the screen to switch it off.
 */
package com.dranotix.dranotix.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class TvHandleStartActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The intent MainActivity.openTvHandleStart sends. */
    private static TvHandleStartActivity open(String next) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvHandleStartActivity.class);
        // With null the extra is left out entirely, so the intent carries no "next" key.
        if (next != null) intent.putExtra("next", next);
        return Robolectric.buildActivity(TvHandleStartActivity.class, intent).setup().get();
    }

    /**
     * An empty phone is answered on the screen; a typed number is refused by the hidden phone
     * pattern, in both modes, and nothing is sent.
     */
    @Test
    public void phoneIsCheckedHere() throws Exception {
        TvHandleStartActivity start = open(null);
        TextView error = start.findViewById(R.id.tvStartError);
        // Pressing the main button with the phone field empty gives the empty-field message.
        start.findViewById(R.id.tvStartPrimary).performClick();
        assertEquals("Enter your phone number.", error.getText().toString());

        ((EditText) start.findViewById(R.id.tvStartPhone)).setText("0712 345 678");
        start.findViewById(R.id.tvStartPrimary).performClick();
        assertEquals("Enter a valid Kenyan mobile number, e.g. 07XX XXX XXX.", error.getText().toString());
        // Switches modes and fills the password, so the same number is checked on the password
        // path too.
        start.findViewById(R.id.tvStartModeToggle).performClick();
        ((EditText) start.findViewById(R.id.tvStartPassword)).setText("secret1");
        start.findViewById(R.id.tvStartPrimary).performClick();
        assertEquals("Enter a valid Kenyan mobile number, e.g. 07XX XXX XXX.", error.getText().toString());

        // The verify screen is built directly with no extras; a three-digit code fails its length
        // check before anything is sent.
        Intent intent = new Intent(start, TvHandleVerifyActivity.class);
        TvHandleVerifyActivity v = Robolectric.buildActivity(TvHandleVerifyActivity.class, intent).setup().get();
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText("123");
        v.findViewById(R.id.tvVerifyButton).performClick();
        assertEquals("Enter the 6-digit code.", ((TextView) v.findViewById(R.id.tvVerifyError)).getText().toString());
        // No POST /tv-handle reached the backend across all the clicks above.
        assertFalse(backend.called("POST /tv-handle"));
    }

    /** Biometric login turned on but its stored key gone: it is turned off and the reason shows. */
    @Test
    public void biometricLoginWithoutItsKeyIsTurnedOff() throws Exception {
        // commit() writes synchronously, so the flag is in place before the screen reads it in
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("biometric_login", 0).edit().putBoolean("enabled", true).commit();
        TvHandleStartActivity start = open(null);
        View biometric = start.findViewById(R.id.tvStartBiometric);
        assertEquals(View.VISIBLE, biometric.getVisibility());
        biometric.performClick();
        assertEquals(View.GONE, biometric.getVisibility());
        assertEquals("Your fingerprint / face setup changed on this device \u2014 log in normally to re-enable biometric login.",
                ((TextView) start.findViewById(R.id.tvStartError)).getText().toString());
        // The default is true, so this passes only if the flag was actually written false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("biometric_login", 0).getBoolean("enabled", true));
    }
}
