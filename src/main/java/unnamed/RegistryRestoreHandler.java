/*
 * Restore step for a BaseFragment. It attaches the fragment's registry controller, enables state
 * handles, and then passes the controller the "registryState" sub-bundle from the fragment's saved
 * state.
 */
package unnamed;

import android.os.Bundle;

public final class RegistryRestoreHandler extends TaskBase {
    public final /* synthetic */ BaseFragment owner;

    public RegistryRestoreHandler(BaseFragment baseFragment) {
        this.owner = baseFragment;
    }

    @Override // unnamed.TaskBase
    public final void restore() {
        BaseFragment baseFragment = this.owner;
        // The controller is attached before it is asked to restore.
        baseFragment.registryController.attach();
        SignatureAlgorithms.enableStateHandles(baseFragment);
        Bundle bundle = baseFragment.savedState;
        // Stays null when the fragment has no saved state, so on a first start restore receives
        // null.
        Bundle registryState = null;
        if (bundle != null) {
            registryState = bundle.getBundle("registryState");
        }
        baseFragment.registryController.restore(registryState);
    }
}
