/*
 * Forwards request to run on the Requester cast to CoroutineOwner, returning its result.
 */
package unnamed;

public interface Requester {

    public static Object request(Requester thiz, ContextualCoroutine completion) {
        Object result = ((CoroutineOwner) thiz).run(1, completion);
        return result;
    }

}
