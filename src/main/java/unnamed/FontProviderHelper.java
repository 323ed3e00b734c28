package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.List;

/** Asks the font providers for the files of fonts. Blocks: run it off the main thread. */
public final class FontProviderHelper {
    private FontProviderHelper() {
    }

    /** The files of each font, or the first failing provider's status; unknown providers throw. */
    public static FontQueryResult query(Context context, List<FontItem> fonts) throws PackageManager.NameNotFoundException {
        List<FontInfo[]> lists = new ArrayList<>();
        for (FontItem item : fonts) {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, item.request);
            if (result.getStatusCode() != 0) {
                return new FontQueryResult(result.getStatusCode(), lists);
            }
            FontsContractCompat.FontInfo[] found = result.getFonts();
            FontInfo[] infos = new FontInfo[found.length];
            for (int i = 0; i < found.length; i++) {
                FontsContractCompat.FontInfo f = found[i];
                infos[i] = new FontInfo(f.getUri(), f.getTtcIndex(), f.getWeight(), f.isItalic(), f.getResultCode());
            }
            lists.add(infos);
        }
        return new FontQueryResult(0, lists);
    }
}
