/*
 * A suspend lambda with no receiver that pushes camera configuration to a CameraRequestControl,
 * with caseIndex choosing the body. Each public constructor fixes its own case: one taking an
 * OverridePolicy selects case 0, and one taking CaptureKeys selects case 1. Both values are kept
 * in argument. Case 0 hands the configs to applyConfig under ControlType.DEFAULT. Case 1 builds an
 * InfoBundle from the keys and configs, stores it in infoBundles under CAMERA2_CAMERA_CONTROL,
 * merges all bundles and applies the result.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation

/**
 * invokeSuspend casts argument according to caseIndex, so the pair must match as the public
 * constructors set it; any other pairing fails the cast.
 */
class UpdateCamera2ConfigLambda private constructor(
    val cameraController: CameraRequestControl,
    val configs: Map<Any?, Any?>,
    val argument: Any?,
    completion: Continuation<Any>?,
    val caseIndex: Int,
) : SuspendLambdaBase(1, completion), Function1<Continuation<Any>?, Any> {

    constructor(
        cameraController: CameraRequestControl,
        configs: Map<Any?, Any?>,
        policy: OverridePolicy,
        completion: Continuation<Any>?,
    ) : this(cameraController, configs, policy, completion, 0)

    constructor(
        cameraController: CameraRequestControl,
        keys: CaptureKeys,
        configs: Map<Any?, Any?>,
        completion: Continuation<Any>?,
    ) : this(cameraController, configs, keys, completion, 1)

    override fun invoke(completion: Continuation<Any>?) =
        (create(completion) as UpdateCamera2ConfigLambda).invokeSuspend(Unit)

    /**
     * caseIndex and argument are copied unchanged, so the new instance runs the same body as this
     * one.
     */
    fun create(completion: Continuation<Any>?): Continuation<Any> =
        UpdateCamera2ConfigLambda(cameraController, configs, argument, completion, caseIndex)

    override fun invokeSuspend(result: Any): Any {
        unwrapOrThrow<Any?>(result)
        // caseIndex selects which of the bundled suspend bodies runs
        return when (caseIndex) {
            0 -> CameraRequestControl.applyConfig(
                cameraController, ControlType.DEFAULT, configs, argument as OverridePolicy, this
            )

            else -> {
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "UseCaseCameraRequestControlImpl#updateCamera2ConfigAsync")
                }
                val ref = cameraController.infoBundles
                val defaultKey = CameraRequestControl.shared
                val keys = argument as CaptureKeys
                val builder = OptionsBuilder(0)
                builder.insertAll(keys)
                // Copying into a LinkedHashMap keeps the caller's entry order and stops later
                // edits to the caller's map from reaching the bundle.
                val nonNullMap = LinkedHashMap<Any?, Any?>(configs)
                val tq = InfoBundle(builder, nonNullMap, null, 12)
                // This put must come before mergeBundles, which reads infoBundles again, so that
                // the merged bundle includes these options.
                ref.put(ControlType.CAMERA2_CAMERA_CONTROL, tq)
                val infoBundle = CameraRequestControl.mergeBundles(cameraController.infoBundles)
                cameraController.applyInfoBundle(infoBundle, null, this)
            }
        }
    }
}
