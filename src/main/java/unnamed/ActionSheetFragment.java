package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet whose view comes from its content. */
public final class ActionSheetFragment extends BottomSheetDialogFragment {
    /** Builds the sheet's view; set before show. */
    public SheetAdapter content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return content.createView(this);
    }
}
