package d.c.c0;

import d.c.d_2;
import d.c.h;

/** Stand-in for the JSON serialization runtime's Long serializer under its shortened name. */
public final class c0 implements h<Long> {
    public static final c0 b = new c0();
    private static final d.c.n descriptor = new n0("kotlin.Long", null);

    private c0() {
    }

    @Override
    public Long a(d_2 decoder) {
        return decoder.decodeLong();
    }

    @Override
    public d.c.n b() {
        return descriptor;
    }
}
