package c.i0;

/**
 * Stand-in for the Kotlin runtime's KDeclarationContainer under its shortened name: the class that
 * owns a declaration.
 */
public final class e_2 {
    private final Class<?> javaClass;

    public e_2(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public String toString() {
        return "class " + javaClass.getName();
    }
}
