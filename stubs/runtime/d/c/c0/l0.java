package d.c.c0;

import d.c.d_2;
import d.c.h;

/**
 * Stand-in for the JSON serialization runtime's nullable serializer under its shortened name: JSON
 * null decodes as null, anything else through the wrapped serializer.
 */
public final class l0<T> implements h<T> {
    private final h<T> serializer;

    private l0(h<T> serializer) {
        this.serializer = serializer;
    }

    public static <T> h<T> b(h<T> serializer) {
        return new l0<>(serializer);
    }

    @Override
    public T a(d_2 decoder) {
        return decoder.isNull() ? null : serializer.a(decoder);
    }

    @Override
    public d.c.n b() {
        return serializer.b();
    }
}
