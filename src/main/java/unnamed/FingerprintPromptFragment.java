package unnamed;

import androidx.fragment.app.Fragment;

/** The fingerprint prompt; its dialog shows the sensor state and a message. */
public class FingerprintPromptFragment extends Fragment {
    public final FingerprintDialogHelper dialogHelper = new FingerprintDialogHelper();
}
