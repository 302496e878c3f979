package encoding;

import java.io.IOException;

/**
 * Encodes an object as a message, field by field.
 */
public interface MessageEncoder {

    /**
     * In ProtobufEncoderTest, an encoder that adds no field writes no bytes.
     */
    void encode(Object obj, ObjectContext context) throws IOException;
}
