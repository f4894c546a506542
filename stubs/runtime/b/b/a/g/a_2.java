package b.b.a.g;

import java.io.Closeable;

/** Stand-in for the SQL query runtime's SqlCursor under its shortened name. */
public interface a_2 extends Closeable {
    /** Moves to the next row; false past the last. */
    boolean a();

    /** The column's text, or null. */
    String b(int index);

    /** The column's integer, or null. */
    Long c(int index);

    @Override
    void close();
}
