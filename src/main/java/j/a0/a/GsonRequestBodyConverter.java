package j.a0.a;

import e.b.b.e_2;
import e.b.b.t;

import g.d0;
import g.j0;

import j.h_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Convert an object to its JSON representation and
 * write to a {@linkplain j0}.
 *
 */
final class GsonRequestBodyConverter<T> implements h_2<T, j0> {

    /**
     * The declared charset must match UTF_8, which the writer below uses; change both together.
     */
    private static final d0 MEDIA_TYPE = d0.b("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final e_2 gson;
    private final t<T> adapter;

    GsonRequestBodyConverter(e_2 gson, t<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public j0 a(T value) throws IOException {
        // The whole value is written into memory before the body is built.
        h.c_2 buffer = new h.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.Y(), UTF_8);
        e.b.b.y.c_2 jsonWriter = gson.k(writer);
        adapter.d(jsonWriter, value);
        // The writer must be closed before buffer is read, or text still held by the writer would
        // be missing from the body.
        jsonWriter.close();
        return j0.c(MEDIA_TYPE, buffer.b0());
    }

}
