package com.dranotix.dranotix.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class TvHandleVerifyActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    /** A wrong SMS code gets the server's reason and the screen stays. */
    @Test
    public void wrongCodeShowsReason() throws Exception {
        TvHandleStartActivity start = Robolectric.buildActivity(TvHandleStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TvHandleStartActivity.class)).setup().get();
        ((EditText) start.findViewById(R.id.tvStartPhone)).setText("0712345678");
        start.findViewById(R.id.tvStartPrimary).performClick();
        Intent[] verify = new Intent[1];
        backend.await(() -> (verify[0] = shadowOf(start).getNextStartedActivity()) != null);

        TvHandleVerifyActivity v = Robolectric.buildActivity(TvHandleVerifyActivity.class, verify[0]).setup().get();
        String right = backend.server.lastOtp("0712345678");
        ((EditText) v.findViewById(R.id.tvVerifyCode)).setText(right.equals("000000") ? "111111" : "000000");
        v.findViewById(R.id.tvVerifyButton).performClick();
        backend.await(() -> !v.isBusy);
        assertEquals("Wrong code", ((TextView) v.findViewById(R.id.tvVerifyError)).getText().toString());
        assertEquals(null, shadowOf(v).getNextStartedActivity());
    }
}
