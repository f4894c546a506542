package c.d0.d;

/**
 * Stand-in for the Kotlin runtime's DefaultConstructorMarker under its shortened name: a parameter
 * type that tells the constructors with defaults apart; always passed as null.
 */
public final class g {
    private g() {
    }
}
