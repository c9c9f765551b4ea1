package app.branches;

import org.fenvaren.forex.ui.home.branch_locator.BranchLocatorFragment;

/*
    Name        :  BranchLocatorInjector
    Interface for inject the BranchLocator fragment
 */
public interface BranchLocatorInjector {
    /**
     * Called from onAttach to inject the fragment; the injected flag limits this to one call per
     * fragment.
     */
    void injectFragment(BranchLocatorFragment fragment);
}
