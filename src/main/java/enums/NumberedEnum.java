package enums;

/**
 * A value encoded by its number.
 */
public class NumberedEnum {

    /**
     * Encoded as a varint: NumberedEnum(5) in field 2 gives 10 05.
     */
    public final int number;

    public NumberedEnum(int number) {
        this.number = number;
    }
}
