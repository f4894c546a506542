package c;

/** Stand-in for the Kotlin runtime's Unit under its shortened name: the one value of no result. */
public final class w {
    public static final w a = new w();

    private w() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
