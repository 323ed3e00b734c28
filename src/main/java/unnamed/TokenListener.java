/*
 * Turns token state events into either an AuthTokenResult or an exception on sink. The boolean
 * return reports whether the event was taken.
 */
package unnamed;

public final class TokenListener implements TokenStateListener {
    public final TokenFilter filter;
    public final TokenConsumer sink;

    public TokenListener(TokenFilter filter, TokenConsumer task) {
        this.filter = filter;
        this.sink = task;
    }

    @Override
	public final boolean onError(Exception exception) {
            this.sink.setException(exception);
            return true;
	}

    @Override
    public final boolean onToken(TokenEvent stateEvent) {
        if (stateEvent.status != 4) {
            return false;
        }
        
        if (this.filter.isStale(stateEvent)) {
            return false;
        } else {
            String stringToken = stateEvent.token;

            if (stringToken == null) {
                Log2.error("Null token");
                return false;
            } else {
            		AuthTokenResult result = new AuthTokenResult(stateEvent.expiresIn, stateEvent.issuedAt, stringToken);
            		this.sink.setResult(result);
            	return true;
            }
        }
    }
}
