/*
 * Maps transport Priority values to small integers and back, using a HashMap one way and a
 * SparseArray the other, both filled once in the static block.
 */
package priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static final HashMap<Priority, Integer> b = new HashMap<>();
    public static final SparseArray<Priority> a = new SparseArray<>();
    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        // The reverse array is built from the forward map, so both hold the same three pairs:
        // DEFAULT 0, VERY_LOW 1, HIGHEST 2.
        for (Priority priority : b.keySet()) {
            a.append(b.get(priority), priority);
        }
    }

    /**
     * A Priority outside those three throws IllegalStateException.
     */
    public static int a(Priority priority) {
        Integer integer = b.get(priority);

        if (integer == null) {
            throw new IllegalStateException(
                    "PriorityMapping is missing known Priority value " + priority);
        }

        return integer;
    }

    /**
     * For example, b(1) gives VERY_LOW and b(3) throws IllegalArgumentException.
     */
    public static Priority b(int priority) {
        Priority result = a.get(priority);

        if (result == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priority);
        }

        return result;
    }
}
