package c.d0.d;

import c.i0.e_2;

/** Stand-in for the Kotlin runtime's Reflection under its shortened name. */
public final class a0 {
    private a0() {
    }

    /** The Kotlin class of a Java class, as the owner of its declarations. */
    public static e_2 a(Class<?> javaClass) {
        return new e_2(javaClass);
    }
}
