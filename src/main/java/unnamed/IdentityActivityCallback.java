/*
 * Handles string results for the identity screen in two modes chosen by kind, and returns the Unit
 * instance in both. Kind 0 requires a non-null value: it starts an upload on the activity, stores
 * the value as pending and clears the shown error. Any other kind handles the end of an upload. It
 * clears the uploading and loading state, then, unless the activity is finishing, either replaces
 * the content with a thank-you page or shows the value as an error.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dranotix.dranotix.profile.IdentityActivity;

public final class IdentityActivityCallback implements ResultCallback9 {
    public final int kind;
    public final IdentityActivity activity;

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int i = this.kind;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        IdentityActivity identityActivity = this.activity;
        String str = (String) obj;
        switch (i) {
            case 0:
                int i2 = IdentityActivity.REQUEST_CODE;
                // A null value throws NullPointerException here, before the upload starts or any
                // state changes.
                str.getClass();
                identityActivity.beginUpload();
                identityActivity.pendingResult = str;
                identityActivity.showError(null);
                return unit;
            default:
                identityActivity.uploading = false;
                identityActivity.setLoading(false);
                if (!identityActivity.isFinishing()) {
                    // A null string means success. Any non-null string is treated as the error
                    // text to display.
                    if (str == null) {
                        // -1 is Activity.RESULT_OK. It is set before the content layout is cleared
                        // and rebuilt.
                        identityActivity.setResult(-1);
                        identityActivity.getContentLayout().removeAllViews();
                        ViewGroup contentLayout = identityActivity.getContentLayout();
                        TextView createTextView = identityActivity.createTextView("Thank you", 22.0f, -1, true);
                        createTextView.setPadding(0, identityActivity.dpToPx(24), 0, identityActivity.dpToPx(8));
                        contentLayout.addView(createTextView);
                        identityActivity.getContentLayout().addView(identityActivity.createBodyText("Your photos are with our team. We will message you here and by SMS once your ID is checked."));
                        identityActivity.getContentLayout().addView(identityActivity.createButton("Done", view -> identityActivity.finish()));
                    } else {
                        identityActivity.showError(str);
                    }
                }
                return unit;
        }
    }

    public IdentityActivityCallback(IdentityActivity identityActivity, int i) {
        this.kind = i;
        this.activity = identityActivity;
    }
}
