package d.c;

/**
 * Stand-in for the JSON serialization runtime's SerializationConstructorMarker under its shortened
 * name: a parameter type that marks the decoding constructors; always passed as null.
 */
public final class q {
    private q() {
    }
}
