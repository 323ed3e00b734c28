package com.dranotix.dranotix.profile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dranotix.meetup.R;

import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.CallbackAdapter2;
import unnamed.ClickHandler2;
import unnamed.FeedApi;
import unnamed.LayoutChangeDispatcher;
import unnamed.MultiActionCallback;
import unnamed.ScreenBinding;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.TimelineActionHandler2;

/**
 * A profile photo full screen, with the owner's handle above it. The "handle", "photo_url" and
 * "logged_in" extras say whose photo, where it is and whether the viewer is signed in; without a
 * photo the screen closes.
 */
public final class ProfilePhotoActivity extends BaseActivity {
    public static final String TAG = "ProfilePhotoActivity";
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** Whether the viewer of the last photo was signed in with a handle. */
    public static boolean hasHandle;

    public String handle;
    public String photoUrl;
    /** The screen's views: its root, header, photo view and bottom bar. */
    public ScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_photo);
        this.handle = getIntent().getStringExtra("handle");
        this.photoUrl = getIntent().getStringExtra("photo_url");
        hasHandle = getIntent().getBooleanExtra("logged_in", false);
        if (this.photoUrl == null || this.photoUrl.trim().isEmpty()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.photoTitle)).setText(this.handle != null ? "@" + this.handle : "");
        // ClickHandler2's default kind (any outside 0 to 28) closes the photo screen.
        findViewById(R.id.photoBack).setOnClickListener(new ClickHandler2(29, this));
        ImageView view = findViewById(R.id.photoView);
        this.binding = new ScreenBinding(findViewById(R.id.photoRoot));
        this.binding.header = findViewById(R.id.photoHeader);
        this.binding.photoView = view;
        BottomNavBinding bar = BottomNavBinding.bind(findViewById(R.id.photoBottomNav));
        this.binding.bottomBar = new ScreenBinding(bar.rootView);
        this.binding.bottomBar.bottomNav = bar.navView;
        bar.navView.setLoggedIn(hasHandle);
        // A bar tab closes the photo and the main screen shows it (TimelineActionHandler2 6).
        bar.navView.setOnItemClick(new TimelineActionHandler2(hasHandle, this));
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new CallbackAdapter2(20, this));
        view.addOnLayoutChangeListener(new LayoutChangeDispatcher(7, this));
        ImageRequestBuilder builder = new ImageRequestBuilder(this);
        builder.data = ProfileActivity.absolute(this.photoUrl);
        ImageLoaders.getLoader(this).enqueue(builder.target(view).placeholder(R.drawable.bg_image_placeholder).build());
    }

    /** The bar's unread chats badge, fresh on each return (MultiActionCallback 26). */
    @Override
    protected final void onResume() {
        super.onResume();
        FeedApi.fetchAsync(new MultiActionCallback(26, this));
    }
}
