/*
 * Handles a tap in one of two dropdown lists on the add-traveller screen, with the list picked by
 * mode. The tapped position n indexes a view model list, stateIdList for states or titleList for
 * titles. The item found there is stored back in the view model. A state pick also clears the
 * fragment's address suggestions and asks the view model for that state's districts.
 */
package app.travellers.ui;

import android.view.View;
import android.widget.AdapterView;

import org.fenvaren.forex.ui.travellers.AddTravellerFragment;
import org.fenvaren.forex.ui.travellers.TravellersViewModel;

public final class TravellerItemClickListener implements AdapterView.OnItemClickListener
{
    // 0: state list, otherwise title list
    public final int mode;
    public final AddTravellerFragment fragment;
    
    public  TravellerItemClickListener(final AddTravellerFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView view, final View view2, final int n, final long n2) {
        final AddTravellerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final TravellersViewModel viewModel = fragment.getViewModel();
                    // Position n is used directly as an index, so stateIdList must be in the same
                    // order as the names shown in the dropdown, which TravellerDataObserver fills
                    // in one loop. A position past the end of the list throws
                    // IndexOutOfBoundsException.
                    final Object value = fragment.getViewModel().stateIdList.get(n);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "viewModel.stateIdList[p2]");
                    viewModel.stateId = (String) value;
                    fragment.clearAddressSuggestions();
                    // loadDistricts is given the stateId stored above, so that store must happen
                    // before this call.
                    fragment.getViewModel().loadDistricts(fragment.getViewModel().stateId);
                    return;
                }
            default:
                {
                    int defaultValue = AddTravellerFragment.DEFAULT_VALUE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final TravellersViewModel viewModel = fragment.getViewModel();
                    final Object value = fragment.getViewModel().titleList.get(n);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "viewModel.titleList[p2]");
                    // The title text itself is stored in passportTitle, and unlike a state pick,
                    // no follow-up load is started.
                    viewModel.passportTitle = (String) value;
                    return;
                }
        }
    }
}
