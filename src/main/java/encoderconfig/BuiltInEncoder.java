package encoderconfig;

import encoding.MessageEncoder;
import encoding.ObjectContext;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufEncoder;

/**
 * Encodes a map entry: its key as field 1, its value as field 2.
 */
public final class BuiltInEncoder implements MessageEncoder {

    @Override
    public final void encode(Object obj, ObjectContext context) throws IOException {
        // Anything but a Map.Entry throws ClassCastException; a null key or value is handed on as
        // is.
        Map.Entry entry = (Map.Entry) obj;
        context.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
