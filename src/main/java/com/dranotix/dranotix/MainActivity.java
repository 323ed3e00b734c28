/*
 * Hosts the app's main screen and builds its whole view tree in code: a splash overlay, a WebView
 * inside a pull-to-refresh layout, a freeze-frame overlay, an error panel, a container for native
 * screen fragments and a voice mini-player. Incoming links from the launch intent and from
 * onNewIntent go through extractUrl, which keeps only http(s) URLs on the allowed hosts. A chain
 * of path tests then either swaps the native container to a screen through switchNativeScreen,
 * starts another activity, or falls back to loading the URL in the WebView. currentScreen records
 * which layer is visible; it is saved with the splash timing and the last failed URL, and restored
 * when the activity is recreated. onResume reads and clears one-shot static tab requests left by
 * other activities to choose the screen shown on return.
 */
package com.dranotix.dranotix;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import unnamed.AppBackend;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranotix.meetup.R;
import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.chat.ChatImageViewerActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.chat.ChatVideoPlayerActivity;
import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.chat.VoiceMiniPlayerView;
import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.live.LiveViewerActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;
import com.dranotix.dranotix.profile.ProfileActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;
import com.dranotix.dranotix.profile.ProfilePhotoActivity;
import com.dranotix.dranotix.profile.SettingsActivity;
import unnamed.ProfileEditIntents;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringMatcher;
import unnamed.TokenConsumer;
import unnamed.ListUtils;
import unnamed.ResultExecutors;
import unnamed.RunnableTask;
import unnamed.TaskDispatcher;
import unnamed.CallState;
import unnamed.ShareHelper;
import unnamed.ActivityBridge;
import unnamed.TransitionHost;
import unnamed.MeetupBrowseFragment;
import unnamed.DispatchRunnable2;
import unnamed.ContextWrapperUtils;
import unnamed.BrowseScreenFactory;
import unnamed.TokenTask;
import unnamed.MediaConfigFactory;
import unnamed.Failure;
import unnamed.ImageRequestBuilder;
import unnamed.HttpJsonClient;
import unnamed.ExecutorHolder;
import unnamed.ForYouPostLauncher;
import unnamed.StatusApi;
import unnamed.Logger2;
import unnamed.PhoneCall;
import unnamed.MainActivityActions;
import unnamed.NotificationChannels;
import unnamed.SplashRunnable;
import unnamed.ReferralHelper;
import unnamed.LazyFactory;
import unnamed.NavTab;
import unnamed.ImageLoader2;
import unnamed.ClickHandler2;
import unnamed.MeetupClipsFragment;
import unnamed.PlatformApi2;
import unnamed.ClipsState;
import unnamed.ConnectivityWatcher;
import unnamed.BackPressedCallback;
import unnamed.ScreenTransaction;
import unnamed.ShareBridge;
import unnamed.BaseFragment;
import unnamed.BackgroundTask3;
import unnamed.MainWebViewClient;
import unnamed.DownloadStarter;
import unnamed.ArrayUtils;
import unnamed.FileChooserClient;
import unnamed.MeetupApiTask;
import unnamed.EmptyList;
import unnamed.Checks;
import unnamed.BaseActivity;
import unnamed.ImageLoaders;
import androidx.core.view.ViewCompat;
import unnamed.Action2;
import unnamed.ResultCallback9;
import unnamed.CallRegistry;
import unnamed.StringUtils;
import unnamed.Strings;
import unnamed.CallbackAdapter3;
import unnamed.FeedApi;
import unnamed.SellaBrowseFragment;
import unnamed.HistoryListImpl;
import unnamed.ChatInboxFragment;
import unnamed.RegexMatch;
import unnamed.UpdatesFragment;
import unnamed.CacheStore;
import unnamed.RegexMatchFinder;
import unnamed.IntentContract;
import unnamed.Callback22;
import unnamed.ComposerHost;
import unnamed.TaskRunnable12;
import unnamed.ExecutorUtil;
import unnamed.LongParser;
import unnamed.MeetupFeedFragment;
import unnamed.VerifiedBadges;
import unnamed.FontDefaults;
import unnamed.Intrinsics;

/**
 * Views are created only in onCreate. Each later access copies a field into a local and calls
 * Checks.throwUninitialized with the field's name when it is null, so the instance methods below
 * must not run before onCreate has built the views.
 */
public final class MainActivity extends BaseActivity {

    /** Set once the install source has been checked in this process. */
    public static boolean installChecked;

    /**
     * Base host list that isAppHostUrl accepts. Matching also accepts any subdomain of an entry,
     * so an entry covers every host ending in a dot plus that entry.
     */
    public static final List TRUSTED_HOSTS = ListUtils.listOf(new String[]{"meetapp.example", "market.example"});

    /** TRUSTED_HOSTS and the host of the backend setting (AppBackend). */
    public static List trustedHosts() {
        // Copies into a fresh list so adding the backend host leaves the shared constant
        // unchanged. The list is rebuilt on every call, so a new AppBackend.url() value applies to
        // the next check.
        List hosts = new java.util.ArrayList(TRUSTED_HOSTS);
        // Uri.getHost gives only the host part, with no scheme, port or path, which is the form
        // isAppHostUrl compares against.
        hosts.add(Uri.parse(AppBackend.url()).getHost());
        return hosts;
    }

    /**
     * Holds swipeRefresh, freezeFrame and errorView in that drawing order. The native container,
     * the mini player and the splash sit above it in the outer frame that onCreate builds.
     */
    public FrameLayout rootLayout;
    /**
     * Its back/forward state is written to the bundle in onSaveInstanceState and read back in
     * onCreate when the activity is recreated.
     */
    public WebView webView;
    /**
     * Switching to a native screen hides this wrapper rather than the WebView, so the loaded page
     * stays in memory under the native container.
     */
    public SwipeRefreshLayout swipeRefresh;
    /** Hosts the native screen fragments. */
    public FrameLayout nativeFeedContainer;
    /**
     * Inflated from a layout and pinned to the bottom of the outer frame above the native
     * container, so it stays visible over both web and native screens; only the splash covers it.
     */
    public VoiceMiniPlayerView voiceMiniPlayer;
    /**
     * Topmost layer of the outer frame until the runnable posted by dismissSplash runs, or until a
     * skipSplash launch or a restored dismissed flag hides it in onCreate.
     */
    public LinearLayout splashView;
    /**
     * Holds errorTitle, errorMsg and a retry button. No text is set on the title or message in
     * this class. retryLoad and showWeb hide the panel.
     */
    public LinearLayout errorView;
    public TextView errorTitle;
    public TextView errorMsg;
    /**
     * URL that retryLoad loads. When it is null, retryLoad calls WebView.reload instead. retryLoad
     * clears it before loading, and the saved bundle carries it across recreation.
     */
    public String lastFailedUrl;
    /**
     * Set at the start of dismissSplash, not when the splash actually disappears, so the delayed
     * hide is posted at most once.
     */
    public boolean splashDismissed;
    /**
     * elapsedRealtime when the splash first appeared. It is restored from the bundle, so the 3.4 s
     * minimum counts from the first showing rather than from recreation.
     */
    public long splashShownAt;
    // Freeze-frame: keeps the last WebView screenshot on top while a reload runs.
    public FrameLayout freezeFrame;
    /**
     * Holds the captured bitmap together with either a blur render effect or a darkening colour
     * filter, chosen by API level. hideFreezeFrame clears all of them.
     */
    public ImageView freezeShot;
    /**
     * Spins with a 1400 ms period while the overlay shows. hideFreezeFrame stops it with
     * clearAnimation.
     */
    public ImageView freezeSpinner;
    public ValueCallback fileChooserCallback;
    public Uri pendingFileUri;
    /**
     * Top splash row with five thumbnails; rightIconRow holds the other four.
     */
    public LinearLayout leftIconRow;
    public LinearLayout rightIconRow;
    /**
     * Decorative ring under the caption. Its rotation starts as soon as onCreate builds it.
     */
    public ImageView splashRing;
    /**
     * elapsedRealtime of the last completed capture. captureFreezeFrame uses it for its 400 ms
     * debounce.
     */
    public long lastFreezeTime;
    /** Currently active screen; WEB when the WebView is showing. */
    public NavTab currentScreen = NavTab.WEB;
    /** Firebase Analytics instance, created lazily. */
    public final CacheStore analytics;
    /**
     * Created in the constructor, before any lifecycle callback runs, because result launchers
     * have to be registered up front.
     */
    public final ActivityResultLauncher fileChooserLauncher;
    /** Requests POST_NOTIFICATIONS on Android 13+. */
    public final ActivityResultLauncher notificationPermissionLauncher;
    /**
     * Registered as the default-network callback in onCreate and unregistered in onDestroy. Both
     * calls must receive this same instance.
     */
    public final ConnectivityWatcher networkCallback;
    /** First path segments under /meetup/ that are not profile handles. */
    public final Set knownMeetupSections;
    /** Posted with a 12 s delay while the freeze frame is showing. */
    public final SplashRunnable freezeHideRunnable;

