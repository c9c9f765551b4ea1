package app.di2;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * Throws NullPointerException when the module holds no context, so callers never receive null.
   */
  public static Context provideContext(ContextModule instance) {
    Context context = instance.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
