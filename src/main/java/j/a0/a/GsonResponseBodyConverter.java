package j.a0.a;

import e.b.b.e_2;
import e.b.b.k;
import e.b.b.t;

import g.l0;

import j.h_2;

import java.io.IOException;

/**
 * Read and convert the JSON response body to a Java object.
 *
 */
final class GsonResponseBodyConverter<T> implements h_2<l0, T> {

    private final e_2 gson;
    private final t<T> adapter;

    GsonResponseBodyConverter(e_2 gson, t<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(l0 value) throws IOException {
        e.b.b.y.a jsonReader = gson.j(value.a());
        T result;
        try {
            result = adapter.b(jsonReader);
            // Anything after the first value is rejected, so a body with trailing content fails
            // instead of being quietly cut short.
            if (jsonReader.i0() != e.b.b.y.b_2.END_DOCUMENT) {
                throw new k("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on success and on every failure, including the trailing-content
            // check.
            value.close();
        }
        return result;
    }

}
