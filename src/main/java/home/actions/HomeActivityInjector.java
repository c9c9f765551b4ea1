package home.actions;

import org.fenvaren.forex.ui.home.HomeActivity;

/** Injects dependencies into HomeActivity. */
public interface HomeActivityInjector {
    /**
     * HomeActivityInjectorImpl calls this only while the activity's injected flag is false.
     */
    void injectActivity(HomeActivity capturedParent);
}
