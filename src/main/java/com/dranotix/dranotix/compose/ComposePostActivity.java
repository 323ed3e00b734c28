package com.dranotix.dranotix.compose;

import unnamed.BaseActivity;

/**
 * The post composer. Started: only the state it hands back to the main screen is written yet
 * (the screen itself is not).
 */
public final class ComposePostActivity extends BaseActivity {
    /** Set when a post was just published; the main screen then opens My Posts and clears it. */
    public static boolean justPosted;
    /** Companion flags the callers read into unused locals (always false). */
    public static boolean COMPANION_FLAG, flag, sInitialized, isShowing, isOpen, isActive, DEFAULT_FLAG;
}
