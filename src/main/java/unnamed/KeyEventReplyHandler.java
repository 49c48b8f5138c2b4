/*
 * Turns the framework's reply to a key event into one boolean for the KeyHandledCallback, calling
 * it exactly once on every path.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class KeyEventReplyHandler implements BinaryReply {
    public final KeyHandledCallback callback;

    public KeyEventReplyHandler(KeyHandledCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void reply(ByteBuffer byteBuffer) {
        // After rewind the first byte decides: nonzero gives true. A zero byte, zero capacity or a
        // null buffer gives false; for example, [1] gives true and [0] gives false.
        boolean handled = false;
        if (byteBuffer != null) {
            byteBuffer.rewind();
            if (byteBuffer.capacity() != 0) {
                if (byteBuffer.get() != 0) {
                    handled = true;
                }
                this.callback.onKeyEventHandled(handled);
                return;
            }
            this.callback.onKeyEventHandled(handled);
            return;
        }
        Log.w("KeyEmbedderResponder", "A null reply was received when sending a key event to the framework.");
        this.callback.onKeyEventHandled(handled);
    }
}
