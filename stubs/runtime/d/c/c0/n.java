package d.c.c0;

import d.c.d_2;
import d.c.h;

/**
 * Stand-in for the JSON serialization runtime's GeneratedSerializer under its shortened name: the
 * serializer of a model, which also names the serializers of its elements.
 */
public interface n<T> extends h<T> {
    h<?>[] a();

    /** Decodes a value over an old one (not supported, see a_2). */
    T a(d_2 decoder, T old);

    /** Stand-in for its default members. */
    final class a_2 {
        private a_2() {
        }

        /** Updating a decoded value in place is not supported. */
        public static Object a(n<?> serializer, d_2 decoder, Object old) {
            throw new UnsupportedOperationException("Update is not supported for " + serializer.b());
        }
    }
}
