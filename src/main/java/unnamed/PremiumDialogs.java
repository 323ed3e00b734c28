/*
 * Builds and shows a dialog that compares the free and premium plans and, when a CloudStatus is
 * given, reports the account's cloud usage. Live values come from the status: free quota, premium
 * feature list, price, usage and premium flag. A null status falls back to fixed defaults and a
 * saved preference. Each line of text comes from createTextRow, and createCaption is its non-bold
 * variant with a fixed colour. Both share a DimensionResolver that turns the padding numbers into
 * the sizes applied to each view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.util.Collection;
import java.util.List;

public abstract class PremiumDialogs {
    public static void showPremiumDialog(Activity activity, CloudStatus cloudStatus) {
        // Fails with a NullPointerException on a null activity before any view is built.
        activity.getClass();

        DimensionResolver dpUnitResolver = new DimensionResolver(activity, 1);
        LinearLayout padded = new LinearLayout(activity);
        padded.setOrientation(LinearLayout.VERTICAL);
        Integer padH = 20;
        Number number = (Number) dpUnitResolver.resolve(padH);
        int intValue = number.intValue();
        Number number2 = (Number) dpUnitResolver.resolve(12);
        int intValue2 = number2.intValue();
        Number number3 = (Number) dpUnitResolver.resolve(padH);
        int intValue3 = number3.intValue();
        Number number4 = (Number) dpUnitResolver.resolve(8);
        // Padding is 20 on the left and right, 12 on top and 8 at the bottom, in the resolver's
        // units.
        padded.setPadding(intValue, intValue2, intValue3, number4.intValue());
        padded.addView(createCaption(activity, dpUnitResolver, "One subscription for every AI tool in MutinEditor and the big cloud, on any phone you sign in on.", 13.0f));
        // Without a status, the free quota shown is 500 × 1024 × 1024 = 524,288,000 bytes.
        padded.addView(createTextRow(activity, dpUnitResolver, "Free" + "  ·  " + CloudApi.formatBytes(cloudStatus != null ? cloudStatus.quotaBytes : 500L * 1024 * 1024) + " of cloud" + "  ·  " + "every manual tool" + "  ·  " + "included with your @handle", 13.0f, true, -1));
        List<String> features = null;
        if (cloudStatus != null) {
            List<String> list = cloudStatus.plan.features;
            // An empty feature list from the status is treated like no status, so the dialog never
            // shows a blank feature line.
            if (!((Collection) list).isEmpty()) {
                features = list;
            }
            if (features == null) {
                features = ListUtils.listOf(new String[]{"Auto-captions", "Background cut-out", "Auto-reframe", "Cut to the beat", "Scene detection", "AI voiceover", "20 GB cloud"});
            }
        } else {
            features = ListUtils.listOf(new String[]{"Auto-captions", "Background cut-out", "Auto-reframe", "Cut to the beat", "Scene detection", "AI voiceover", "20 GB cloud"});
        }
        padded.addView(createTextRow(activity, dpUnitResolver, "Premium  ·  ".concat(cloudStatus != null ? cloudStatus.plan.price : "KES 199 / month"), 13.0f, true, -53871));
        // Features are joined on one line with the same dotted separator as the plan rows.
        padded.addView(createCaption(activity, dpUnitResolver, ListUtils.joinToString(features, "  ·  ", null, null, null, 62), 12.0f));
        if (cloudStatus != null) {
            // Pluralises by count: 1 gives "1 project", while 0 or 3 give "0 projects" or "3
            // projects".
            padded.addView(createCaption(activity, dpUnitResolver, "Using " + CloudApi.formatBytes(cloudStatus.usedBytes) + " across " + cloudStatus.projects + " project" + (cloudStatus.projects == 1 ? "" : "s") + ".", 12.0f));
        }
        // With no status, the premium flag is read from the "editor_cloud" preferences and is
        // false if never saved.
        boolean premiumActive = cloudStatus != null ? cloudStatus.premium : activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false);
        // The "Done" button has a null listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DranoTixDialogTheme)).setTitle(premiumActive ? "Premium · active" : "Premium").setView(padded).setNegativeButton("Done", null).show();
    }

    /**
     * Each row gets vertical padding of 4 resolved units and no horizontal padding; the bold flag
     * only switches the typeface.
     */
    public static final TextView createTextRow(Activity activity, DimensionResolver dpUnitResolver, String text, float fontSize, boolean bold, int color) {
        Integer padV = 4;
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(fontSize);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(FontDefaults.bold);
        }
        Number number = (Number) dpUnitResolver.resolve(padV);
        int intValue = number.intValue();
        Number number2 = (Number) dpUnitResolver.resolve(padV);
        view.setPadding(0, intValue, 0, number2.intValue());
        return view;
    }

    /**
     * Captions are never bold and always use one fixed colour, so only the text and size vary.
     */
    public static TextView createCaption(Activity activity, DimensionResolver dpUnitResolver, String text, float f) {
        return createTextRow(activity, dpUnitResolver, text, f, false, -4342339);
    }
}
