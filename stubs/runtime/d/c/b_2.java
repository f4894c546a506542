package d.c;

import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the JSON serialization runtime's CompositeDecoder under its shortened name: walks
 * the elements of a JSON object, skipping keys that the descriptor does not name, or the items of
 * a JSON array.
 */
public final class b_2 {
    private final JSONObject object;
    private final JSONArray array;
    private final Iterator<String> keys;
    private int position = -1;

    b_2(Object value) {
        if (value instanceof JSONArray) {
            array = (JSONArray) value;
            object = null;
            keys = null;
        } else if (value instanceof JSONObject) {
            object = (JSONObject) value;
            array = null;
            keys = object.keys();
        } else {
            throw new IllegalArgumentException("Expected a JSON object or array, not " + value);
        }
    }

    /** The index of the next element, or -1 when there is none left. */
    public int a(n descriptor) {
        if (array != null) {
            return ++position < array.length() ? position : -1;
        }
        while (keys.hasNext()) {
            int index = descriptor.a(keys.next());
            if (index >= 0) {
                return index;
            }
        }
        return -1;
    }

    private d_2 element(n descriptor, int index) {
        return new d_2(array != null ? array.opt(index) : object.opt(descriptor.a(index)));
    }

    public boolean a(n descriptor, int index) {
        return element(descriptor, index).decodeBoolean();
    }

    public String b(n descriptor, int index) {
        return element(descriptor, index).decodeString();
    }

    public long c(n descriptor, int index) {
        return element(descriptor, index).decodeLong();
    }

    /** Decodes the element with the deserializer; a JSON null gives null. */
    public <T> T a(n descriptor, int index, h<T> deserializer) {
        d_2 element = element(descriptor, index);
        return element.isNull() ? null : deserializer.a(element);
    }

    /** Decodes the element again; a JSON element replaces its old value whole. */
    public <T> T b(n descriptor, int index, h<T> deserializer, T old) {
        return a(descriptor, index, deserializer);
    }

    /** Ends the structure. */
    public void b(n descriptor) {
    }
}
