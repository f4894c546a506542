package d.c;

/** Stand-in for the JSON serialization runtime's KSerializer under its shortened name. */
public interface h<T> {
    /** Decodes one value. */
    T a(d_2 decoder);

    /** Describes the value's structure. */
    n b();
}
