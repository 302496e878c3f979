package encoding;

import java.io.IOException;

/**
 * Encodes an object as a single value.
 */
public interface PrimitiveEncoder {

    /**
     * A second value from one call throws EncoderException in ProtobufEncoder.
     */
    void encode(Object obj, ValueContext context) throws IOException;
}
