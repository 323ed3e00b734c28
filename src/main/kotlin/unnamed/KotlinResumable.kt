package unnamed

/**
 * A continuation that Kotlin code can resume with a Kotlin result: the result goes on to
 * resumeWithValue as the value itself, or as its exception when it failed.
 */
abstract class KotlinResumable : Continuation {
    override fun resumeWith(result: kotlin.Result<Any?>) {
        val failure = result.exceptionOrNull()
        resumeWithValue(if (failure != null) Failure(failure) else result.getOrNull())
    }

    /** Resumes with the value, or a Failure holding the exception. */
    abstract fun resumeWithValue(result: Any?)
}
