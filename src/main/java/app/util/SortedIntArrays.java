package app.util;

public final class SortedIntArrays {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value in the first array_size sorted entries, or the complement of its insertion point.
    public static final int binarySearch(int array_size, int[] array, int value) {
        int hi = array_size - 1;
        int lo = 0;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // Always negative here. Searching for 5 in [1, 3, 7] ends with lo 2 and returns -3, and an
        // empty range returns -1.
        return ~lo;
    }
}
