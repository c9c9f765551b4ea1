package org.fenvaren.forex.ui.fileupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.network.Result
import app.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart
import org.fenvaren.forex.data.api.response.DocumentUploadResponse

/**
 * ViewModel for the document upload screen.
 *
 * Holds the upload counters, the KYC ids and the selected files,
 * and publishes the result of each upload in [uploadState].
 */
@HiltViewModel
class FileUploadViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // ═══════════════════════════════════════════════
    // STATE — ViewModel owns it
    // ═══════════════════════════════════════════════

    @JvmField
    var uploadCount: Int = 0
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var documentIndex: Int = 0
    @JvmField
    var documentCount: Int = 0
    @JvmField
    var retryCount: Int = 0
    @JvmField
    var sequenceNumber: Int = 0
    @JvmField
    var batchSize: Int = 0
    /**
     * Inside documentUpload the parameter of the same name shadows this property, so the property
     * is never sent.
     */
    var clientId: String = ""

    var clientKycIdPan: String = ""
    var clientKycIdPassport: String = ""
    var clientKycIdAadhaar: String = ""
    var clientKycIdVoterId: String = ""
    @JvmField
    var panFile: File? = null
    @JvmField
    var passportFile: File? = null
    @JvmField
    var aadhaarFile: File? = null
    @JvmField
    var voterIdFile: File? = null
    @JvmField
    var licenseFile: File? = null
    @JvmField
    var kycType: Int = 0
    @JvmField
    var uploadStatus: Int = 0
    @JvmField
    var attemptCount: Int = 0
    @JvmField
    var fileCount: Int = 0
    @JvmField
    var maxFileSize: Int = 0

    private val _documentUploadResult =
        MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>()
    val uploadState: MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>
        get() = _documentUploadResult

    // ═══════════════════════════════════════════════
    // DOCUMENT UPLOAD
    // ═══════════════════════════════════════════════

    /**
     * Upload a single document file.
     *
     * Empty client and KYC ids are sent as "0". [sequence] is the file kind (1 image, 2 PDF),
     * [docName] the document type code (1 PAN, 2 passport, 45 Aadhaar, 46 voter ID, 47 driving
     * license) and [docCategory] the user type. [isTraveller] tells the repository that [onlineId]
     * is a traveller's id rather than the user's.
     */
    fun documentUpload(
        file: File?,
        onlineId: String,
        sequence: Int,
        docName: String?,
        docCategory: Int,
        clientId: String,
        clientKycIdPan: String,
        clientKycIdPassport: String,
        clientKycIdAadhaar: String,
        clientKycIdVoterId: String,
        clientKycIdLicense: String,
        privilegeCardNo: String,
        isTraveller: Boolean
    ) {
        // The coroutine runs in the ViewModel's scope, so the upload keeps going when the screen's
        // view is recreated and is cancelled only when the ViewModel is cleared.
        viewModelScope.launch {
            // Idle is published before each upload so observers can tell a new upload has started.
            // The previous result is replaced at once.
            _documentUploadResult.setValue(Result.Idle)

            // Build the multipart request body
            val docDetails = DocumentUploadRequestPart(
                ID = onlineId,
                TYPE = docName ?: "",
                DOC_TYPE = docName,
                FILE_TYPE = sequence.toString(),
                USER_TYPE = docCategory,
                CLIENT_ID = clientId.ifEmpty { "0" },
                CLIENT_KYC_ID_PAN = clientKycIdPan.ifEmpty { "0" },
                CLIENT_KYC_ID_PASSPORT = clientKycIdPassport.ifEmpty { "0" },
                CLIENT_KYC_ID_AADHAR = clientKycIdAadhaar.ifEmpty { "0" },
                CLIENT_KYC_ID_VOTER_ID = clientKycIdVoterId.ifEmpty { "0" },
                CLIENT_KYC_ID_DRIVING_LICENSE = clientKycIdLicense.ifEmpty { "0" },
                PRIVILEGE_CARD_NO = privilegeCardNo.ifEmpty { "0" },
                IMG = file
            )

            // The repository result, success or failure, replaces Idle. LiveData.setValue must run
            // on the main thread, so the scope used by launch has to resume
            // there.
            _documentUploadResult.setValue(
                userRepository.uploadAsMultipart(
                    docDetails,
                    "1",
                    isTraveller
                )
            )
        }
    }
}
