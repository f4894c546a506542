package c.d0.d;

import c.i0.e_2;

/**
 * Stand-in for the Kotlin runtime's FunctionReference under its shortened name: a function that
 * refers to a declaration, which names itself, its owner and its JVM signature.
 */
public abstract class i extends l {
    public i(int arity) {
        super(arity);
    }

    public abstract String getName();

    public abstract e_2 getOwner();

    public abstract String getSignature();
}
