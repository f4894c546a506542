package b.b.a.g;

import c.w;

/** Stand-in for the SQL query runtime's SqlDriver under its shortened name. */
public interface b_2 {
    /** Runs a query whose parameters the binders bind (binders may be null) and gives its cursor. */
    a_2 a(Integer identifier, String sql, int parameters, c.d0.c.c_2<? super c_2, w> binders);

    /** Runs a statement whose parameters the binders bind (binders may be null). */
    void b(Integer identifier, String sql, int parameters, c.d0.c.c_2<? super c_2, w> binders);

    /** Stand-in for SqlDriver.Schema: creates the tables of a new database. */
    interface b_3 {
        void a(b_2 driver);
    }
}
