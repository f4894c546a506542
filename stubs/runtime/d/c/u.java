package d.c;

import d.c.c0.n0;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the JSON serialization runtime's list serializer builder under its shortened name. */
public final class u {
    private u() {
    }

    /** A serializer of a JSON array whose items the element serializer decodes. */
    public static <T> h<List<T>> a(final h<T> element) {
        final n descriptor = new n0("kotlin.collections.ArrayList", null);
        return new h<List<T>>() {
            @Override
            public List<T> a(d_2 decoder) {
                b_2 input = decoder.a(descriptor);
                List<T> items = new ArrayList<>();
                for (int index = input.a(descriptor); index != -1; index = input.a(descriptor)) {
                    items.add(input.a(descriptor, index, element));
                }
                input.b(descriptor);
                return items;
            }

            @Override
            public n b() {
                return descriptor;
            }
        };
    }
}
