package d.c;

/** Stand-in for the JSON serialization runtime's UnknownFieldException under its shortened name. */
public final class z extends IllegalArgumentException {
    public z(int index) {
        super("Unknown field for index " + index);
    }
}
