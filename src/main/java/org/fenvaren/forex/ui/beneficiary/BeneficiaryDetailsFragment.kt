/*
 * Shows one beneficiary's stored details and lets the user go back, edit or delete it.
 * onViewCreated first checks that every expected view exists and builds the binding from them. It
 * then reads the beneficiary from the fragment arguments and fills the text fields. Clicks on the
 * views are wired to the delete, edit and back actions. Two view-model streams are observed for
 * the rest of the view's life: the country list fills in the country name, and any delete result
 * dismisses the loader and returns to the previous screen.
 */
package org.fenvaren.forex.ui.beneficiary

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.coroutines.AppUtils
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.network.Result
import beneficiary.ui.DeleteConfirmAction
import beneficiary.ui.EditBeneficiaryAction
import app.ui.binding.BeneficiaryDetailsBinding
import beneficiary.ui.HiltBeneficiaryDetailsFragment
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse
import org.fenvaren.forex.util.viewutil.TypefacedTextView

class BeneficiaryDetailsFragment : HiltBeneficiaryDetailsFragment(R.layout.fragment_beneficiary_details) {
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BeneficiaryDetailsBinding

    val viewModel: BeneficiaryViewModel by viewModels()
    /**
     * Stays null when the arguments are absent or hold nothing under the key; every field read
     * below then yields null or the fallback text.
     */
    @JvmField
    var beneficiary: BeneficiaryListResponse? = null


    @Inject
    lateinit var loader: LoaderDialog

