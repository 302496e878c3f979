package encoding;

import java.io.IOException;

/**
 * Where a PrimitiveEncoder adds the single value of one field.
 */
public interface ValueContext {

    /**
     * Written length-delimited under the field's number: "v" in field 1 gives 0A 01 76.
     */
    ValueContext add(String value) throws IOException;

    ValueContext add(boolean value) throws IOException;
}
