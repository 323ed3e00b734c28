/*
 * Callback that receives a ResultEvent through onResult.
 */
package unnamed;

public interface ResultListener4 {
    void onResult(ResultEvent resultEvent);
}
