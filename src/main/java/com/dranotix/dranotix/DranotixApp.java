/*
 * Sets process-wide defaults once at application start, in a fixed order: typeface weights from a
 * bundled font, a capped install-referrer lookup, the shared image loader, and an activity
 * lifecycle tracker. Each risky call is wrapped so that its exception becomes a Failure value,
 * which is then mapped to null. This lets start-up continue when the font or the referrer client
 * cannot be created. State lives in static holders (FontDefaults, ImageLoaders) and in the
 * "dranotix_referral" preferences, which record whether the referrer lookup finished and how many
 * times it has started.
 */
package com.dranotix.dranotix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.content.res.ResourcesCompat;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import unnamed.ActivityTracker;
import unnamed.Failure;
import unnamed.FontDefaults;
import unnamed.ImageLoader2;
import unnamed.ImageComponents;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaders;
import unnamed.KotlinUnit;
import unnamed.LegacyImageDecoder;
import unnamed.PlatformImageDecoder;
import unnamed.ReferrerClient;
import unnamed.ReferralHelper;
import unnamed.ReferrerSetupListener;
import unnamed.ResourceUtils;
import unnamed.Result;
import unnamed.TypefaceUtil;

// Main application: sets the default typeface, starts the install referrer lookup,
// configures the shared image loader and registers the activity tracker.
public final class DranotixApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // The bundled font becomes the app-wide default; if it fails to load the
        // current defaults stay.
        Typeface currentRegular = FontDefaults.regular;
        Object fontResult;
        try {
            // Any exception from loading the font is captured here rather than thrown, so a
            // missing or unreadable font never stops app creation.
            fontResult = ResourcesCompat.getFont(this, R.font.ppp_jakarta);
        } catch (Throwable e) {
            fontResult = new Failure(e);
        }
        Typeface typeface = (Typeface) (fontResult instanceof Failure ? null : fontResult);
        if (typeface != null) {
            FontDefaults.regular = typeface;
            // On API 28+ TypefaceUtil derives each weight from the loaded family. Below that,
            // medium reuses the regular face, and the three heavier weights share one
            // Typeface.create(..., BOLD) instance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                FontDefaults.medium = TypefaceUtil.createMedium(typeface);
                FontDefaults.semiBold = TypefaceUtil.createSemiBold(typeface);
                FontDefaults.bold = TypefaceUtil.createBold(typeface);
                FontDefaults.extraBold = TypefaceUtil.createExtraBold(typeface);
            } else {
                FontDefaults.medium = typeface;
                Typeface boldTypeface = Typeface.create(typeface, Typeface.BOLD);
                FontDefaults.semiBold = boldTypeface;
                FontDefaults.bold = boldTypeface;
                FontDefaults.extraBold = boldTypeface;
            }
        }

        ExecutorService referrerExecutor = ReferralHelper.EXECUTOR;
        Context applicationContext = getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = applicationContext.getApplicationContext()
                .getSharedPreferences("dranotix_referral", 0);
        // Install referrer lookup: at most three attempts unless already done.
        if (!prefs.getBoolean("install_referrer_done", false)) {
            int attempts = prefs.getInt("install_referrer_attempts", 0);
            if (attempts < 3) {
                // The counter is saved before the connection starts, so an attempt that throws or
                // is cut short still uses one of the three. For example, a stored 2 becomes 3, and
                // no later launch tries again.
                prefs.edit().putInt("install_referrer_attempts", attempts + 1).apply();
                Object clientResult;
                try {
                    clientResult = new ReferrerClient(applicationContext);
                } catch (Throwable e) {
                    clientResult = new Failure(e);
                }
                ReferrerClient client = (ReferrerClient) (clientResult instanceof Failure ? null : clientResult);
                if (client != null) {
                    Object connectResult;
                    try {
                        // The listener receives both the client and the context, so the result of
                        // a successful connection is handled from its callback, not in this
                        // method.
                        client.startConnection(new ReferrerSetupListener(client, applicationContext));
                        connectResult = KotlinUnit.INSTANCE;
                    } catch (Throwable e) {
                        connectResult = new Failure(e);
                    }
                    // This only handles a startConnection call that throws. The client is then
                    // handed to ReferralHelper.handleReferrer with false.
                    if (Result.exceptionOrNull(connectResult) != null) {
                        ReferralHelper.handleReferrer(applicationContext, client, false);
                    }
                }
            }
        }

        // Shared image loader with the platform-specific decoder.
        ImageLoaderBuilder builder = new ImageLoaderBuilder(this, 17);
        ArrayList interceptors = new ArrayList<>();
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList decoders = new ArrayList<>();
        // Only the decoder list is filled; the interceptor, mapper, keyer and fetcher lists stay
        // empty. API 28+ gets PlatformImageDecoder, older versions LegacyImageDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decoders.add(new PlatformImageDecoder());
        } else {
            decoders.add(new LegacyImageDecoder());
        }
        builder.components = new ImageComponents(ResourceUtils.immutableList(interceptors),
                ResourceUtils.immutableList(mappers), ResourceUtils.immutableList(keyers),
                ResourceUtils.immutableList(fetchers), ResourceUtils.immutableList(decoders));
        ImageLoader2 imageLoader = builder.build();
        // The loader is assigned under the ImageLoaders class monitor. DranotixMessagingService
        // obtains its avatar loader through ImageLoaders.get.
        synchronized (ImageLoaders.class) {
            ImageLoaders.imageLoader = imageLoader;
        }

        registerActivityLifecycleCallbacks(new ActivityTracker());
    }
}
