package c.y;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin runtime's CollectionsKt under its shortened name. */
public final class j {
    private j() {
    }

    /** A new list of the first collection's elements followed by the second's (Kotlin's plus). */
    public static <T> List<T> b(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.<T>plus(first, second);
    }
}
