/*
 * Click handler for the passport document on the traveller details screen. When the selected
 * traveller has a non-empty passport image path, it navigates to the document viewer with doc_type
 * PASSPORT, a file type code and the prefixed URL. Without a path, it opens the edit-traveller
 * dialog.
 */
package app.travellers.ui;

import android.os.Bundle;
import android.view.View;

import org.fenvaren.forex.R;
import org.fenvaren.forex.ui.travellers.TravellerDetailsFragment;

public  final class PassportDocumentClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public final TravellerDetailsFragment fragment;

    @Override
    public final Object invoke(final Object view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) view, "it");
        // A null or empty path counts as absent.
        if (fragment.getViewModel().selectedTraveller.getPASS_IMAGE() != null && fragment.getViewModel().selectedTraveller.getPASS_IMAGE().length() > 0) {
            final Bundle bundle = new Bundle();
            bundle.putString("doc_type", "PASSPORT");
            // The ".pdf" suffix test is case-sensitive: "p.pdf" gives "2", and "p.PDF" or "p.png"
            // gives "1".
            bundle.putString("file_type", (String.valueOf(fragment.getViewModel().selectedTraveller.getPASS_IMAGE()).endsWith(".pdf") ? "2" : "1"));
            // The URL is the image prefix followed directly by the stored path, with no separator
            // inserted.
            bundle.putString("url", this.fragment.getViewModel().getImageUrlPrefix() + fragment.getViewModel().selectedTraveller.getPASS_IMAGE());
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_profile_to_document_viewer, bundle);
        }
        else {
            TravellerDetailsFragment.showEditTravellerDialog(fragment);
        }
        return kotlin.Unit.INSTANCE;
    }
    
    public  PassportDocumentClickListener(final TravellerDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
