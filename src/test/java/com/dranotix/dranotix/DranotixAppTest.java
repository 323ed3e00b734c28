/*
 * Robolectric tests of the app's start-up. One checks that creating the application installs a
 * bundled font, counts a referrer lookup attempt in shared preferences, publishes an image loader
 * with one platform decoder and tracks the resumed activity. The other checks that a start skips
 * the lookup once the attempt count reaches three or the done flag is set.
 */
package com.dranotix.dranotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityTracker;
import unnamed.FontDefaults;
import unnamed.ImageLoaders;
import unnamed.PlatformImageDecoder;
import unnamed.ReferralHelper;

@RunWith(RobolectricTestRunner.class)
public class DranotixAppTest {

    /** The app start sets the bundled font, tries the referrer, publishes the loader and tracks activities. */
    @Test
    public void appStartSetsUpFontReferrerImageLoaderAndTracker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DranotixApp);

        assertNotNull(FontDefaults.regular);
        assertNotSame(Typeface.DEFAULT, FontDefaults.regular);
        assertNotSame(Typeface.DEFAULT_BOLD, FontDefaults.bold);

        SharedPreferences prefs = app.getSharedPreferences("dranotix_referral", 0);
        // The application's onCreate has already run once for this test, so exactly one attempt is
        // counted.
        assertEquals(1, prefs.getInt("install_referrer_attempts", 0));
        // Here the store answers "feature not supported", which ends the lookup for good.
        ReferralHelper.EXECUTOR.submit(() -> { }).get();
        // The flag is set by the lookup on the referrer executor; the empty task waited on above
        // comes after it in that executor's queue.
        assertTrue(prefs.getBoolean("install_referrer_done", false));

        assertNotNull(ImageLoaders.imageLoader);
        assertEquals(1, ImageLoaders.imageLoader.components.decoders.size());
        assertTrue(ImageLoaders.imageLoader.components.decoders.get(0) instanceof PlatformImageDecoder);

        // setup() takes the activity through create, start and resume, so the tracker should then
        // hold this very instance.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, ActivityTracker.resumed.get());
    }

    /** After three attempts, or once done, a start no longer tries the referrer lookup. */
    @Test
    public void referrerLookupStopsAfterThreeAttemptsOrWhenDone() {
        DranotixApp app = (DranotixApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("dranotix_referral", 0);
        // commit writes at once, so the following onCreate reads these values; an attempt count
        // still at 3 shows that no new attempt was made.
        prefs.edit().putInt("install_referrer_attempts", 3).putBoolean("install_referrer_done", false).commit();
        app.onCreate();
        assertEquals(3, prefs.getInt("install_referrer_attempts", 0));

        // With the done flag set, the count stays at 0 instead of rising to 1.
        prefs.edit().putInt("install_referrer_attempts", 0).putBoolean("install_referrer_done", true).commit();
        app.onCreate();
        assertEquals(0, prefs.getInt("install_referrer_attempts", 0));
    }
}
