// Stands in for RetrofitUrlManager: "Domain-Name: x" requests go to the URL put for x; with system property stub.server set, every request goes there.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(process(chain.request())));
    }

    private Request process(Request request) {
        String server = System.getProperty("stub.server");
        String domain = request.header("Domain-Name");
        HttpUrl target = server != null ? HttpUrl.get(server) : domain != null ? mDomains.get(domain) : null;
        Request.Builder builder = request.newBuilder().removeHeader("Domain-Name");
        if (target != null) {
            // the target's base path (without its trailing '/') goes before the request's path
            String basePath = target.encodedPath().replaceAll("/$", "");
            builder.url(request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .encodedPath(basePath + request.url().encodedPath())
                    .build());
        }
        return builder.build();
    }
}
