package b.b.a.g;

/** Stand-in for the SQL query runtime's SqlPreparedStatement under its shortened name. */
public interface c_2 {
    /** Binds ?index to an integer, or to NULL. */
    void a(int index, Long value);

    /** Binds ?index to a text, or to NULL. */
    void a(int index, String value);
}
