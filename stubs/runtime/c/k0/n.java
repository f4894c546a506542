package c.k0;

import kotlin.text.StringsKt;

/** Stand-in for the Kotlin runtime's StringsKt under its shortened name. */
public final class n {
    private n() {
    }

    /** trimMargin with its defaults: bit 1 of mask takes "|" as the margin prefix. */
    public static String a(String text, String marginPrefix, int mask, Object marker) {
        return StringsKt.trimMargin(text, (mask & 1) != 0 ? "|" : marginPrefix);
    }
}
