package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.activity.ActivityListActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;

/**
 * Drives the top bar of the native tab screens: signed-in or join state, the bell badge, the
 * member's avatar, the menu and the now-playing pill.
 */
public final class ChromeController {
    /** The controller of the screen shown last; cleared when the member logs out. */
    public static ChromeController instance;

    /** The screen (a fragment) whose top bar this is. */
    public final Object fragment;
    /** The screen's TopbarBinding. */
    public final Object topbar;
    /** Runs after the member logged out from the menu. */
    public final Object onLoggedOut;
    /** The now-playing pill's animator (one object under the three names the screens use). */
    public Object KIND_5;
    public Object animator;
    public Object headerAnimator;
    /** The signed-in state to show, once known (a Boolean). */
    public Object pendingValue;
    /** A request to show the state came before the state was known. */
    public boolean deferred;

    public ChromeController(Object fragment, TopbarBinding topbar, Action2 onLoggedOut) {
        this.fragment = fragment;
        this.topbar = topbar;
        this.onLoggedOut = onLoggedOut;
    }

    /** Wires the bar's buttons and the pill; the pill stays hidden until something plays. */
    public final void attach() {
        TopbarBinding bar = (TopbarBinding) topbar;
        NowPlayingAnimator pill = new NowPlayingAnimator((NowPlayingBinding) bar.nowPlayingPill);
        KIND_5 = pill;
        animator = pill;
        headerAnimator = pill;
        pill.setActive(false);
        ((View) bar.topbarAvatar).setOnClickListener(v -> new ProfileActions(this, 1).invoke());
        ((ImageButton) bar.topbarMenuBtn).setOnClickListener(v -> new ProfileActions(this, 2).invoke());
        ((View) bar.topbarPost).setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), ComposePostActivity.class)));
        ((View) bar.topbarBell).setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), ActivityListActivity.class)));
        ((View) bar.topbarJoin).setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), TvHandleStartActivity.class)));
        instance = this;
        new ProfileActions(this, 0).invoke();
    }

    public final void setup() {
        attach();
    }

    public final void setUp() {
        attach();
    }

    /** Shows the signed-in group (avatar, bell, menu) or the Join button. */
    public final void setLoggedIn(boolean loggedIn) {
        pendingValue = Boolean.valueOf(loggedIn);
        applyPending();
    }

    public final void setSignedIn(boolean signedIn) {
        setLoggedIn(signedIn);
    }

    /** Applies the known signed-in state to the bar. */
    public final void applyPending() {
        Boolean loggedIn = (Boolean) pendingValue;
        if (loggedIn == null) {
            deferred = true;
            return;
        }
        deferred = false;
        TopbarBinding bar = (TopbarBinding) topbar;
        ((LinearLayout) bar.topbarLoggedInGroup).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        ((TextView) bar.topbarJoin).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
    }

    /** The bell badge shows the unread notifications ("99+" above 99), hidden at 0. */
    public final void setBadges(int unreadMessages, int unreadNotifications) {
        TextView badge = (TextView) ((TopbarBinding) topbar).topbarBellBadge;
        if (unreadNotifications <= 0) {
            badge.setVisibility(View.GONE);
            return;
        }
        badge.setText(unreadNotifications > 99 ? "99+" : String.valueOf(unreadNotifications));
        badge.setVisibility(View.VISIBLE);
    }

    /** Shows the member's photo, or the fallback icon while there is none. */
    public final void setProfile(String avatarUrl, String photoPos) {
        TopbarBinding bar = (TopbarBinding) topbar;
        ImageView photo = (ImageView) bar.topbarAvatarPhoto;
        ImageView fallback = (ImageView) bar.topbarAvatarFallbackIcon;
        if (avatarUrl == null || Strings.isBlank(avatarUrl)) {
            photo.setVisibility(View.GONE);
            fallback.setVisibility(View.VISIBLE);
            return;
        }
        String url = avatarUrl.startsWith("http://") || avatarUrl.startsWith("https://")
                ? avatarUrl : AppBackend.url().concat(avatarUrl);
        fallback.setVisibility(View.GONE);
        photo.setVisibility(View.VISIBLE);
        ImageRequestBuilder request = new ImageRequestBuilder(photo.getContext());
        request.data = url;
        request.target(photo);
        ImageLoaders.imageLoader(photo.getContext()).enqueue(request.build());
    }

    public final void updateProfile(String avatarUrl, String photoPos) {
        setProfile(avatarUrl, photoPos);
    }
}
