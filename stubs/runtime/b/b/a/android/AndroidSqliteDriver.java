/*
 * Wraps one database file: queries bind their arguments inside the cursor factory and read rows
 * through the returned cursor. Statements are compiled, bound and executed at once. Arguments
 * collects binder values by 1-based index and binds them in order.
 */
package b.b.a.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import b.b.a.g.a_2;
import b.b.a.g.b_2;
import b.b.a.g.c_2;
import c.w;

/**
 * Stand-in for the SQL query runtime's Android driver: runs the queries on Android's SQLite, on the
 * app's database file, and runs the schema when it opens a new one.
 */
public final class AndroidSqliteDriver implements b_2 {
    private final SQLiteDatabase database;

    public AndroidSqliteDriver(b_2.b_3 schema, Context context, String name) {
        database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        // The schema runs only on a file at version 0, and the version is then fixed at 1. The
        // library's driver instead records the schema's own version and migrates older files.
        if (database.getVersion() == 0) {
            schema.a(this);
            database.setVersion(1);
        }
    }

    @Override
    public a_2 a(Integer identifier, String sql, int parameters, c.d0.c.c_2<? super c_2, w> binders) {
        Arguments arguments = new Arguments(parameters, binders);
        Cursor cursor = database.rawQueryWithFactory((db, driver, editTable, query) -> {
            arguments.bindTo(query);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        return new a_2() {
            @Override
            public boolean a() {
                return cursor.moveToNext();
            }

            @Override
            public String b(int index) {
                return cursor.isNull(index) ? null : cursor.getString(index);
            }

            @Override
            public Long c(int index) {
                return cursor.isNull(index) ? null : cursor.getLong(index);
            }

            @Override
            public void close() {
                cursor.close();
            }
        };
    }

    @Override
    public void b(Integer identifier, String sql, int parameters, c.d0.c.c_2<? super c_2, w> binders) {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            new Arguments(parameters, binders).bindTo(statement);
            statement.execute();
        }
    }

    /** The values that the binders give, bound once the statement is compiled. */
    private static final class Arguments implements c_2 {
        private final Object[] values;

        Arguments(int parameters, c.d0.c.c_2<? super c_2, w> binders) {
            values = new Object[parameters];
            if (binders != null) {
                binders.invoke(this);
            }
        }

        @Override
        public void a(int index, Long value) {
            values[index - 1] = value;
        }

        @Override
        public void a(int index, String value) {
            values[index - 1] = value;
        }

        void bindTo(SQLiteProgram program) {
            for (int index = 1; index <= values.length; index++) {
                Object value = values[index - 1];
                if (value == null) {
                    program.bindNull(index);
                } else if (value instanceof Long) {
                    program.bindLong(index, (Long) value);
                } else {
                    program.bindString(index, (String) value);
                }
            }
        }
    }
}
