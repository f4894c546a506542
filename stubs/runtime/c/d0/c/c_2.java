package c.d0.c;

/** Stand-in for the Kotlin runtime's Function1 under its shortened name. */
public interface c_2<P1, R> {
    R invoke(P1 p1);
}
