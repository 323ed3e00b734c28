package com.dranotix.dranotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.Button;
import android.widget.TextView;

import com.dranotix.dranotix.feed.ImmersivePostActivity;
import com.dranotix.dranotix.tv.LiveAudioService;
import com.dranotix.meetup.R;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendRule;
import server.Seed;
import server.Store;
import unnamed.AppBackend;
import unnamed.ExecutorHolder;

/** The launcher: splash, the tabs it switches in with the stand-in backend's items; the error page and its Retry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public BackendRule backend = new BackendRule();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void launcherShowsSplashAndLoadsTheFeedFromTheBackend() throws Exception {
        // Before the window shows: setup()'s idle runs the feed's bottom-nav pulse (Robolectric caps its
        // endless repeat at 2 x 1.9 s), past the splash's 3.4 s minimum.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).create().start().postCreate(null).resume().get();

        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
        backend.await(() -> backend.called("GET /meetup/feed/api"));
    }

    /**
     * On an install not from the store the update sheet shows the backend's newest release; its
     * "Don't show" holds on the next start (a new process: the check runs once a process).
     */
    @Test
    public void updateSheetShowsReleaseAndDontShowIsKept() throws Exception {
        Seed.seed(backend.store());
        MainActivity.installChecked = false;
        Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.updDontShowBtn) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.updDontShowBtn).performClick();
        assertFalse(sheet.isShowing());

        MainActivity.installChecked = false;
        Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        ExecutorHolder.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        assertEquals(2, backend.server.requests().stream().filter(r -> r.startsWith("GET /app/version.json")).count());
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    /** The splash shows the backend's faces and keeps each for the next start's splash. */
    @Test
    public void splashShowsBackendFacesAndKeepsThem() throws Exception {
        Store store = backend.store();
        synchronized (store) {
            store.createUser("dan", "Dan").avatarUrl = store.saveMedia("image/png", com.dranotix.dranotix.sella.SellaPhotoViewerActivityTest.png(30, 20));
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        android.widget.ImageView face = (android.widget.ImageView) a.leftIconRow.getChildAt(0);
        backend.await(() -> face.getDrawable() != null);
        java.io.File kept = new java.io.File(a.getCacheDir(), "splash_faces/0.jpg");
        backend.await(() -> kept.length() > 0);
    }

    /** On Android 13 and later the launcher asks for the notification permission it has not been given. */
    @Test
    public void launcherAsksForNotificationPermission() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.POST_NOTIFICATIONS"));
    }

    @Test
    public void failedMainFrameShowsErrorPageAndRetryReloadsIt() throws Exception {
        String url = AppBackend.url() + "/help";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());

        failMainFrame(activity, url);

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean online = cm.getNetworkCapabilities(cm.getActiveNetwork()) != null;
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(activity.getString(online ? R.string.err_generic_title : R.string.err_offline_title),
                activity.errorTitle.getText().toString());

        Button retry = findButton(activity.errorView, activity.getString(R.string.retry));
        assertNotNull(retry);
        activity.webView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
    }

    /** The WebView reports that the main page at url failed to load. */
    private static void failMainFrame(MainActivity activity, String url) {
        WebResourceRequest request = mainFrame(url);
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, request, error);
    }

    /** A main-frame request of the page for url. */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** A link in the web page to the meetup home switches in the native Browse screen, as its deep link does. */
    @Test
    public void webPageLinkToMeetupHomeOpensBrowse() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + "/help"))).setup().get();
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, mainFrame(AppBackend.url() + "/meetup")));
        assertEquals(unnamed.NavTab.NATIVE_BROWSE, a.currentScreen);
    }

    /** A link in the web page to the settings opens the native Settings screen. */
    @Test
    public void webPageLinkToSettingsOpensSettings() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + "/help"))).setup().get();
        assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, mainFrame(AppBackend.url() + "/meetup/settings/")));
        assertEquals(com.dranotix.dranotix.profile.SettingsActivity.class.getName(), nextScreen(a).getComponent().getClassName());
    }

    /** Offline, the error page says so; once a network is back the page loads again by itself. */
    @Test
    public void offlineErrorPageReloadsWhenNetworkReturns() throws Exception {
        String url = AppBackend.url() + "/help";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        shadowOf(cm).setDefaultNetworkActive(false);
        failMainFrame(activity, url);
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(activity.getString(R.string.err_offline_title), activity.errorTitle.getText().toString());

        activity.webView.loadUrl("about:blank");
        shadowOf(cm).setDefaultNetworkActive(true);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(network);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.errorView.getVisibility());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
    }

    /** Links into the app reach the main screen and open their native screens over it, with the ids they carry. */
    @Test
    public void deepLinksOpenNativeScreens() {
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.meetapp.example/meetup/live/7")), 0).activityInfo.name);
        assertEquals(7L, assertOpens("/meetup/live/7", "com.dranotix.dranotix.live.LiveViewerActivity").getLongExtra("live_id", 0));
        assertEquals(12L, assertOpens("/meetup/chat/12", "com.dranotix.dranotix.chat.ChatThreadActivity").getLongExtra("conversation_id", 0));
        assertEquals(3L, assertOpens("/meetup/rooms/3", "com.dranotix.dranotix.chat.RoomThreadActivity").getLongExtra("room_id", 0));
        assertEquals("alice", assertOpens("/meetup/alice", "com.dranotix.dranotix.profile.ProfileActivity").getStringExtra("handle"));
        assertEquals("/tv", assertOpens("/tv-handle?next=/tv", "com.dranotix.dranotix.auth.TvHandleStartActivity").getStringExtra("next"));
        assertOpens("/meetup/clips", "com.dranotix.dranotix.feed.ImmersivePostActivity");
    }

    /** Links to the meetup settings and search are no handles: no profile opens for them, the page loads. */
    @Test
    public void settingsAndSearchLinksOpenNoProfile() {
        for (String path : new String[] {"/meetup/settings", "/meetup/search"}) {
            MainActivity a = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + path))).setup().get();
            assertEquals(path, null, nextScreen(a));
            assertEquals(AppBackend.url() + path, shadowOf(a.webView).getLastLoadedUrl());
        }
    }

    /** A post's link (the app's share link) opens that post in the post viewer. */
    @Test
    public void postLinkOpensThePost() throws Exception {
        Store store = backend.store();
        long id;
        synchronized (store) {
            id = store.addPost(store.createUser("dan", "Dan").id, "text", "Anyone selling a bike?").id;
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + "/meetup/p/" + id));
        MainActivity a = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent[] started = new Intent[1];
        backend.await(() -> (started[0] = nextScreen(a)) != null);
        assertEquals(com.dranotix.dranotix.feed.ImmersivePostActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("posts").contains("\"id\":" + id));
    }

    /** The web page's file input gets the picked file; a download opens in another app; the page's share sends its link. */
    @Test
    public void webPageFileChooserDownloadAndShare() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        Uri[][] answer = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"application/pdf"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        assertTrue(shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, uris -> answer[0] = uris, params));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri doc = Uri.parse("content://com.example.files/doc/1");
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(doc));
        assertEquals(doc, answer[0][0]);

        String file = AppBackend.url() + "/files/menu.pdf";
        shadowOf(a.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());

        ((unnamed.ShareBridge) shadowOf(a.webView).getJavascriptInterface("DRANOTIX")).share(file);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(file, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A web file input without an accept attribute (one blank type) offers the camera beside the files. */
    @Test
    public void webPageFileInputWithoutTypesOffersTheCamera() throws Exception {
        com.dranotix.dranotix.editor.EditorMedia.forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {""}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        assertTrue(shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, uris -> { }, params));
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        android.os.Parcelable[] offered = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertNotNull(offered);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, ((Intent) offered[0]).getAction());
    }

    /** A download no app on the phone can open is answered with a message (DownloadStarter 1). */
    @Test
    public void webPageDownloadNoAppCanOpenSaysSo() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(a.webView).getDownloadListener().onDownloadStart(AppBackend.url() + "/files/menu.pdf", "", "", "application/pdf", 10);
        assertEquals("No app found to open this link", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Opens the launcher with a link to path and returns the screen it started, which must be cls. */
    private static Intent assertOpens(String path, String cls) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppBackend.url() + path));
        MainActivity a = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(path, started);
        assertEquals(path, cls, started.getComponent().getClassName());
        return started;
    }

    /** The intent the app's own notifications send to open a path on the main screen. */
    private static MainActivity openPath(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", path);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void awaitShown(MainActivity a, String text) throws Exception {
        backend.await(() -> shows(a.findViewById(R.id.native_feed_container), text));
    }

    /** The launcher opens the feed tab; it shows the backend's posts. */
    @Test
    public void feedTabShowsBackendPosts() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
    }

    /** A post at least half on screen counts as viewed; the feed's tick reports it to the backend. */
    @Test
    public void feedReportsViewedPosts() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        backend.await(() -> backend.called("POST /meetup/clips/views"));
        Store store = backend.store();
        backend.await(() -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) if (p.body != null && p.body.startsWith("Meetup this Saturday")) return p.views > 0;
                return false;
            }
        });
    }

    /** The feed's live task shows the TV's now-playing title and its votes in the header card. */
    @Test
    public void feedHeaderShowsNowPlayingAndVotes() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            store.nowPlaying().votes.put(store.userByHandle("amani").id, "like");
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        backend.await(() -> {
            View card = a.findViewById(R.id.native_feed_container).findViewById(R.id.headerNowPlaying);
            return card != null && shows(card, "Malaika") && ((TextView) card.findViewById(R.id.nowPlayingLikes)).getText().toString().equals("1");
        });
    }

    /** The feed's "Now playing" card reads by day and at night: its label, title and counts stand out on its dark background. */
    @Test
    public void feedHeaderNowPlayingReadsByDayAndAtNight() throws Exception {
        Seed.seed(backend.store());
        for (String mode : new String[] {"+notnight", "+night"}) {
            RuntimeEnvironment.setQualifiers(mode);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
            View[] card = new View[1];
            backend.await(() -> (card[0] = main.get().findViewById(R.id.native_feed_container).findViewById(R.id.headerNowPlaying)) != null
                    && shows(card[0], "Malaika"));
            int background = main.get().getColor(R.color.dranotix_bg);
            for (int id : new int[] {R.id.nowPlayingLabel, R.id.nowPlayingTitle, R.id.nowPlayingLikes, R.id.nowPlayingDislikes}) {
                int text = ((TextView) card[0].findViewById(id)).getCurrentTextColor();
                assertTrue(mode + " " + Integer.toHexString(text), androidx.core.graphics.ColorUtils.calculateContrast(text, background) >= 4.5);
            }
            main.pause().stop().destroy();
        }
    }

    /** The feed's Following tab shows the posts of the people the user follows, not everyone's. */
    @Test
    public void feedFollowingTabShowsFollowedPeoplesPosts() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            Store.User dan = store.createUser("dan", "Dan");
            store.addPost(dan.id, "text", "Anyone selling a bike?");
        }
        backend.signIn("baraka");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Anyone selling a bike?");
        a.findViewById(R.id.tabFollowing).performClick();
        backend.await(() -> backend.called("GET /meetup/feed/api?tab=following"));
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        backend.await(() -> !shows(a.findViewById(R.id.native_feed_container), "Anyone selling a bike?"));
    }

    /** The feed's search finds people by name: their handle shows in the people strip above the matching posts. */
    @Test
    public void feedSearchFindsPeople() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        a.findViewById(R.id.feedSearchIconBtn).performClick();
        android.widget.EditText input = a.findViewById(R.id.searchInput);
        assertTrue(input.isShown());
        input.setText("bara");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        backend.await(() -> shows(a.findViewById(R.id.searchPeopleRecyclerView), "@baraka"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchPeopleContainer).getVisibility());

        // A person in the strip opens their profile.
        ((ViewGroup) a.findViewById(R.id.searchPeopleRecyclerView)).getChildAt(0).performClick();
        assertEquals("baraka", nextScreen(a).getStringExtra("handle"));
    }

    /** A signed-in user's Updates item on the feed opens the updates tab, not the handle screen. */
    @Test
    public void signedInFeedUpdatesItemOpensUpdates() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("baraka");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        a.findViewById(R.id.navUpdates).performClick();
        assertEquals(null, nextScreen(a));
        assertEquals(unnamed.NavTab.NATIVE_UPDATES, a.currentScreen);
    }

    /** The feed's top bar, signed in: Post opens the composer and the bell the activity list. */
    @Test
    public void feedTopBarPostAndBellOpenTheirScreens() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("baraka");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        a.findViewById(R.id.topbarPost).performClick();
        assertEquals(com.dranotix.dranotix.compose.ComposePostActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        a.findViewById(R.id.topbarBell).performClick();
        assertEquals(com.dranotix.dranotix.activity.ActivityListActivity.class.getName(), nextScreen(a).getComponent().getClassName());
    }

    /** Signed out, the feed's top-bar Join opens the same screen as the bottom bar's Join. */
    @Test
    public void signedOutTopBarJoinOpensTheBottomBarsJoinScreen() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        a.findViewById(R.id.navUpdates).performClick();
        String join = nextScreen(a).getComponent().getClassName();
        assertEquals(View.VISIBLE, a.findViewById(R.id.topbarJoin).getVisibility());
        a.findViewById(R.id.topbarJoin).performClick();
        assertEquals(join, nextScreen(a).getComponent().getClassName());
    }

    /** A feed post's repost button: the backend takes the repost and the row shows the count it answers. */
    @Test
    public void feedRepostReachesBackend() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("baraka");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        String text = "Meetup this Saturday at the park, 3pm. Who's in?";
        awaitShown(a, text);
        feedRow(a, text).findViewById(R.id.repostButton).performClick();
        Store store = backend.store();
        backend.await(() -> {
            synchronized (store) {
                for (Store.Post p : store.posts.values()) if (text.equals(p.body)) return p.reposts.size() == 1;
                return false;
            }
        });
        backend.await(() -> "1".contentEquals(((TextView) feedRow(a, text).findViewById(R.id.repostCount)).getText()));
    }

    /** Signed out, the backend refuses the feed's repost: the row puts the count back and a hint says to sign in. */
    @Test
    public void signedOutFeedRepostIsPutBack() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        String text = "Meetup this Saturday at the park, 3pm. Who's in?";
        awaitShown(a, text);
        feedRow(a, text).findViewById(R.id.repostButton).performClick();
        backend.await(() -> "Sign in with an active TV handle to do that".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("0", ((TextView) feedRow(a, text).findViewById(R.id.repostCount)).getText().toString());
    }

    /** A comment sent from the post viewer's sheet counts on the feed row once the feed is back. */
    @Test
    public void feedRowCountsCommentMadeInViewer() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("baraka");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        MainActivity a = main.get();
        String text = "Meetup this Saturday at the park, 3pm. Who's in?";
        awaitShown(a, text);
        feedRow(a, text).findViewById(R.id.commentButton).performClick();
        main.pause().stop();
        Activity viewer = Robolectric.buildActivity(ImmersivePostActivity.class, nextScreen(a)).setup().get();
        viewer.findViewById(R.id.pageCommentButton).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.csInput)).setText("Count me in");
        sheet.findViewById(R.id.csSendBtn).performClick();
        backend.await(() -> ((TextView) sheet.findViewById(R.id.csInput)).length() == 0);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        viewer.finish();
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) feedRow(a, text).findViewById(R.id.commentCount)).getText().toString());
    }

    /** Pulling the feed down reloads it: a post made since shows. */
    @Test
    public void feedPullToRefreshShowsNewPosts() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Meetup this Saturday at the park, 3pm. Who's in?");
        Store store = backend.store();
        synchronized (store) {
            store.addPost(store.userByHandle("amani").id, "text", "Fresh news from the park");
        }
        View swipe = a.findViewById(R.id.native_feed_container).findViewById(R.id.swipeRefresh);
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        awaitShown(a, "Fresh news from the park");
    }

    /** A post header's Follow follows its author: the backend records it and the button goes. */
    @Test
    public void feedFollowButtonFollowsAuthor() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            store.addPost(store.createUser("dan", "Dan").id, "text", "Anyone selling a bike?");
        }
        Store.User me = backend.signIn("baraka");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        awaitShown(a, "Anyone selling a bike?");
        View follow = feedRow(a, "Anyone selling a bike?").findViewById(R.id.postHeaderFollow);
        assertTrue(follow.isShown());
        follow.performClick();
        backend.await(() -> !feedRow(a, "Anyone selling a bike?").findViewById(R.id.postHeaderFollow).isShown());
        assertNotNull(withText(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "You started following @dan"));
        synchronized (store) {
            assertTrue(me.following.contains(store.userByHandle("dan").id));
        }
    }

    /** The feed's row (the list's child) that shows text. */
    private static View feedRow(MainActivity a, String text) {
        View v = withText(a.findViewById(R.id.native_feed_container), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next screen the activity started, past the permission requests. */
    private static Intent nextScreen(Activity a) {
        Intent started = shadowOf(a).getNextStartedActivity();
        while (started != null && started.getComponent() == null) started = shadowOf(a).getNextStartedActivity();
        return started;
    }

    /** /meetup switches in the browse tab with the backend's people. */
    @Test
    public void browseTabShowsBackendPeople() throws Exception {
        Seed.seed(backend.store());
        awaitShown(openPath("/meetup"), "Runs the Saturday meetups");
    }

    /** Pulling the browse grid down reloads it (CallbackAdapter2 12): a person who joined since shows. */
    @Test
    public void browsePullToRefreshShowsNewPeople() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = openPath("/meetup");
        awaitShown(a, "Runs the Saturday meetups");
        synchronized (backend.store()) {
            backend.store().createUser("zed", "Zed").bio = "Just joined";
        }
        View v = a.findViewById(R.id.browseRecyclerView);
        while (!(v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) v = (View) v.getParent();
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
        awaitShown(a, "Just joined");
    }

    /** Scrolling the browse grid to its end loads the next page of people (ApiTask2 6). */
    @Test
    public void browseGridLoadsNextPage() throws Exception {
        synchronized (backend.store()) {
            for (int i = 0; i < 25; i++) backend.store().createUser("person" + i, "Person " + i).bio = "Bio " + i;
        }
        MainActivity a = openPath("/meetup");
        awaitShown(a, "Bio 24");
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.browseRecyclerView);
        grid.scrollBy(0, 100000);
        backend.await(() -> backend.called("GET /meetup/browse/api?page=2"));
        backend.await(() -> {
            grid.scrollBy(0, 100000);
            return shows(a.findViewById(R.id.native_feed_container), "Bio 0");
        });
    }

    /** Back on My Posts from Browse with the Saved tab picked, the empty Saved list says so. */
    @Test
    public void myPostsSavedTabKeepsItsEmptyStateAfterBrowse() throws Exception {
        Seed.seed(backend.store());
        backend.signIn("baraka");
        MainActivity a = openPath("/meetup");
        awaitShown(a, "Runs the Saturday meetups");
        a.findViewById(R.id.tabMyPostsContainer).performClick();
        View saved = a.findViewById(R.id.native_feed_container).findViewWithTag(unnamed.ProfileTab.SAVED);
        saved.performClick();
        String empty = "No saved posts yet. Tap the bookmark on a post to keep it here.";
        awaitShown(a, empty);
        a.findViewById(R.id.tabBrowseContainer).performClick();
        awaitShown(a, "Runs the Saturday meetups");
        a.findViewById(R.id.tabMyPostsContainer).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(a.findViewById(R.id.native_feed_container), empty));
    }

    /** /meetup/chat switches in the chat inbox with the user's conversations. */
    @Test
    public void chatTabShowsBackendConversations() throws Exception {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        synchronized (store) {
            Store.User bob = store.createUser("bob", "Bob");
            Store.Conversation c = new Store.Conversation();
            c.id = store.nextId();
            c.userA = alice.id;
            c.userB = bob.id;
            c.accepted = true;
            store.conversations.put(c.id, c);
            store.addMessage(c.messages, bob.id, "See you at the park");
        }
        awaitShown(openPath("/meetup/chat"), "See you at the park");
    }

    /** Alice signed in, following Bob, whose text status "Morning run" is up for a day. */
    private Store.Status bobsStatusForAlice() {
        Store.User alice = backend.signIn("alice");
        Store store = backend.store();
        Store.Status st = new Store.Status();
        synchronized (store) {
            Store.User bob = store.createUser("bob", "Bob");
            alice.following.add(bob.id);
            st.id = store.nextId();
            st.userId = bob.id;
            st.kind = "text";
            st.body = "Morning run";
            st.createdAt = store.now();
            st.expiresAt = st.createdAt + 86_400_000L;
            store.statuses.put(st.id, st);
        }
        return st;
    }

    /** /meetup/updates switches in the updates tab with followed people's statuses. */
    @Test
    public void updatesTabShowsBackendStatuses() throws Exception {
        bobsStatusForAlice();
        awaitShown(openPath("/meetup/updates"), "Bob");
    }

    /** A status link fetches that status (MeetupApiTask, ApiRequest 21) and opens it in the status viewer. */
    @Test
    public void statusLinkOpensTheStatus() throws Exception {
        Store.Status st = bobsStatusForAlice();
        MainActivity a = openPath("/meetup/status/item/" + st.id);
        Intent[] started = new Intent[1];
        backend.await(() -> (started[0] = nextScreen(a)) != null && started[0].getComponent().getClassName().endsWith("StatusViewerActivity"));
        assertTrue(started[0].getStringExtra("groups").contains("Morning run"));
    }

    /** /tv switches in the TV chat with the backend's comments; a tapped @handle opens that profile (TaskDispatcher 17). */
    @Test
    public void tvTabShowsBackendComments() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            Store.TvComment c = new Store.TvComment();
            c.id = store.nextId();
            c.userId = store.userByHandle("amani").id;
            c.body = "Play it again @baraka";
            c.sid = store.nowPlaying().sid;
            c.createdAt = store.now();
            store.tvComments.add(c);
        }
        // The tab also connects to the live audio service, which can't play its HLS stream here
        // (media3's HLS module isn't served): the host refuses the bind, as for a missing service.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), LiveAudioService.class));
        MainActivity a = openPath("/tv");
        awaitShown(a, "Play it again @baraka");
        TextView body = (TextView) withText(a.findViewById(R.id.native_feed_container), "Play it again @baraka");
        ((android.text.Spanned) body.getText()).getSpans(0, body.length(), android.text.style.ClickableSpan.class)[0].onClick(body);
        assertEquals("baraka", nextScreen(a).getStringExtra("handle"));
    }

    /** The TV chat follows its loaded comments with the backend's sponsor card; a tap opens its link. */
    @Test
    public void tvChatSponsorCardOpensItsLink() throws Exception {
        Seed.seed(backend.store());
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName(RuntimeEnvironment.getApplication(), LiveAudioService.class));
        MainActivity a = openPath("/tv");
        awaitShown(a, "Shop now  \u203a");
        feedRow(a, "Shop now  \u203a").performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        while (!Intent.ACTION_VIEW.equals(opened.getAction())) opened = shadowOf(a).getNextStartedActivity();
        assertEquals(AppBackend.url() + "/meetup/sella", opened.getDataString());
        backend.await(() -> backend.called("POST /meetup/tv/ads/event"));
    }

    /** The bottom bar's Sella item switches in Sella browse with the backend's listings. */
    @Test
    public void sellaTabFromBottomNavShowsBackendListings() throws Exception {
        Seed.seed(backend.store());
        Store store = backend.store();
        synchronized (store) {
            Store.Listing l = new Store.Listing();
            l.id = store.nextId();
            l.userId = store.userByHandle("amani").id;
            l.slug = "tecno-spark";
            l.title = "Tecno Spark 10";
            l.price = 9000L;
            l.category = "phones";
            l.countyId = 1;
            l.createdAt = store.now();
            l.photoUrls.add(store.saveMedia("image/png", com.dranotix.dranotix.sella.SellaPhotoViewerActivityTest.png(30, 20)));
            store.listings.put(l.id, l);
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        backend.await(() -> a.findViewById(R.id.navSella) != null);
        a.findViewById(R.id.navSella).performClick();
        awaitShown(a, "Tecno Spark 10");
        // The card's photo, a path on the backend, loads from it.
        android.widget.ImageView photo = ((unnamed.PostCardHolder) ((androidx.recyclerview.widget.RecyclerView)
                a.findViewById(R.id.sellaGrid)).findViewHolderForAdapterPosition(0)).photo;
        backend.await(() -> photo.getDrawable() != null);

        // A card of the grid opens its listing.
        ((ViewGroup) a.findViewById(R.id.sellaGrid)).getChildAt(0).performClick();
        assertEquals("tecno-spark", nextScreen(a).getStringExtra("slug"));
    }

    /** Signed out, the Browse and Updates screens' bottom-bar Join opens the handle start screen, as the feed's does. */
    @Test
    public void signedOutBrowseAndUpdatesJoinOpenHandleStart() throws Exception {
        Seed.seed(backend.store());
        MainActivity a = openPath("/meetup");
        awaitShown(a, "Runs the Saturday meetups");
        a.findViewById(R.id.navUpdates).performClick();
        assertEquals(com.dranotix.dranotix.auth.TvHandleStartActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        MainActivity u = openPath("/meetup/updates");
        backend.await(() -> backend.called("GET /meetup/status/feed"));
        ShadowLooper.idleMainLooper();
        u.findViewById(R.id.navUpdates).performClick();
        assertEquals(com.dranotix.dranotix.auth.TvHandleStartActivity.class.getName(), nextScreen(u).getComponent().getClassName());
    }

    private static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
