/*
 * One callback class serves five result kinds for TvHandleStartActivity: 0 an OTP start result, 1
 * and the default a LoginResult, 2 a handle count, 3 a LoginState. Every branch first checks that
 * the activity is neither finishing nor destroyed, so late results are ignored, and each returns
 * KotlinUnit.INSTANCE. Branch 3 starts a background token login whose result returns to a new
 * kind-1 handler, linking those two kinds into one flow.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.auth.TvHandleVerifyActivity;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class TvHandleStartResultHandler implements ResultCallback9 {
    // Selects which kind of result this callback handles; see the switch in handleResult.
    public final int kind;
    public final TvHandleStartActivity activity;

    public TvHandleStartResultHandler(TvHandleStartActivity tvHandleStartActivity, int i) {
        this.kind = i;
        this.activity = tvHandleStartActivity;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(final Object obj) {
        final TvHandleStartActivity tvHandleStartActivity = this.activity;
        switch (this.kind) {
            case 0:
                final OtpStartResult otpStartResult = (OtpStartResult) obj;
                int i = TvHandleStartActivity.FLAGS;
                // getClass() on the cast result fails fast with NullPointerException when obj is
                // null; every branch does the same.
                otpStartResult.getClass();
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed()) {
                    // Restores the idle label with the flag false whatever the outcome; branch 3
                    // sets it true while a request runs.
                    tvHandleStartActivity.setButtonState("Get Free @handle & Join Live 🚀", false);
                    if (otpStartResult.ok) {
                        String str = otpStartResult.masked;
                        String str2 = tvHandleStartActivity.next;
                        Intent intent = new Intent(tvHandleStartActivity, TvHandleVerifyActivity.class);
                        // Extras are added only when non-blank, so the next screen sees them
                        // absent rather than empty.
                        if (str != null && !Strings.isBlank(str)) {
                            intent.putExtra("masked", str);
                        }
                        if (str2 != null && !Strings.isBlank(str2)) {
                            intent.putExtra("next", str2);
                        }
                        tvHandleStartActivity.startActivity(intent);
                    } else {
                        String str3 = otpStartResult.error;
                        // A null error from the result falls back to a generic message.
                        tvHandleStartActivity.showError(str3 == null ? "Couldn't send the code — please try again." : str3);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 1:
                final LoginResult loginResult = (LoginResult) obj;
                int i2 = TvHandleStartActivity.FLAGS;
                loginResult.getClass();
                final String str4 = loginResult.error;
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed()) {
                    tvHandleStartActivity.setButtonState("Log in", false);
                    if (loginResult.success) {
                        String str5 = tvHandleStartActivity.next;
                        // The activity's own pending destination takes precedence over the one in
                        // the result; if both are null, routeDeepLink receives null.
                        if (str5 == null) {
                            str5 = loginResult.next;
                        }
                        DeepLinkRouter.routeDeepLink(tvHandleStartActivity, str5);
                    } else if (loginResult.tokenExpired) {
                        tvHandleStartActivity.getApplicationContext().getSharedPreferences("biometric_login", 0).edit().remove("token_ct").remove("token_iv").putBoolean("enabled", false).apply();
                        // Key store failures are ignored; the preferences have already been
                        // updated.
                        try {
                            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                            keyStore.load(null);
                            keyStore.deleteEntry("dranotix_device_token");
                        } catch (Throwable unused) {
                        }
                        TvStartBinding tvStartBinding = tvHandleStartActivity.binding;
                        if (tvStartBinding != null) {
                            tvStartBinding.biometricButton.setVisibility(View.GONE);
                            tvHandleStartActivity.showError(str4 == null ? "Biometric login has expired — log in normally to re-enable it." : str4);
                        } else {
                            // Reading binding before it is set throws here instead of continuing
                            // with a null view.
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        tvHandleStartActivity.showError(str4 == null ? "Network error — check your connection and try again." : str4);
                    }
                }
                return KotlinUnit.INSTANCE;
            case 2:
                final HandleCountResult handleCountResult = (HandleCountResult) obj;
                int i3 = TvHandleStartActivity.FLAGS;
                handleCountResult.getClass();
                int i4 = handleCountResult.count;
                // The count line appears only for a successful result with a positive count;
                // otherwise it keeps its current visibility.
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed() && handleCountResult.success && i4 > 0) {
                    Object[] objArr = {Integer.valueOf(i4)};
                    // %,d adds locale grouping separators, e.g. 12345 becomes 12,345 in an English
                    // locale; a count of exactly 1 picks the singular wording.
                    String format = String.format("%,d", Arrays.copyOf(objArr, objArr.length));
                    TvStartBinding tvStartBinding2 = tvHandleStartActivity.binding;
                    if (tvStartBinding2 != null) {
                        tvStartBinding2.handleCountText.setText(format + " " + (i4 == 1 ? "person has" : "people have") + " their own @handle already");
                        TvStartBinding tvStartBinding3 = tvHandleStartActivity.binding;
                        if (tvStartBinding3 != null) {
                            tvStartBinding3.handleCountText.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                return KotlinUnit.INSTANCE;
            case 3:
                final LoginState loginState = (LoginState) obj;
                int i5 = TvHandleStartActivity.FLAGS;
                loginState.getClass();
                // IDLE needs no action, so it is skipped along with a finished activity.
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed() && !loginState.equals(LoginStates.IDLE)) {
                    // Changed biometric enrollment gets the same reset as an expired token, with
                    // its own message.
                    if (loginState.equals(LoginStates.BIOMETRIC_CHANGED)) {
                        tvHandleStartActivity.getApplicationContext().getSharedPreferences("biometric_login", 0).edit().remove("token_ct").remove("token_iv").putBoolean("enabled", false).apply();
                        try {
                            KeyStore keyStore2 = KeyStore.getInstance("AndroidKeyStore");
                            keyStore2.load(null);
                            keyStore2.deleteEntry("dranotix_device_token");
                        } catch (Throwable unused2) {
                        }
                        TvStartBinding tvStartBinding4 = tvHandleStartActivity.binding;
                        if (tvStartBinding4 != null) {
                            tvStartBinding4.biometricButton.setVisibility(View.GONE);
                            tvHandleStartActivity.showError("Your fingerprint / face setup changed on this device — log in normally to re-enable biometric login.");
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (loginState.equals(LoginStates.BIOMETRIC_FAILED)) {
                        tvHandleStartActivity.showError("Biometric login didn't work — log in with your password or an SMS code.");
                    } else if (loginState instanceof TokenLoginState) {
                        tvHandleStartActivity.setButtonState("Logging in…", true);
                        ExecutorService executor = HttpJsonClient.BACKGROUND_EXECUTOR;
                        // The token claim runs on the background executor; its LoginResult comes
                        // back through a kind-1 handler, which restores the button.
                        HttpJsonClient.BACKGROUND_EXECUTOR.execute(new ClaimRequestTask(2, ((TokenLoginState) loginState).token, new TvHandleStartResultHandler(tvHandleStartActivity, 1)));
                    } else {
                        // No other state exists; one would be a programming error.
                        throw new IllegalStateException("Unknown login state: " + loginState);
                    }
                }
                return KotlinUnit.INSTANCE;
            default:
                final LoginResult loginOutcome = (LoginResult) obj;
                int i6 = TvHandleStartActivity.FLAGS;
                loginOutcome.getClass();
                if (!tvHandleStartActivity.isFinishing() && !tvHandleStartActivity.isDestroyed()) {
                    tvHandleStartActivity.setButtonState("Log in", false);
                    if (loginOutcome.success) {
                        // Same destination choice as kind 1, but success may first offer biometric
                        // login.
                        String str6 = tvHandleStartActivity.next;
                        if (str6 == null) {
                            str6 = loginOutcome.next;
                        }
                        final String str7 = str6;
                        // Routes straight away unless canAuthenticate reports success (0) and
                        // biometric login is neither enabled nor already offered.
                        if (tvHandleStartActivity.getSystemService(android.hardware.biometrics.BiometricManager.class).canAuthenticate(15) != 0 || tvHandleStartActivity.getApplicationContext().getSharedPreferences("biometric_login", 0).getBoolean("enabled", false) || tvHandleStartActivity.getApplicationContext().getSharedPreferences("biometric_login", 0).getBoolean("offered", false)) {
                            DeepLinkRouter.routeDeepLink(tvHandleStartActivity, str7);
                        } else {
                            // offered is saved before the dialog opens, so the offer appears at
                            // most once even if dismissed; Enable, Not now and cancel each get the
                            // activity and destination.
                            tvHandleStartActivity.getApplicationContext().getSharedPreferences("biometric_login", 0).edit().putBoolean("offered", true).apply();
                            new AlertDialog.Builder(tvHandleStartActivity, R.style.DranoTixDialogTheme).setTitle("Log in with fingerprint / face?").setMessage("Next time, unlock your Lumen Lounge session on this phone with a fingerprint or face scan instead of a password. You can turn this off in Settings.").setPositiveButton("Enable", new DialogClickListener3(tvHandleStartActivity, str7, 0)).setNegativeButton("Not now", new DialogClickListener3(tvHandleStartActivity, str7, 1)).setOnCancelListener(new BiometricOfferCancelListener(tvHandleStartActivity, str7)).show();
                        }
                    } else {
                        String str8 = loginOutcome.error;
                        // A null error falls back to a generic retry message.
                        tvHandleStartActivity.showError(str8 == null ? "That didn't work — please try again." : str8);
                    }
                }
                return KotlinUnit.INSTANCE;
        }
    }
}
