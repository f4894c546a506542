package b.b.a;

import java.util.List;

/**
 * Stand-in for the SQL query runtime's TransacterImpl under its shortened name: the base of the
 * generated query classes.
 */
public abstract class e_2 implements d_2 {
    public e_2(b.b.a.g.b_2 driver) {
    }

    /**
     * Tells the queries that a write touched. No query here takes listeners, so collecting them is
     * all there is to do.
     */
    protected final void a(int identifier, c.d0.c.a_2<? extends List<? extends a_2<?>>> queries) {
        queries.invoke();
    }
}
