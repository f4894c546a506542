package d.c.d0;

import d.c.d_2;
import d.c.h;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the JSON serialization runtime's Json under its shortened name: parses JSON text
 * with org.json, and decodes it through a model's serializer or gives the parsed element.
 */
public final class a_2 {
    private static final a_2 DEFAULT = new a_2();

    /** Stand-in for its companion: the default Json. */
    public static final class d_4 {
        private d_4() {
        }

        public static a_2 a() {
            return DEFAULT;
        }
    }

    /** Parses the text to its element. */
    public Element a(String text) {
        return new Element(parse(text));
    }

    /** Parses the text and decodes it with the deserializer. */
    public <T> T a(h<T> deserializer, String text) {
        return deserializer.a(new d_2(parse(text)));
    }

    private static Object parse(String text) {
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** A parsed JSON element. */
    public static final class Element {
        private final Object value;

        Element(Object value) {
            this.value = value;
        }

        /** The element as a JSON object. */
        public Element a() {
            return as(JSONObject.class);
        }

        /** The element under the key, or null when the object has no such key. */
        public Element c(String key) {
            JSONObject object = (JSONObject) a().value;
            return object.has(key) ? new Element(object.opt(key)) : null;
        }

        /** The element as a JSON array. */
        public Element d() {
            return as(JSONArray.class);
        }

        private Element as(Class<?> type) {
            if (!type.isInstance(value)) {
                throw new IllegalArgumentException("Expected " + type.getSimpleName() + ", not " + value);
            }
            return this;
        }

        /** The element as JSON text. */
        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }
}
