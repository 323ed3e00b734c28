// Stand-in for the app's backend (see /work/notes/backend.md): an error answer.
package server;

/** Thrown by a handler to answer with a status and a JSON body {"ok":false,"error":message}. */
public class HttpError extends RuntimeException {
    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}
