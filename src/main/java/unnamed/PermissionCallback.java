/*
 * Callback with two outcomes: a granted flag, or a request still in progress.
 */
package unnamed;

public interface PermissionCallback {
    void onResult(boolean granted);

    void onRequestInProgress();
}
