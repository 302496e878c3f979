package transport;

/**
 * Priorities that PriorityMapping maps to ints.
 */
public enum Priority {
    /**
     * PriorityMappingTest maps DEFAULT, VERY_LOW and HIGHEST to 0, 1 and 2.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