    /**
     * Sets up fields only. No view exists yet, so nothing here may touch a view or the WebView.
     */
    public MainActivity() {
        analytics = new CacheStore(new LazyFactory(27, this));
        IntentContract fileContract = new IntentContract(6);
        fileChooserLauncher = (ActivityResultLauncher) registerForResult(new ActivityBridge(this), fileContract);
        IntentContract permissionContract = new IntentContract(5);
        notificationPermissionLauncher = (ActivityResultLauncher) registerForResult(new CallbackAdapter3(13), permissionContract);
        networkCallback = new ConnectivityWatcher(0, this);
        // A segment equal to one of these slugs counts as a section. handleNativePath therefore
        // never opens a profile for /meetup/feed or /meetup/settings, while /meetup/somehandle
        // does open one.
        knownMeetupSections = ArrayUtils.setOf(new String[]{
                "feed", "clips", "chat", "rooms", "activity", "profile", "p", "requests", "settings", "search"});
        freezeHideRunnable = new SplashRunnable(this, 3);
    }

    /**
     * Exact match, with or without one trailing slash. Null, /meetup//, or any deeper path returns
     * false.
     */
    public static boolean isMeetupHome(String p) {
        return p != null && (p.equals("/meetup") || p.equals("/meetup/"));
    }
    /**
     * Only the bare section path matches. /meetup/chat/42 returns false here and is left for the
     * conversation branch in handleNativePath.
     */
    public static boolean isChatPath(String p) {
        return p != null && (p.equals("/meetup/chat") || p.equals("/meetup/chat/"));
    }
    public static boolean isClipsPath(String p) {
        return p != null && (p.equals("/meetup/clips") || p.equals("/meetup/clips/"));
    }
    public static boolean isEditorPath(String p) {
        return p != null && (p.equals("/meetup/editor") || p.equals("/meetup/editor/"));
    }
    public static boolean isFeedPath(String p) {
        return p != null && (p.equals("/meetup/feed") || p.equals("/meetup/feed/"));
    }
    public static boolean isSettingsPath(String p) {
        return p != null && (p.equals("/meetup/settings") || p.equals("/meetup/settings/"));
    }
    /** The activity list, where a push without a url opens. */
    public static boolean isNotificationsPath(String p) {
        return p != null && (p.equals("/meetup/activity") || p.equals("/meetup/activity/"));
    }
    public static boolean isSearchPath(String p) {
        return p != null && (p.equals("/meetup/search") || p.equals("/meetup/search/"));
    }
    /** The signed-in user's own profile (not a handle, see knownMeetupSections). */
    public static boolean isProfilePath(String p) {
        // Matches only the literal section. A path such as /meetup/somehandle goes to the handle
        // branch of handleNativePath instead.
        return p != null && (p.equals("/meetup/profile") || p.equals("/meetup/profile/"));
    }
    /** True for a link to an image or video file, by the MIME type of its extension. */
    public static boolean isMediaUrl(Uri uri) {
        // Example: a URL ending in clip.mp4 maps to video/mp4 and returns true. A URL whose last
        // segment has no extension gives an empty extension, no MIME type, and false.
        String type = mimeTypeOf(uri);
        return type != null && (type.startsWith("image/") || type.startsWith("video/"));
    }
    private static String mimeTypeOf(Uri uri) {
        // getFileExtensionFromUrl strips the query and fragment first, so only the text after the
        // last dot of the path's last segment decides the type.
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return ext != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) : null;
    }

    /** True iff the URI is a /join link carrying a non-blank ref parameter. */
    public static boolean isJoinLink(Uri uri) {
        // Tests the path first, so the query is only parsed for /join links. Both /join and /join/
        // qualify.
        if (!Intrinsics.areEqual(uri.getPath(), "/join") && !Intrinsics.areEqual(uri.getPath(), "/join/")) return false;
        String ref = uri.getQueryParameter("ref");
        // A ref made only of whitespace counts as missing, so such a link does not reach
        // handleJoinLink.
        return ref != null && !Strings.isBlank(ref);
    }

    public static boolean isAuthPath(String p) {
        // /login and /register match only without a trailing slash. /tv-handle also matches any
        // deeper path through the prefix test.
        return p != null && (p.equals("/login") || p.equals("/register") || p.equals("/tv-handle")
                || StringMatcher.startsWith(p, "/tv-handle/", false));
    }
    public static boolean isTvPath(String p) {
        return p != null && (p.equals("/tv") || p.equals("/tv/"));
    }

    /**
     * Parses /meetup/live/{id} into the live id.
     * Returns null when the path isn't a live deep link.
     */
    public static Long parseLiveId(String p) {
        // The pattern is compiled on each call. Anchors force the whole path to match, and one
        // optional trailing slash is allowed. Example: /meetup/live/77/ yields 77;
        // /meetup/live/abc and /meetup/live/77/chat yield null.
        Pattern r = Pattern.compile("^/meetup/live/(\\d+)/?$");
        r.getClass();
        if (p != null) {
            Matcher m = r.matcher(p);
            m.getClass();
            RegexMatch h = RegexMatchFinder.findMatchAt(m, 0, p);
            if (h != null) {
                // Group 1 can only hold ASCII digits, so the conversion never sees a sign or
                // letters.
                return LongParser.toLongOrNull((String) ((HistoryListImpl) h.groups()).get(1));
            }
        }
        return null;
    }

    /**
     * Starts an endless rotation on the spinner.
     * If the spinner is already animating, does nothing.
     */
    public static void startSpinner(ImageView spinner, long durationMs) {
        if (spinner.getAnimation() != null) return;  // already running
        // The pivot is at half the view's own width and height, so the image spins in place around
        // its centre.
        RotateAnimation anim = new RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(durationMs);
        // An endless repeat with a linear interpolator gives a constant speed, with no easing
        // slowdown at each turn.
        anim.setRepeatCount(RotateAnimation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        // The animation stays attached until clearAnimation runs, which hideFreezeFrame does for
        // the freeze spinner. The getAnimation check at the top depends on that to skip a second
        // start.
        spinner.startAnimation(anim);
    }

    /**
     * Uses two sources: the intent's data URI when its scheme is http or https, otherwise the
     * "url" string extra. Every candidate passes through isAppHostUrl, so any other host yields
     * null.
     */
    public static String extractUrl(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        // A data URI with another scheme is not rejected here. Control falls through to the "url"
        // extra instead.
        if (data != null && (Intrinsics.areEqual(data.getScheme(), "https") || Intrinsics.areEqual(data.getScheme(), "http"))) {
            String dataUrl = data.toString();
            return isAppHostUrl(dataUrl) ? dataUrl : null;
        }
        // The intent may be null only on this path; the extra is then not read and the method
        // returns null.
        String paramsJson = intent != null ? intent.getStringExtra("url") : null;
        if (paramsJson == null || Strings.isBlank(paramsJson)) return null;
        // An extra that already starts with http is checked as a full URL. Anything else is
        // treated as a path relative to the backend.
        if (StringMatcher.startsWith(paramsJson, "http", false)) {
            return isAppHostUrl(paramsJson) ? paramsJson : null;
        }
        // Plain concatenation adds no separator, so a relative extra needs a leading slash.
        // Example: "/meetup/feed" becomes AppBackend.url() + "/meetup/feed".
        String joined = AppBackend.url().concat(paramsJson);
        return isAppHostUrl(joined) ? joined : null;
    }

    /**
     * Lowercases the scheme and host before comparing. The list entries are compared exactly as
     * stored.
     */
    private static boolean isAppHostUrl(String url) {
        Uri parsed = Uri.parse(url);
        String scheme = parsed.getScheme();
        if (scheme == null) return false;
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("https") && !scheme.equals("http")) return false;
        String host = parsed.getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        for (Object entry : trustedHosts()) {
            String allowed = (String) entry;
            // Suffix test with a leading dot. For an entry a.example, the host x.a.example matches
            // but xa.example does not.
            if (host.equals(allowed) || host.endsWith("." + allowed)) return true;
        }
        return false;
    }

    /**
     * Parses /meetup/status/item/{id} into an integer item id.
     * Returns null when the path isn't a status item deep link.
     */
    public static Integer parseStatusItemId(String p) {
        // Same anchored pattern approach as parseLiveId, but the digits become an Integer.
        // Example: /meetup/status/item/5 yields 5.
        Pattern r = Pattern.compile("^/meetup/status/item/(\\d+)/?$");
        r.getClass();
        if (p != null) {
            Matcher m = r.matcher(p);
            m.getClass();
            RegexMatch h = RegexMatchFinder.findMatchAt(m, 0, p);
            if (h != null) {
                return LongParser.toIntOrNull((String) ((HistoryListImpl) h.groups()).get(1));
            }
        }
        return null;
    }

    public final void dismissSplash() {
        // Later calls return at once, so feed readiness and screen switches can all call this
        // freely.
        if (splashDismissed) return;
        splashDismissed = true;
        // Keep the splash up for at least 3.4 s after it was first shown.
        long minShowMs = 3400L;
        // Example: if the splash appeared 1.0 s ago, remaining is 2400 ms. If it appeared 5 s ago,
        // remaining is -1600, clamped to 0, and the hide runs as soon as the main thread is free.
        long elapsed = SystemClock.elapsedRealtime() - splashShownAt;
        long remaining = minShowMs - elapsed;
        if (remaining < 0) remaining = 0;
        View splash = splashView;
        if (splash == null) Checks.throwUninitialized("splashView"); else splash.postDelayed(new SplashRunnable(this, 1), remaining);
    }

    // ── Freeze-frame: capture WebView screenshot to mask next reload ──

    public final void captureFreezeFrame() {
        // Kept in a local so the same runnable instance is removed and re-posted below, giving one
        // pending timeout at most.
        final SplashRunnable hide = freezeHideRunnable;
        // Debounce: skip if already frozen within the last 400 ms
        long now = SystemClock.elapsedRealtime();
        FrameLayout ff = freezeFrame;
        // Returns when the overlay is already up and was captured under 400 ms ago. Example: two
        // loads 150 ms apart keep the first shot.
        if (ff == null) Checks.throwUninitialized("freezeFrame");
        else if (ff.getVisibility() == View.VISIBLE && now - lastFreezeTime < 400) return;
        View wv0 = webView;
        if (wv0 == null) Checks.throwUninitialized("webView");
        else if (wv0.getWidth() == 0 || webView.getHeight() == 0) return;
        try {
            View wv1 = webView;
            if (wv1 == null) {
                Checks.throwUninitialized("webView");
                return;
            }
            // Full-size ARGB_8888 uses 4 bytes per pixel, so a 1080x2200 view takes about 9.5 MB
            // per capture. An allocation failure lands in the catch below.
            Bitmap bitmap = Bitmap.createBitmap(wv1.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.getClass();
            View wv2 = webView;
            if (wv2 == null) {
                Checks.throwUninitialized("webView");
                return;
            }
            // Drawing the WebView into a Canvas on the main thread snapshots exactly what it
            // currently shows.
            wv2.draw(new Canvas(bitmap));
            ImageView fs = freezeShot;
            if (fs == null) Checks.throwUninitialized("freezeShot"); else fs.setImageBitmap(bitmap);
            // Android 12+ blurs the shot; older versions darken it instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ImageView fs2 = freezeShot;
                if (fs2 == null) {
                    Checks.throwUninitialized("freezeShot");
                    return;
                }
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                // The effect is set on the ImageView, not baked into the bitmap, so
                // hideFreezeFrame has to clear it separately.
                fs2.setRenderEffect(PlatformApi2.createSmallBlurEffect());
            } else {
                ImageView fs3 = freezeShot;
                if (fs3 == null) {
                    Checks.throwUninitialized("freezeShot");
                    return;
                }
                // 0x66000000 is black at alpha 0x66, about 40 percent. The DARKEN mode dims the
                // shot rather than replacing it.
                fs3.setColorFilter(new PorterDuffColorFilter(0x66000000, PorterDuff.Mode.DARKEN));
            }
            // Recorded only after the shot is in place, so a capture that fails partway does not
            // start the debounce window.
            lastFreezeTime = now;
            FrameLayout ff2 = freezeFrame;
            if (ff2 == null) {
                Checks.throwUninitialized("freezeFrame");
                return;
            }
            ff2.setVisibility(View.VISIBLE);
            ImageView ffs = freezeSpinner;
            if (ffs == null) Checks.throwUninitialized("freezeSpinner"); else startSpinner(ffs, 1400);
            FrameLayout ff3 = freezeFrame;
            if (ff3 == null) Checks.throwUninitialized("freezeFrame");
            else ff3.removeCallbacks(hide);
            FrameLayout ff4 = freezeFrame;
            if (ff4 == null) Checks.throwUninitialized("freezeFrame");
            else ff4.postDelayed(hide, 12000);
        } catch (Throwable unused) {
            // View not yet rendered or bitmap alloc failed -- just skip the mask
        }
    }

    /** Opens a /meetup/... path natively; returns false when the path isn't handled here. */
    public final boolean handleNativePath(String p) {
        // Activity list: /meetup/activity
        if (isNotificationsPath(p)) {
            // Tested before the prefix checks, so /meetup/activity opens the activity list and is
            // never read as a handle.
            openNotifications();
            return true;
        }
        // Chat threads: /meetup/chat/{convId}
        Long chatId;
        String chatPath;
        // The trailing slash is removed first, so /meetup/chat/42/ and /meetup/chat/42 both give
        // 42. A non-numeric tail such as /meetup/chat/new gives null and falls through to the
        // later checks.
        if (p != null && StringMatcher.startsWith(chatPath = Strings.removeSuffix(p, "/"), "/meetup/chat/", false)) {
            chatId = LongParser.toLongOrNull(Strings.removePrefix(chatPath, "/meetup/chat/"));
        } else {
            chatId = null;
        }
        if (chatId != null) {
            long convId = chatId.longValue();
            // The id is sent as a long extra, so the receiving activity must read conversation_id
            // as a long.
            startActivity(new Intent(this, ChatThreadActivity.class).putExtra("conversation_id", convId));
            return true;
        }
        // Room threads: /meetup/rooms/{roomId}
        Long roomId;
        String roomPath;
        // Same shape as the chat branch. /meetup/rooms/9 opens room 9, and a non-numeric tail
        // falls through.
        if (p != null && StringMatcher.startsWith(roomPath = Strings.removeSuffix(p, "/"), "/meetup/rooms/", false)) {
            roomId = LongParser.toLongOrNull(Strings.removePrefix(roomPath, "/meetup/rooms/"));
        } else {
            roomId = null;
        }
        if (roomId != null) {
            long rid = roomId.longValue();
            startActivity(new Intent(this, RoomThreadActivity.class).putExtra("room_id", rid));
            return true;
        }
        // Numeric profile: /meetup/p/{userId}
        Long userId = null;
        if (p != null) {
            String userPath = Strings.removeSuffix(p, "/");
            if (StringMatcher.startsWith(userPath, "/meetup/p/", false)) {
                // Only a numeric tail counts. /meetup/p/abc gives null and then fails the handle
                // test too, because "p/abc" contains a slash.
                userId = LongParser.toLongOrNull(Strings.removePrefix(userPath, "/meetup/p/"));
            }
        }
        if (userId != null) {
            long uid = userId.longValue();
            FeedApi dranotixApi2 = FeedApi.INSTANCE;
            ForYouPostLauncher callback = new ForYouPostLauncher(
                    this, uid);
            // Work runs on FeedApi.executor, off the main thread. The method returns true before
            // it finishes, so callers treat the path as handled at once.
            FeedApi.executor.execute(new TaskRunnable12(uid, callback, 4));
            return true;
        }
        // Handle profile: /meetup/{handle} where handle isn't a known section slug.
        boolean isHandle;
        String rest;
        String handle;
        // A handle must be exactly one non-empty segment after /meetup/ that is not a section
        // slug. Example: /meetup/somehandle/ gives somehandle; /meetup/feed is a section;
        // /meetup/a/b contains a slash.
        if (p != null && StringMatcher.startsWith(rest = Strings.removeSuffix(p, "/"), "/meetup/", false)
                && (handle = Strings.removePrefix(rest, "/meetup/")).length() != 0
                && !Strings.contains(handle, "/", false)) {
            isHandle = !knownMeetupSections.contains(handle);
        } else {
            isHandle = false;
        }
        if (isHandle) {
            p.getClass();
            String profileHandle = Strings.removePrefix(Strings.removeSuffix(p, "/"), "/meetup/");
            Intent putExtra = new Intent(this, ProfileActivity.class).putExtra("handle", profileHandle);
            putExtra.getClass();
            startActivity(putExtra);
            return true;
        }
        // False means no native handler claimed the path. onCreate then loads the URL in the
        // WebView, and onNewIntent calls showWeb.
        return false;
    }

    /** Opens the native TV-handle start screen, forwarding a non-blank next parameter. */
    public final void openTvHandleStart(Uri uri) {
        String next = uri.getQueryParameter("next");
        Intent intent = new Intent(this, TvHandleStartActivity.class);
        // A blank or missing next parameter is not forwarded, so the start screen sees no next
        // extra at all.
        if (next != null && !Strings.isBlank(next)) intent.putExtra("next", next);
        startActivity(intent);
    }

    public final void handleJoinLink(Uri uri) {
        // Store the referral code with the current time, show the feed,
        // then run the follow-up work in the background.
        ExecutorService referralExecutor = ReferralHelper.EXECUTOR;
        // When reached through isJoinLink, ref is non-blank.
        String ref = uri.getQueryParameter("ref");
        ReferralHelper.saveReferrer(System.currentTimeMillis(), this, ref);
        // The feed is shown before the background work is queued, so the screen appears without
        // waiting for it.
        showFeed();
        ExecutorService executorService = HttpJsonClient.BACKGROUND_EXECUTOR;
        // Runs on HttpJsonClient's background executor, off the main thread.
        HttpJsonClient.executeInBackground(new MainActivityActions(this, 0));
    }

    public final void retryLoad() {
        View ev = errorView;
        // The panel is hidden before the freeze frame is captured, and the reload follows.
        if (ev == null) Checks.throwUninitialized("errorView"); else ev.setVisibility(View.GONE);
        captureFreezeFrame();
        String reloadUrl = lastFailedUrl;
        // Cleared before loading, so a new failure must set it again for the next retry. With no
        // stored URL, the current page is reloaded.
        lastFailedUrl = null;
        WebView wv = webView;
        if (reloadUrl != null) {
            if (wv == null) Checks.throwUninitialized("webView"); else wv.loadUrl(reloadUrl);
        } else {
            if (wv == null) Checks.throwUninitialized("webView"); else wv.reload();
        }
    }

    /**
     * Shows the native Browse (meetup) screen. When it is already showing and
     * {@code myPosts} is true, switches it to the "myposts" mode.
     */
    public final void showBrowseScreen(boolean myPosts) {
        // When Browse is already showing, no fragment is swapped. With myPosts true, the hosted
        // fragment is only switched to its myposts tab. If the container holds some other fragment
        // type, nothing happens.
        if (currentScreen == NavTab.NATIVE_BROWSE) {
            if (myPosts) {
                BaseFragment current = getTransitionHost().findById(R.id.native_feed_container);
                MeetupBrowseFragment f;
                if (current instanceof MeetupBrowseFragment) {
                    f = (MeetupBrowseFragment) current;
                } else {
                    f = null;
                }
                if (f != null) f.selectTab("myposts");
            }
            return;
        }
        // The factory captures myPosts, so a freshly built Browse fragment can start in the
        // requested mode.
        switchNativeScreen(NavTab.NATIVE_BROWSE, new BrowseScreenFactory(myPosts));
    }

    public final void showChat() {
        // Returns without touching views, analytics or the splash when Chat is already the current
        // screen.
        if (currentScreen == NavTab.NATIVE_CHAT) return;
        switchNativeScreen(NavTab.NATIVE_CHAT, new MediaConfigFactory(25));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        newBase.getClass();
        // Every resource and configuration lookup of this activity goes through the context
        // returned by ContextWrapperUtils.wrap.
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    public final void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public final void openNotifications() {
        startActivity(new Intent(this, ActivityListActivity.class));
    }

    public final void openSearch() {
        startActivity(new Intent(this, FindPeopleActivity.class));
    }

    /** The own profile page, as the first commit's DeepLinkRouter opens /meetup/profile. */
    public final void openProfile(Uri uri) {
        startActivity(ProfileEditIntents.createIntent(this));
    }

    /** A video link plays in the video player; an image link opens in the image viewer. */
    public final void openMedia(Uri uri) {
        String type = mimeTypeOf(uri);
        // Anything not typed video/, including a null type, opens in the image viewer with the URL
        // as image_url.
        startActivity(type != null && type.startsWith("video/")
                ? new Intent(this, ChatVideoPlayerActivity.class).putExtra("video_url", uri.toString())
                : new Intent(this, ChatImageViewerActivity.class).putExtra("image_url", uri.toString()));
    }

    public final void openDrafts() {
        // Puts nle_current as a null String, so the key is present but carries no value.
        Intent putExtra = new Intent(this, NleDraftsActivity.class).putExtra("nle_current", (String) null);
        putExtra.getClass();
        startActivity(putExtra);
    }

    public final void showFeed() {
        if (currentScreen == NavTab.NATIVE_FEED) return;
        // Returns early when the feed is current. Otherwise the switch leaves the splash up, and
        // onFeedReady dismisses it.
        switchNativeScreen(NavTab.NATIVE_FEED, new MediaConfigFactory(28));
    }

    /**
     * Core of native navigation. It looks up the fragment in native_feed_container, replaces it
     * unless it already matches the tab, shows the container over the WebView, logs screen_view
     * when the tab changes, and updates currentScreen.
     */
    public final void switchNativeScreen(NavTab tab, Action2 createFragment) {
        BaseFragment cur = getTransitionHost().findById(R.id.native_feed_container);
        boolean alreadyHosted = false;
        // Relies on NavTab's declaration order. Reordering the enum changes which fragment class
        // counts as already hosted for each tab.
        switch (tab.ordinal()) {
            case 0 -> alreadyHosted = false;
            case 1 -> alreadyHosted = cur instanceof MeetupFeedFragment;
            case 2 -> alreadyHosted = cur instanceof MeetupBrowseFragment;
            case 3 -> alreadyHosted = cur instanceof MeetupClipsFragment;
            case 4 -> alreadyHosted = cur instanceof ComposerHost;
            case 5 -> alreadyHosted = cur instanceof ChatInboxFragment;
            case 6 -> alreadyHosted = cur instanceof UpdatesFragment;
            case 7 -> alreadyHosted = cur instanceof SellaBrowseFragment;
            // Any ordinal past 7 reaches Logger2.unreachable and returns before any view changes.
            default -> {
                Logger2.unreachable();
                return;
            }
        }
        // No transaction is made when the host reports saved state. The visibility and
        // currentScreen updates below still run.
        if (!alreadyHosted && !getTransitionHost().isStateSaved()) {
            TransitionHost fm = getTransitionHost();
            fm.getClass();
            ScreenTransaction ft = new ScreenTransaction(fm);
            // replace removes whatever the container holds. The factory is invoked only here, so
            // no fragment is built when one of the right type is already present.
            ft.replace(R.id.native_feed_container, (BaseFragment) createFragment.invoke(), null, 2);
            ft.commit(true, true);
        }

        View view = nativeFeedContainer;
        if (view == null) Checks.throwUninitialized("nativeFeedContainer"); else view.setVisibility(View.VISIBLE);
        View view2 = swipeRefresh;
        if (view2 == null) {
            Checks.throwUninitialized("swipe");
            return;
        } else {
            view2.setVisibility(View.GONE);
        }

        // Checked before currentScreen is updated. Example: going from Feed to Browse logs
        // NATIVE_BROWSE once, and a repeat call for the same tab logs nothing.
        if (currentScreen != tab) {
            String analyticsName = tab.name();
            // getValue creates the analytics instance on first use.
            FirebaseAnalytics analyticsInstance = (FirebaseAnalytics) analytics.getValue();
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", analyticsName);
            analyticsInstance.logEvent("screen_view", bundle);
        }

        currentScreen = tab;

        // Every native screen except the feed dismisses the splash.
        if (tab != NavTab.NATIVE_FEED) dismissSplash();
    }

    /** The feed's first load ended: the splash, kept up for the feed, goes once the feed shows. */
    public final void onFeedReady() {
        // If the user already moved to another screen, that switch already dismissed the splash,
        // so a late feed load has nothing to do here.
        if (currentScreen == NavTab.NATIVE_FEED) dismissSplash();
    }

    public final void showSella() {
        if (currentScreen == NavTab.NATIVE_SELLA) return;
        switchNativeScreen(NavTab.NATIVE_SELLA, new MediaConfigFactory(27));
    }

    public final void showTv() {
        if (currentScreen == NavTab.NATIVE_TV) return;
        switchNativeScreen(NavTab.NATIVE_TV, new MediaConfigFactory(24));
    }

    public final void showUpdates() {
        if (currentScreen == NavTab.NATIVE_UPDATES) return;
        switchNativeScreen(NavTab.NATIVE_UPDATES, new MediaConfigFactory(26));
    }

    // ── WebView screen ────────────────────────────────────────────────

    /** Hides the native container and loads [url] into the WebView. */
    public final void showWeb(String url) {
        // The native container is hidden, the WebView wrapper shown and the error panel hidden
        // before currentScreen becomes WEB.
        View view = nativeFeedContainer;
        if (view == null) Checks.throwUninitialized("nativeFeedContainer"); else view.setVisibility(View.GONE);
        View view2 = swipeRefresh;
        if (view2 == null) Checks.throwUninitialized("swipe"); else view2.setVisibility(View.VISIBLE);
        View view3 = errorView;
        if (view3 == null) Checks.throwUninitialized("errorView"); else view3.setVisibility(View.GONE);
        currentScreen = NavTab.WEB;
        // The capture runs before loadUrl, so the overlay shows the previous page while the new
        // one loads.
        captureFreezeFrame();
        WebView webView2 = webView;
        if (webView2 == null) Checks.throwUninitialized("webView"); else webView2.loadUrl(url);
    }

    /** Hides the freeze-frame layer and cancels its pending timeout. */
    public final void hideFreezeFrame() {
        // Does nothing when the overlay is not visible, so repeated calls have no further effect.
        FrameLayout ff = freezeFrame;
        if (ff == null) Checks.throwUninitialized("freezeFrame");
        else if (ff.getVisibility() == View.VISIBLE) {
            FrameLayout ff2 = freezeFrame;
            if (ff2 == null) Checks.throwUninitialized("freezeFrame");
            else ff2.removeCallbacks(freezeHideRunnable);
            FrameLayout ff3 = freezeFrame;
            if (ff3 == null) Checks.throwUninitialized("freezeFrame");
            else ff3.setVisibility(View.GONE);
            View view = freezeSpinner;
            if (view == null) {
                Checks.throwUninitialized("freezeSpinner");
                return;
            } else {
                view.clearAnimation();
            }
            ImageView imageView = freezeShot;
            if (imageView == null) {
                Checks.throwUninitialized("freezeShot");
                return;
            } else {
                // Dropping the drawable lets the full-size bitmap be garbage collected instead of
                // being held by the hidden view.
                imageView.setImageDrawable(null);
            }
            ImageView imageView2 = freezeShot;
            if (imageView2 == null) {
                Checks.throwUninitialized("freezeShot");
                return;
            } else {
                // Both the colour filter and the render effect are cleared, because
                // captureFreezeFrame sets one or the other depending on API level.
                imageView2.setColorFilter(null);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ImageView imageView3 = freezeShot;
                if (imageView3 == null) {
                    Checks.throwUninitialized("freezeShot");
                    return;
                }
                PlatformApi2.clearRenderEffect(imageView3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Builds every view in code and stacks them in the outer frame, bottom to top: WebView
        // root, native container, mini player, splash. It then configures the WebView, registers
        // callbacks, and either routes the launch URL or restores saved state.
        super.onCreate(savedInstanceState);

        // Install-source analytics event.
        ((FirebaseAnalytics) analytics.getValue()).setUserProperty("install_store", "sideload");

        // ── Brand colors ──
        int bgColor = getColor(R.color.dranotix_bg);
        int accent = getColor(R.color.dranotix_accent);
        // Scales dp to pixels. At density 3.0, the 58 dp thumbnails are 174 px and the 8 dp gaps
        // are 24 px.
        float d = getResources().getDisplayMetrics().density;

        // ── Splash screen (built in code, no XML) ──
        // Two rows of face thumbnails: five on top, four below.
        LinearLayout rowLeft = new LinearLayout(this);
        rowLeft.setOrientation(LinearLayout.HORIZONTAL);
        rowLeft.setGravity(Gravity.CENTER);
        LinearLayout rowRight = new LinearLayout(this);
        rowRight.setOrientation(LinearLayout.HORIZONTAL);
        rowRight.setGravity(Gravity.CENTER);
        this.leftIconRow = rowLeft;
        this.rightIconRow = rowRight;

        final int iconSizePx = (int) (58f * d);
        final int iconMarginPx = (int) (8f * d);

        // Margins go between children only.
        for (int i = 0; i < 9; i++) {
            // Indexes 0 to 4 go to the top row, and the remaining four go to the bottom row.
            ViewGroup row = (i < 5) ? rowLeft : rowRight;
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
            // Only children after the first get a start margin. A five-thumbnail row is therefore
            // 5*58 + 4*8 = 322 dp wide.
            if (row.getChildCount() > 0) {
                lp.setMarginStart(iconMarginPx);
            }
            row.addView(iv, lp);
        }

        // Load cached face images (splash_faces/{i}.jpg) into the thumbnails when present.
        ViewGroup topRow = this.leftIconRow;
        if (topRow != null) {
            ViewGroup bottomRow = this.rightIconRow;
            if (bottomRow != null) {
                for (int i = 0; i < 9; i++) {
                    File facesDir = new File(getCacheDir(), "splash_faces");
                    facesDir.mkdirs();
                    File f = new File(facesDir, i + ".jpg");
                    if (f.exists()) {
                        // Index mapping: files 0 to 4 fill the top row at the same position, and
                        // files 5 to 8 fill the bottom row at i-5. For example, 7.jpg fills the
                        // third bottom thumbnail.
                        View child = (i < 5 ? topRow : bottomRow).getChildAt(i < 5 ? i : i - 5);
                        ImageView active = (child instanceof ImageView) ? (ImageView) child : null;
                        if (active != null) {
                            ImageLoader2 imageLoader = ImageLoaders.get(active.getContext());
                            ImageRequestBuilder builder = new ImageRequestBuilder(active.getContext());
                            builder.data = f;
                            builder.target(active);
                            // enqueue loads asynchronously, so the splash appears before the faces
                            // arrive. Thumbnails with no cached file stay empty.
                            imageLoader.enqueue(builder.build());
                        }
                    }
                }
            }
        }

        LinearLayout center = new LinearLayout(this);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        center.setBackgroundResource(R.drawable.bg_splash_gradient);
        int centerPad = (int) (24f * d);
        center.setPadding(centerPad, centerPad, centerPad, centerPad);

        // Logo image
        ImageView splashLogo = new ImageView(center.getContext());
        splashLogo.setImageResource(R.drawable.splash_logo);
        splashLogo.setAdjustViewBounds(true);
        splashLogo.setContentDescription(getString(R.string.app_name));
        // 78 percent of the screen width in pixels. adjustViewBounds lets the height follow the
        // image's aspect ratio.
        int logoWidth = (int) (center.getResources().getDisplayMetrics().widthPixels * 0.78);
        center.addView(splashLogo, new LinearLayout.LayoutParams(logoWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tagline
        TextView tagline = new TextView(center.getContext());
        tagline.setText("Meet the people you see on Example TV.");
        tagline.setTextColor(tagline.getContext().getColor(R.color.splash_tag_text));
        tagline.setTextSize(16f);
        tagline.setTypeface(tagline.getTypeface(), Typeface.BOLD);
        tagline.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.topMargin = (int) (14 * d);
        center.addView(tagline, tagParams);

        // Top icon row (5 icons)
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.topMargin = (int) (22 * d);
        center.addView(rowLeft, leftParams);

        // Bottom icon row (4 icons)
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.topMargin = iconMarginPx;
        center.addView(rowRight, rightParams);

        // Caption
        TextView caption = new TextView(center.getContext());
        caption.setText("Claim a free @handle, share photos, and chat with other viewers.");
        caption.setTextColor(caption.getContext().getColor(R.color.splash_caption_text));
        caption.setTextSize(13.5f);
        caption.setGravity(Gravity.CENTER);
        caption.setLineSpacing(0f, 1.3f);
        // 80 percent of the screen width, so the caption wraps inside the column instead of
        // spanning edge to edge.
        int captionWidth = (int) (center.getResources().getDisplayMetrics().widthPixels * 0.8);
        LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(
                captionWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        captionParams.topMargin = (int) (18 * d);
        center.addView(caption, captionParams);

        // Spinning dotted ring, one turn per 1.6 s.
        ImageView dottedRing = new ImageView(center.getContext());
        dottedRing.setImageResource(R.drawable.ic_splash_dotted_ring);
        dottedRing.setScaleType(ImageView.ScaleType.FIT_CENTER);
        dottedRing.setContentDescription(null);  // decorative
        splashRing = dottedRing;
        int ringSizePx = (int) (62 * d);
        LinearLayout.LayoutParams ringParams = new LinearLayout.LayoutParams(ringSizePx, ringSizePx);
        ringParams.topMargin = (int) (26 * d);
        center.addView(dottedRing, ringParams);
        ImageView spinnerRing = splashRing;
        spinnerRing.getClass();
        startSpinner(spinnerRing, 1600);

        ExecutorService splashExecutor = Executors.newSingleThreadExecutor();
        // The splash task runs on its own thread, off the main thread.
        splashExecutor.execute(new SplashRunnable(this, 0));
        // shutdown does not cancel the queued task. It only lets the thread end once that single
        // task completes.
        splashExecutor.shutdown();

        splashView = center;

        // ── WebView (swipeRefresh wraps it) ──
        webView = new WebView(this);
        // The WebView is the only child of the refresh layout, so the pull gesture applies to the
        // page.
        SwipeRefreshLayout swipe = new SwipeRefreshLayout(this);
        WebView swipeChild = webView;
        if (swipeChild == null) { Checks.throwUninitialized("webView"); return; }
        swipe.addView(swipeChild, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        swipe.setOnRefreshListener(new Callback22(11, swipe, this));
        swipe.setColorSchemeColors(accent);
        swipe.setProgressBackgroundColorSchemeColor(bgColor);
        // When this callback reports that the child can still scroll up, a downward pull scrolls
        // the page instead of starting a refresh.
        swipe.setOnChildScrollUpCallback(new ActivityBridge(this));
        swipeRefresh = swipe;

        // ── Restore or fresh state ──
        if (savedInstanceState != null) {
            // Defaults to WEB. NavTab.valueOf throws for a name that is not a constant, so saved
            // names must match the enum exactly.
            String screenName = savedInstanceState.getString("currentScreen", "WEB");
            screenName.getClass();
            currentScreen = NavTab.valueOf(screenName);
            splashDismissed = savedInstanceState.getBoolean("splashDismissed", false);
            lastFailedUrl = savedInstanceState.getString("lastFailedUrl");
            // Falls back to the current time when the bundle lacks the key.
            splashShownAt = savedInstanceState.getLong("splashShownAt", SystemClock.elapsedRealtime());
        } else {
            splashShownAt = SystemClock.elapsedRealtime();
        }

        // Hide the splash when asked to or when it was already dismissed.
        Intent launchIntent = getIntent();
        // A skipSplash extra or a splash already dismissed before recreation hides it at once with
        // no minimum time. The flag is also set, so later dismissSplash calls do nothing.
        if ((launchIntent != null && launchIntent.getBooleanExtra("skipSplash", false)) || splashDismissed) {
            splashDismissed = true;
            View view = splashView;
            if (view == null) {
                Checks.throwUninitialized("splashView");
                return;
            } else {
                view.setVisibility(View.GONE);
            }
        }

        // ── Error view (shown on connection failure) ──
        int pad = (int) (28 * getResources().getDisplayMetrics().density);

        TextView title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20f);
        title.setTypeface(FontDefaults.bold);
        title.setGravity(Gravity.CENTER);
        errorTitle = title;

        TextView msg = new TextView(this);
        msg.setTextColor(Color.argb(200, 255, 255, 255));
        msg.setTextSize(14.5f);
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(0, pad / 3, 0, 0);
        errorMsg = msg;

        Button retryBtn = new Button(this);
        retryBtn.setText(getString(R.string.retry));
        retryBtn.setTextColor(Color.WHITE);
        retryBtn.setAllCaps(false);
        retryBtn.setBackgroundColor(accent);
        retryBtn.setPadding(pad, pad / 2, pad, pad / 2);
        retryBtn.setOnClickListener(new ClickHandler2(17, this));

        LinearLayout errBox = new LinearLayout(this);
        errBox.setOrientation(LinearLayout.VERTICAL);
        errBox.setGravity(Gravity.CENTER);
        errBox.setBackgroundColor(bgColor);
        errBox.setPadding(pad, pad, pad, pad);
        // Starts hidden. retryLoad and showWeb also hide it.
        errBox.setVisibility(View.GONE);
        TextView errTitleView = errorTitle;
        if (errTitleView == null) { Checks.throwUninitialized("errorTitle"); return; }
        errBox.addView(errTitleView);
        TextView errMsgView = errorMsg;
        if (errMsgView == null) { Checks.throwUninitialized("errorMsg"); return; }
        errBox.addView(errMsgView);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = pad;
        errBox.addView(retryBtn, retryParams);
        errorView = errBox;

        // ── Freeze-frame layer (screenshot + spinner over the WebView) ──
        ImageView shotLayer = new ImageView(this);
        // FIT_XY stretches the shot to the overlay, which covers the same area as the WebView, so
        // the shot lines up with the page it replaces.
        shotLayer.setScaleType(ImageView.ScaleType.FIT_XY);
        freezeShot = shotLayer;

        // Spinner, centered over the shot.
        ImageView spinnerLayer = new ImageView(this);
        spinnerLayer.setImageResource(R.drawable.spinner_vinyl);
        spinnerLayer.setScaleType(ImageView.ScaleType.FIT_CENTER);
        spinnerLayer.setAlpha(0.88f);
        spinnerLayer.setContentDescription(null);  // decorative
        freezeSpinner = spinnerLayer;

        // Wrap both in a container that toggles visibility as a unit.
        FrameLayout ff = new FrameLayout(this);
        ff.setBackgroundColor(Color.TRANSPARENT);
        // Starts hidden. captureFreezeFrame makes it visible, and hideFreezeFrame or the 12 s
        // timeout removes it.
        ff.setVisibility(View.GONE);
        ImageView shot = freezeShot;
        if (shot == null) { Checks.throwUninitialized("freezeShot"); return; }
        ff.addView(shot, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView ffs = freezeSpinner;
        if (ffs == null) { Checks.throwUninitialized("freezeSpinner"); return; }
        // A fixed 95 dp square, centred over the shot.
        int spinnerDim = (int) (95 * ff.getResources().getDisplayMetrics().density);
        ff.addView(ffs, new FrameLayout.LayoutParams(
                spinnerDim, spinnerDim, Gravity.CENTER));
        freezeFrame = ff;

        // ── Native screen container, starts hidden ──
        FrameLayout nativeHost = new FrameLayout(this);
        // switchNativeScreen finds and replaces fragments by this same id, so the container must
        // keep it.
        nativeHost.setId(R.id.native_feed_container);
        nativeHost.setVisibility(View.GONE);
        nativeFeedContainer = nativeHost;

        // WebView root: swipe/WebView, then freeze frame, then error view on top.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(bgColor);
        SwipeRefreshLayout swipe2 = swipeRefresh;
        if (swipe2 == null) { Checks.throwUninitialized("swipe"); return; }
        root.addView(swipe2);
        FrameLayout ff2 = freezeFrame;
        if (ff2 == null) { Checks.throwUninitialized("freezeFrame"); return; }
        // Added after the refresh layout, so the freeze frame draws over the WebView. The error
        // panel, added next, draws over both.
        root.addView(ff2);
        LinearLayout errBox2 = errorView;
        if (errBox2 == null) { Checks.throwUninitialized("errorView"); return; }
        root.addView(errBox2);
        rootLayout = root;

        // Inflated with no parent, so its layout comes from the addView call below.
        View inflated = LayoutInflater.from(this)
                .inflate(R.layout.view_voice_mini_player, null, false);
        inflated.getClass();
        voiceMiniPlayer = (VoiceMiniPlayerView) inflated;

        FrameLayout rootFrame = new FrameLayout(this);
        FrameLayout frame1 = rootLayout;
        if (frame1 == null) { Checks.throwUninitialized("root"); return; }
        rootFrame.addView(frame1, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout feedC = nativeFeedContainer;
        if (feedC == null) { Checks.throwUninitialized("nativeFeedContainer"); return; }
        rootFrame.addView(feedC, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        VoiceMiniPlayerView miniPlayerView = voiceMiniPlayer;
        if (miniPlayerView == null) {
            Checks.throwUninitialized("voiceMiniPlayer");
            return;
        }
        // Full width, wrapped height, bottom gravity: the player is a strip over whichever screen
        // is showing.
        rootFrame.addView(miniPlayerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        LinearLayout splash3 = splashView;
        if (splash3 == null) { Checks.throwUninitialized("splashView"); return; }
        // Added last, so the splash covers everything, the mini player included, until it is
        // hidden.
        rootFrame.addView(splash3, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootFrame);

        // Window-inset listeners for the mini player, the WebView root and the native container.
        VoiceMiniPlayerView insetPlayer = voiceMiniPlayer;
        if (insetPlayer == null) { Checks.throwUninitialized("voiceMiniPlayer"); return; }
        CallbackAdapter3 playerInsets = new CallbackAdapter3(10);
        // Each layer gets its own window-insets listener, so system-bar insets are applied per
        // layer rather than once at the root.
        ViewCompat.setOnApplyWindowInsetsListener(insetPlayer, playerInsets);
        FrameLayout insetRoot = rootLayout;
        if (insetRoot == null) { Checks.throwUninitialized("root"); return; }
        ViewCompat.setOnApplyWindowInsetsListener(insetRoot, new CallbackAdapter3(11));
        FrameLayout insetNative = nativeFeedContainer;
        if (insetNative == null) { Checks.throwUninitialized("nativeFeedContainer"); return; }
        ViewCompat.setOnApplyWindowInsetsListener(insetNative, new CallbackAdapter3(12));

        WebView webView3 = webView;
        if (webView3 == null) { Checks.throwUninitialized("webView"); return; }
        webView3.setBackgroundColor(bgColor);

        // ── WebView setup ──
        WebView webView4 = webView;
        if (webView4 == null) { Checks.throwUninitialized("webView"); return; }
        WebSettings settings = webView4.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        // App marker appended to the User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + " DRANOTIXApp/1.1");

        // Enable Chrome DevTools remote debugging of the WebView in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Cookies, including third-party cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        WebView webView5 = webView;
        if (webView5 == null) { Checks.throwUninitialized("webView"); return; }
        cookieManager.setAcceptThirdPartyCookies(webView5, true);

        // JavaScript bridge
        WebView webView6 = webView;
        if (webView6 == null) { Checks.throwUninitialized("webView"); return; }
        // Pages loaded here can call the ShareBridge object's JavaScript-annotated methods through
        // window.DRANOTIX.
        webView6.addJavascriptInterface(new ShareBridge(this), "DRANOTIX");

        WebView webView7 = webView;
        if (webView7 == null) { Checks.throwUninitialized("webView"); return; }
        webView7.setWebViewClient(new MainWebViewClient(this));
        WebView webView8 = webView;
        if (webView8 == null) { Checks.throwUninitialized("webView"); return; }
        webView8.setWebChromeClient(new FileChooserClient(this));
        WebView webView9 = webView;
        if (webView9 == null) { Checks.throwUninitialized("webView"); return; }
        webView9.setDownloadListener(new DownloadStarter(1, this));

        // ── Back button handling ──
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 3));

        // ── Network connectivity monitor ──
        try {
            // Failures are swallowed so onCreate continues without connectivity tracking.
            // onDestroy unregisters inside its own try.
            Object systemService = getSystemService("connectivity");
            systemService.getClass();
            ((ConnectivityManager) systemService).registerDefaultNetworkCallback(networkCallback);
        } catch (Throwable unused) {}

        // Runs on every create, before any notification permission request below.
        NotificationChannels.ensureChannels(this);

        // POST_NOTIFICATIONS runtime permission (required on Android 13+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ExecutorUtil.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // Request the FCM token.
        try {
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                // FirebaseApp.getInstance throws when Firebase is not initialised. The surrounding
                // catch then skips the token request.
                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            instance.getClass();
            TokenConsumer taskCompletionSource = new TokenConsumer();
            // The token fetch runs on FirebaseMessaging's own executor. The listener attached
            // below runs on the main executor when the task completes.
            instance.f.execute(new RunnableTask(16, instance, taskCompletionSource));
            TokenTask task = taskCompletionSource.task;
            MainActivityActions onToken = new MainActivityActions(this, 1);
            ResultCallback9 tokenListener = onToken;
            task.getClass();
            task.addListener(ResultExecutors.main, tokenListener);
        } catch (Throwable unused) {}

        // ── Load initial URL with deep link parsing ──
        if (savedInstanceState == null) {
            String urlStr = extractUrl(getIntent());
            // Without a deep link, open the feed.
            if (urlStr == null) urlStr = AppBackend.url() + "/meetup/feed";

            Uri uri = Uri.parse(urlStr);
            String path = uri.getPath();

            // Matched before handleNativePath because "updates" is not in knownMeetupSections.
            // handleNativePath would otherwise open it as a profile handle.
            if (Intrinsics.areEqual(path, "/meetup/updates")) {
                showUpdates();
            } else if (parseLiveId(path) != null) {
                // /meetup/live/{id} -> feed, then LiveViewerActivity on top.
                showFeed();
                // parseLiveId runs a second time. The non-null test above guarantees this result
                // is non-null.
                Long liveIdBoxed = parseLiveId(path);
                liveIdBoxed.getClass();
                long liveId = liveIdBoxed;
                Intent putExtra = new Intent(this, LiveViewerActivity.class).putExtra("live_id", liveId);
                putExtra.getClass();
                // The feed is shown first, so leaving the live viewer lands on it.
                startActivity(putExtra);
            } else if (parseStatusItemId(path) != null) {
                // /meetup/status/item/{id} -> Updates, then load the item in the background
                showUpdates();
                Integer itemF = parseStatusItemId(path);
                itemF.getClass();
                int itemId = itemF;
                MainActivityActions trigger = new MainActivityActions(this, 3);
                StatusApi.executor.execute(new MeetupApiTask(itemId, 8, trigger));
            } else if (isFeedPath(path)) {
                showFeed();
            } else if (isMeetupHome(path)) {
                showBrowseScreen(false);
            } else if (isClipsPath(path)) {
                // Clips opens as its own immersive activity. No native screen is selected here.
                startActivity(ShareHelper.buildImmersiveIntent(this, EmptyList.INSTANCE, 0, new ClipsState(1, null, true),
                        "Clips", R.drawable.ic_film, "meetup", true, 256));
            } else if (isTvPath(path)) {
                showTv();
            } else if (isChatPath(path)) {
                showChat();
            } else if (isEditorPath(path)) {
                showFeed();
                openDrafts();
            } else if (isAuthPath(path)) {
                // The TV-handle start screen opens over the feed, with the next parameter
                // forwarded by openTvHandleStart.
                showFeed();
                openTvHandleStart(uri);
            } else if (isJoinLink(uri)) {
                handleJoinLink(uri);
            } else if (handleNativePath(path)) {
                showFeed();
            } else {
                WebView initialWv = webView;
                if (initialWv == null) { Checks.throwUninitialized("webView"); return; }
                // Unrecognised app URLs load in the WebView, and currentScreen keeps its initial
                // WEB value.
                initialWv.loadUrl(urlStr);
            }
        } else {
            WebView restoreWv = webView;
            if (restoreWv == null) { Checks.throwUninitialized("webView"); return; }
            // Restores the WebView's history. Only container visibility is re-applied here; no
            // fragment transaction runs.
            restoreWv.restoreState(savedInstanceState);
            // Re-apply native screen state
            if (currentScreen != NavTab.WEB) {
                View view5 = nativeFeedContainer;
                if (view5 == null) Checks.throwUninitialized("nativeFeedContainer"); else view5.setVisibility(View.VISIBLE);
                View view6 = swipeRefresh;
                if (view6 == null) Checks.throwUninitialized("swipe"); else view6.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // unregisterNetworkCallback throws when the callback was never registered, for example
            // when registration failed in onCreate. The catch absorbs that.
            Object systemService2 = getSystemService("connectivity");
            systemService2.getClass();
            ((ConnectivityManager) systemService2).unregisterNetworkCallback(networkCallback);
        } catch (Throwable unused) {}
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Mirrors the fresh-start routing in onCreate with three differences: an intent with no
        // accepted URL does nothing, a live link does not show the feed first, and the fallback
        // uses showWeb.
        intent.getClass();
        super.onNewIntent(intent);
        String urlStr = extractUrl(intent);
        // No default feed here. An intent without an accepted URL leaves the current screen as it
        // is.
        if (urlStr == null) return;

        Uri uri = Uri.parse(urlStr);
        String path = uri.getPath();

        if (Intrinsics.areEqual(path, "/meetup/updates")) {
            showUpdates();
        } else if (parseLiveId(path) != null) {
            // /meetup/live/{id} -> launch the live viewer on top.
            Long liveId = parseLiveId(path);
            liveId.getClass();
            // Only the live viewer is started. Whatever screen is current stays beneath it.
            Intent putExtra = new Intent(this, LiveViewerActivity.class).putExtra("live_id", (long) liveId);
            putExtra.getClass();
            startActivity(putExtra);
        } else if (parseStatusItemId(path) != null) {
            // /meetup/status/item/{id} -> Updates, then load the item in the background
            showUpdates();
            Integer itemId = parseStatusItemId(path);
            itemId.getClass();
            int itemValue = itemId;
            MainActivityActions statusCallback = new MainActivityActions(this, 3);
            StatusApi.executor.execute(new MeetupApiTask(itemValue, 8, statusCallback));
        } else if (isFeedPath(path)) {
            showFeed();
        } else if (isMeetupHome(path)) {
            showBrowseScreen(false);
        } else if (isClipsPath(path)) {
            ClipsState sp = new ClipsState(1, null, true);
            Intent putExtra2 = ShareHelper.buildImmersiveIntent(this, EmptyList.INSTANCE, 0, sp, "Clips", R.drawable.ic_film, "meetup", true, 256);
            startActivity(putExtra2);
        } else if (isTvPath(path)) {
            showTv();
        } else if (isChatPath(path)) {
            showChat();
        } else if (isEditorPath(path)) {
            showFeed();
            openDrafts();
        } else if (isAuthPath(path)) {
            showFeed();
            openTvHandleStart(uri);
        } else if (isJoinLink(uri)) {
            handleJoinLink(uri);
        } else if (handleNativePath(path)) {
            showFeed();
        } else {
            // No native dispatch; fall through to WebView.
            showWeb(urlStr);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Verified handles: load the stored set once, then refresh in the background.
        ExecutorService badgeExecutor = VerifiedBadges.executor;
        Context appContext = getApplicationContext();
        // A static once-only guard. The stored handle set is copied into VerifiedBadges only on
        // the first resume in the process.
        if (!VerifiedBadges.verifiedFlag) {
            VerifiedBadges.verifiedFlag = true;
            Set<String> stored = appContext
                    .getSharedPreferences("verified_handles", 0)
                    .getStringSet("handles", null);
            if (stored != null) {
                VerifiedBadges.verifiedHandles = ListUtils.toSet(stored);
            }
        }

        long nowMs = SystemClock.elapsedRealtime();
        long REFETCH_INTERVAL_MS = 5 * 60 * 1000L;  // 5 minutes
        long lastFetch = VerifiedBadges.lastUpdateTime;
        // Example: a fetch 4 minutes ago is skipped; 5 minutes or more refetches; 0 means never
        // fetched. The time is stamped before the task runs, so a failed fetch also waits 5
        // minutes.
        if (lastFetch == 0 || nowMs - lastFetch >= REFETCH_INTERVAL_MS) {
            VerifiedBadges.lastUpdateTime = nowMs;
            VerifiedBadges.executor.execute(new BackgroundTask3(appContext, 3));
        }

        // Once per process: when the installer isn't the Play Store, dispatch the follow-up task.
        if (!installChecked) {
            // Set before the lookup, so a failed lookup is not retried in this process either.
            installChecked = true;

            MainActivityActions installAction = new MainActivityActions(this, 2);

            PackageManager pm = getPackageManager();
            String source;
            // getInstallSourceInfo exists from Android 11. Older versions fall back to
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Object installing;
                try {
                    installing = pm.getInstallSourceInfo(getPackageName()).getInstallingPackageName();
                } catch (Throwable e) {
                    installing = new Failure(e);
                }
                // A thrown lookup becomes a Failure and then null.
                source = (String) (installing instanceof Failure ? null : installing);
            } else {
                Object installer;
                try {
                    installer = pm.getInstallerPackageName(getPackageName());
                } catch (Throwable e) {
                    installer = new Failure(e);
                }
                source = (String) (installer instanceof Failure ? null : installer);
            }

            // A null source, from a lookup that failed or found no installer, does not equal the
            // Play Store package, so it also dispatches the task.
            if (!Intrinsics.areEqual(source, "com.android.vending")) {
                TaskDispatcher taskDispatcher = new TaskDispatcher(18, installAction);
                ExecutorHolder.executor.execute(new DispatchRunnable2(0, taskDispatcher));
            }
        }

        // After a new post, open My Posts on the Browse screen.
        boolean justPosted = ComposePostActivity.justPosted;
        // Read and clear: the static is reset before acting, so the switch happens only on the
        // first resume after a post.
        ComposePostActivity.justPosted = false;
        if (justPosted) {
            showBrowseScreen(true);
        }

        // Each block below takes a one-shot tab request that another activity left in a static,
        // clears it, and shows the matching screen. Unknown values are ignored. The blocks run in
        // order, so when several are set, the last one decides the visible screen.
        String abt = ChatThreadActivity.pendingRoute;
        ChatThreadActivity.pendingRoute = null;
        if (abt != null) {
            switch (abt) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> showUpdates();
                case "tv" -> showTv();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String rbt = RoomThreadActivity.pendingTab;
        RoomThreadActivity.pendingTab = null;
        if (rbt != null) {
            switch (rbt) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> showUpdates();
                case "tv" -> showTv();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String abt2 = ActivityListActivity.pendingTab;
        ActivityListActivity.pendingTab = null;
        if (abt2 != null) {
            switch (abt2) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> showUpdates();
                case "tv" -> showTv();
                // Unlike the chat-thread and room-thread requests, this source also accepts
                // "chat".
                case "chat" -> showChat();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String pbt = ActivityListActivity.pendingProfileHandle;
        ActivityListActivity.pendingProfileHandle = null;
        if (pbt != null) {
            // Opens the profile on top of whichever tab the earlier blocks left showing.
            Intent putExtra = new Intent(this, ProfileActivity.class).putExtra("handle", pbt);
            putExtra.getClass();
            startActivity(putExtra);
        }

        String pbt3 = ProfileActivity.pendingTab;
        ProfileActivity.pendingTab = null;
        if (pbt3 != null) {
            switch (pbt3) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> {
                    // Updates requires a handle. Without one, the TV-handle start screen opens
                    // instead of switching tabs.
                    if (ProfileActivity.hasHandle) showUpdates();
                    else startActivity(new Intent(this, TvHandleStartActivity.class));
                }
                case "tv" -> showTv();
                case "chat" -> showChat();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String tp = ProfilePhotoActivity.pendingTab;
        ProfilePhotoActivity.pendingTab = null;
        if (tp != null) {
            switch (tp) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> {
                    // Same handle rule as the profile block, read from ProfilePhotoActivity's own
                    // flag.
                    if (ProfilePhotoActivity.hasHandle) showUpdates();
                    else startActivity(new Intent(this, TvHandleStartActivity.class));
                }
                case "tv" -> showTv();
                case "chat" -> showChat();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String fc = ImmersivePostActivity.pendingTab;
        ImmersivePostActivity.pendingTab = null;
        if (fc != null) {
            switch (fc) {
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> {
                    // Same handle rule again, here read from ImmersivePostActivity.hasHandle.
                    if (ImmersivePostActivity.hasHandle) showUpdates();
                    else startActivity(new Intent(this, TvHandleStartActivity.class));
                }
                case "tv" -> showTv();
                case "chat" -> showChat();
                case "sella" -> showSella();
                default -> {}
            }
        }

        String ebt = ProfileEditActivity.pendingTab;
        ProfileEditActivity.pendingTab = null;
        if (ebt != null) {
            switch (ebt) {
                // Same mapping as the activity-list block, with no handle check for updates.
                case "foryou" -> showFeed();
                case "meetup" -> showBrowseScreen(false);
                case "updates" -> showUpdates();
                case "tv" -> showTv();
                case "chat" -> showChat();
                case "sella" -> showSella();
                default -> {}
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the WebView state plus the four values that onCreate reads back under the same
        // keys. currentScreen is stored by enum name so NavTab.valueOf can rebuild it.
        outState.getClass();
        super.onSaveInstanceState(outState);
        WebView webView5 = webView;
        if (webView5 == null) { Checks.throwUninitialized("webView"); return; }
        webView5.saveState(outState);
        outState.putString("currentScreen", currentScreen.name());
        outState.putBoolean("splashDismissed", splashDismissed);
        outState.putString("lastFailedUrl", lastFailedUrl);
        outState.putLong("splashShownAt", splashShownAt);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CallState callState = PhoneCall.state;
        // initContext is given this activity on every start.
        PhoneCall.initContext(this);
        // Registers the "app" client; released in onStop.
        Handler registryHandler = CallRegistry.handler;
        // Adds the "app" entry on each start. A session is opened only when none exists, so
        // repeated starts reuse it.
        CallRegistry.clients.add("app");
        if (CallRegistry.session == null) {
            CallRegistry.openSession();
        }
    }

    @Override
    public final void onStop() {
        Handler registryHandler = CallRegistry.handler;
        // Released before super.onStop, the reverse of onStart, where the entry is added after
        // super.onStart.
        CallRegistry.release("app");
        super.onStop();
    }
}
