package d.c.c0;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JSON serialization runtime's generated descriptor under its shortened name: a
 * structure's name and its elements' names, in the order they are added.
 */
public final class n0 implements d.c.n {
    private final String serialName;
    private final List<String> names = new ArrayList<>();

    public n0(String serialName, n<?> generatedSerializer) {
        this.serialName = serialName;
    }

    /** Adds an element; optional ones may be missing from the input. */
    public void a(String name, boolean optional) {
        names.add(name);
    }

    @Override
    public String a(int index) {
        return names.get(index);
    }

    @Override
    public int a(String name) {
        return names.indexOf(name);
    }

    @Override
    public String toString() {
        return serialName + names;
    }
}
