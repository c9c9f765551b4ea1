/*
 * Handles dropdown picks on the edit-traveller screen, with kind choosing the list. Kind 0 sets
 * the view model's stateId from the picked position and reloads districts. Any other kind sets
 * passportTitle from the titles list. Both rely on the view model's lists being in the same order
 * as the dropdown's items.
 */
package app.travellers.ui;

import android.view.View;
import android.widget.AdapterView;

import app.ui.binding.TravellerDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import org.fenvaren.forex.ui.travellers.EditTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

public final class EditTravellerSpinnerListener implements AdapterView.OnItemClickListener {
    /**
     * Set once in the constructor. Only 0 takes the state branch; every other value takes the
     * title branch.
     */
    public final int kind;
    public final EditTravellerFragment fragment;

    public EditTravellerSpinnerListener(EditTravellerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                EditTravellerFragment editTravellerFragment = this.fragment;
                int i2 = EditTravellerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editTravellerFragment, "this$0");
                TravellersViewModel viewModel = editTravellerFragment.getViewModel();
                // position indexes stateIds directly, so stateIds must line up with the names
                // shown; for example, picking the third entry stores stateIds.get(2).
                Object obj = editTravellerFragment.getViewModel().stateIds.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "viewModel.stateIdList[p2]");
                viewModel.stateId = (String) obj;
                // The district lists and the typed district text are cleared before loadDistricts,
                // so a district of the previous state cannot stay selected while the new list
                // loads.
                editTravellerFragment.getViewModel().districtNames.clear();
                editTravellerFragment.getViewModel().districtIds.clear();
                TravellerDetailsBinding travellerDetailsBinding = editTravellerFragment.binding;
                if (travellerDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    travellerDetailsBinding = null;
                }
                travellerDetailsBinding.actvDistrict.getText().clear();
                editTravellerFragment.getViewModel().loadDistricts(editTravellerFragment.getViewModel().stateId);
                return;
            default:
                EditTravellerFragment editTravellerFragment2 = this.fragment;
                int i22 = EditTravellerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(editTravellerFragment2, "this$0");
                TravellersViewModel viewModel2 = editTravellerFragment2.getViewModel();
                // Same index rule as for states: position 0 stores titles.get(0) as the passport
                // title.
                Object obj2 = editTravellerFragment2.getViewModel().titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "viewModel.titleList[p2]");
                viewModel2.passportTitle = (String) obj2;
                return;
        }
    }
}
