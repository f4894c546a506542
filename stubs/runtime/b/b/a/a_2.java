package b.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SQL query runtime's Query under its shortened name: a statement that a() runs
 * and the mapper turns into rows. No query here takes listeners, so the list of queries that a
 * write would tell is not kept.
 */
public abstract class a_2<T> {
    private final c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper;

    public a_2(List<a_2<?>> queries, c.d0.c.c_2<? super b.b.a.g.a_2, ? extends T> mapper) {
        this.mapper = mapper;
    }

    /** Runs the statement and gives its cursor. */
    public abstract b.b.a.g.a_2 a();

    /** Every row, mapped. */
    public final List<T> b() {
        List<T> rows = new ArrayList<>();
        try (b.b.a.g.a_2 cursor = a()) {
            while (cursor.a()) {
                rows.add(mapper.invoke(cursor));
            }
        }
        return rows;
    }

    /** The one row, or null when there is none; more than one row is an error. */
    public final T c() {
        List<T> rows = b();
        if (rows.size() > 1) {
            throw new IllegalStateException("ResultSet returned more than 1 row for " + this);
        }
        return rows.isEmpty() ? null : rows.get(0);
    }
}
