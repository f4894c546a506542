package b.b.a;

import java.util.List;

/** Stand-in for the SQL query runtime's QueryKt under its shortened name. */
public final class b_2 {
    private b_2() {
    }

    /** A query that runs the given SQL, without parameters, on the driver. */
    public static <T> a_2<T> a(Integer identifier, List<a_2<?>> queries, final b.b.a.g.b_2 driver,
            final String fileName, final String label, final String query,
            c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
        return new a_2<T>(queries, mapper) {
            @Override
            public b.b.a.g.a_2 a() {
                return driver.a(identifier, query, 0, null);
            }

            @Override
            public String toString() {
                return fileName + ":" + label;
            }
        };
    }
}
