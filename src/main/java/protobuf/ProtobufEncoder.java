/*
 * Serializes objects to the protobuf wire format on an output stream, acting as the ObjectContext
 * that message encoders write fields into. Each field is a varint key, the field number shifted
 * left by 3 and ORed with a wire type, followed by its payload. encodeObject chooses the payload
 * by the value's runtime type. Unknown classes go to the registered object encoders, then the
 * value encoders, then the enum branches, and finally fallbackEncoder. Nested messages go through
 * encodeNested, which encodes twice: once into a counting stream for the length prefix, then for
 * real. Because out is swapped during that first pass, calls on one instance depend on that shared
 * state.
 */
package protobuf;

import encoderconfig.BuiltInEncoder;

import encoding.EncoderException;
import encoding.FieldSpec;
import encoding.MessageEncoder;
import encoding.ObjectContext;
import encoding.PrimitiveEncoder;

import enums.NumberedEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder implements ObjectContext {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    // Once initialized, these properties are immutable.
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final MessageEncoder fallbackEncoder;
    /**
     * Not final: encodeNested points it at a counting stream for the measuring pass and puts it
     * back in a finally block.
     */
    public OutputStream out;

    /**
     * One context is reused for every value-encoder call, and encodeObject resets its fields
     * before each use.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

    /**
     * Carries field number 1 under the name key; VALUE_DESCRIPTOR carries field number 2 under the
     * name value.
     */
    public static final FieldSpec KEY_DESCRIPTOR;

    public static final FieldSpec VALUE_DESCRIPTOR;

    public static final BuiltInEncoder MAP_ENCODER;

    static {
        HashMap keyProperties = new HashMap();
        keyProperties.put(ProtoField.class, new ProtoFieldImpl(1));
        KEY_DESCRIPTOR = new FieldSpec("key", Collections.unmodifiableMap(new HashMap(keyProperties)));
        HashMap valueProperties = new HashMap();
        valueProperties.put(ProtoField.class, new ProtoFieldImpl(2));
        VALUE_DESCRIPTOR = new FieldSpec("value", Collections.unmodifiableMap(new HashMap(valueProperties)));
        MAP_ENCODER = new BuiltInEncoder();
    }

    public ProtobufEncoder(
            ByteArrayOutputStream out,
            Map objectEncoders,
            Map valueEncoders,
            MessageEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the field's ProtoField property. A field without one throws
     * EncoderException before any key is written.
     */
    public static int getFieldNumber(FieldSpec fieldDescriptor) {
        ProtoField protobuf =
                (ProtoField) fieldDescriptor.properties.get(ProtoField.class);
        if (protobuf != null) {
            return ((ProtoFieldImpl) protobuf).tag;
        }
        throw new EncoderException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectContext add(FieldSpec field, Object obj) throws IOException {
        encodeObject(field, obj, true);
        return this;
    }

    @Override
    public final ObjectContext add(FieldSpec field, boolean b) throws IOException {
        // Booleans become varint 1 or 0, and false is skipped as the default value.
        encodeInt(field, b ? 1 : 0, true);
        return this;

    }

    @Override
    public final ObjectContext add(FieldSpec field, int value)
            throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectContext add(FieldSpec field, long value)
            throws IOException {
        // Zero is never written. Any other value gets a key with wire type 0 (varint); for
        // example, tag 3 gives the key byte 0x18.
        if (value != 0) {
            ProtoField valueAnnotation =
                    (ProtoField) field.properties.get(ProtoField.class);
            if (valueAnnotation == null) {
                throw new EncoderException("Field has no @Protobuf config");
            }
            writeVarInt32(((ProtoFieldImpl) valueAnnotation).tag << 3);
            writeVarInt64(value);
        }
        return this;
    }

    public final void encodeDouble(FieldSpec field, double value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        // Wire type 1 marks a fixed 64-bit value, written as eight little-endian bytes. Under
        // skipDefault both 0.0 and -0.0 are skipped, because -0.0 == 0 is true.
        writeVarInt32((getFieldNumber(field) << 3) | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Override
    public final ObjectContext add(FieldSpec field, double value)
            throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    public final void encodeInt(FieldSpec field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        ProtoField valueAnnotation =
                (ProtoField) field.properties.get(ProtoField.class);
        if (valueAnnotation == null) {
            throw new EncoderException("Field has no @Protobuf config");
        }
        // The key uses wire type 0 and is followed by the value. writeVarInt32 shifts without
        // sign, so a negative int takes five bytes.
        writeVarInt32(((ProtoFieldImpl) valueAnnotation).tag << 3);
        writeVarInt32(value);
    }

    public final void encodeObject(FieldSpec field, Object obj, boolean skipDefault)
            throws IOException {
        // Null writes nothing, whatever skipDefault says.
        if (obj == null) {
            return;
        }

        // A char sequence is a repeated byte.
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited: the key, then the UTF-8 byte count as a varint,
            // then the bytes. For example, "hé" has a length of 3.
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarInt32(bytes.length);
            out.write(bytes);
        } else if (obj instanceof Collection) {
            // Each item is written as a repeated value.
            for (Object item : ((Collection) obj)) {
                // Items pass skipDefault false, so zero values and empty strings are still
                // written, each under its own key. An empty collection writes nothing.
                encodeObject(field, item, false);
            }
        } else if (obj instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) obj).entrySet()) {
                // Each entry becomes a nested message written by MAP_ENCODER, and skipDefault
                // false keeps even entries of zero length.
                encodeNested(MAP_ENCODER, field, entry, false);
            }
        } else if (obj instanceof Double) {
            encodeDouble(field, (Double) obj, skipDefault);
        } else if (obj instanceof Float) {
            float value = (Float) obj;
            if (!skipDefault || value != 0) {
                // Wire type 5 marks a fixed 32-bit value, written as four little-endian bytes.
                writeVarInt32((getFieldNumber(field) << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
            }
        } else if (obj instanceof Number) {
            // Other Number types, such as Integer, Long, Short or Byte, widen to long and use the
            // 64-bit varint, so a negative value takes ten bytes.
            long value = ((Number) obj).longValue();
            if (!skipDefault || value != 0) {
                ProtoField field_ann =
                        (ProtoField) field.properties.get(ProtoField.class);
                if (field_ann == null) {
                    throw new EncoderException("Field has no @Protobuf config");
                }
                writeVarInt32(((ProtoFieldImpl) field_ann).tag << 3);
                writeVarInt64(value);
            }
        } else if (obj instanceof Boolean) {
            boolean b = (Boolean) obj;
            encodeInt(field, b ? 1 : 0, skipDefault);
        } else if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarInt32((getFieldNumber(field) << 3) | 2);
            writeVarInt32(bytes.length);
            out.write(bytes);
        } else {
            Class<?> cls = obj.getClass();
            // Lookup uses the exact runtime class, so a subclass of a registered type does not
            // match and falls through to the later branches.
            MessageEncoder objectEncoder = (MessageEncoder) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                encodeNested(objectEncoder, field, obj, skipDefault);
                return;
            }
            PrimitiveEncoder valueEncoder = (PrimitiveEncoder) valueEncoders.get(cls);
            if (valueEncoder != null) {
                ValueEncoderContext ctx = this.valueContext;
                // The shared context is reset on each call so the value encoder can write exactly
                // one value for this field with the caller's skipDefault.
                ctx.encoded = false;
                ctx.field = field;
                ctx.skipDefault = skipDefault;
                valueEncoder.encode(obj, ctx);
            } else if (obj instanceof NumberedEnum) {
                // Both enum branches pass true, so a number or ordinal of 0 writes nothing even
                // when the caller passed false.
                encodeInt(field, ((NumberedEnum) obj).number, true);
            } else if (obj instanceof Enum) {
                encodeInt(field, ((Enum<?>) obj).ordinal(), true);
            } else {
                // Unmapped objects are written as nested messages.
                encodeNested(this.fallbackEncoder, field, obj, skipDefault);
            }
        }
    }

    public final void encodeNested(MessageEncoder encoder, FieldSpec field, Object obj, boolean skipDefault) throws IOException {
        // Encode once into a counting stream to learn the nested message's length.
        ByteCountingStream tempStream = new ByteCountingStream();
        tempStream.count = 0L;
        long length;
        try {
            OutputStream outReference = this.out;
            this.out = tempStream;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restoring out in finally keeps later writes on the real stream even if the
                // encoder throws.
                this.out = outReference;
            }
            length = tempStream.count;
        } catch (Throwable error) {
            try {
                tempStream.close();
            } catch (Throwable closeError) {
                // A failure while closing is attached to the encoding error instead of replacing
                // it.
                error.addSuppressed(closeError);
            }
            throw error;
        }
        tempStream.close();

        // Nested, zero-length messages are not written.
        if (skipDefault && length == 0) {
            return;
        }

        // Writes a key with wire type 2 and the measured length, and the second encode then writes
        // the body. The encoder must produce the same bytes on both passes for the prefix to
        // match.
        writeVarInt32((getFieldNumber(field) << 3) | 2);
        writeVarInt64(length);
        encoder.encode(obj, this);
    }

    /**
     * Encode an integer in a varint form, seven bits per byte.
     */
    public final void writeVarInt32(int value) throws IOException {
        // Emits the low 7 bits in each byte and sets 0x80 while more bits remain; for example, 300
        // gives 0xAC 0x02. Values below 128 take a single byte.
        while (true) {
            if ((value & ~0x7F) == 0) {
                out.write(value & 0x7F);
                return;
            } else {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

    /**
     * Uses the same scheme for long, and the unsigned shift ends the loop for negative values
     * after ten bytes.
     */
    public final void writeVarInt64(long value) throws IOException {
        while (true) {
            if ((value & ~0x7FL) == 0) {
                out.write(((int) value) & 0x7F);
                return;
            } else {
                out.write(((int) value & 0x7F) | 0x80);
                value >>>= 7;
            }
        }
    }

}
