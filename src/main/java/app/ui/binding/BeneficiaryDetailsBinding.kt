package app.ui.binding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import org.fenvaren.forex.util.viewutil.TypefacedTextView

/**
 * Views of fragment_beneficiary_details that BeneficiaryDetailsFragment keeps after checking the
 * whole layout.
 */
class BeneficiaryDetailsBinding(
    val ivBack: AppCompatImageView,
    val ivEdit: AppCompatImageView,
    val llBtnDeleteBeneficiary: LinearLayout,
    val tvBenAccountNo: TypefacedTextView,
    val tvBenAddress: TypefacedTextView,
    val tvBenBankAdd1: TypefacedTextView,
    val tvBenBankAdd2: TypefacedTextView,
    val tvBenBankBranch: TypefacedTextView,
    val tvBenBankName: TypefacedTextView,
    val tvBenCountry: TypefacedTextView,
    val tvBenIbanNumber: TypefacedTextView,
    val tvBenName: TypefacedTextView,
    val tvBenSortCode: TypefacedTextView,
    val tvBenSwiftCode: TypefacedTextView,
    val tvNameShort: TypefacedTextView
)
