/*
 * Component contract HiltFragment casts its component to, in order to inject SetAlertFragment on
 * first attach.
 */
package app.ui.productlist;

import org.fenvaren.forex.ui.home.setalert.SetAlertFragment;

public interface SetAlertFragmentInjector {
   void injectSetAlertFragment(SetAlertFragment fragment);
}
