package app.registration.ui;

/**
 * One refresh hook, taking nothing and returning nothing, for implementers to define.
 */
public interface Refreshable {
    void refresh();
}
