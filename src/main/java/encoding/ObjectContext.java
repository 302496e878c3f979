/*
 * Each add writes one field of the current message and returns a context, so adds chain; the
 * primitive overloads take numbers and flags without boxing.
 */
package encoding;

import java.io.IOException;

/**
 * Where a MessageEncoder adds the fields of one message.
 */
public interface ObjectContext {

    ObjectContext add(FieldSpec field, Object obj) throws IOException;

    ObjectContext add(FieldSpec field, boolean value) throws IOException;

    ObjectContext add(FieldSpec field, int value) throws IOException;

    ObjectContext add(FieldSpec field, long value) throws IOException;

    ObjectContext add(FieldSpec field, double value) throws IOException;
}
