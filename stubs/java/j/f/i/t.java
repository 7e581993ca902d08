// Stand-in for RxHttp's request: collects form fields, runs the call with OkHttp and parses the JSON answer with Gson.
package j.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class t {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final boolean post;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    t(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    /** add */
    public t s(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    /** asClass */
    public <T> Parse<T> b(Class<T> cls) {
        return new Parse<>(() -> new Gson().fromJson(execute(), cls));
    }

    private String execute() throws IOException {
        HttpUrl full = url.startsWith("http") ? HttpUrl.get(url) : HttpUrl.get(r.baseUrl).resolve(url);
        Request.Builder request = new Request.Builder().url(full);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach((key, value) -> form.add(key, String.valueOf(value)));
            request.post(form.build());
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + full);
            }
            return response.body().string();
        }
    }

    /** The parsed answer, not yet subscribed. */
    public static class Parse<T> {
        private final Callable<T> work;

        Parse(Callable<T> work) {
            this.work = work;
        }

        /** to(RxLife) */
        public f_2<T> g(h_2 life) {
            return new f_2<>(work, life);
        }
    }
}
