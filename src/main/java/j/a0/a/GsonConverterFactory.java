package j.a0.a;

import e.b.b.e_2;
import e.b.b.t;

import g.j0;
import g.l0;

import j.h_2;
import j.v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Supplies one request converter and one response converter per declared type, both sharing the
 * same gson instance.
 */
public final class GsonConverterFactory extends h_2.a {
    /**
     * Create an instance using a default Gson instance for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory f() {
        return create(new e_2());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create(e_2 gson) {
        // A null instance is rejected here, so the failure shows at setup rather than at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final e_2 gson;

    private GsonConverterFactory(e_2 gson) {
        this.gson = gson;
    }

    @Override
    public h_2<?, j0> c(Type type,
                                                       Annotation[] parameterAnnotations, Annotation[] methodAnnotations, v retrofit) {
        // Each call builds a new converter, but all of them use the same gson instance.
        t<?> adapter = gson.f(e.b.b.x.a.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public h_2<l0, ?> d(Type type, Annotation[] annotations,
                                                         v retrofit) {
        t<?> adapter = gson.f(e.b.b.x.a.b(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
