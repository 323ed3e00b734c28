/*
 * Holds the top bar's parts in untyped Object fields, filled in one of two ways. bind searches a
 * root view for each required id in a fixed order, remembering the last id tried. The first lookup
 * that returns null ends the search, and SwitchDispatcher.throwNullPointer is called with that
 * id's resource name. The second constructor puts dependency providers built from a ComponentGraph
 * into the same fields. Three of those providers are empty placeholders that get their targets
 * attached later in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

public final class TopbarBinding {
    /**
     * The fields are typed Object because the graph constructor stores providers in them, so
     * callers must cast back to whatever the chosen constructor stored.
     */
    public final Object rootView;
    /**
     * From bind this holds a NowPlayingBinding wrapping the pill view, not the raw view.
     */
    public final Object nowPlayingPill;
    public final Object searchClearBtn;
    public final Object searchInput;
    public final Object topbarAvatar;
    public final Object topbarAvatarFallbackIcon;
    public final Object topbarAvatarPhoto;
    public final Object topbarBell;
    public final Object topbarBellBadge;
    public final Object topbarInlineTitle;
    public final Object topbarJoin;
    public final Object topbarLoggedInGroup;
    public final Object topbarLogo;
    public final Object topbarMainRow;
    public final Object topbarMenuBtn;
    public final Object topbarPost;
    public final Object topbarSearchBar;
    public final Object topbarSearchCloseBtn;
    public final Object topbarSpacer;

    /**
     * Stores each view exactly as given, with no checks; bind calls this only after every lookup
     * has returned a non-null view.
     */
    public TopbarBinding(LinearLayout rootView, NowPlayingBinding nowPlayingPill, ImageView searchClearBtn, EditText searchInput, FrameLayout topbarAvatar, ImageView topbarAvatarFallbackIcon, ImageView topbarAvatarPhoto, FrameLayout topbarBell, TextView topbarBellBadge, TextView topbarInlineTitle, TextView topbarJoin, LinearLayout topbarLoggedInGroup, ImageView topbarLogo, LinearLayout topbarMainRow, ImageButton topbarMenuBtn, LinearLayout topbarPost, LinearLayout topbarSearchBar, ImageView topbarSearchCloseBtn, View topbarSpacer) {
        this.rootView = rootView;
        this.nowPlayingPill = nowPlayingPill;
        this.searchClearBtn = searchClearBtn;
        this.searchInput = searchInput;
        this.topbarAvatar = topbarAvatar;
        this.topbarAvatarFallbackIcon = topbarAvatarFallbackIcon;
        this.topbarAvatarPhoto = topbarAvatarPhoto;
        this.topbarBell = topbarBell;
        this.topbarBellBadge = topbarBellBadge;
        this.topbarInlineTitle = topbarInlineTitle;
        this.topbarJoin = topbarJoin;
        this.topbarLoggedInGroup = topbarLoggedInGroup;
        this.topbarLogo = topbarLogo;
        this.topbarMainRow = topbarMainRow;
        this.topbarMenuBtn = topbarMenuBtn;
        this.topbarPost = topbarPost;
        this.topbarSearchBar = topbarSearchBar;
        this.topbarSearchCloseBtn = topbarSearchCloseBtn;
        this.topbarSpacer = topbarSpacer;
    }

    /**
     * Runs nineteen lookups with findViewByIdRecursive and returns a binding only if all succeed.
     * topbarSearchRow is one of them but is not stored.
     */
    public static TopbarBinding bind(View rootView) {
        // each lookup records its id so a missing view can be reported by name
        int nowPlayingPill = R.id.nowPlayingPill;
        // The pill view is wrapped by NowPlayingBinding.bind right away, before the next id is
        // looked up.
        View pill = MediaUtils2.findViewByIdRecursive(rootView, R.id.nowPlayingPill);
        if (pill != null) {
            NowPlayingBinding pillBinding = NowPlayingBinding.bind(pill);
            // Each step sets the id before its lookup, so if the search-clear button is missing,
            // nowPlayingPill still holds R.id.searchClearBtn when the error is raised.
            nowPlayingPill = R.id.searchClearBtn;
            // The casts assume each id names the widget type shown; a view of another type throws
            // ClassCastException instead of reaching the missing-view report.
            ImageView clearBtn = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, R.id.searchClearBtn);
            if (clearBtn != null) {
                nowPlayingPill = R.id.searchInput;
                EditText input = (EditText) MediaUtils2.findViewByIdRecursive(rootView, R.id.searchInput);
                if (input != null) {
                    nowPlayingPill = R.id.topbarAvatar;
                    FrameLayout avatar = (FrameLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarAvatar);
                    if (avatar != null) {
                        nowPlayingPill = R.id.topbarAvatarFallbackIcon;
                        ImageView fallbackIcon = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarAvatarFallbackIcon);
                        if (fallbackIcon != null) {
                            nowPlayingPill = R.id.topbarAvatarPhoto;
                            ImageView avatarPhoto = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarAvatarPhoto);
                            if (avatarPhoto != null) {
                                nowPlayingPill = R.id.topbarBell;
                                FrameLayout bell = (FrameLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarBell);
                                if (bell != null) {
                                    nowPlayingPill = R.id.topbarBellBadge;
                                    TextView bellBadge = (TextView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarBellBadge);
                                    if (bellBadge != null) {
                                        nowPlayingPill = R.id.topbarInlineTitle;
                                        TextView inlineTitle = (TextView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarInlineTitle);
                                        if (inlineTitle != null) {
                                            nowPlayingPill = R.id.topbarJoin;
                                            TextView join = (TextView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarJoin);
                                            if (join != null) {
                                                nowPlayingPill = R.id.topbarLoggedInGroup;
                                                LinearLayout loggedInGroup = (LinearLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarLoggedInGroup);
                                                if (loggedInGroup != null) {
                                                    nowPlayingPill = R.id.topbarLogo;
                                                    ImageView logo = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarLogo);
                                                    if (logo != null) {
                                                        nowPlayingPill = R.id.topbarMainRow;
                                                        LinearLayout mainRow = (LinearLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarMainRow);
                                                        if (mainRow != null) {
                                                            nowPlayingPill = R.id.topbarMenuBtn;
                                                            ImageButton menuBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarMenuBtn);
                                                            if (menuBtn != null) {
                                                                nowPlayingPill = R.id.topbarPost;
                                                                LinearLayout post = (LinearLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarPost);
                                                                if (post != null) {
                                                                    nowPlayingPill = R.id.topbarSearchBar;
                                                                    LinearLayout searchBar = (LinearLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarSearchBar);
                                                                    if (searchBar != null) {
                                                                        nowPlayingPill = R.id.topbarSearchCloseBtn;
                                                                        ImageView searchCloseBtn = (ImageView) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarSearchCloseBtn);
                                                                        if (searchCloseBtn != null) {
                                                                            // topbarSearchRow must be present for bind to
                                                                            // succeed, yet it is dropped afterwards because the
                                                                            // constructor has no parameter for it.
                                                                            nowPlayingPill = R.id.topbarSearchRow;
                                                                            LinearLayout searchRow = (LinearLayout) MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarSearchRow);
                                                                            if (searchRow != null) {
                                                                                nowPlayingPill = R.id.topbarSpacer;
                                                                                // The spacer is kept as a plain View, so any view
                                                                                // type passes here.
                                                                                View spacer = MediaUtils2.findViewByIdRecursive(rootView, R.id.topbarSpacer);
                                                                                if (spacer != null) {
                                                                                    // rootView is cast to LinearLayout, so the root
                                                                                    // itself must be a LinearLayout even when every
                                                                                    // child lookup succeeds.
                                                                                    return new TopbarBinding((LinearLayout) rootView, pillBinding, clearBtn, input, avatar, fallbackIcon, avatarPhoto, bell, bellBadge, inlineTitle, join, loggedInGroup, logo, mainRow, menuBtn, post, searchBar, searchCloseBtn, spacer);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; getResourceName turns the last stored id into its
        // resource name, so a missing bell view is reported under R.id.topbarBell.
        SwitchDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(nowPlayingPill)));
        return null;
    }

    /**
     * Puts providers into the same fields: each IndexedProvider gets the graph, this object, an
     * index and 9, and each index from 0 to 17 is used exactly once across the eighteen provider
     * fields.
     */
    public TopbarBinding(ComponentGraph graph, GraphModule module) {
        // In this mode rootView holds the GraphModule, not a view.
        rootView = module;
        nowPlayingPill = CachingProvider.of(new IndexedProvider(graph, this, 2, 9));
        searchClearBtn = CachingProvider.of(new IndexedProvider(graph, this, 1, 9));
        searchInput = CachingProvider.of(new IndexedProvider(graph, this, 4, 9));
        // These three DelegatingProviders start with no target; attach fills them in further down,
        // after other providers have been built.
        topbarSearchBar = new DelegatingProvider(18, false);
        topbarSearchCloseBtn = new DelegatingProvider(18, false);
        topbarSpacer = new DelegatingProvider(18, false);
        topbarAvatar = CachingProvider.of(new IndexedProvider(graph, this, 9, 9));
        // The caching provider for index 8 becomes the target of the topbarSpacer placeholder, and
        // the next line gives topbarSearchCloseBtn the provider for index 7.
        DelegatingProvider.attach((DelegatingProvider) topbarSpacer, CachingProvider.of(new IndexedProvider(graph, this, 8, 9)));
        DelegatingProvider.attach((DelegatingProvider) topbarSearchCloseBtn, CachingProvider.of(new IndexedProvider(graph, this, 7, 9)));
        topbarAvatarFallbackIcon = CachingProvider.of(new IndexedProvider(graph, this, 10, 9));
        topbarAvatarPhoto = CachingProvider.of(new IndexedProvider(graph, this, 11, 9));
        topbarBell = CachingProvider.of(new IndexedProvider(graph, this, 6, 9));
        topbarBellBadge = CachingProvider.of(new IndexedProvider(graph, this, 5, 9));
        // The last placeholder, topbarSearchBar, is attached here to the provider for index 3,
        // after the bell providers have been built.
        DelegatingProvider.attach((DelegatingProvider) topbarSearchBar, CachingProvider.of(new IndexedProvider(graph, this, 3, 9)));
        topbarInlineTitle = CachingProvider.of(new IndexedProvider(graph, this, 13, 9));
        topbarJoin = CachingProvider.of(new IndexedProvider(graph, this, 14, 9));
        topbarLoggedInGroup = CachingProvider.of(new IndexedProvider(graph, this, 12, 9));
        topbarLogo = CachingProvider.of(new IndexedProvider(graph, this, 15, 9));
        topbarMainRow = CachingProvider.of(new IndexedProvider(graph, this, 17, 9));
        topbarMenuBtn = CachingProvider.of(new IndexedProvider(graph, this, 16, 9));
        // topbarPost takes index 0, which completes the set of indices from 0 to 17.
        topbarPost = CachingProvider.of(new IndexedProvider(graph, this, 0, 9));
    }
}
