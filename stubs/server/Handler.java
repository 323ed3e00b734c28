// Stand-in for the app's backend (see the README, "Stand-ins"): one endpoint's handler.
package server;

/** Answers one request. Throw {@link HttpError} for a status other than 200. */
public interface Handler {
    Resp handle(Req req) throws Exception;
}
