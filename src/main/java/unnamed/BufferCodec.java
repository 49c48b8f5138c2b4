/*
 * Declares a two-way mapping: decode turns a ByteBuffer into an object, and encode does the
 * reverse.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferCodec {
    Object decode(ByteBuffer byteBuffer);

    ByteBuffer encode(Object obj);
}
