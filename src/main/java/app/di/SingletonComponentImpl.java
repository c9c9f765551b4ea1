/*
 * Holds the application-wide object graph, with each shared dependency behind a provider that
 * builds it on first request and then returns that same instance. The constructor makes one
 * SwitchingProvider per dependency, tagged with an index that get() switches on to pick a recipe.
 * Building the UserRepository pulls the SecureApiClient, SharedPreferences and AndroidIdProvider
 * through their providers, so everything that later asks for them gets the same objects. The
 * component passes itself to each new activity-retained builder, which is how lower components
 * reach these singletons.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.network.ApiSettings;
import app.network.EncryptionInterceptor;
import app.network.FixedHostnameVerifier;
import app.network.JsonAcceptInterceptor;
import app.network.KeyHolder;

import okhttp3.OkHttpClient;

import org.fenvaren.forex.data.api.ApiService;
import org.fenvaren.forex.data.api.ApiServiceUpload;

import prefs.SharedPrefsHelper;

import app.repository.UserRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.device.AndroidIdProvider;
import app.device.CryptoHelper;
import app.device.ResourceStringProvider;
import app.network.SecureApiClient;

public final class SingletonComponentImpl extends SingletonComponentBase {

    public final ApplicationContextModule applicationModule;
    public final SingletonComponentImpl selfComponent = this;
    public Provider<SecureApiClient> remoteDataSourceProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<AndroidIdProvider> localStorageProvider;
    public Provider<UserRepository> repositoryProvider;
    public Provider<ResourceStringProvider> networkHelperProvider;

    /** Connect, read and write timeout of both API clients. */
    public static final long TIMEOUT_SECONDS = 60;

    public SingletonComponentImpl(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // DoubleCheck caches the first value get() returns, so each dependency is built once. The
        // providers are lazy, so assignment order here matters only in that all five must be set
        // before any get() runs; index 0 reads three of the others.
        remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SecureApiClient>(selfComponent, 1));
        sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(selfComponent, 2));
        localStorageProvider = DoubleCheck.provider(new SwitchingProvider<AndroidIdProvider>(selfComponent, 3));
        repositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(selfComponent, 0));
        networkHelperProvider = DoubleCheck.provider(new SwitchingProvider<ResourceStringProvider>(selfComponent, 4));
    }

    /**
     * Static and given the component, so any code holding a SingletonComponentImpl can call it;
     * each call wraps the one cached SharedPreferences in a new SharedPrefsHelper.
     */
    public static SharedPrefsHelper provideSharedPrefsHelper(SingletonComponentImpl singletonComponentImpl) {
        return new SharedPrefsHelper(
                singletonComponentImpl.sharedPreferencesProvider.get()
        );
    }

    /**
     * One Provider class serves all five recipes; it caches nothing itself, which is why the
     * constructor wraps every instance in DoubleCheck.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonCImpl;
        /**
         * Constructor mapping: 0 UserRepository, 1 SecureApiClient, 2 SharedPreferences, 3
         * AndroidIdProvider, 4 ResourceStringProvider.
         */
        public final int index;

        public SwitchingProvider(SingletonComponentImpl singletonCImpl, int index) {
            this.singletonCImpl = singletonCImpl;
            this.index = index;
        }

        /**
         * The cast is unchecked, so if the index and type parameter disagree, the
         * ClassCastException appears where the caller uses the value, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {

            return switch (index) {

                // Builds two Retrofit services, a general one and an upload one, then combines
                // them with preferences and the secure client into the repository. Both services
                // read the same cached SecureApiClient.
                case 0 -> {
                    SingletonComponentImpl component = singletonCImpl;
                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule);
                    // Because this goes through the cached provider, its encryptionInterceptor is
                    // the same object for every client that reads it.
                    SecureApiClient remoteDataSource = component.remoteDataSourceProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ApiSettings.baseUrl());
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                    // OkHttp consults this verifier for the hostname of each TLS connection.
                    FixedHostnameVerifier hostnameVerifier = new FixedHostnameVerifier(remoteDataSource);
                    clientBuilder.hostnameVerifier(hostnameVerifier);
                    // Application interceptors run in the order added, so JsonAcceptInterceptor
                    // handles each request before the encryption interceptor does.
                    clientBuilder.addInterceptor(new JsonAcceptInterceptor());
                    clientBuilder.addInterceptor(remoteDataSource.encryptionInterceptor);
                    // Failed connections are retried, and each of connect, write and read is
                    // limited to TIMEOUT_SECONDS, which is 60 seconds.
                    clientBuilder.retryOnConnectionFailure(true);
                    clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    ApiService service = builder.client(clientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");

                    SingletonComponentImpl uploadComponent = singletonCImpl;
                    ApplicationContextModule_ProvideContextFactory.provideContext(uploadComponent.applicationModule);
                    SecureApiClient uploadDataSource = uploadComponent.remoteDataSourceProvider.get();
                    Retrofit.Builder uploadBuilder = new Retrofit.Builder().baseUrl(ApiSettings.baseUrl());
                    OkHttpClient.Builder uploadClientBuilder = new OkHttpClient.Builder();

                    // The upload client gets its own hostname verifier, built from the same
                    // SecureApiClient as the main client.
                    FixedHostnameVerifier uploadHostnameVerifier = new FixedHostnameVerifier(uploadDataSource);
                    uploadClientBuilder.hostnameVerifier(uploadHostnameVerifier);
                    // Only the JSON accept interceptor is added here; unlike the main client, the
                    // encryption interceptor is not, so uploads go out as plain multipart.
                    uploadClientBuilder.addInterceptor(new JsonAcceptInterceptor());
                    uploadClientBuilder.retryOnConnectionFailure(true);
                    uploadClientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    uploadClientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    uploadClientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    ApiServiceUpload upload = uploadBuilder.client(uploadClientBuilder.build())
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiServiceUpload.class);
                    Objects.requireNonNull(upload, "Cannot return null from a non-@Nullable @Provides method");

                    SharedPrefsHelper prefsHelper = provideSharedPrefsHelper(singletonCImpl);
                    AndroidIdProvider androidIdProvider = singletonCImpl.localStorageProvider.get();
                    // This provider is cached, so both Retrofit services are built once and every
                    // caller receives this same UserRepository.
                    yield (T) new UserRepository(service, upload, prefsHelper, androidIdProvider);
                }

                case 1 -> {
                    Objects.requireNonNull(singletonCImpl);
                    // CryptoHelper goes into the KeyHolder, which goes into the
                    // EncryptionInterceptor that the main API client attaches from this object.
                    yield (T) new SecureApiClient(
                            new EncryptionInterceptor(
                                    new KeyHolder(
                                            new CryptoHelper()
                                    )
                            )
                    );
                }

                // Opens the app's named preferences file; mode 0 is Context.MODE_PRIVATE.
                case 2 -> {
                    SharedPreferences sharedPreferences = ApplicationContextModule_ProvideContextFactory
                            .provideContext(singletonCImpl.applicationModule)
                            .getSharedPreferences("forex_pref", 0);
                    Objects.requireNonNull(sharedPreferences,
                            "Cannot return null from a non-@Nullable @Provides method");
                    yield (T) sharedPreferences;
                }

                case 3 -> (T) new AndroidIdProvider(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonCImpl.applicationModule
                        )
                );

                case 4 -> (T) new ResourceStringProvider(
                        ApplicationContextModule_ProvideContextFactory.provideContext(
                                singletonCImpl.applicationModule
                        )
                );

                // Only an index outside 0 to 4 reaches this, and the constructor passes none.
                default -> throw new AssertionError(index);
            };
        }
    }

    /**
     * An empty set gives Hilt no value for this flag, so Hilt's default behaviour applies.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The same (empty) flag set, read by FlagResolver through EntryPoints. */
    @Override
    public final Set<Boolean> getFlags() {
        return getDisableFragmentGetContextFix();
    }

    @Override
    public final void setUpNoop() {

    }

    /**
     * Each call returns a new builder; handing it this component lets every activity-retained
     * component reach the same cached singletons.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(selfComponent);
    }
}
