package d.c.c0;

import d.c.d_2;
import d.c.h;

/** Stand-in for the JSON serialization runtime's Boolean serializer under its shortened name. */
public final class e_2 implements h<Boolean> {
    public static final e_2 b = new e_2();
    private static final d.c.n descriptor = new n0("kotlin.Boolean", null);

    private e_2() {
    }

    @Override
    public Boolean a(d_2 decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public d.c.n b() {
        return descriptor;
    }
}
