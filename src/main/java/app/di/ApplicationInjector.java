package app.di;

/**
 * Members injection of the application class (Hilt's generated injector for ForexApplication).
 * The application has no injected fields, so the singleton component implements it as a no-op.
 */
public interface ApplicationInjector {
    void setUpNoop();
}
