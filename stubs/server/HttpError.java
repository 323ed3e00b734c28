// Stand-in for the app's backend (see the README, "Stand-ins"): an error answer.
package server;

/** Thrown by a handler to answer with a status and a JSON body {"ok":false,"error":message}. */
public class HttpError extends RuntimeException {
    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