    /**
     * The steps run in order: check the views, build the binding, load the countries, fill the
     * text, set the listeners, observe. The text and listeners depend on the binding, and the
     * country observer reads beneficiary when it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Every view of the layout must be present, including those the binding does not keep
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only prove the views exist; their results are thrown away because the
        // binding does not hold them.
        requireChild<MaterialCardView>(R.id.card_homepage)
        requireChild<MaterialCardView>(R.id.card_homepage_bottom)
        requireChild<Guideline>(R.id.guideline)
        requireChild<Guideline>(R.id.guideline_next)
        val ivBack = requireChild<AppCompatImageView>(R.id.iv_back)
        requireChild<AppCompatImageView>(R.id.iv_bg)
        val ivEdit = requireChild<AppCompatImageView>(R.id.iv_edit)
        val llBtnDeleteBeneficiary = requireChild<LinearLayout>(R.id.ll_btn_delete_beneficiary)
        requireChild<LinearLayout>(R.id.rl_address)
        requireChild<LinearLayout>(R.id.rl_Details)
        requireChild<NestedScrollView>(R.id.scrollHere)
        val tvBenAccountNo = requireChild<TypefacedTextView>(R.id.tv_ben_account_no)
        val tvBenAddress = requireChild<TypefacedTextView>(R.id.tv_ben_address)
        val tvBenBankAdd1 = requireChild<TypefacedTextView>(R.id.tv_ben_bank_add_1)
        val tvBenBankAdd2 = requireChild<TypefacedTextView>(R.id.tv_ben_bank_add_2)
        val tvBenBankBranch = requireChild<TypefacedTextView>(R.id.tv_ben_bank_branch)
        val tvBenBankName = requireChild<TypefacedTextView>(R.id.tv_ben_bank_name)
        val tvBenCountry = requireChild<TypefacedTextView>(R.id.tv_ben_country)
        val tvBenIbanNumber = requireChild<TypefacedTextView>(R.id.tv_ben_iban_number)
        val tvBenName = requireChild<TypefacedTextView>(R.id.tv_ben_name)
        val tvBenSortCode = requireChild<TypefacedTextView>(R.id.tv_ben_sort_code)
        requireChild<TypefacedTextView>(R.id.tv_ben_status)
        val tvBenSwiftCode = requireChild<TypefacedTextView>(R.id.tv_ben_swift_code)
        requireChild<TypefacedTextView>(R.id.tv_heading)
        val tvNameShort = requireChild<TypefacedTextView>(R.id.tv_name_short)
        requireChild<TypefacedTextView>(R.id.tv_tvr_mail_phone)
        // The cast result is not kept, but the cast throws ClassCastException unless the root view
        // is a ConstraintLayout.
        view as ConstraintLayout

        binding = BeneficiaryDetailsBinding(
            ivBack = ivBack,
            ivEdit = ivEdit,
            llBtnDeleteBeneficiary = llBtnDeleteBeneficiary,
            tvBenAccountNo = tvBenAccountNo,
            tvBenAddress = tvBenAddress,
            tvBenBankAdd1 = tvBenBankAdd1,
            tvBenBankAdd2 = tvBenBankAdd2,
            tvBenBankBranch = tvBenBankBranch,
            tvBenBankName = tvBenBankName,
            tvBenCountry = tvBenCountry,
            tvBenIbanNumber = tvBenIbanNumber,
            tvBenName = tvBenName,
            tvBenSortCode = tvBenSortCode,
            tvBenSwiftCode = tvBenSwiftCode,
            tvNameShort = tvNameShort
        )

        // The country list is requested before the observers below are registered; those observers
        // are bound to viewLifecycleOwner.
        viewModel.loadCountryList()

        beneficiary = arguments?.getParcelable("beneficiary_key")

        // Initials are computed only for a non-null name; otherwise the text is set to null.
        binding.tvNameShort.text = beneficiary?.BENEFICIARY_NAME?.let { AppUtils.getInitials(it) }
        binding.tvBenName.text = beneficiary?.BENEFICIARY_NAME
        // orEmpty turns each missing line into "", so the two lines are always joined by a
        // newline. For example, "12 High St" and null give "12 High St\n", and two nulls give just
        // "\n".
        binding.tvBenAddress.text = beneficiary?.BENEFICIARY_ADDRESS1.orEmpty() + "\n" + beneficiary?.BENEFICIARY_ADDRESS2.orEmpty()
        binding.tvBenBankName.text = beneficiary?.BENEFICIARY_BANK
        binding.tvBenAccountNo.text = beneficiary?.BENEFICIARY_ACCOUNT_NUM
        binding.tvBenBankBranch.text = beneficiary?.BENEFICIARY_BANK_BRANCH
        binding.tvBenBankAdd1.text = beneficiary?.BENEFICIARY_BANK_ADDRESS1
        binding.tvBenBankAdd2.text = beneficiary?.BENEFICIARY_BANK_ADDRESS2

        // Both null and "" show the not_applicable string. Any other value is shown as it is. The
        // same rule applies to the IBAN and the sort code below.
        binding.tvBenSwiftCode.text = if (beneficiary?.SWIFT_CODE.isNullOrEmpty())
            getString(R.string.not_applicable)
        else beneficiary?.SWIFT_CODE

        binding.tvBenIbanNumber.text = if (beneficiary?.IBAN_NUMBER.isNullOrEmpty())
            getString(R.string.not_applicable)
        else beneficiary?.IBAN_NUMBER

        binding.tvBenSortCode.text = if (beneficiary?.SORT_CODE.isNullOrEmpty())
            getString(R.string.not_applicable)
        else beneficiary?.SORT_CODE

        // Asks for confirmation, then deletes (SaveBeneficiaryAction).
        setThrottledClickListener(binding.llBtnDeleteBeneficiary, DeleteConfirmAction(this))

        // Back only pops the navigation stack; it does not change anything in the view model.
        setThrottledClickListener(binding.ivBack) { findNavController().navigateUp() }

        // The edit action gets this fragment so it can work with its state.
        setThrottledClickListener(binding.ivEdit, EditBeneficiaryAction(this))

        // The country name is the one whose id is the beneficiary's (StateObserver 18).
        viewModel.countryListLiveData.observe(viewLifecycleOwner, StateObserver(this, 18))
        // left out { the country name is shown by StateObserver(this, 18)
        // The country name is found by matching COUNTRY_CODE. A null list or no match sets the
        // text to null, which shows as empty.
        viewModel.countryListLiveData.observe(viewLifecycleOwner) { countryList ->
            binding.tvBenCountry.text = countryList
                ?.firstOrNull { it.COUNTRY_CODE == beneficiary?.COUNTRY_CODE }
                ?.COUNTRY_NAME
        }
        // } left out

        // The delete: a non-empty answer counts as deleted and leaves this screen (UiResultHandler 18).
        viewModel.secondaryGeneralLiveData.observe(viewLifecycleOwner, UiResultHandler(this, 18))
        // left out { the delete's answer is handled by UiResultHandler(this, 18)
        // Any emission dismisses the injected loader and leaves this screen.
        viewModel.secondaryGeneralLiveData.observe(viewLifecycleOwner) {
            // The loader is dismissed before navigating, so it is not left showing after this
            // screen is gone.
            loader.dismiss()
            findNavController().navigateUp()
        }
        // } left out
    }

    companion object {
        const val initialValue = 0x0
    }


    /**
     * Computed again on every read. It throws if the fragment is not attached, or if its host is
     * not a BeneficiaryActivity.
     */
    val activityView: View get() = (activity as BeneficiaryActivity).getRootLayout()
}
