package enums;

/** The position of a crop mode (1, 2, 3...) among the edit screen's modes, as its mapping reads it. */
public final class IntHashing {
    private IntHashing() {
    }

    public static int ordinalOf(int mode) {
        return mode - 1;
    }
}
