/*
 * Relays one permission outcome to a CallResult: the granted flag becomes a success reply, and an
 * overlapping request becomes a permissionRequestInProgress error.
 */
package unnamed;

/**
 * Passes permission request results back through a method call result.
 */
public final class PermissionResultReplier implements PermissionCallback {
    /**
     * Every kind, including unlisted values, takes a branch that makes the same call in both
     * methods, so kind does not change the reply.
     */
    public final int kind;
    public final CallResult channel;

    public PermissionResultReplier(CallResult result, int kind) {
        this.kind = kind;
        this.channel = result;
    }

    @Override
    public final void onResult(boolean granted) {
        switch (kind) {
            case 0:
                channel.success(granted);
                return;
            case 1:
                channel.success(granted);
                return;
            case 2:
                channel.success(granted);
                return;
            default:
                channel.success(granted);
                return;
        }
    }

    @Override
    public final void onRequestInProgress() {
        // The channel gets an error rather than a false success when another request is already
        // running.
        switch (kind) {
            case 0:
                channel.error("permissionRequestInProgress", "Another permission request is already in progress", null);
                return;
            case 1:
                channel.error("permissionRequestInProgress", "Another permission request is already in progress", null);
                return;
            case 2:
                channel.error("permissionRequestInProgress", "Another permission request is already in progress", null);
                return;
            default:
                channel.error("permissionRequestInProgress", "Another permission request is already in progress", null);
                return;
        }
    }
}
