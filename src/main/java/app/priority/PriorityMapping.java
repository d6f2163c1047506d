/*
 * Two-way mapping between datatransport Priority values and small ints, where DEFAULT is 0,
 * VERY_LOW is 1 and HIGHEST is 2. The HashMap is filled first and the SparseArray is built from
 * it, so the two always agree. toValue and fromValue throw on anything unmapped rather than
 * returning a default.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public final class PriorityMapping {

    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        Priority defaultPriority = Priority.DEFAULT;
        hashMap.put(defaultPriority, 0);
        Priority veryLowPriority = Priority.VERY_LOW;
        hashMap.put(veryLowPriority, 1);
        Priority highestPriority = Priority.HIGHEST;
        hashMap.put(highestPriority, 2);
        // The HashMap's iteration order does not matter here. SparseArray.append falls back to an
        // ordinary put when a key arrives out of order, and each int key is distinct.
        for (Priority priority : (Set<Priority>) hashMap.keySet()) {
            sparseArray.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        // Example: fromValue(3) finds nothing in the SparseArray, so it reaches this throw.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
