/*
 * Resolves a FontInfo to a platform Font when its URI uses the systemfont scheme, taking the
 * authority as a family name. Families that Typeface.create resolves only to the default typeface
 * count as missing. Non-empty variation settings are applied to a rebuilt copy of the looked-up
 * Font. Every failure path returns null.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontProvider extends FontResolver {
    public SystemFontProvider() {
    }

    @Override // unnamed.FontResolver
    public final Font createFont(FontInfo fontEntry) {
        Uri uri = fontEntry.uri;
        String scheme = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        if (scheme != null) {
            Typeface create = Typeface.create(scheme, 0);
            Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
            // Typeface.create falls back to the default typeface for unknown names, so equality
            // with DEFAULT is how a missing family is detected.
            if (create == null || create.equals(create2)) {
                create = null;
            }
            if (create != null) {
                Font fromTypeface = FontLookup.fromTypeface(create);
                if (fromTypeface == null) {
                    return null;
                }
                String str2 = fontEntry.variationSettings;
                if (TextUtils.isEmpty(str2)) {
                    return fromTypeface;
                }
                try {
                    return new Font.Builder(fromTypeface).setFontVariationSettings(str2).build();
                } catch (IOException unused) {
                    // After a build failure, control falls through to return null, not the
                    // unmodified font.
                    Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                }
            }
        }
        return null;
    }
}
