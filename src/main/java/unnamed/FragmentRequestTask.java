/*
 * Registers an activity-result launcher under a per-fragment key when enqueueFragmentRequest runs.
 * It then publishes the launcher through the shared AtomicReference, which stays unset until then.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends TaskBase {
    public final BaseFragment fragment;
    public final  FactoryProvider factoryProvider;
    public final  AtomicReference resultRef;
    public final  IntentResultContract config;
    public final  ResultCallback10 callback;

    public FragmentRequestTask(BaseFragment midFragment, FactoryProvider sortFunc, AtomicReference resultRefs, IntentResultContract configens, ResultCallback10 outerFn) {

        super();
        this.fragment = midFragment;
        this.factoryProvider = sortFunc;
        this.resultRef = resultRefs;
        this.config = configens;
        this.callback = outerFn;
    }

    @Override
    public final void enqueueFragmentRequest() {
        BaseFragment leftFragment =this. fragment;

        // The counter changes the key on each call for the same fragment, for example
        // "fragment_<id>_rq#0" and then "#1", so registrations do not collide.
        var syncKey = "fragment_"+ leftFragment.instanceId + "_rq#" + leftFragment.requestCounter.getAndIncrement();
        var aFactory = (ActivityResultRegistry) this.factoryProvider.apply(null);
        var launcher = aFactory.register(syncKey, this.config, this.callback);

        this.resultRef.set(launcher);
    }
}
