/*
 * Reads a response body as JSON into a value of the adapter's type, through a Gson JsonReader over
 * the body's character stream.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

/**
 * Read and convert the JSON response body to a Java object.
 *
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        T result;
        try {
            result = adapter.read(jsonReader);
            // Trailing content is rejected: for a body {}{} the adapter reads the first object,
            // peek then sees another object instead of END_DOCUMENT, and the read fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closes the body whether reading succeeded or threw.
            value.close();
        }
        return result;
    }

}
