/*
 * Shows the signed-in customer's profile and drives document upload and verification from it.
 * onViewCreated wires the clicks, asks ProfileViewModel for the profile and observes
 * profileLiveData. Each result goes through handleUiResult, and a loaded row is then rendered by
 * updateThumbnailVisibility, setProfileUserData, setVerificationStatus and
 * setKycVerificationStatus, in that order. The first of these stores the row in mProfile, which
 * the verify button and the upload sheet later read. Closing the upload sheet or finishing an
 * upload requests the profile again, which runs the same rendering path.
 */
package org.fenvaren.forex.ui.home.profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.OverviewBinding
import app.loader.LoaderDialog
import download.PdfRequest
import download.PdfRequestBuilder
import downloadmode.PdfDownloadMode
import app.editprofile.BaseCustomerProfileFragment
import app.editprofile.AadhaarUploadClick
import app.editprofile.DocumentImageLoader
import app.editprofile.DrivingLicenseDocumentClickListener
import app.editprofile.EditProfileClickAction
import app.editprofile.PanUploadClick
import app.editprofile.PassportUploadClick
import app.editprofile.ShowLogoutDialogAction
import app.editprofile.VoterIdDocumentClickListener
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.setVisibleOrGone
import javax.inject.Inject
import app.network.Result
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.ui.home.HomeActivity
import app.ui.hilt.FileUploadSheet
import app.coroutines.AppUtils
import java.io.File

/**
 * Also listens to FileUploadSheet, so that both of the sheet's callbacks reload the profile.
 */
