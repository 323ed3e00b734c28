package unnamed;

/**
 * Single-method callback that receives a Task through onResult.
 */
public interface ResultCallback4 {
    public void onResult(Task task);

}
