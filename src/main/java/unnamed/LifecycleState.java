/*
 * Five states, from PENDING through CREATING, CREATED and CLOSING to CLOSED.
 */
package unnamed;

public enum LifecycleState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED;

    LifecycleState() {
    }
}
