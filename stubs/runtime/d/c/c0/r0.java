package d.c.c0;

import d.c.d_2;
import d.c.h;

/** Stand-in for the JSON serialization runtime's String serializer under its shortened name. */
public final class r0 implements h<String> {
    public static final r0 b = new r0();
    private static final d.c.n descriptor = new n0("kotlin.String", null);

    private r0() {
    }

    @Override
    public String a(d_2 decoder) {
        return decoder.decodeString();
    }

    @Override
    public d.c.n b() {
        return descriptor;
    }
}
