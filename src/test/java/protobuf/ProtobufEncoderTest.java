/*
 * Checks the protobuf encoder's exact bytes: nested messages, maps and repeated fields, scalar
 * wire types with defaults skipped, object and value encoders, enums, the toString fallback and
 * its errors.
 */
package protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import encoding.EncoderException;
import encoding.FieldSpec;
import encoding.MessageEncoder;
import encoding.PrimitiveEncoder;

import enums.NumberedEnum;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ProtobufEncoderTest {

    static final class Inner {
    }

    static final class Outer {
        @Override
        public String toString() {
            return "x";
        }
    }

    /**
     * Builds a field whose ProtoField property carries the field number, the key the encoder looks
     * up; without it the encoder throws, as the last test shows.
     */
    static FieldSpec field(int number) {
        return new FieldSpec("f" + number, Map.of(ProtoField.class, new ProtoFieldImpl(number)));
    }

    static final FieldSpec F1 = field(1);
    static final FieldSpec F2 = field(2);
    static final FieldSpec F3 = field(3);
    static final FieldSpec F4 = field(4);

    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Each test gets a fresh instance, so output and maps start empty; encoders are put after
     * construction, so the encoder must read these maps at each add.
     */
    final Map<Class<?>, MessageEncoder> objectEncoders = new HashMap<>();
    final Map<Class<?>, PrimitiveEncoder> valueEncoders = new HashMap<>();
    /**
     * The last argument is the fallback for objects with no registered encoder: it writes the
     * object's toString as field 1 of a nested message.
     */
    final ProtobufEncoder encoder = new ProtobufEncoder(out, objectEncoders, valueEncoders,
            (obj, context) -> context.add(F1, obj.toString()));

    String hex() {
        StringBuilder text = new StringBuilder();
        for (byte b : out.toByteArray()) {
            // %02X prints a negative byte in its unsigned form, so -1 shows as FF.
            text.append(String.format("%02X ", b));
        }
        return text.toString().trim();
    }

    @Test
    public void encodesMessageWithNestedMapAndRepeatedFields() throws IOException {
        objectEncoders.put(Inner.class, (obj, context) -> context.add(F1, 300));
        encoder.add(F1, "hi").add(F2, List.of(1, 0)).add(F3, Map.of("a", 1)).add(F4, new Inner());
        assertEquals("0A 02 68 69 10 01 10 00 1A 05 0A 01 61 10 01 22 03 08 AC 02", hex());
    }

    @Test
    public void scalarsTakeTheirWireTypesAndSkipDefaults() throws IOException {
        // Casting 1.5f to Object keeps it a float; without the cast Java would widen it to double
        // and call the double overload.
        encoder.add(F1, 1.5).add(F2, (Object) 1.5f).add(F3, 300L).add(F4, true).add(F1, new byte[] {7})
                .add(F2, -1).add(F3, 0).add(F3, 0L).add(F3, 0.0).add(F3, false).add(F3, "").add(F3, (Object) null);
        assertEquals("09 00 00 00 00 00 00 F8 3F 15 00 00 C0 3F 18 AC 02 20 01 0A 01 07 10 FF FF FF FF 0F", hex());
    }

    @Test
    public void objectsGoThroughEncodersEnumsAndFallback() throws IOException {
        valueEncoders.put(Inner.class, (obj, context) -> context.add("v"));
        encoder.add(F1, new Inner()).add(F2, new NumberedEnum(5)).add(F3, Thread.State.RUNNABLE).add(F4, new Outer());
        assertEquals("0A 01 76 10 05 18 01 22 03 0A 01 78", hex());

        objectEncoders.put(Outer.class, (obj, context) -> { });
        // An object whose encoder adds no field writes nothing, so the bytes stay as they were.
        encoder.add(F1, new Outer());
        assertEquals("0A 01 76 10 05 18 01 22 03 0A 01 78", hex());
    }

    @Test
    public void rejectsSecondValueAndFieldWithoutProtoField() {
        valueEncoders.put(Inner.class, (obj, context) -> context.add("a").add(true));
        assertThrows(EncoderException.class, () -> encoder.add(F1, new Inner()));
        FieldSpec bare = new FieldSpec("bare", Map.of());
        assertThrows(EncoderException.class, () -> encoder.add(bare, 1));
        assertThrows(EncoderException.class, () -> encoder.add(bare, "s"));
    }
}
