/*
 * Starts the application named in the manifest under Robolectric and checks two things about the
 * OkHttpClient it builds. A request with a Domain-Name header goes to the host registered for that
 * name, and the header is removed. A stored client_salt is added as the last query parameter, or
 * as the last field of a POST form, while a non-form body passes through as the same object. Every
 * check goes through send, which appends a recording interceptor to a copy of the app's client and
 * then reads the last request it saw.
 */
package com.mivivex.live.app;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app start through the manifest's application and GlobalConfiguration, and the client_salt rule. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Last request the recording interceptor captured; each send overwrites it, so every assertion
     * reads it straight after its own call.
     */
    private Request sent;

    /** Sends through the app's own OkHttpClient and catches the request after the app's interceptors. */
    private Request send(Request request) throws IOException {
        // Removes the stub.server property that another test sets and restores, so no override is
        // left over when the app's client is used.
        System.clearProperty("stub.server");
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .okHttpClient().newBuilder().addInterceptor(chain -> {
                    sent = chain.request();
                    // The interceptor never calls chain.proceed; it answers with a 200 and an
                    // empty JSON object, so no request leaves the test.
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        // Closing the response releases its body; only the captured request is needed.
        client.newCall(request).execute().close();
        return sent;
    }

    @Test
    public void appStartsFromTheManifestAndRegistersTheSmsDomain() throws IOException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // The path is kept while the scheme and host become those registered for phone_code, so a
        // single request shows both the redirect and that the header is removed.
        Request sms = send(new Request.Builder().url("https://service.example/api/phone_captcha")
                .header("Domain-Name", "phone_code").build());
        assertEquals("http://phone-code.example/api/phone_captcha", sms.url().toString());
        assertNull(sms.header("Domain-Name"));
    }

    @Test
    public void saltGoesAfterQueryParametersAndIntoPostForms() throws IOException {
        // With salt ab stored, the query page=2 keeps its place and client_salt=ab is appended
        // after it.
        SPUtils.getInstance().put("client_salt", "ab");
        assertEquals("https://service.example/cities?page=2&client_salt=ab",
                send(new Request.Builder().url("https://service.example/cities?page=2").build()).url().toString());

        // The POST form is rebuilt with the salt as its last field, so a form with one field
        // (username) comes out with two.
        FormBody form = (FormBody) send(new Request.Builder().url("https://service.example/api/token")
                .post(new FormBody.Builder().add("username", "8613800000000").build()).build()).body();
        assertEquals(2, form.size());
        assertEquals("username", form.name(0));
        assertEquals("client_salt", form.name(1));
        assertEquals("ab", form.value(1));

        // A JSON body is not a FormBody, so assertSame checks that the very same body object
        // reaches the server, not a copy.
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{}");
        assertSame(json, send(new Request.Builder().url("https://service.example/api/token").post(json).build()).body());
    }

    @Test
    public void withoutStoredSaltRequestsPassUnchanged() throws IOException {
        // With the key removed, the URL comes out exactly as it went in, with no empty client_salt
        // parameter.
        SPUtils.getInstance().remove("client_salt");
        assertEquals("https://service.example/cities?page=2",
                send(new Request.Builder().url("https://service.example/cities?page=2").build()).url().toString());
    }
}
