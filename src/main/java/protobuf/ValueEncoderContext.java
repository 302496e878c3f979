/*
 * Lets a value encoder write a single String or boolean into the field that ProtobufEncoder set
 * here, passing the stored skipDefault along.
 */
package protobuf;

import encoding.EncoderException;
import encoding.FieldSpec;
import encoding.ValueContext;

import java.io.IOException;

public final class ValueEncoderContext implements ValueContext {

    public final ProtobufEncoder encoder;
    public FieldSpec field;
    /**
     * Allows one value per use. encodeObject clears it before each call, and a second add throws
     * EncoderException.
     */
    public boolean encoded = false;
    public boolean skipDefault = false;

    public ValueEncoderContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public final ValueContext add(String value) throws IOException {
        if (this.encoded) {
            throw new EncoderException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        // A null value writes nothing but still counts as encoded.
        encoder.encodeObject(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public final ValueContext add(boolean value) throws IOException {
        if (this.encoded) {
            throw new EncoderException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        encoder.encodeInt(this.field, value ? 1 : 0, this.skipDefault);
        return this;
    }

}
