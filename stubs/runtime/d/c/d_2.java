package d.c;

import org.json.JSONObject;

/**
 * Stand-in for the JSON serialization runtime's Decoder under its shortened name: decodes one
 * JSON value, as org.json parsed it.
 */
public final class d_2 {
    private final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    /** Begins a structure: the elements of an object that the descriptor names, or an array's items. */
    public b_2 a(n descriptor) {
        return new b_2(value);
    }

    public boolean isNull() {
        return value == null || value == JSONObject.NULL;
    }

    public long decodeLong() {
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
    }

    public String decodeString() {
        return String.valueOf(value);
    }

    public boolean decodeBoolean() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }
}
