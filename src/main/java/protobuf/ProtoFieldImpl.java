package protobuf;

/**
 * A field's protobuf config: its field number.
 */
public final class ProtoFieldImpl implements ProtoField {

    /**
     * Field number; field 1 with wire type 2 gives key byte 0A.
     */
    public final int tag;

    public ProtoFieldImpl(int tag) {
        this.tag = tag;
    }
}
