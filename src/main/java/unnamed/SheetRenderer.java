package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dranotix.meetup.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Fills the share sheet's body with its two choices: open the media in the editor, or save it to
 * the editor's resources. Either choice starts the upload in the same body; the sheet keeps this
 * renderer in its ObjectRef so a failed upload can show the choices again.
 */
public final class SheetRenderer implements Action2 {
    public final BooleanRef cancelled;
    public final LinearLayout body;
    public final Activity activity;
    public final FileSaveRequest batch;
    public final float density;
    public final ObjectRef self;
    public final BottomSheetDialog sheet;

    public SheetRenderer(BooleanRef cancelled, LinearLayout body, Activity activity, FileSaveRequest batch, float density, ObjectRef self, BottomSheetDialog sheet) {
        this.cancelled = cancelled;
        this.body = body;
        this.activity = activity;
        this.batch = batch;
        this.density = density;
        this.self = self;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        body.removeAllViews();
        body.addView(row(R.drawable.ic_nav_editor, "Open in editor", "Start a project with it now", true));
        LinearLayout second = row(R.drawable.ic_ed_save, "Save to Editor resources", "Keep it for a later project", false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = (int) (10 * density);
        body.addView(second, params);
        return KotlinUnit.INSTANCE;
    }

    private LinearLayout row(int icon, String title, String subtitle, boolean toEditor) {
        return ShareHelper.createOptionRow(activity, density, icon, title, subtitle, toEditor, new Action2() {
            @Override
            public Object invoke() {
                ShareHelper.startUpload(cancelled, body, activity, density, self, batch, sheet, toEditor);
                return KotlinUnit.INSTANCE;
            }
        });
    }
}
