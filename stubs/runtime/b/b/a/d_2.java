package b.b.a;

/**
 * Stand-in for the SQL query runtime's Transacter under its shortened name. No transaction is
 * opened through it here, so it has no members.
 */
public interface d_2 {
}
