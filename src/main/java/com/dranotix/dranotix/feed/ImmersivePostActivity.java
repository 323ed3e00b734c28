package com.dranotix.dranotix.feed;

import unnamed.BaseActivity;

/**
 * The immersive post viewer. Started: only the state it hands back to the main screen is written
 * yet (the screen itself, its adapter and bottom navigation are not).
 */
public final class ImmersivePostActivity extends BaseActivity {
    public static final String TAG = "ImmersivePostActivity";
    /** Same as {@link #TAG}. */
    public static final String companionTag = TAG;
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** A profile the main screen should open when it comes back, or null. */
    public static String pendingHandle;
    /** Where the main screen returns to after that profile, or null. */
    public static String pendingReturnTarget;
    /** Whether the viewer has a TV handle (the Updates tab needs one). */
    public static boolean hasHandle;
}
