/*
 * Sends a birthday as a form POST to /tv-handle/birthday and turns the reply's ok, error and
 * expired fields into a SimpleResult. run passes that result and the callback to
 * HttpJsonClient.postOnMain. The HTTP call blocks inside run, so the task belongs on a background
 * thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** Posts the entered birthday and hands the parsed result to the callback on the main thread. */
public final class BirthdayVerifyTask implements Runnable {
    public final int day;
    public final int month;
    public final int year;
    public final ClaimActivityObserver callback;

    public BirthdayVerifyTask(final int day, final int month, final int year, final ClaimActivityObserver callback) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.callback = callback;
    }

    @Override public void run() {
        final ExecutorService executor = HttpJsonClient.BACKGROUND_EXECUTOR;
        // The three prefixes, plus the year appended next, make up the form fields bd_day,
        // bd_month and bd_year.
        final StringBuilder sb = StringHelpers.intPairBuilder(this.day, this.month, "bd_day=", "&bd_month=", "&bd_year=");
        sb.append(this.year);
        final JSONObject postForm = HttpJsonClient.postForm("/tv-handle/birthday", sb.toString());
        SimpleResult simpleResult;
        if (postForm != null) {
            Object parsed;
            try {
                final boolean optBoolean = postForm.optBoolean("ok");
                final String error = JsonStrings.optStringOrNull("error", postForm);
                final boolean optBoolean2 = postForm.optBoolean("expired");
                parsed = new SimpleResult(error, optBoolean, optBoolean2);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            // A missing reply and a Failure both end as NETWORK_ERROR, so every path posts a
            // result.
            simpleResult = (SimpleResult) (parsed instanceof Failure ? null : parsed);
            if (simpleResult == null) {
                simpleResult = SimpleResult.NETWORK_ERROR;
            }
        } else {
            simpleResult = SimpleResult.NETWORK_ERROR;
        }
        HttpJsonClient.postOnMain(this.callback, simpleResult);
    }
}
