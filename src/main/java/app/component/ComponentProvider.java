/*
 * Single-method contract for objects that hand out a component of type T.
 */
package app.component;

public interface ComponentProvider<T> {
    T getComponent();
}
