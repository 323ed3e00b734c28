package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** The marker a suspend function returns when it suspended instead of finishing. */
public final class SuspensionState {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
