package splash;

import org.fenvaren.forex.ui.splash.SplashActivity;

/** Members injection of SplashActivity; the activity component implements it. */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
