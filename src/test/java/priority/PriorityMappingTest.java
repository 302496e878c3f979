/*
 * Checks that PriorityMapping maps DEFAULT, VERY_LOW and HIGHEST to 0, 1 and 2 and back, rejects
 * an unknown number with an IllegalArgumentException naming it, and rejects a null priority with
 * an IllegalStateException.
 */
package priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {

    @Test
    public void mapsBothWaysAndRejectsUnknownValue() {
        Priority[] priorities = {Priority.DEFAULT, Priority.VERY_LOW, Priority.HIGHEST};
        // The array's order fixes the expected number: each priority's index is its value.
        for (int value = 0; value < priorities.length; value++) {
            assertEquals(value, PriorityMapping.getValue(priorities[value]));
            assertEquals(priorities[value], PriorityMapping.fromValue(value));
        }
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(7));
        assertEquals("Unknown Priority for value 7", unknown.getMessage());
        assertThrows(IllegalStateException.class, () -> PriorityMapping.getValue(null));
    }
}
