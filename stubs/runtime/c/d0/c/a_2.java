package c.d0.c;

/** Stand-in for the Kotlin runtime's Function0 under its shortened name. */
public interface a_2<R> {
    R invoke();
}
