/*
 * Hands out one ApiService that repositories can keep. It is a dynamic proxy that forwards each
 * call to a Retrofit service built for the base URL current at that moment. currentService
 * rebuilds the Retrofit instance and its OkHttp client whenever ApiConfig.getBaseUrl() returns a
 * different string. Each built client adds the stored token to every request. It sends String
 * bodies as plain text before falling back to Gson.
 */
package network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import app.network.ApiService;
import config.ApiConfig;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import prefs.UserPreferences;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tools.RxSchedulers;

/**
 * 网络请求入口：Retrofit（OkHttp + Gson + RxJava2）生成的 ApiService
 * Every request carries the login token in the header "token". The service is built again when
 * ApiConfig.getBaseUrl() changes.
 */
public class ApiClient {
    /**
     * Content type for the String request bodies made by TextPartConverterFactory.
     */
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=UTF-8");
    private static volatile ApiClient instance;
    /**
     * The proxy, created once and then reused.
     */
    private ApiService apiService;
    /**
     * The real Retrofit service and the base URL it was built for; currentService replaces both
     * together.
     */
    private ApiService service;
    private String baseUrl;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The service handed out forwards each call to the Retrofit service of the current base URL,
     * so repositories that keep it follow a change of ApiConfig.getBaseUrl().
     */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                    new Class<?>[]{ApiService.class}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Methods such as toString and hashCode are answered by the handler
                            // object itself, so they never build a Retrofit service.
                            if (method.getDeclaringClass() == Object.class) {
                                return method.invoke(this, args);
                            }
                            try {
                                // Reflection wraps whatever the service method throws; unwrapping
                                // it lets callers see the original exception.
                                return method.invoke(currentService(), args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    });
        }
        return apiService;
    }

    private synchronized ApiService currentService() {
        String url = ApiConfig.getBaseUrl();
        // Example: setting the property to the same address with or without a trailing slash
        // yields the same string from getBaseUrl, so nothing is rebuilt. A different host builds a
        // new Retrofit and OkHttp client.
        if (service == null || !url.equals(baseUrl)) {
            baseUrl = url;
            service = createRetrofit(url).create(ApiService.class);
        }
        return service;
    }

    /**
     * getService and getApi return the same proxy as getApiService.
     */
    public ApiService getService() {
        return getApiService();
    }

    public ApiService getApi() {
        return getApiService();
    }

    /**
     * Subscribes on the io thread and calls the observer on the main thread.
     */
    public <T> void execute(Observable<T> observable, DisposableObserver<T> observer) {
        observable.compose(RxSchedulers.<T>applySchedulers()).subscribe(observer);
    }

    private static Retrofit createRetrofit(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The token is read on each request, so a new login takes effect without
                        // rebuilding the client. OkHttp's header() refuses a null value, so
                        // getToken must return a string.
                        Request request = chain.request().newBuilder()
                                .header("token", UserPreferences.getToken())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // The text converter is added before Gson, so Retrofit asks it first. It returns null for
        // every type other than String, which passes those to Gson.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(new TextPartConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Sends String multipart fields as plain text; Gson would wrap them in quotes.
     */
    private static class TextPartConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Applies to any String body or part; for example, a field abc goes out as abc rather
            // than as the quoted JSON "abc".
            if (type != String.class) {
                return null;
            }
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    return RequestBody.create(TEXT_PLAIN, value);
                }
            };
        }
    }
}
