package unnamed;

import androidx.fragment.app.Fragment;

/** The headless fragment that runs a biometric prompt and reports its outcome to the client. */
public class PromptFragment extends Fragment {
    public PromptViewModel viewModel = new PromptViewModel();

    /** Reports the error to the client's callback and closes the prompt. */
    public void handleError(int errorCode, CharSequence message) {
        if (viewModel.clientCallback == null) {
            viewModel.clientCallback = new PromptCallback();
        }
        viewModel.clientCallback.onError(errorCode, message);
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
