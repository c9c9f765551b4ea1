package binding;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of travellerlist_belberen_singleitem: one traveller row with its selection box,
 * verification status, mobile and name; the row itself is the container whose background marks
 * selection.
 */
public final class TravellerBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final AppCompatCheckBox checkBox;
    public final TypefacedTextView status;
    public final TypefacedTextView mobile;
    public final TypefacedTextView name;

    public TravellerBinding(ConstraintLayout root, ConstraintLayout container, AppCompatCheckBox checkBox,
            TypefacedTextView status, TypefacedTextView mobile, TypefacedTextView name) {
        this.root = root;
        this.container = container;
        this.checkBox = checkBox;
        this.status = status;
        this.mobile = mobile;
        this.name = name;
    }
}
