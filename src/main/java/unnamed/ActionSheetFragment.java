package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet whose content fills its container: content gets (container, an Action2 that closes the sheet). */
public final class ActionSheetFragment extends BottomSheetDialogFragment {
    /** Builds the sheet's view into the container; set before show. */
    public Function2 content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        content.invoke(frame, new BottomSheetHost(requireDialog()));
        return frame;
    }
}
