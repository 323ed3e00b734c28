package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The controls of the post-an-ad screen: 0 posts the ad, 1 picks the category, 2 the county, 3 the
 * condition.
 */
public final class SellaPostClickListener implements View.OnClickListener {
    public final SellaPostActivity activity;
    public final int action;

    public SellaPostClickListener(SellaPostActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SellaPostActivity a = this.activity;
        switch (this.action) {
            case 0:
                post(a);
                return;
            case 1:
                choose(a, "Category", a.categories, which -> a.categoryIndex = which);
                return;
            case 2:
                choose(a, "County", a.counties, which -> a.countyIndex = which);
                return;
            default:
                choose(a, "Condition", a.conditions, which -> a.conditionIndex = which);
        }
    }

    private interface Choice {
        void set(int which);
    }

    /** The label a picker row shows for an entry of one of the lists. */
    private static String label(Object item) {
        if (item instanceof Category) {
            return ((Category) item).name;
        }
        if (item instanceof County) {
            return ((County) item).name;
        }
        if (item instanceof IntStringPair) {
            return ((IntStringPair) item).label;
        }
        if (item instanceof Pair2) {
            return String.valueOf(((Pair2) item).second);
        }
        return String.valueOf(item);
    }

    private static void choose(SellaPostActivity a, String title, List items, Choice choice) {
        if (items.isEmpty()) {
            BaseFormActivity.showToast(a, "Still loading — try again in a moment.");
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        new AlertDialog.Builder(a, R.style.DranoTixDialogTheme).setTitle(title).setItems(labels, (dialog, which) -> {
            choice.set(which);
            a.refreshPickers();
        }).show();
    }

    /** Checks the form, reads the photos off the main thread and hands them to BackgroundTask6 9. */
    private static void post(SellaPostActivity a) {
        if (a.isPosting) {
            return;
        }
        String title = a.titleField.getText().toString().trim();
        Object category = ListUtils.getOrNull(a.categoryIndex, a.categories);
        Object county = ListUtils.getOrNull(a.countyIndex, a.counties);
        if (a.selectedPhotos.isEmpty()) {
            BaseFormActivity.showToast(a, "Add at least one photo of the item.");
            return;
        }
        if (title.length() < 3) {
            BaseFormActivity.showToast(a, "Give the ad a title.");
            return;
        }
        if (category == null || county == null) {
            BaseFormActivity.showToast(a, "Choose a category and a county.");
            return;
        }
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        fields.put("title", title);
        fields.put("price", a.priceField.getText().toString().trim());
        fields.put("negotiable", a.negotiableSwitch.isChecked() ? "1" : "0");
        fields.put("category", category instanceof Category ? ((Category) category).slug : label(category));
        fields.put("county_id", String.valueOf(county instanceof County ? ((County) county).id
                : county instanceof IntStringPair ? ((IntStringPair) county).code : 0));
        fields.put("condition", String.valueOf(((Pair2) a.conditions.get(a.conditionIndex)).first));
        fields.put("description", a.descriptionField.getText().toString().trim());
        a.isPosting = true;
        a.showProgress(true);
        List<Uri> uris = new ArrayList<>(a.selectedPhotos);
        a.ioExecutor.execute(() -> {
            ArrayList<byte[]> photos = new ArrayList<>();
            for (Uri uri : uris) {
                try (InputStream in = a.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        continue;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[65536];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    photos.add(out.toByteArray());
                } catch (Exception ignored) {
                    // an unreadable photo is left out
                }
            }
            a.runOnUiThread(new BackgroundTask6(a, photos, fields, 9));
        });
    }
}
