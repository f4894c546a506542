package d.c;

/**
 * Stand-in for the JSON serialization runtime's SerialDescriptor under its shortened name: the
 * names of a structure's elements, by index.
 */
public interface n {
    /** The element's name at an index. */
    String a(int index);

    /** The index of the element with that name, or -1 when the structure has none. */
    int a(String name);
}
