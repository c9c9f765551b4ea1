/*
 * Supplies the application Context to dependency injection. get delegates to the static
 * provideContext, which asks the Hilt application-context module for the Context and insists on a
 * non-null result.
 */
package app.di2;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ContextFactory implements Provider<Context> {
  private final ApplicationContextModule module;

  public ContextFactory(ApplicationContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(ApplicationContextModule instance) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(instance);
    // A null context fails here at once with this message, rather than later at its first use.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
