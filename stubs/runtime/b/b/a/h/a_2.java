package b.b.a.h;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the SQL query runtime's copyOnWriteList under its shortened name. */
public final class a_2 {
    private a_2() {
    }

    public static <T> List<T> a() {
        return new CopyOnWriteArrayList<>();
    }
}
