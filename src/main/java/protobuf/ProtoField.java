package protobuf;

/**
 * A field's protobuf config, the key of its FieldSpec properties.
 */
public interface ProtoField {
}
