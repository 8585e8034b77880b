package co.classplus.app.data.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.config.AppEnvironment;
import co.classplus.app.data.network.retrofit.RetrofitException;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit clients, one per server part, each built once on first use. Their base URLs
 * come from {@link AppEnvironment}. Each takes Gson bodies, RxJava 2 return types (on the io
 * thread the caller subscribes on), Call and suspend functions. An RxJava call that fails reaches
 * its subscriber as a {@link RetrofitException} (HTTP status, network or unexpected error).
 */
@Singleton
public class NetworkSingleton {

    /**
     * Applied to connect, read and write separately, then scaled by the factor. Factor 1 gives 60
     * s and factor 3 gives 180 s.
     */
    private static final long TIMEOUT_SECONDS = 60;

    /**
     * Keyed by name, base URL and factor. A plain HashMap, so every access goes through the
     * synchronized client method.
     */
    private final Map<String, Retrofit> clients = new HashMap<>();

    @Inject
    public NetworkSingleton() {
    }

    /** The main API. */
    public Retrofit d() {
        return client("api", AppEnvironment.INSTANCE.getApiBaseUrl(), 1);
    }

    /** The chat API. */
    public Retrofit e() {
        return client("chat", AppEnvironment.INSTANCE.getChatApiUrl(), 1);
    }

    /** The second API host (tests, trial classes). */
    public Retrofit f() {
        return client("secondary", AppEnvironment.INSTANCE.getSecondaryApiUrl(), 1);
    }

    /** The CMS host, which also serves the GraphQL endpoint {@code /cams/graph-api}. */
    public Retrofit g() {
        return client("cms", AppEnvironment.INSTANCE.getCmsUrl(), 1);
    }

    /** The IP lookup service, queried at its root. */
    public Retrofit i() {
        return client("ip", AppEnvironment.INSTANCE.getServerUrl(), 1);
    }

    /** The main API for calls the caller executes or enqueues itself. */
    public Retrofit j() {
        // Same base URL as d() but its own cache name, so it gets a separate client with its own
        // OkHttp connection pool.
        return client("api-call", AppEnvironment.INSTANCE.getApiBaseUrl(), 1);
    }

    /** The main API for the org settings read before login. */
    public Retrofit k() {
        // Also the main API under a distinct name, so it is cached apart from d() and j().
        return client("org", AppEnvironment.INSTANCE.getApiBaseUrl(), 1);
    }

    /** The event (analytics) API. */
    public Retrofit l() {
        return client("events", AppEnvironment.INSTANCE.getEventApiUrl(), 1);
    }

    /** The live video API. */
    public Retrofit m() {
        return m(1L);
    }

    /** The live video API with its timeouts multiplied by {@code timeoutFactor}. */
    public Retrofit m(long timeoutFactor) {
        // Each distinct factor builds and keeps its own client. In OkHttp a factor of 0 turns the
        // timeouts off, and a negative one makes the builder throw.
        return client("live", AppEnvironment.INSTANCE.getApiBaseUrl(), timeoutFactor);
    }

    /**
     * Synchronized so two first calls for one key cannot both build a client or corrupt the map.
     */
    private synchronized Retrofit client(String name, String baseUrl, long timeoutFactor) {
        // A changed base URL yields a new key. A new client is then built, and the old one stays
        // in the map.
        String key = name + "|" + baseUrl + "|" + timeoutFactor;
        Retrofit retrofit = clients.get(key);
        if (retrofit == null) {
            long timeout = TIMEOUT_SECONDS * timeoutFactor;
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .build();
            // baseUrl throws IllegalArgumentException unless the URL ends in "/".
            // GsonConverterFactory.create() uses a default Gson, which does not require @Expose.
            // Retrofit asks call adapter factories in the order added, so the Rx wrapper gets the
            // first look.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new RxErrorHandlingCallAdapterFactory())
                    .addCallAdapterFactory(new app.network.LiveDataCallAdapterFactory())
                    .build();
            clients.put(key, retrofit);
        }
        return retrofit;
    }

    /** RxJava 2's adapter, with each error turned into a {@link RetrofitException}. */
    static final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        /**
         * Does the actual Rx adaptation. This factory only wraps what it returns.
         */
        private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
            // Null tells Retrofit this factory does not handle the type, so LiveData and other
            // return types pass on to later factories.
            return adapter == null ? null : new Wrapper<>(adapter, retrofit);
        }

        private static final class Wrapper<R> implements CallAdapter<R, Object> {
            private final CallAdapter<R, ?> wrapped;
            private final Retrofit retrofit;

            @SuppressWarnings("unchecked")
            Wrapper(CallAdapter<?, ?> wrapped, Retrofit retrofit) {
                this.wrapped = (CallAdapter<R, ?>) wrapped;
                this.retrofit = retrofit;
            }

            @Override
            public Type responseType() {
                // Delegated so the converter parses the same body type the Rx adapter expects.
                return wrapped.responseType();
            }

            @Override
            public Object adapt(Call<R> call) {
                // Only the five Rx types below get their errors converted. Any other result is
                // returned unchanged.
                Object result = wrapped.adapt(call);
                if (result instanceof Observable) {
                    // The parameter type is written out because ObservableSource is itself a
                    // one-method interface, so an untyped lambda would match both overloads.
                    // Flowable and Maybe have the same issue.
                    return ((Observable<?>) result).onErrorResumeNext(
                            (Throwable t) -> Observable.error(asRetrofitException(t)));
                }
                if (result instanceof Single) {
                    // Single's other overload takes a Single, which is a class, so the untyped
                    // lambda matches only the function overload.
                    return ((Single<?>) result).onErrorResumeNext(t -> Single.error(asRetrofitException(t)));
                }
                if (result instanceof Flowable) {
                    return ((Flowable<?>) result).onErrorResumeNext(
                            (Throwable t) -> Flowable.error(asRetrofitException(t)));
                }
                if (result instanceof Maybe) {
                    return ((Maybe<?>) result).onErrorResumeNext(
                            (Throwable t) -> Maybe.error(asRetrofitException(t)));
                }
                if (result instanceof Completable) {
                    return ((Completable) result).onErrorResumeNext(t -> Completable.error(asRetrofitException(t)));
                }
                return result;
            }

            private RetrofitException asRetrofitException(Throwable throwable) {
                // Returned as is, so an error that passes through twice is not wrapped again.
                if (throwable instanceof RetrofitException) return (RetrofitException) throwable;
                if (throwable instanceof HttpException) {
                    // The URL is taken from the request OkHttp actually sent.
                    retrofit2.Response<?> response = ((HttpException) throwable).response();
                    return RetrofitException.httpError(
                            response.raw().request().url().toString(), response, retrofit);
                }
                // Covers timeouts too, since SocketTimeoutException is an IOException.
                if (throwable instanceof IOException) return RetrofitException.networkError((IOException) throwable);
                // Any other throwable ends up here.
                return RetrofitException.unexpectedError(throwable);
            }
        }
    }
}
