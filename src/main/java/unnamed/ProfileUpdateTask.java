/*
 * Sends a profile edit as a URL-encoded form POST to the backend's /meetup/profile path on
 * whichever thread runs it, then posts the outcome to the main handler for the callback. Each
 * field becomes a name=value pair, with text encoded as UTF-8 and null Integer or String fields
 * left out. The request carries any cookie stored by the WebView CookieManager for the backend
 * URL. A failure while connecting, writing or parsing becomes a generic network-error
 * SessionResponse, so request failures still reach the callback as a response object.
 */
package unnamed;

import android.webkit.CookieManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ProfileUpdateTask implements Runnable {
    /**
     * Must be non-null, because it is encoded unconditionally and always becomes the first
     * parameter.
     */
    public final String bio;
    public final Integer bdDay;
    public final Integer bdMonth;
    public final Integer bdYear;
    public final boolean ageConfirmed;
    public final String gender;
    public final Integer countyId;
    public final Map socialLinks;
    public final boolean consentShare;
    public final ProfileEditCallback2 callback;

    public ProfileUpdateTask(String bio, Integer bdDay, Integer bdMonth, Integer bdYear, String gender, Integer countyId, Map socialLinks,
            boolean ageConfirmed, boolean consentShare, ProfileEditCallback2 callback) {
        this.bio = bio;
        this.bdDay = bdDay;
        this.bdMonth = bdMonth;
        this.bdYear = bdYear;
        this.gender = gender;
        this.countyId = countyId;
        this.socialLinks = socialLinks;
        this.ageConfirmed = ageConfirmed;
        this.consentShare = consentShare;
        this.callback = callback;
    }

    public final void run() {
        try {
            ExecutorService executor = ApiResponseParser.EXECUTOR;
            // bio leads the list, so the body begins with bio=. For example, bio "hi there" with
            // only bdYear 1990 set and an empty map gives bio=hi+there&bd_year=1990.
            ArrayList params = ListUtils.arrayListOf(new String[]{StringHelpers.concat("bio=", URLEncoder.encode(this.bio, "UTF-8"))});
            if (this.bdDay != null) {
                params.add("bd_day=" + this.bdDay);
            }
            if (this.bdMonth != null) {
                params.add("bd_month=" + this.bdMonth);
            }
            if (this.bdYear != null) {
                params.add("bd_year=" + this.bdYear);
            }
            if (this.gender != null) {
                params.add("gender=" + URLEncoder.encode(this.gender, "UTF-8"));
            }
            if (this.countyId != null) {
                params.add("county_id=" + this.countyId);
            }
            Map map = this.socialLinks;
            ProfileEditCallback2 target = this.callback;
            // Each entry becomes a social_-prefixed parameter named after its key; entries with
            // blank values are skipped, and values must be Strings.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (!Strings.isBlank(value)) {
                    params.add("social_" + key + "=" + URLEncoder.encode(value, "UTF-8"));
                }
            }
            // The two flags are sent as =on only when true and left out when false, the way HTML
            // form checkboxes are.
            if (this.ageConfirmed) {
                params.add("age_confirmed=on");
            }
            if (this.consentShare) {
                params.add("consent_share=on");
            }
            Object result;
            try {
                URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/profile").openConnection();
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                connection.setRequestMethod("POST");
                // Allows 15 s to connect and 20 s to read; a timeout falls into the network-error
                // path.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                connection.setDoOutput(true);
                // Redirects aren't followed, so a 3xx reply goes to the response parser as it is.
                connection.setInstanceFollowRedirects(false);
                String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                if (cookie != null) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                connection.setRequestProperty("Accept", "application/json");
                OutputStream outputStream = connection.getOutputStream();
                try {
                    // The pairs are joined with & and encoded as UTF-8, matching the declared
                    // charset.
                    byte[] body = ListUtils.joinToString(params, "&", null, null, null, 62).getBytes(Charsets2.utf8);
                    outputStream.write(body);
                } catch (Throwable writeError) {
                    // Closes the stream while keeping writeError as the primary error, then
                    // rethrows it into the outer catch so it becomes a Failure.
                    CloseUtils.closeFinally(outputStream, writeError);
                    throw writeError;
                }
                // The body has to be fully written and the stream closed before the response is
                // read.
                outputStream.close();
                result = ApiResponseParser.parseSessionResponse(connection);
            } catch (Throwable requestError) {
                result = new Failure(requestError);
            }
            // Any exception held in result, whether from the connection or from parsing, is
            // replaced by a fixed user-facing error response with both flags false.
            SessionResponse response = (SessionResponse) (Result.exceptionOrNull(result) != null
                    ? new SessionResponse(null, "Network error — check your connection and try again.", false, false)
                    : result);
            // The callback runs on the main handler's thread, not on the worker thread.
            ApiResponseParser.MAIN_HANDLER.post(new ResultDeliveryTask(target, response, 7));
        } catch (Throwable thrown) {
            // Errors raised before the request, such as a null bio, are rethrown unchanged and
            // never reach the callback.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }
}
