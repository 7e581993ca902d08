// Stand-in for RxHttp's entry point: GET and POST-form requests, relative URLs resolved against baseUrl.
package j.f.i;

public class r {

    /** Base URL of relative requests, set at start by SdkInitializer. */
    public static String baseUrl = "";

    /** get */
    public static t k(String url) {
        return new t(url, false);
    }

    /** postForm */
    public static t p(String url) {
        return new t(url, true);
    }
}
