/*
 * Runs the API client as the app builds it against a local server that each test starts on
 * Backend's port. The tests cover the auth header interceptor's rules, token expiry and refresh, a
 * wrong client secret, and retry counts. The server field is shared and stopped after each test.
 * await turns an Observable into a single result by running the main looper. sentBy drives the
 * interceptor through a proxy chain and captures the request it passes on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.apifactory.model.BaseModel;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.Request;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import rx.Observable;
import server.ApiFactoryServer;
import testsupport.Backend;

/** The API client as the app's Application builds it, against the Api Factory stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Stays null in the header test, which starts no server, hence the null check when stopping.
     */
    private ApiFactoryServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void addsBearerAndApplicationIdButKeepsBasicOnAuthPaths() throws Exception {
        ApiClient client = new ApiClient();
        // Saves token a1 directly, so the interceptor has a bearer to add without any login round
        // trip.
        client.createAuthManager(null, new TokenStore(RuntimeEnvironment.getApplication()))
                .saveToken(JsonMapper.fromJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\"}", AuthResponse.class));

        // Both a model path and a plain table name under /api/db are expected to get the bearer.
        Request db = sentBy(client, new Request.Builder().url("http://localhost:8089/api/db/Celebration").build());
        Request table = sentBy(client, new Request.Builder().url("http://localhost:8089/api/db/authors").build());
        // This request already carries Basic credentials; the test expects them kept, while the
        // application id header is still added.
        Request login = sentBy(client, new Request.Builder().url("http://localhost:8089/api/auth/login")
                .header("Authorization", "Basic abc").build());

        assertEquals("Bearer a1", db.header("Authorization"));
        assertEquals("Bearer a1", table.header("Authorization"));
        assertEquals("reminder", db.header("X-Api-Factory-Application-Id"));
        assertEquals("Basic abc", login.header("Authorization"));
        assertEquals("reminder", login.header("X-Api-Factory-Application-Id"));
    }

    @Test
    public void expiredTokenIsMarkedStaleAndRefreshedForTheNextRequest() throws Exception {
        // A 1000 ms token lifetime means the 1100 ms sleep below leaves the token expired.
        server = Backend.startServer(1000L);
        BaseModel model = new BaseModel();
        await(model.postRequest("USERNAME", "PASSWORD"));
        Thread.sleep(1100L);

        // the retries resend the request as the auth header interceptor (added before them) built it
        try {
            model.apiSource.fetchList(Celebration.class, QueryParams.builder().build()).toBlocking().single();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        model.apiSource.fetchList(Celebration.class, QueryParams.builder().build()).toBlocking().single();

        // A single refresh happens between the failing call and the next one.
        assertEquals(1, server.requestCount("/api/auth/refresh"));
        // The count of 5 comes from 4 for the failing call (one try plus three retries, as the
        // retry test shows) and 1 for the call that succeeds after the refresh.
        assertEquals(5, server.requestCount("/api/db/Celebration"));
    }

    @Test
    public void wrongSecretFailsLoginAndRefresh() throws Exception {
        server = Backend.startServer(60000L);
        BaseModel model = new BaseModel();
        await(model.postRequest("USERNAME", "PASSWORD"));
        ApiConfig config = ApiConfig.getInstance();
        // Copies the current client id, context and module, so the only change is the secret.
        new ApiConfig.Builder().setClientId(config.getClientId()).setClientSecret("wrong")
                .setContext(config.getContext()).setAppModule(config.getAppModule()).build();

        // await hands errors back as values, so the login failure comes back as an HttpException
        // instead of being thrown.
        Object loginError = await(model.postRequest("USERNAME", "PASSWORD"));
        assertTrue(String.valueOf(loginError), loginError instanceof HttpException && ((HttpException) loginError).code() == 401);
        try {
            model.apiSource.fetchList(Celebration.class, QueryParams.builder().build()).toBlocking().single();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // the failed login left the token stale; its refresh fails (four attempts), so no Bearer is sent
        assertEquals(4, server.requestCount("/api/auth/refresh"));
    }

    @Test
    public void failingRequestIsRetriedThreeTimes() throws Exception {
        server = Backend.startServer(60000L);
        BaseModel model = new BaseModel();
        await(model.postRequest("USERNAME", "PASSWORD"));
        // Takes the service straight from the app module, so the call skips BaseModel's list path.
        ApiService api = ApiConfig.getInstance().getAppModule().provideApi();

        try {
            api.queryTable("Unknown", Collections.<String, String>emptyMap()).toBlocking().single();
            fail();
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
        // The count of 4 is one try plus three retries of the same 404.
        assertEquals(4, server.requestCount("/api/db/Unknown"));
    }

    /** Subscribes, runs the main looper until a value or an error (returned as such) arrives. */
    private static Object await(Observable<?> observable) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error go into the same reference; a null value would never end the
        // wait.
        observable.subscribe(v -> result.set(v), e -> result.set(e));
        // After 10 s the wait gives up and the assertion fails.
        assertTrue(Backend.idleUntil(() -> result.get() != null, 10000L));
        return result.get();
    }

    /** The request the auth header interceptor passes on. */
    private static Request sentBy(ApiClient client, Request request) throws Exception {
        final AtomicReference<Request> sent = new AtomicReference<>();
        // The proxy's request() returns the given request, and proceed(request) records what the
        // interceptor passes on and returns null; every other method also returns null.
        client.addAuthHeaders((Interceptor.Chain) Proxy.newProxyInstance(ApiClientTest.class.getClassLoader(),
                new Class<?>[] {Interceptor.Chain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("proceed")) {
                        sent.set((Request) args[0]);
                    }
                    return method.getName().equals("request") ? request : null;
                }));
        // Null if the interceptor never called proceed.
        return sent.get();
    }
}
