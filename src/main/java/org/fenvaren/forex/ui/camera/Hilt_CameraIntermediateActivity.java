package org.fenvaren.forex.ui.camera;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import camera.CameraContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity for activities that want to be injected using Hilt. See AppCompatActivity for
 * behavior details.
 */
public abstract class Hilt_CameraIntermediateActivity extends AppCompatActivity implements GeneratedComponentManager {
  public Hilt_CameraIntermediateActivity() {
    super();
    // Registered in the constructor so the listener runs once the context is available, before the
    // subclass's onCreate body.
    addOnContextAvailableListener(new CameraContextListener(this));
  }

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second null check under the lock mean only one manager is
    // created, even if several threads call this at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Make sure you add the @AndroidEntryPoint to the ComponentActivity or Fragment that uses a
    // HiltViewModel
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