class CustomerProfileFragment :
    BaseCustomerProfileFragment(R.layout.fragment_customer_profile),
    FileUploadSheet.Listener {

    /**
     * Shown while the profile request is Idle, and dismissed on both Success and Failure.
     */
    @Inject
    lateinit var loader: LoaderDialog

    /**
     * Supplies the profile stream, the mobile number passed to the upload sheet and the base URL
     * that is prefixed to each stored document path.
     */
    val viewModel: ProfileViewModel by viewModels()

    /**
     * Bound in onViewCreated, and read by every render helper and by loadImage, so none of them
     * may run before the view exists.
     */
    lateinit var binding: OverviewBinding

    /**
     * Assigned only in updateThumbnailVisibility, once a non-empty Success arrives. The verify
     * click checks isInitialized, but showDialog reads it without a check, so it must only run
     * after the first load.
     */
    lateinit var mProfile: GetUserProfileResponse

    /**
     * Checked only on API 28 and lower, in saveDocument.
     */
    private var storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    // ================= LIFECYCLE =================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must come first, because every listener and observer below reaches the views through
        // binding.
        binding = OverviewBinding.bind(view)

        AppUtils.hideKeyboard(requireActivity(), view)

        // Edit Profile
        // The edit screen gets the loaded profile as its argument.
        setThrottledClickListener(binding.toolbarProfile.cardProfileEdit, EditProfileClickAction(this))
        // left out { stands twice: EditProfileClickAction, which also hands the edit screen the profile
        setThrottledClickListener(binding.toolbarProfile.cardProfileEdit) {
            findNavController().navigate(
                R.id.profileFragment_to_editProfileFragment
            )
        }
        // } left out

        // Back
        binding.toolbarProfile.backButton.setOnClickListener {
            // Pops this screen off the navigation back stack.
            findNavController().navigateUp()
        }

        // Logout asks first; only its OK logs out and sends the app home.
        setThrottledClickListener(binding.clLogoutContainer, ShowLogoutDialogAction(this) as (View) -> Unit)
        // left out { stands twice: ShowLogoutDialogAction asks and LogoutConfirmAction logs out
        setThrottledClickListener(binding.clLogoutContainer) {
            Logout.show(
                requireContext(), ErrorModel(
                    getAppMessage(AppMessage.AppError.LOGOUT_TEXT),
                    getAppMessage(AppMessage.AppError.ARE_YOU_SURE_YOU_WANT_TO_LOGOUT),
                    isLogout = true,
                    isCancelable = true
                ), onPositive = {
                    (requireActivity() as? HomeActivity)?.logout()
                }
            )
        }
        // } left out

        setThrottledClickListener(binding.tvSavedAddress) {
            (requireActivity() as? HomeActivity)?.openAddress(false)
        }

        // A tapped document card opens the stored document in the viewer; without one it offers
        // the upload sheet for the documents still missing.
        setThrottledClickListener(binding.cardPancard, PanUploadClick(this))
        setThrottledClickListener(binding.cardPassport, PassportUploadClick(this))
        setThrottledClickListener(binding.cardAadhaar, AadhaarUploadClick(this))
        setThrottledClickListener(binding.cardVoterId, VoterIdDocumentClickListener(this))
        setThrottledClickListener(binding.cardLicense, DrivingLicenseDocumentClickListener(this))

        // left out { stands twice: the card clicks above, which also open a stored document in the viewer
        // Pan Card
        binding.cardPancard.setSafeOnClickListener {

            showDialog(
                hasPanThumbnail = true,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }

        // Passport
        binding.cardPassport.setSafeOnClickListener {

            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = true,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }

        binding.cardAadhaar.setSafeOnClickListener {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = true,
                hasVoterIdThumbnail = false
            )
        }

        binding.cardVoterId.setSafeOnClickListener {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = true
            )
        }

        binding.cardLicense.setSafeOnClickListener {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = true,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }
        // } left out

        setThrottledClickListener(binding.tvProfileStatus) {
            // These build bottom sheet numbers 3, 4 and 5 on each tap; at most one of them is
            // invoked by the when below.
            val panFragment = { (requireActivity() as? HomeActivity)?.openBottomSheet(3) }
            val panassportTypeFragment =
                { (requireActivity() as? HomeActivity)?.openBottomSheet(4) }
            val aadhaarFragment = { (requireActivity() as? HomeActivity)?.openBottomSheet(5) }

            // Before the first profile has loaded, a tap on this button does nothing.
            if (::mProfile.isInitialized) {
                // The checks run in order and each one stops at the first failure. No document
                // number at all gives the first hint, for example.
                if (mProfile.PAN_NUMBER.isNullOrEmpty() && mProfile.PASS_NUMBER.isNullOrEmpty() && mProfile.AADHAR_NO.isNullOrEmpty() && mProfile.VOTER_ID_NO.isNullOrEmpty() && mProfile.DRIVING_LICENSE_NO.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.NO_DOCUMENTS_FOUND_WANT_TO_UPLOAD),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setThrottledClickListener
                }

                // At least one of the PAN and passport numbers is required.
                if (mProfile.PAN_NUMBER.isNullOrEmpty() && mProfile.PASS_NUMBER.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.PASSPORT_NUMBER_IS_MANDATORY_FOR_VERIFICATION),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setThrottledClickListener
                }

                // At least one of the Aadhaar, voter ID and licence numbers is required.
                if (mProfile.AADHAR_NO.isNullOrEmpty() && mProfile.VOTER_ID_NO.isNullOrEmpty() && mProfile.DRIVING_LICENSE_NO.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.AADHAAR_NUMBER_IS_MANDATORY_FOR_VERIFICATION),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setThrottledClickListener
                }

                when {
                    // The order decides the sheet. Take a PAN "X" with Aadhaar "Y" but no Aadhaar
                    // image: the first branch shows the upload hint. Once that image exists, the
                    // PAN branch opens sheet 3.
                    hasMissingDocuments(mProfile) -> {
                        Snackbar.make(
                            requireView(),
                            getAppMessage(AppMessage.AppError.PLEASE_ADD_DOCUMENTS_IN_EDIT_USER_PROFILE_FOR_VERIFICATION),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    !mProfile.PAN_NUMBER.isNullOrEmpty() -> {
                        panFragment.invoke()
                    }

                    // Reached only when the PAN is empty, so a stored passport opens sheet 4.
                    mProfile.PAN_NUMBER.isNullOrEmpty() && !mProfile.PASS_NUMBER.isNullOrEmpty() -> {
                        panassportTypeFragment.invoke()
                    }

                    else -> {
                        aadhaarFragment.invoke()
                    }
                }
            }
        }

        (activity as HomeActivity).setToolbarVisible(false)
        // The activity's toolbar is hidden just above, so this screen uses its own toolbar
        // heading.
        binding.toolbarProfile.heading.text = getString(R.string.profile)

        // The result arrives through profileLiveData, observed just below.
        viewModel.getCustomerProfile()

        // Observing with viewLifecycleOwner ties the observer to this view, so results stop being
        // delivered once the view is destroyed.
        viewModel.profileLiveData.observe(
            viewLifecycleOwner
        ) { res ->

            handleUiResult(
                res, {

                    // Must run first: it replaces null passport fields in place and assigns
                    // mProfile, and the later steps see those replaced values.
                    updateThumbnailVisibility(it)

                    setProfileUserData(it, binding)

                    setVerificationStatus(it, binding)

                    // Runs after setVerificationStatus and may overwrite the status text, the
                    // button text and the button visibility that it set.
                    setKycVerificationStatus(it, binding)

                }, {

                    // The edit button is hidden once the session is known to have expired.
                    setVisibleOrGone(binding.toolbarProfile.cardProfileEdit, false)
                    unAuthorisedDialog()
                }, {

                    handleProfileError(requireContext(), it)
                }
            )
        }
    }

    /**
     * Looks up the string resource whose id the AppError carries.
     */
    private fun getAppMessage(message: AppMessage.AppError): String = getString(message.messageId)

    /**
     * Idle shows the loader; Success hides it and passes the first profile row on; a Failure with
     * code 1 (the session has expired) goes to onUnauthorised, any other to onError with its text.
     */
    private fun handleUiResult(
        result: Result<ArrayList<GetUserProfileResponse>>?,
        onSuccess: (GetUserProfileResponse) -> Unit,
        onUnauthorised: () -> Unit,
        onError: (String) -> Unit
    ) {
        when (result) {
            is Result.Idle -> loader.show(requireContext())
            is Result.Success -> {
                loader.dismiss()
                // Only the first row is used. An empty list is treated as an error carrying the
                // generic not-loaded message.
                if (result.value.isNotEmpty()) onSuccess(result.value[0])
                else onError(getString(R.string.profile_not_loaded_msg))
            }
            is Result.Failure -> {
                loader.dismiss()
                if (result.errorCode == 1) onUnauthorised() else onError(result.errorMessage)
            }
            else -> {}
        }
    }

    /** The session has expired: after the notice the user is sent to log in again. */
    private fun unAuthorisedDialog() {
        // The notice cannot be dismissed by cancelling, so the user can leave only through OK,
        // which goes to login.
        Logout.show(
            requireContext(), ErrorModel(
                getString(R.string.profile),
                getString(R.string.session_expired),
                isCancelable = false
            ), onPositive = {
                (requireActivity() as? HomeActivity)?.navigateToLogin()
            }
        )
    }

    private fun handleProfileError(context: Context, message: String) {
        // An empty server message is replaced by the generic not-loaded text.
        AppUtils.showAlertDialog(context, getString(R.string.profile), message.ifEmpty { getString(R.string.profile_not_loaded_msg) }, null)
    }

    /**
     * Offers the upload sheet with a row for each document not yet complete: a true flag hides
     * that document's row.
     */
    private fun showDialog(
        panHidden: Boolean,
        passportHidden: Boolean,
        aadhaarHidden: Boolean,
        voterIdHidden: Boolean,
        licenseHidden: Boolean
    ) {
        // The call throws if mobileNumber is null. Null PAN and passport KYC ids are passed as "".
        FileUploadSheet(
            this,
            false,
            viewModel.mobileNumber!!,
            panHidden,
            passportHidden,
            aadhaarHidden,
            voterIdHidden,
            licenseHidden,
            false,
            mProfile.CLIENT_ID ?: "",
            mProfile.CLIENT_KYC_ID_PAN ?: "",
            mProfile.CLIENT_KYC_ID_PASSPORT ?: "",
            "0",
            "0",
            "0",
            mProfile.PRIVILEGE_CARD_NO ?: ""
        ).let {
            // Displayed on the parent's fragment manager. Its callbacks come back to onFinish and
            // onUploadComplete.
            it.show(parentFragmentManager, it.tag)
        }
    }

    /**
     * Lets code outside the class query and open the private upload sheet, given a fragment
     * instance.
     */
    companion object {
        /** The document cards and the edit button act only once the profile has loaded. */
        @JvmStatic
        fun hasProfile(fragment: CustomerProfileFragment) = fragment::mProfile.isInitialized

        @JvmStatic
        fun showDialog(
            fragment: CustomerProfileFragment, panHidden: Boolean, passportHidden: Boolean,
            aadhaarHidden: Boolean, voterIdHidden: Boolean, licenseHidden: Boolean
        ) = fragment.showDialog(panHidden, passportHidden, aadhaarHidden, voterIdHidden, licenseHidden)
    }

    /**
     * The sheet was closed: reload, so that thumbnails and status reflect any change.
     */
    override fun onFinish() {
        viewModel.getCustomerProfile()
    }

    /**
     * Reloads whether or not the upload completed.
     */
    override fun onUploadComplete(isComplete: Boolean) {
        viewModel.getCustomerProfile()
    }

    /**
     * Draws only the PDF placeholder into the document's view. Types 1 to 4 pick the PAN,
     * passport, Aadhaar and voter ID views; any other value, 5 included, falls to the licence
     * view.
     */
    fun loadImage(type: Int) {
        Glide
            .with(requireActivity())
            .load(R.drawable.ic_pdf_placeholder)
            .into(
                when (type) {
                    1 -> {
                        binding.ivPancard
                    }

                    2 -> {
                        binding.ivPassport
                    }

                    3 -> {
                        binding.ivAadhaar
                    }

                    4 -> {
                        binding.ivVoterId
                    }

                    else -> {
                        binding.ivLicense
                    }
                }
            )
    }

    /**
     * On API 28 and lower without the write permission, nothing is downloaded and the placeholder
     * is drawn instead. Otherwise the PDF goes to the Downloads folder under the fixed name for
     * its type. On API 29, for example, the permission is never checked.
     */
    private fun saveDocument(url: String, type: Int) {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                storagePermission
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            loadImage(type)
        } else {
            val request = PdfRequest(
                PdfRequestBuilder(
                    url,
                    getDownloadDirectory(),
                    getDocumentFileName(type)
                )
            )
            // The download result is handed to DocumentImageLoader together with the type, so it
            // knows which document the file belongs to.
            request.downloadMode = PdfDownloadMode.FOREVER
            request.download(DocumentImageLoader(this, type))
        }

    }

    fun getDownloadDirectory(): String {

        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        val path: File =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

        return path.absolutePath
    }

    fun getDocumentFileName(type: Int): String {

        // The names are fixed per type, so every download of the same document type uses the same
        // path.
        return when (type) {

            1 -> "pantemp.pdf"
            2 -> "passtemp.pdf"
            3 -> "aadhaartemp.pdf"
            4 -> "voteridtemp.pdf"
            else -> "licensetemp.pdf"
        }
    }

    fun getFragmentContainer(): View {
        // Throws if the host activity has no view with this id.
        return (activity as HomeActivity).findViewById<FragmentContainerView>(R.id.fragmentContainerView)!!
    }

    /**
     * Mutates the given response and returns that same object. A null or empty field becomes "",
     * and PASS_VERIFIED becomes "0". For example, a PASS_TITLE of null becomes "", so the passport
     * name later renders as " A" and not "null A".
     */
    private fun sanitizePassportFields(response: GetUserProfileResponse): GetUserProfileResponse {
        return response.apply {
            CLIENT_KYC_ID_PASSPORT =
                if (CLIENT_KYC_ID_PASSPORT.isNullOrEmpty()) "" else CLIENT_KYC_ID_PASSPORT
            PASS_IMAGE = if (PASS_IMAGE.isNullOrEmpty()) "" else PASS_IMAGE
            PASS_NAME = if (PASS_NAME.isNullOrEmpty()) "" else PASS_NAME
            PASS_NUMBER = if (PASS_NUMBER.isNullOrEmpty()) "" else PASS_NUMBER
            PASS_TITLE = if (PASS_TITLE.isNullOrEmpty()) "" else PASS_TITLE
            PASS_COUNTRY_OF_ISSUE =
                if (PASS_COUNTRY_OF_ISSUE.isNullOrEmpty()) "" else PASS_COUNTRY_OF_ISSUE
            PASS_EXPIRY_DATE = if (PASS_EXPIRY_DATE.isNullOrEmpty()) "" else PASS_EXPIRY_DATE
            PASS_VERIFIED = if (PASS_VERIFIED.isNullOrEmpty()) "0" else PASS_VERIFIED
        }
    }

    private fun updateThumbnailVisibility(profileResponse: GetUserProfileResponse) {
        // The returned object is the same one that was passed in, so ignoring the return value
        // still keeps the replacements.
        sanitizePassportFields(profileResponse)
        mProfile = profileResponse
        binding.apply {
            // A thumbnail shows only when both the number and the image are present. A PAN number
            // with an empty PAN_IMAGE, for example, hides rlPanThumbnail.
            setVisibleOrGone(rlPanThumbnail, mProfile.PAN_NUMBER.isNullOrEmpty().not() && mProfile.PAN_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlPassportThumbnail, mProfile.PASS_NUMBER.isNullOrEmpty().not() && mProfile.PASS_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlAadhaarThumbnail, mProfile.AADHAR_NO.isNullOrEmpty().not() && mProfile.AADHAR_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlVoterIdThumbnail, mProfile.VOTER_ID_NO.isNullOrEmpty().not() && mProfile.VOTER_ID_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlLicenseThumbnail, mProfile.DRIVING_LICENSE_NO.isNullOrEmpty().not() && mProfile.DRIVING_LICENSE_IMAGE.isNullOrEmpty().not())
        }
    }

    /** Shows [value], or "not applicable" when it is null or empty. */
    private fun orNotApplicable(value: String?): String =
        if (value.isNullOrEmpty()) getString(R.string.not_applicable) else value

    /** A date from the profile, or "not applicable" for none and for the 1/1/1970 placeholder. */
    private fun dateOrNotApplicable(value: String?): String =
        if (value.isNullOrEmpty() || value == "1/1/1970 12:00:00 AM") getString(R.string.not_applicable)
        else AppUtils.parseDateByFormat(value, 1) ?: value

    /**
     * Fills the personal, address and document rows, and loads each stored document (image
     * prefix + path): a PDF is downloaded and drawn as a thumbnail, an image goes through Glide.
     */
    private fun setProfileUserData(profile: GetUserProfileResponse, binding: OverviewBinding) {
        binding.tvHeaderName.text = profile.DISPLAY_NAME
        binding.tvUserName.text = profile.DISPLAY_NAME
        binding.tvFullName.text = profile.DISPLAY_NAME
        // orEmpty keeps a null email or mobile from printing as "null". A missing email gives " /
        // 98…".
        binding.tvEmailMobile.text = "${profile.EMAIL.orEmpty()} / ${profile.MOBILE.orEmpty()}"
        binding.tvAddress1.text = profile.ADDRESS_1
        binding.tvAddress2.text = profile.ADDRESS_2
        binding.tvLandmark.text = profile.LANDMARK
        binding.tvCity.text = profile.CITY
        binding.tvDistrict.text = profile.DISTRICT
        binding.tvState.text = profile.STATE
        binding.tvPincode.text = profile.PINCODE
        binding.tvGender.text = profile.GENDER
        // A null DOB leaves the text null, so the view shows nothing.
        binding.tvDob.text = profile.DOB?.let { AppUtils.parseDateByFormat(it, 1) }
        binding.tvPanNumber.text = orNotApplicable(profile.PAN_NUMBER)
        binding.tvAadhaarNumber.text = orNotApplicable(profile.AADHAR_NO)
        binding.tvVoterId.text = orNotApplicable(profile.VOTER_ID_NO)
        binding.tvDrivingLicense.text = orNotApplicable(profile.DRIVING_LICENSE_NO)
        binding.tvLicenseExpiry.text = dateOrNotApplicable(profile.DRIVING_LICENSE_EXP_DATE)
        // PASS_TITLE was already turned from null into "", so only a blank title prefix can appear
        // here.
        binding.tvPassportName.text =
            if (profile.PASS_NAME.isNullOrEmpty()) getString(R.string.not_applicable) else "${profile.PASS_TITLE} ${profile.PASS_NAME}"
        binding.tvPassportNumber.text = orNotApplicable(profile.PASS_NUMBER)
        // Nationality is shown only for a stored passport.
        binding.tvNationality.text =
            getString(if (profile.PASS_NUMBER.isNullOrEmpty()) R.string.not_applicable else R.string.india)
        binding.tvPassportExpiry.text = dateOrNotApplicable(profile.PASS_EXPIRY_DATE)

        // The two lists are parallel. An index plus one is the type code, so index 2 (Aadhaar)
        // becomes type 3.
        val images = listOf(profile.PAN_IMAGE, profile.PASS_IMAGE, profile.AADHAR_IMAGE, profile.VOTER_ID_IMAGE, profile.DRIVING_LICENSE_IMAGE)
        val views = listOf(binding.ivPancard, binding.ivPassport, binding.ivAadhaar, binding.ivVoterId, binding.ivLicense)
        images.forEachIndexed { index, image ->
            if (image.isNullOrEmpty()) return@forEachIndexed
            // The type codes 1 to 5 are the ones loadImage and getDocumentFileName use.
            val url = "${viewModel.getImageUrl()}$image"
            // The check is case-sensitive: a path ending ".PDF" goes to Glide, not to the PDF
            // download.
            if (url.endsWith(".pdf")) saveDocument(url, index + 1)
            else Glide.with(requireActivity()).load(url).placeholder(R.drawable.ic_pdf_placeholder).into(views[index])
        }
        // The documents section is shown if at least one image path is stored, even if that image
        // later fails to load.
        setVisibleOrGone(binding.rlDocuments, images.any { !it.isNullOrEmpty() })
    }

    /** Verified only when both the PAN and the passport are verified ("1"); otherwise Verify is offered. */
    private fun setVerificationStatus(profile: GetUserProfileResponse, binding: OverviewBinding) {
        // Only the exact string "1" counts. Passport fields were already sanitized, so a null
        // PASS_VERIFIED is "0" here and never null.
        val verified = profile.PAN_VERIFIED == "1" && profile.PASS_VERIFIED == "1"
        binding.ivVerificationStatus.setImageResource(if (verified) R.drawable.ic_done_tick else R.drawable.ic_error)
        binding.cardVerificationStatus.setCardBackgroundColor(
            ContextCompat.getColor(requireContext(), if (verified) R.color.filled_green else R.color.filled_red)
        )
        binding.tvVerificationStatus.setTextColor(
            ContextCompat.getColor(requireContext(), if (verified) R.color.verified_green else R.color.theme)
        )
        binding.tvVerificationStatus.text =
            getString(if (verified) R.string.profile_verified else R.string.you_aren_t_verified_yet_verify_documents)
        setVisibleOrGone(binding.tvProfileStatus, true)
        // The button stays visible but cannot be pressed once both PAN and passport are verified.
        binding.tvProfileStatus.isEnabled = !verified
        binding.tvProfileStatus.text = getString(if (verified) R.string.verified_status else R.string.verify)
        binding.tvProfileStatus.setBackgroundResource(R.drawable.button_background)
    }

    /**
     * The KYC hint: a PAN verified without a stored passport asks for the passport (and hides the
     * button while unverified); a document number without its image brings back the upload button.
     */
    private fun setKycVerificationStatus(profile: GetUserProfileResponse, binding: OverviewBinding) {
        val verified = profile.PAN_VERIFIED == "1" && profile.PASS_VERIFIED == "1"
        // Take PAN_VERIFIED "1", PASS_VERIFIED "0" and PASS_NUMBER "": this is true, so the
        // passport hint shows and the button is hidden.
        val passportMissing = !verified && profile.PAN_VERIFIED == "1" && profile.PASS_NUMBER.isNullOrEmpty()
        setVisibleOrGone(binding.tvVerificationKycStatus, passportMissing)
        if (passportMissing) {
            binding.tvVerificationStatus.text = getString(R.string.aren_t_verified)
            binding.tvVerificationKycStatus.text = getString(R.string.uppdate_passport)
            setVisibleOrGone(binding.tvProfileStatus, false)
        }
        // Runs after the passport check and can override it. A number without an image turns the
        // button back on as Upload. The KYC hint then shows only if the profile is fully verified;
        // otherwise the passport hint is hidden again.
        if (hasMissingDocuments(profile)) {
            setVisibleOrGone(binding.tvProfileStatus, true)
            binding.tvProfileStatus.isEnabled = true
            binding.tvProfileStatus.text = getString(R.string.upload_label)
            setVisibleOrGone(binding.tvVerificationKycStatus, verified)
            if (verified) binding.tvVerificationKycStatus.text = getString(R.string.upload_kyc_data)
        }
    }

    /**
     * True as soon as the Aadhaar, voter ID or licence has a number but no image. The PAN and
     * passport are not checked. With Aadhaar "Y" and no AADHAR_IMAGE, for example, this returns
     * true whatever the other fields hold.
     */
    private fun hasMissingDocuments(profile: GetUserProfileResponse): Boolean {

        if (profile.AADHAR_NO.isNullOrEmpty().not() && profile.AADHAR_IMAGE.isNullOrEmpty()) {
            return true
        }
        if (profile.VOTER_ID_NO.isNullOrEmpty().not() && profile.VOTER_ID_IMAGE.isNullOrEmpty()) {
            return true
        }
        if (profile.DRIVING_LICENSE_NO.isNullOrEmpty().not() && profile.DRIVING_LICENSE_IMAGE.isNullOrEmpty()) {
            return true
        }
        return false
    }

}
