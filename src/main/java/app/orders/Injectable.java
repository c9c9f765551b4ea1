/*
 * Declares a single no-argument inject method for self-injecting types.
 */
package app.orders;

public interface Injectable {

    void inject();
}
