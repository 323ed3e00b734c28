// Stand-in for the app's backend (see /work/notes/backend.md): one endpoint's handler.
package server;

/** Answers one request. Throw {@link HttpError} for a status other than 200. */
public interface Handler {
    Resp handle(Req req) throws Exception;
}
