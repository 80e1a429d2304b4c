package enums;

/** The position of a crop mode (1, 2, 3...) among the edit screen's modes, as its mapping reads it. */
public final class IntHashing {
    private IntHashing() {
    }

    /** 0 to size - 1, in order. */
    public static int[] createRange(int size) {
        int[] range = new int[size];
        for (int i = 0; i < size; i++) {
            range[i] = i;
        }
        return range;
    }

    public static int ordinalOf(int mode) {
        return mode - 1;
    }
}
