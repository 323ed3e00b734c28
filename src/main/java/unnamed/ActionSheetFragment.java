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
        BottomSheetHost host = new BottomSheetHost(requireDialog());
        // The content is built as the sheet attaches (before its first layout), so a fetch it
        // starts can't answer before the sheet is on screen (SwitchingConsumer 9 drops those).
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                frame.removeOnAttachStateChangeListener(this);
                content.invoke(frame, host);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return frame;
    }
}
