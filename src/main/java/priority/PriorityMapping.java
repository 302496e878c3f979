package priority;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

/**
 * Maps between {@link Priority} and unique integers.
 *
 */
public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        // Values must stay unique; a duplicate would leave only one of those priorities in the
        // reverse array.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse array is built from the forward map, so the two always agree. append accepts
        // keys in any order, which matters because HashMap iteration order is unspecified.
        for (Priority p : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(p), p);
        }
    }

    /**
     * Returns the value associated with a Priority.
     *
     * @param p the Priority to look up
     * @return the value associated with the specific priority
     */
    public static int getValue(Priority p) {
        // A Priority absent from the map is treated as a setup error (IllegalStateException),
        // while an unknown int in fromValue is bad input (IllegalArgumentException).
        Integer priorityVal = valueByPriority.get(p);
        if (priorityVal == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return priorityVal;
    }

    /**
     * Gets the Priority associated with the value.
     *
     * @param val the value to map back to a Priority
     * @return the priority associated with the value
     */
    public static Priority fromValue(int val) {
        Priority p = priorityByValue.get(val);
        if (p == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + val);
        }
        return p;
    }
}
