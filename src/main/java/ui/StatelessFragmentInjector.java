package ui;

/** Entry of the fragment component for fragments that have no injected fields. */
public interface StatelessFragmentInjector {
    void injectStatelessFragment();
}
