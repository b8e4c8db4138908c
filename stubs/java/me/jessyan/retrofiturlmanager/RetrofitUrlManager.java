// Stands in for RetrofitUrlManager: "Domain-Name: x" requests go to the URL put for x; with system property stub.server set, every request goes there (same path and query).
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomains = new HashMap<>();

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
        HttpUrl target = server != null ? HttpUrl.get(server) : mDomains.get(request.header("Domain-Name"));
        Request.Builder builder = request.newBuilder().removeHeader("Domain-Name");
        if (target != null) {
            builder.url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
        }
        return builder.build();
    }
}
