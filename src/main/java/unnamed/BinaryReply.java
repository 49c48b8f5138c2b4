package unnamed;

import java.nio.ByteBuffer;

/**
 * Takes the binary reply to a message sent to the host.
 */
public interface BinaryReply {
    void reply(ByteBuffer byteBuffer);
}
