/*
 * Static helpers for Live streams, keeping no state of their own. One parses a Live id out of a
 * URL. One builds a three-row share sheet for a Live. One counts finished shares, then submits a
 * chat LiveFetchTask and shows a result toast. One opens a supporters sheet whose rows are filled
 * after a background call. onShareFinished relies on counters that the caller shares between its
 * share callbacks.
 */
package unnamed;

import android.net.Uri;

import com.dranotix.meetup.R;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LiveActivityRouter {
    /**
     * Returns the id only for the two listed hosts or the backend setting's host and a path of
     * /meetup/live/<digits>, with an optional trailing slash. For example ".../meetup/live/42/" →
     * 42. Any other input gives null.
     */
    public static Long parseLiveId(String url) {
        if (url == null) {
            return null;
        }

        Object parsed;
        try {
            // Any throwable from Uri.parse is caught and stored as a Failure, which the next step
            // turns into a null result instead of an exception.
            parsed = Uri.parse(url);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }

        Uri uri = (Uri) (parsed instanceof Failure ? null : parsed);
        if (uri == null) {
            return null;
        }

        String host = uri.getHost();
        if (host == null) {
            return null;
        }

        String lowerHost = host.toLowerCase(Locale.ROOT);
        lowerHost.getClass();
        // Host matching ignores case: the two fixed hosts are compared after lowercasing with
        // Locale.ROOT, and the host of AppBackend.url() through equalsIgnoreCase, which gives
        // false when that host is null.
        if (!lowerHost.equals("live-host.example") && !lowerHost.equals("www.live-host.example")
                && !host.equalsIgnoreCase(Uri.parse(AppBackend.url()).getHost())) {
            return null;
        }

        // The pattern is anchored at both ends, so /meetup/live/42 and /meetup/live/42/ match,
        // while /meetup/live/42/x and /meetup/live/abc do not.
        Pattern pattern = Pattern.compile("^/meetup/live/(\\d+)/?$");
        pattern.getClass();
        String path = uri.getPath();
        if (path != null) {
            Matcher matcher = pattern.matcher(path);
            matcher.getClass();
            RegexMatch match = RegexMatchFinder.findMatchAt(matcher, 0, path);
            if (match != null) {
                String digits = (String) ((HistoryListImpl) match.groups()).get(1);
                if (digits != null) {
                    // A digit run too large for a long makes Long.parseLong throw
                    // NumberFormatException instead of returning null.
                    return Long.parseLong(digits);
                }
            }
        }

        return null;
    }

    /**
     * Called once per finished share, with pending and sent shared across those calls. The fetch
     * and the toast happen only on the call that brings pending to zero or below.
     */
    public static final void onShareFinished(IntHolder pending, IntHolder sent, long liveId, BaseActivity activity, boolean success) {
        pending.value--;
        if (success) {
            ++sent.value;
        }

        if (pending.value > 0) {
            return;
        }

        if (sent.value > 0) {
            ExecutorService executor = LiveCallApi.EXECUTOR;
            // Submitted only when at least one share succeeded.
            LiveCallApi.submit(new LiveFetchTask(liveId, "chat", 2));
        }

        int count = sent.value;
        // A sent count of 1 gives "Sent to 1 person.", 3 gives "Sent to 3 people." and 0 gives the
        // retry message.
        BiometricLoginHelper.showToast(activity,
                count > 0 ? "Sent to " + count + " " + (count == 1 ? "person" : "people") + "." : "Couldn't send \u2014 try again.");
    }

    public static void showShareSheet(BaseActivity activity, LiveMetadata live) {
        // A null live throws NullPointerException here, while a null shareUrl ends quietly with no
        // sheet shown.
        live.getClass();
        String title = live.title;
        String link = live.shareUrl;
        if (link == null) {
            return;
        }

        String hostName = live.host.displayName();
        String titleSuffix = !Strings.isBlank(title) ? " \u2014 ".concat(title) : "";
        ActionSheetItem[] items = new ActionSheetItem[3];
        // For example, host name H and title T give "H is LIVE — T", a newline, then the link. A
        // title that Strings.isBlank reports as blank drops the dash part.
        String message = hostName + " is LIVE" + titleSuffix + "\n" + link;
        // The chat row receives the full message, while the copy row and the More row receive only
        // the link. The trailing 0 and 2 are passed through to ShareAction as given.
        items[0] = new ActionSheetItem(R.drawable.ic_nav_chat, "Share to a chat", false, new ShareAction(activity, live, message, 0));
        items[1] = new ActionSheetItem(R.drawable.ic_copy, "Copy link", false, new ShareAction(activity, link, live));
        items[2] = new ActionSheetItem(R.drawable.ic_share, "More\u2026", false, new ShareAction(activity, live, link, 2));
        BottomSheets.show(activity, ArrayUtils.asList(items), "Share this Live");
    }

    /**
     * Shows a Live's top supporters in a sheet; DispatchingContinuation 2 fills its rows (a tap
     * closes the sheet) or says why there are none.
     */
    public static void showSupporters(BaseActivity activity, long liveId) {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        // 16 dp converted to pixels and applied to all four sides.
        int pad = LiveChatViewsKt.dpToPx(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        android.widget.TextView status = new android.widget.TextView(activity);
        status.setText("Top supporters");
        root.addView(status);
        android.widget.LinearLayout rows = new android.widget.LinearLayout(activity);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(rows);
        sheet.setContentView(root);
        // The sheet is shown before the background call starts, so the status line is already
        // visible. The continuation receives the sheet and both views so that it can fill them in
        // later.
        sheet.show();
        LiveCallApi.execute(new PendingRunnable(liveId, new DispatchingContinuation(sheet, status, rows, activity, 2), 2));
    }
}
