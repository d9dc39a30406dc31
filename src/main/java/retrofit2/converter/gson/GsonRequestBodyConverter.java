/*
 * Turns a value into a JSON request body: the Gson TypeAdapter writes the value as UTF-8 into an
 * in-memory Okio buffer, whose bytes become a body typed application/json.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Convert an object to its JSON representation and
 * write to a {@linkplain RequestBody}.
 *
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading before this could miss
        // buffered characters.
        jsonWriter.close();
        // readByteString takes every byte written, so the body holds the complete JSON
        // independently of the buffer.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

}
