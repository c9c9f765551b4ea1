/*
 * Click handler for the PAN document on the traveller details screen. When the selected traveller
 * has a non-empty PAN image path, it opens the document viewer with a Bundle holding the document
 * type, a file type code and the full image URL. Otherwise it opens the edit-traveller dialog
 * instead.
 */
package app.travellers.ui;

import android.os.Bundle;
import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class PanDocumentClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // A null path counts as no stored PAN image.
        if (fragment.getViewModel().selectedTraveller.getPAN_IMAGE() != null && fragment.getViewModel().selectedTraveller.getPAN_IMAGE().length() > 0) {
            final Bundle bundle = new Bundle();
            bundle.putString("doc_type", "PAN");
            // The file type is "2" when the path ends in ".pdf" and "1" for anything else. The
            // test is case-sensitive, so "a.pdf" gives 2 while "a.PDF" and "a.jpg" give 1.
            bundle.putString("file_type", (String.valueOf(fragment.getViewModel().selectedTraveller.getPAN_IMAGE()).endsWith(".pdf") ? "2" : "1"));
            // The view model's prefix and the stored path are joined with no separator added, so
            // any slash between them must come from one of the two.
            bundle.putString("url", this.fragment.getViewModel().getImageUrlPrefix() + fragment.getViewModel().selectedTraveller.getPAN_IMAGE());
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
        }
        else {
            TravellerDetailsFragment.showEditTravellerDialog(fragment);
        }
        return kotlin.Unit.INSTANCE;
    }
    
    public  PanDocumentClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
