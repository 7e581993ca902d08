// Stand-in for RxHttp's entry point: GET and POST-form requests, relative URLs resolved against baseUrl.
package rxhttp.wrapper.param;

public class RxHttp {

    /** Base URL of relative requests, set at start by SdkInitializer. */
    public static String baseUrl = "";

    public static RxHttpFormParam get(String url) {
        // GET shares the form class here; RxHttp's get gives an RxHttpNoBodyParam.
        return new RxHttpFormParam(url, false);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url, true);
    }
}
