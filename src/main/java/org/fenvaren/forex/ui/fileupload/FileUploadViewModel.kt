package org.fenvaren.forex.ui.fileupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.AppUtils.getViewModelScope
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
 * and publishes the result of each upload in [documentUploadResult].
 */
@HiltViewModel
class FileUploadViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    // ═══════════════════════════════════════════════
    // STATE — ViewModel owns it
    // ═══════════════════════════════════════════════

    var uploadCount: Int = 0
    var pageIndex: Int = 0
    var documentIndex: Int = 0
    var documentCount: Int = 0
    var retryCount: Int = 0
    var sequenceNumber: Int = 0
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
    var panFile: File? = null
    var passportFile: File? = null
    var aadhaarFile: File? = null
    var voterIdFile: File? = null
    var licenseFile: File? = null
    var kycType: Int = 0
    var uploadStatus: Int = 0
    var attemptCount: Int = 0
    var fileCount: Int = 0
    var maxFileSize: Int = 0

    private val _documentUploadResult =
        MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>()
    val documentUploadResult: MutableLiveData<Result<ArrayList<DocumentUploadResponse>>>
        get() = _documentUploadResult

    // ═══════════════════════════════════════════════
    // DOCUMENT UPLOAD
    // ═══════════════════════════════════════════════

    /**
     * Upload a single document file.
     *
     * Empty client and KYC ids are sent as "0". [isLastInSequence] is
     * passed on to the repository with the request.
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
        isLastInSequence: Boolean
    ) {
        // The coroutine runs in the ViewModel's scope, so the upload keeps going when the screen's
        // view is recreated and is cancelled only when the ViewModel is cleared.
        getViewModelScope(this).launch {
            // Idle is published before each upload so observers can tell a new upload has started.
            // The previous result is replaced at once.
            _documentUploadResult.setValue(Result.Idle)

            // Build the multipart request body
            val docDetails = DocumentUploadRequestPart(
                sequenceNo = sequence.toString(),
                sector = onlineId,
                docName = docName,
                docType = docCategory,
                clientId = clientId.ifEmpty { "0" },
                clientKycPan = clientKycIdPan.ifEmpty { "0" },
                clientKycPassport = clientKycIdPassport.ifEmpty { "0" },
                clientKycAadharNo = clientKycIdAadhaar.ifEmpty { "0" },
                clientKycVoterId = clientKycIdVoterId.ifEmpty { "0" },
                clientKycLicenseNo = clientKycIdLicense.ifEmpty { "0" },
                privilegeCardNo = privilegeCardNo.ifEmpty { "0" },
                file = file
            )

            // The repository result, success or failure, replaces Idle. LiveData.setValue must run
            // on the main thread, so the scope used by launch has to resume
            // there.
            _documentUploadResult.setValue(
                userRepository.uploadDocuments(
                    docDetails,
                    "1",
                    isLastInSequence
                )
            )
        }
    }
}
