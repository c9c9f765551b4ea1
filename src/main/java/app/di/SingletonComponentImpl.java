package app.di;

import android.content.SharedPreferences;

import cc.w_2;

import app.di.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import javax.inject.Provider;

import network.ApiHostnameVerifier;
import app.network.EncryptionInterceptor;
import app.network.JsonAcceptInterceptor;
import app.network.KeyHolder;
import network.RemoteDataSource;
import network.UploadHostnameVerifier;
import network.UploadInterceptor;

import org.fenvaren.forex.data.api.ApiService;
import org.fenvaren.forex.data.api.ApiServiceUpload;

import prefs.SharedPrefsHelper;

import app.repository.UserRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.device.CryptoHelper;
import app.device.ResourceStringProvider;
import app.network.SecureApiClient;

/**
 * Application-wide graph. Every provider is wrapped in DoubleCheck, so each binding is built at
 * most once and then returned from the cache, even when first accessed concurrently.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {

    public final ApplicationContextModule applicationModule;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * providers below capture it.
     */
    public final SingletonComponentImpl selfComponent = this;
    public Provider<RemoteDataSource> remoteDataSourceProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<SecureApiClient> localStorageProvider;
    public Provider<UserRepository> repositoryProvider;
    public Provider<ResourceStringProvider> networkHelperProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // Each index must match a case in SwitchingProvider.get(); a wrong index only fails, with
        // an AssertionError, on the first get(). Providers read sibling fields lazily, so the
        // creation order here does not matter as long as no get() runs before the constructor
        // finishes.
        remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteDataSource>(selfComponent, 1));
        sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(selfComponent, 2));
        localStorageProvider = DoubleCheck.provider(new SwitchingProvider<SecureApiClient>(selfComponent, 3));
        repositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(selfComponent, 0));
        networkHelperProvider = DoubleCheck.provider(new SwitchingProvider<ResourceStringProvider>(selfComponent, 4));
    }

    /**
     * Builds a new helper on every call, but every helper wraps the one cached SharedPreferences
     * instance.
     */
    public static SharedPrefsHelper provideSharedPrefsHelper(SingletonComponentImpl singletonComponentImpl) {
        return new SharedPrefsHelper(
                singletonComponentImpl.sharedPreferencesProvider.get()
        );
    }

    /**
     * One class dispatches on index for all bindings. T is unchecked, so a mismatched index
     * surfaces as a ClassCastException at the caller, not here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonCImpl;
        public final int index;

        public SwitchingProvider(SingletonComponentImpl singletonCImpl, int index) {
            this.singletonCImpl = singletonCImpl;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {

            return switch (index) {

                // Builds two Retrofit services, a general one and an upload one, then combines
                // them with preferences and the secure client into the repository. Both services
                // read the same cached RemoteDataSource.
                case 0 -> {
                    SingletonComponentImpl component = singletonCImpl;
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    RemoteDataSource remoteDataSource = component.remoteDataSourceProvider.get();
                    // Retrofit's baseUrl throws IllegalArgumentException unless the URL ends with
                    // '/'.
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.backend.example:16110/");
                    w_2.a_2 clientBuilder = new w_2.a_2();

                    // Probes for an OkLog logger backend; the result is not used.
                    Method providerMethod = r5.b_2.j("com.github.simonpercic.oklog.core.android.TimberLoggerProvider",
                            "provideLogger");
                    j4.a_2 logger;
                    if (providerMethod != null) {
                        try {
                            logger = (j4.a_2) providerMethod.invoke(null);
                        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                            logger = null;
                        }
                    } else {
                        logger = null;
                    }
                    if (logger == null) {
                        boolean timberAvailable = false;
                        if (r5.b_2.k("timber.log.Timber")) {
                            j4.b_2 timberLogger = new j4.b_2();
                            timberAvailable = timberLogger.a != null && timberLogger.b != null
                                    && timberLogger.c != null;
                        }
                        if (!timberAvailable && !r5.b_2.k("android.util.Log")) {
                            Logger.getLogger("com.github.simonpercic.oklog");
                        }
                    }
                    new l4.b_2();

                    ApiHostnameVerifier hostnameVerifier = new ApiHostnameVerifier(remoteDataSource);
                    clientBuilder.p = hostnameVerifier;
                    // Added in this order: the JSON accept interceptor first, then the data
                    // source's own interceptor.
                    clientBuilder.a(new JsonAcceptInterceptor());
                    clientBuilder.a(remoteDataSource.interceptor);
                    clientBuilder.f = true;
                    clientBuilder.r = dc.c_2.b();
                    clientBuilder.t = dc.c_2.b();
                    clientBuilder.s = dc.c_2.b();
                    ApiService service = builder.client(new w_2(clientBuilder))
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
                    // Retrofit.create returns a proxy object, so this check holds. It enforces the
                    // non-null rule for @Provides results.
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");

                    SingletonComponentImpl uploadComponent = singletonCImpl;
                    ApplicationContextModule_ProvideContextFactory.provideContext(uploadComponent.applicationModule);
                    RemoteDataSource uploadDataSource = uploadComponent.remoteDataSourceProvider.get();
                    Retrofit.Builder uploadBuilder = new Retrofit.Builder().baseUrl("https://api.backend.example:16110/");
                    w_2.a_2 uploadClientBuilder = new w_2.a_2();

                    // Probes for an OkLog logger backend; the result is not used.
                    Method uploadProviderMethod = r5.b_2.j(
                            "com.github.simonpercic.oklog.core.android.TimberLoggerProvider", "provideLogger");
                    j4.a_2 uploadLogger;
                    if (uploadProviderMethod != null) {
                        try {
                            uploadLogger = (j4.a_2) uploadProviderMethod.invoke(null);
                        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                            uploadLogger = null;
                        }
                    } else {
                        uploadLogger = null;
                    }
                    if (uploadLogger == null) {
                        boolean uploadTimberAvailable = false;
                        if (r5.b_2.k("timber.log.Timber")) {
                            j4.b_2 uploadTimberLogger = new j4.b_2();
                            uploadTimberAvailable = uploadTimberLogger.a != null && uploadTimberLogger.b != null
                                    && uploadTimberLogger.c != null;
                        }
                        if (!uploadTimberAvailable && !r5.b_2.k("android.util.Log")) {
                            Logger.getLogger("com.github.simonpercic.oklog");
                        }
                    }
                    new l4.b_2();

                    // The upload client gets its own hostname verifier type, but it is built from
                    // the same RemoteDataSource as the main client.
                    UploadHostnameVerifier uploadHostnameVerifier = new UploadHostnameVerifier(uploadDataSource);
                    uploadClientBuilder.p = uploadHostnameVerifier;
                    // Only UploadInterceptor is added here; unlike the main client, the data
                    // source's interceptor is not.
                    uploadClientBuilder.a(new UploadInterceptor());
                    uploadClientBuilder.f = true;
                    uploadClientBuilder.r = dc.c_2.b();
                    uploadClientBuilder.t = dc.c_2.b();
                    uploadClientBuilder.s = dc.c_2.b();
                    ApiServiceUpload upload = uploadBuilder.client(new w_2(uploadClientBuilder))
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiServiceUpload.class);
                    Objects.requireNonNull(upload, "Cannot return null from a non-@Nullable @Provides method");

                    // Reached only after both services are built. If anything above throws,
                    // DoubleCheck stores nothing and the next get() tries again.
                    SharedPrefsHelper prefsHelper = provideSharedPrefsHelper(singletonCImpl);
                    SecureApiClient secureApiClient = singletonCImpl.localStorageProvider.get();
                    yield (T) new UserRepository(service, upload, prefsHelper, secureApiClient);
                }

                case 1 -> {
                    // This only guards the component reference; the data source depends on nothing
                    // else in the graph.
                    Objects.requireNonNull(singletonCImpl);
                    // The interceptor wraps a key holder, which wraps the crypto helper. Because
                    // this binding is cached, each of them is created once per component.
                    yield (T) new RemoteDataSource(
                            new EncryptionInterceptor(
                                    new KeyHolder(
                                            new CryptoHelper()
                                    )
                            )
                    );
                }

                case 2 -> {
                    SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory
                            .provideContext(singletonCImpl.applicationModule)
                            .getSharedPreferences("forex_pref", 0);
                    Objects.requireNonNull(sharedPreferences,
                            "Cannot return null from a non-@Nullable @Provides method");
                    yield (T) sharedPreferences;
                }

                case 3 -> (T) new SecureApiClient(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonCImpl.applicationModule
                        )
                );

                case 4 -> (T) new ResourceStringProvider(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonCImpl.applicationModule
                        )
                );

                // Reached only when the constructor was given an index outside 0 to 4.
                default -> throw new AssertionError(index);
            };
        }
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's fragment getContext fix flag unset, so the library default
        // applies.
        return Collections.emptySet();
    }

    @Override
    public final void setUpNoop() {

    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Passes this component along so that activity-retained components resolve singletons from
        // the same graph.
        return new ActivityRetainedComponentBuilderImpl(selfComponent);
    }
}
