package c.d0.d;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the Kotlin runtime's Lambda under its shortened name: a function of an arity. */
public abstract class l extends Lambda<Object> {
    public l(int arity) {
        super(arity);
    }
}
