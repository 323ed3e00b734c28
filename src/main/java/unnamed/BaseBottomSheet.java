package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet dialog whose subclass makes its view without a saved state. */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {
    /** The sheet's content view. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
