package unnamed;

/**
 * Tells the caller what to do when an operation fails.
 */
public final class RetryOptions {

	/**
	 * No delay, no retry and no completion, so the failure is passed on as is.
	 */
	public static final RetryOptions defaults = new RetryOptions( 0, false, false );

	/**
	 * Retry after half a second (500 ms).
	 */
	public static final RetryOptions delayedRetry = new RetryOptions( 500, true, false );

	public static final RetryOptions noFailure;

	static {
		new RetryOptions( 100, true, false );
		noFailure = new RetryOptions( 0, false, true );
	}

	public final boolean shouldRetry;

	public final long delayMillis;

	public final boolean completeWithoutFailure;

	/**
	 * Instantiates a new retry options.
	 *
	 * @param delayMillis          Milliseconds to wait before attempting a retry
	 * @param completeWithoutError whether or not to fail or complete without error. if `true`,
	 *                             shouldRetry must be false. if `false`, behavior is defined by shouldRetry.
	 * @param shouldRetry          whether or not the failed action should be retried
	 */
	public RetryOptions( final long delayMillis, final boolean shouldRetry, final boolean completeWithoutError ) {
		this.shouldRetry = shouldRetry;
		this.delayMillis = delayMillis;
		// The check runs only when completing without error, and then requires shouldRetry to be
		// false. A result cannot both finish cleanly and ask for another attempt.
		if( completeWithoutError ) {
			ArgumentChecks.checkArgument( "shouldRetry must be false when completeWithoutFailure is set to true", !shouldRetry );
		}
		this.completeWithoutFailure = completeWithoutError;
	}

}
