package unnamed;

import androidx.lifecycle.ViewModel;

/** State of a biometric prompt that outlives its fragment: the client's callback. */
public final class PromptViewModel extends ViewModel {
    public PromptCallback clientCallback;
}
