package org.fenvaren.forex.ui.beneficiary;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.AndroidEntryPoint;

import org.fenvaren.forex.R;

/**
 * Hosts the beneficiary screens (navigation graph beneficiary_graph): the list, details, adding
 * and editing. Started with the extra "add_beneficiary" true (from Send Money, for a result), it
 * opens the add form at once, which ends the activity with its result when it closes.
 */
@AndroidEntryPoint
public final class BeneficiaryActivity extends Hilt_BeneficiaryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary);
        if (savedInstanceState == null && getIntent().getBooleanExtra("add_beneficiary", false)) {
            Bundle args = new Bundle();
            args.putBoolean("exit_on_close", true);
            NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView_beneficiary);
            host.getNavController().navigate(R.id.list_beneficiary_to_save, args);
        }
    }

    /** The root of the activity's layout, where the screens show their snackbars. */
    public View getRootLayout() {
        return findViewById(R.id.cl_beneficiary_root);
    }
}
