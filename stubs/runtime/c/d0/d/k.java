package c.d0.d;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's Intrinsics under its shortened name: equality and the null
 * checks, handed on to kotlin-stdlib so that they throw as Kotlin's do.
 */
public final class k {
    private k() {
    }

    /** Kotlin's == on two references: null-safe equals. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException naming the parameter when a non-null parameter is null. */
    public static void b(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    /** Throws the NullPointerException of Kotlin's !! on null. */
    public static void b() {
        Intrinsics.throwNpe();
    }
}
