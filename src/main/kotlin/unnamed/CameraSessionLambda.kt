/*
 * A suspend lambda with a CoroutineScope receiver that loads an image request through
 * ImageLoader2, with caseIndex choosing which body runs. invoke builds a fresh copy tied to the
 * new completion and then runs invokeSuspend on that copy. Case 0 splits on the request's target
 * type before loading.
 */
package unnamed

import kotlin.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CameraSessionLambda(
    val controller: ImageLoader2,
    val request: ImageRequest,
    completion: Continuation<Any>?,
    val caseIndex: Int,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any>?, Any> {

    override fun invoke(value: CoroutineScope, completion: Continuation<Any>?) =
        (create(completion, value) as CameraSessionLambda).invokeSuspend(Unit)

    /**
     * Only controller, request and caseIndex are carried into the copy; the scope passed as value
     * is not kept.
     */
    override fun create(completion: Continuation<Any>?, value: Any): Continuation<Any> =
        CameraSessionLambda(controller, request, completion, caseIndex)

    override fun invokeSuspend(result: Any): Any {
        unwrapOrThrow<Any?>(result)
        // caseIndex selects which of the bundled suspend bodies runs
        return when (caseIndex) {
            0 -> if (request.target is AnimatableTarget) {
                val ctx = TargetRequestLambda(request, controller, null, 16)
                ScopeRunner.runScoped(ctx, this)
            } else {
                val main = DispatcherProvider.dispatcher
                // A non-animatable target reruns this lambda with caseIndex 3 under the provider's
                // context, and 3 falls into the else branch, so it ends up in execute with 1, as
                // case 2 does.
                AsyncRunner2.runWithContext(
                    ContextProvider.instance.context,
                    CameraSessionLambda(controller, request, null, 3),
                    this
                )
            }

            1 -> {
                ImageLoader2.execute(controller, request, 0, this)
            }

            2 -> {
                ImageLoader2.execute(controller, request, 1, this)
            }

            else -> ImageLoader2.execute(controller, request, 1, this)
        }
    }
}
