package org.fenvaren.forex.ui.home.profile

import android.Manifest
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
import app.editprofile.DocumentImageLoader
import app.coroutines.AppUtils.setThrottledClickListener
import app.coroutines.AppUtils.setVisibleOrGone
import javax.inject.Inject
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.GetUserProfileResponse
import org.fenvaren.forex.ui.home.HomeActivity
import app.ui.hilt.FileUploadSheet
import app.coroutines.AppUtils
import java.io.File

class CustomerProfileFragment :
    BaseCustomerProfileFragment(R.layout.fragment_customer_profile),
    FileUploadSheet.Listener {

    @Inject
    lateinit var loader: LoaderDialog

    private val viewModel: ProfileViewModel by viewModels()

    private lateinit var binding: OverviewBinding

    private lateinit var mProfile: GetUserProfileResponse

    /**
     * This permission is checked only on API 28 and below.
     */
    private var storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    // ================= LIFECYCLE =================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = OverviewBinding.bind(view)

        AppUtils.initScreen(requireActivity())

        // Edit Profile
        setThrottledClickListener(binding.toolbarProfile.cardProfileEdit) {
            findNavController().navigate(
                R.id.profileFragment_to_editProfileFragment
            )
        }

        // Back
        binding.toolbarProfile.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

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

        setThrottledClickListener(binding.tvSavedAddress) {
            (requireActivity() as? HomeActivity)?.openAddress(false)
        }

        // Pan Card
        setThrottledClickListener(binding.cardPancard) {

            showDialog(
                hasPanThumbnail = true,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }

        // Passport
        setThrottledClickListener(binding.cardPassport) {

            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = true,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }

        setThrottledClickListener(binding.cardAadhaar) {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = true,
                hasVoterIdThumbnail = false
            )
        }

        setThrottledClickListener(binding.cardVoterId) {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = false,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = true
            )
        }

        setThrottledClickListener(binding.cardLicense) {
            showDialog(
                hasPanThumbnail = false,
                hasPassportThumbnail = false,
                hasLicenseThumbnail = true,
                hasAadharThumbnail = false,
                hasVoterIdThumbnail = false
            )
        }

        setThrottledClickListener(binding.tvProfileStatus) {
            // These lambdas run only from the matching branch below.
            val panFragment = { (requireActivity() as? HomeActivity)?.openBottomSheet(3) }
            val panassportTypeFragment =
                { (requireActivity() as? HomeActivity)?.openBottomSheet(4) }
            val aadhaarFragment = { (requireActivity() as? HomeActivity)?.openBottomSheet(5) }

            // Taps that arrive before the first profile response are ignored.
            if (::mProfile.isInitialized) {
                // The checks run in a fixed order. First, no document at all. Then neither PAN nor
                // passport. Then none of Aadhaar, voter ID or license. Only after these does the
                // image check run.
                if (mProfile.PAN_NUMBER.isNullOrEmpty() && mProfile.PASS_NUMBER.isNullOrEmpty() && mProfile.AADHAR_NO.isNullOrEmpty() && mProfile.VOTER_ID_NO.isNullOrEmpty() && mProfile.DRIVING_LICENSE_NO.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.NO_DOCUMENTS_FOUND_WANT_TO_UPLOAD),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setSafeOnClickListener
                }

                // PAN or passport is enough to pass this check.
                if (mProfile.PAN_NUMBER.isNullOrEmpty() && mProfile.PASS_NUMBER.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.PASSPORT_NUMBER_IS_MANDATORY_FOR_VERIFICATION),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setSafeOnClickListener
                }

                // Any one of Aadhaar, voter ID or driving license is enough to pass this check.
                if (mProfile.AADHAR_NO.isNullOrEmpty() && mProfile.VOTER_ID_NO.isNullOrEmpty() && mProfile.DRIVING_LICENSE_NO.isNullOrEmpty()) {
                    Snackbar.make(
                        requireView(),
                        getAppMessage(AppMessage.AppError.AADHAAR_NUMBER_IS_MANDATORY_FOR_VERIFICATION),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return@setSafeOnClickListener
                }

                when {
                    // Only the Aadhaar, voter ID and license groups are checked for a number
                    // entered without an image. PAN and passport images are not checked here.
                    hasMissingDocuments(mProfile) -> {
                        Snackbar.make(
                            requireView(),
                            getAppMessage(AppMessage.AppError.PLEASE_ADD_DOCUMENTS_IN_EDIT_USER_PROFILE_FOR_VERIFICATION),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    // PAN takes precedence over passport, and passport over the Aadhaar group.
                    // Each one opens a different bottom sheet (3, 4 or 5).
                    !mProfile.PAN_NUMBER.isNullOrEmpty() -> {
                        panFragment.invoke()
                    }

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
        binding.toolbarProfile.heading.text = getString(R.string.profile)

        viewModel.getCustomerProfile()

        viewModel.profileLiveData.observe(
            viewLifecycleOwner
        ) { res ->

            handleUiResult(
                res, {

                    // This runs first because it is the step that assigns mProfile.
                    updateThumbnailVisibility(it)

                    setProfileUserData(it, binding)

                    setVerificationStatus(it, binding)

                    setKycVerificationStatus(it, binding)

                }, {

                    // On an unauthorised response, editing is hidden before the dialog is shown.
                    setVisibleOrGone(binding.toolbarProfile.cardProfileEdit, false)
                    unAuthorisedDialog()
                }, {

                    handleProfileError(requireContext(), it)
                }
            )
        }
    }

    private fun showDialog(
        hasPanThumbnail: Boolean,
        hasPassportThumbnail: Boolean,
        hasLicenseThumbnail: Boolean,
        hasAadharThumbnail: Boolean,
        hasVoterIdThumbnail: Boolean
    ) {

        // Exactly one of the thumbnail flags is true, chosen by the card that was tapped. The call
        // throws if mobileNumber is null. Null PAN and passport KYC ids are passed as "".
        FileUploadSheet(
            this,
            false,
            viewModel.mobileNumber!!,
            hasPanThumbnail,
            hasPassportThumbnail,
            hasLicenseThumbnail,
            hasAadharThumbnail,
            hasVoterIdThumbnail,
            false,
            mProfile.CLIENT_ID,
            mProfile.CLIENT_KYC_ID_PAN ?: "",
            mProfile.CLIENT_KYC_ID_PASSPORT ?: "",
            "0",
            "0",
            "0",
            mProfile.PRIVILEGE_CARD_NO
        ).let {
            it.show(parentFragmentManager, it.tag)
        }
    }

    /**
     * The profile is fetched again so thumbnails and status reflect any change made in the sheet.
     */
    override fun onSheetDismissed() {
        viewModel.getCustomerProfile()
    }

    /**
     * The profile is refetched whether or not the upload completed.
     */
    override fun onUploadComplete(isComplete: Boolean) {
        viewModel.getCustomerProfile()
    }

    /**
     * The type codes are 1 PAN, 2 passport, 3 Aadhaar and 4 voter ID; any other value means
     * license. getDocumentFileName uses the same codes.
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

    private fun saveDocument(url: String, type: Int) {

        // The write permission is consulted only on API 28 and below. Without it, the PDF
        // placeholder is shown instead of downloading.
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
            request.downloadMode = PdfDownloadMode.FOREVER
            request.download(DocumentImageLoader(this, type))
        }

    }

    private fun getDownloadDirectory(): String {

        // getExternalFilesDir returns null when shared storage is unavailable, and the call then
        // throws.
        val path: File =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

        return path.absolutePath
    }

    private fun getDocumentFileName(type: Int): String {

        return when (type) {

            // Each type always maps to the same file name, so downloads of one type reuse a single
            // path in the app's Downloads folder.
            1 -> "pantemp.pdf"
            2 -> "passtemp.pdf"
            3 -> "aadhaartemp.pdf"
            4 -> "voteridtemp.pdf"
            else -> "licensetemp.pdf"
        }
    }

    private fun getFragmentContainer(): View {
        return (activity as HomeActivity).findViewById<FragmentContainerView>(R.id.fragmentContainerView)
    }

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
        // This mutates profileResponse in place, since apply returns the same object. It must run
        // before mProfile is assigned so that blank passport fields read as "" and an unset
        // PASS_VERIFIED reads as "0".
        sanitizePassportFields(profileResponse)
        // The click handlers read mProfile, so this assignment has to happen before the rest of
        // the UI is filled.
        mProfile = profileResponse
        binding.apply {
            // A thumbnail is shown only when both the document number and its image are present.
            setVisibleOrGone(rlPanThumbnail, mProfile.PAN_NUMBER.isNullOrEmpty().not() && mProfile.PAN_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlPassportThumbnail, mProfile.PASS_NUMBER.isNullOrEmpty().not() && mProfile.PASS_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlAadhaarThumbnail, mProfile.AADHAR_NO.isNullOrEmpty().not() && mProfile.AADHAR_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlVoterIdThumbnail, mProfile.VOTER_ID_NO.isNullOrEmpty().not() && mProfile.VOTER_ID_IMAGE.isNullOrEmpty().not())
            setVisibleOrGone(rlLicenseThumbnail, mProfile.DRIVING_LICENSE_NO.isNullOrEmpty().not() && mProfile.DRIVING_LICENSE_IMAGE.isNullOrEmpty().not())
        }
    }

    /**
     * This is true when any of Aadhaar, voter ID or license has a number but no image. It is false
     * when all three numbers are empty.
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
