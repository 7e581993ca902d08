// Stand-in for RxHttp's request: collects form fields, runs the call with OkHttp and parses the JSON answer with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxHttpFormParam {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final boolean post;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RxHttpFormParam(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> cls) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), cls));
    }

    private String execute() throws IOException {
        HttpUrl full = url.startsWith("http") ? HttpUrl.get(url) : HttpUrl.get(RxHttp.baseUrl).resolve(url);
        Request.Builder request = new Request.Builder().url(full);
        // Fields added to a GET request are dropped here; RxHttp puts them in the query string.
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
}
