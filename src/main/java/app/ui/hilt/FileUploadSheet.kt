/*
 * A bottom sheet that lets the user attach and upload up to five identity documents, one row each,
 * keyed by slot numbers 1 to 5 that FileUploadViewModel.sequenceNumber holds. pickFile records a
 * slot and opens FileTypeChooserSheet. Its camera, gallery or PDF callback stores the file kind
 * for that slot and starts the matching activity, whose result is copied into the cache directory
 * and passed to UploadTask on a single-thread executor. All per-slot state lives in the view
 * model: a stored name, the File, and a marker that moves from 0 (empty) to 1 (attached) to 2
 * (uploaded). updateFileState and setUploadResult redraw a row from that state, and the Finish
 * button turns on only when every visible row is at 2.
 */
package app.ui.hilt

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.fenvaren.forex.R
import org.fenvaren.forex.ui.camera.CameraIntermediateActivity
import org.fenvaren.forex.ui.fileupload.FileUploadViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.callbacks.StateObserver
import app.callbacks.UploadTask
import app.ui.binding.FileUploadBinding
import app.loader.LoaderDialog
import app.coroutines.AppUtils
import app.coroutines.AppUtils.setThrottledClickListener

/**
 * Constructor arguments fix the sheet for its lifetime. The five nullable hidden flags choose
 * which rows show and are force-unwrapped, so a null flag throws. uploadsComplete and
 * isPassportVerified pick the uploadStatus mode. The id strings go unchanged into every
 * documentUpload call.
 */
class FileUploadSheet(private val mListener: Listener,
                      private val uploadsComplete: Boolean,
                      private val onlineId: String,
                      private val panCardHidden: Boolean?,
                      private val passportHidden: Boolean?,
                      private val aadhaarHidden: Boolean?,
                      private val voterIdHidden: Boolean?,
                      private val licenseHidden: Boolean?,
                      private val isPassportVerified: Boolean,
                      private val clientId: String,
                      private val clientKycIdPan: String,
                      private val clientKycIdPassport: String,
                      private val clientKycIdVoterId: String?,
                      private val clientKycIdAadhaar: String?,
                      private val clientKycIdLicense: String?,
                      private val privilegeCardNo: String) :
    HiltBottomSheetDialogBase(), FileTypeChooserSheet.Listener,
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Set in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FileUploadBinding
    private var pendingRetry: Boolean = false
    @Inject
    lateinit var loader: LoaderDialog
    /**
     * Fragment-scoped, and it holds every per-slot value this sheet reads and writes: the current
     * slot, the picked file kind, the stored name, the File and the 0/1/2 marker.
     */
    val viewModel:FileUploadViewModel by viewModels()
    /**
     * One worker thread, so UploadTask runs run one at a time in the order they were submitted;
     * onDestroy shuts it down.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The only permission that chooseFile checks and requests, under code 123.
     */
    private val storagePermission = android.Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Request code handed to ActivityCompat.requestPermissions when the camera permission is
     * missing.
     */
    private val CAMERA_REQUEST_CODE: Int = 100
    /**
     * Holds 1 or 2 (DEFAULT_STATE + 1 or + 2); onViewCreated sets it, uploadDocument sends it with
     * each upload and complete() branches on it.
     */
    private var uploadStatus = DEFAULT_STATE + 1
    /**
     * Launchers are registered as property initialisers because registerForActivityResult must run
     * before the fragment reaches STARTED. A picked file is copied and attached to its slot; the
     * camera hands its photo back as the string extra image_uri. A cancelled gallery or document
     * pick drops the spinner.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The camera activity returns its Uri as a string, which is parsed back before copying; a
        // result without image_uri copies nothing.
        it.data?.getStringExtra("image_uri")?.let { uri -> copyUriToCache(Uri.parse(uri)) }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A null result Intent or a null Uri in it, as after a back press, takes the elvis branch.
        it.data?.data?.let { uri -> copyUriToCache(uri) } ?: setProgressVisible(false)
    }

    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.data?.let { uri -> copyUriToCache(uri) } ?: setProgressVisible(false)
    }

    /**
     * In this class only complete() calls the listener, through onFinish after dismissing.
     */
    interface Listener {
        fun onUploadComplete(isUploaded: Boolean)
        fun onFinish()
    }

    /**
     * The system re-creates a sheet that was showing with this constructor. Its listener and ids
     * are gone then, so it closes itself (onCreate).
     */
    constructor() : this(object : Listener {
        override fun onUploadComplete(isUploaded: Boolean) {}
        override fun onFinish() {}
    }, false, "", true, true, true, true, true, false, "", "", "", null, null, null, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        /**
         * Base for uploadStatus: DEFAULT_STATE + 1 is the plain mode and DEFAULT_STATE + 2 is the
         * passport verify mode.
         */
        const val DEFAULT_STATE = 0

        // Opens the sheet that lets the user pick camera, gallery or document
        @JvmStatic
        fun showFileTypeChooser(fileUploadSheet: FileUploadSheet) {
            // The sheet is passed in as the chooser's listener, so the camera, gallery and
            // document picks come back to its onCameraPicked, onGalleryPicked and
            // onDocumentPicked.
            val chooser = FileTypeChooserSheet(fileUploadSheet)
            chooser.show(fileUploadSheet.childFragmentManager, chooser.tag)
        }

        /**
         * The first step of a row with nothing attached (FirstFileUploadAction ...
         * FifthFileUploadAction): the chooser, whose camera, gallery and PDF picks ask for their
         * permissions.
         */
        @JvmStatic
        fun showPermissionRationale(fileUploadSheet: FileUploadSheet) = showFileTypeChooser(fileUploadSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        val view = inflater.inflate(R.layout.fragment_file_upload_bottom_sheet, container, false)
        binding = FileUploadBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Slot numbers 1 to 5 (PAN, passport, Aadhaar, voter ID, licence) are the keys every
        // when-branch in this class uses. Renumbering one row means changing all of them.
        // A row with nothing attached offers the chooser; with a file attached a tap uploads it.
        setThrottledClickListener(binding.clUploadPanCard, FirstFileUploadAction(this))
        setThrottledClickListener(binding.clUploadPassport, SecondFileUploadAction(this))
        setThrottledClickListener(binding.clUploadAadhaar, ThirdFileUploadAction(this))
        setThrottledClickListener(binding.clUploadVoterId, FourthFileUploadAction(this))
        setThrottledClickListener(binding.clUploadLicense, FifthFileUploadAction(this))
        setThrottledClickListener(binding.ivClose) { close() }
        setThrottledClickListener(binding.btFinish) {  complete()}
        // The small icon on each row takes its own slot number and clears that slot.
        setThrottledClickListener(binding.ivUploadPan, PanImageClick(this))
        setThrottledClickListener(binding.ivUploadPassport, PassportUploadClick(this))
        setThrottledClickListener(binding.ivUploadAadhaar, AadhaarUploadClick(this))
        setThrottledClickListener(binding.ivUploadVoterId, VoterIdUploadClick(this))
        setThrottledClickListener(binding.ivUploadLicense, LicenseUploadClick(this))
        // The verify hint starts hidden in both modes.
        AppUtils.setVisibleOrGone(binding.tvVerifyPanPassport, false)
        // Each row shows only when its hidden flag is false; a null flag throws at the
        // force-unwrap.
        AppUtils.setVisibleOrGone(binding.clUploadPanCard, !panCardHidden!!)
        AppUtils.setVisibleOrGone(binding.clUploadPassport, !passportHidden!!)
        AppUtils.setVisibleOrGone(binding.clUploadAadhaar, !aadhaarHidden!!)
        AppUtils.setVisibleOrGone(binding.clUploadVoterId, !voterIdHidden!!)
        AppUtils.setVisibleOrGone(binding.clUploadLicense, !licenseHidden!!)

        // Example: uploadsComplete false with isPassportVerified true gives uploadStatus 2, the
        // upload icon and the upload title. uploadsComplete true gives 1 and the done tick,
        // whatever isPassportVerified is.
        if(!uploadsComplete){
            binding.ivTick.setImageResource(R.drawable.folder_up)
            binding.tvRegistrationSuccessful.text = getString(R.string.upload_document)
            uploadStatus = if(isPassportVerified){
                DEFAULT_STATE + 2
            } else {
                DEFAULT_STATE + 1
            }
        } else {
            uploadStatus = DEFAULT_STATE + 1
            binding.ivTick.setImageResource(R.drawable.ic_done_tick)
        }

        // This expands the sheet fully and turns off dragging, so a drag cannot collapse or
        // dismiss it.
        val parent = view.parent as View
        // The sheet's view sits in the dialog's CoordinatorLayout child, whose layout params carry
        // the BottomSheetBehavior; the force-unwrap below throws if there is none.
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<*>?
        behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        behavior!!.isDraggable = false
        // StateObserver kind 8 reads each upload result and calls onUploadFinished. Observing on
        // viewLifecycleOwner stops updates after the view is destroyed.
        viewModel.uploadState.observe(viewLifecycleOwner, StateObserver(this, 8))
    }

    /** Hides the spinner of the current slot, then updates that slot. */
    fun onUploadFinished(isUploaded: Boolean) {
        setProgressVisible(false)
        setUploadResult(isUploaded)
    }

    /**
     * Attaches the cached copy of a picked file to the current slot: the spinner goes and the row
     * offers a tap to upload it.
     */
    fun attachFile(file: File) {
        setProgressVisible(false)
        updateFileState(file.name, file)
    }

    /** Hands a prepared gallery intent to galleryLauncher (IntentLaunchAction). */
    fun launchGallery(intent: Intent) {
        galleryLauncher.launch(intent)
    }

    /**
     * Uploads the file attached to a row (FirstFileUploadAction ... FifthFileUploadAction):
     * [fileKind] says how it was picked (1 camera or gallery, 2 PDF), [docType] is the row's
     * document type code; the ids are this sheet's.
     */
    fun uploadDocument(file: File, fileKind: Int, docType: String) {
        // Null KYC ids are sent as empty strings, and uploadStatus and isPassportVerified go with
        // every upload.
        viewModel.documentUpload(
            file, onlineId, fileKind, docType, uploadStatus, clientId, clientKycIdPan, clientKycIdPassport,
            clientKycIdVoterId ?: "", clientKycIdAadhaar ?: "", clientKycIdLicense ?: "", privilegeCardNo, isPassportVerified
        )
    }

    /**
     * Copies the content behind a picked Uri into a new file in the app cache, then queues
     * UploadTask with the Uri and the copy. The copy itself runs on the calling thread, which for
     * the launcher callbacks is the main thread.
     */
    fun copyUriToCache(uri: Uri) {
        var tempFile: File? = null
        // The extension comes from the resolver's MIME type. For example, application/pdf gives
        // pdf and a name of the form IMG_yyyyMMdd_HHmmss.pdf, while an unknown type gives a name
        // with no extension.
        val fileExtension = requireContext().contentResolver.getType(uri)?.let { mimeType ->
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        }
        // The name resolves to the second, so two copies in the same second share a name.
        // createNewFile then returns false, the result is ignored and FileOutputStream overwrites
        // the earlier file.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = "IMG_$timeStamp${if (fileExtension != null) ".$fileExtension" else ""}"
        val fileDestination = File(requireContext().cacheDir, fileName)
        fileDestination.createNewFile()
        try {
            FileOutputStream(fileDestination).use { output: OutputStream ->
                requireContext().contentResolver.openInputStream(uri).use { inputStream: InputStream? ->
                    if (inputStream != null) {
                        // The data moves in 8 KiB chunks; read returns -1 at the end of the
                        // stream, which ends the loop.
                        val buffer = ByteArray(8 * 1024)
                        var bytesRead = inputStream.read(buffer)
                        while (bytesRead > 0) {
                            output.write(buffer, 0, bytesRead)
                            bytesRead = inputStream.read(buffer)
                        }
                    }
                }
                // Flushed inside use, before the stream closes.
                output.flush()
            }
        } catch (e: Exception) {
            // Any failure while opening or copying removes the partial file and hides the current
            // slot's spinner. The early return means UploadTask is never queued for that pick.
            e.printStackTrace()
            fileDestination.delete()
            setProgressVisible(false)
            return
        }
        tempFile = fileDestination

        // Only a successful copy reaches here, and UploadTask runs on the executor thread, not the
        // main thread.
        executor.execute(
            UploadTask(
                this@FileUploadSheet,
                uri,
                tempFile
            )
        )
    }

    /**
     * EasyPermissions calls this method again once every permission asked for under code 123 is
     * granted.
     */
    @AfterPermissionGranted(123)
    private fun chooseFile() {
        if (EasyPermissions.hasPermissions(requireContext(), storagePermission)) {
            // GET_CONTENT is limited to openable, local-only PDFs. The spinner goes on before the
            // launch, and fileChooserLauncher turns it off if the pick is cancelled.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            setProgressVisible(true)
            fileChooserLauncher.launch(Intent.createChooser(intent, "Open Directory"))
        } else {
            // Without storage permission nothing opens now; the answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.file_access_permission),
                123,
                storagePermission
            )
        }
    }

    /**
     * Shows or hides the spinner of the slot in viewModel.sequenceNumber, swapping it with that
     * row's icon, and disables the row while the spinner shows. A slot outside 1 to 5 returns
     * before any view changes. Example: slot 3 with true shows pbAadhaar, hides ivUploadAadhaar
     * and disables clUploadAadhaar.
     */
    fun setProgressVisible(isProgressVisible: Boolean) {
        val documentLayout: View = when (viewModel.sequenceNumber) {
            1 -> {
                AppUtils.setVisibleOrGone(binding.pbPanCard, isProgressVisible)
                AppUtils.setVisibleOrGone(binding.ivUploadPan, !isProgressVisible)
                binding.clUploadPanCard
            }

            2 -> {
                AppUtils.setVisibleOrGone(binding.pbPassport, isProgressVisible)
                AppUtils.setVisibleOrGone(binding.ivUploadPassport, !isProgressVisible)
                binding.clUploadPassport
            }

            3 -> {
                AppUtils.setVisibleOrGone(binding.pbAadhaar, isProgressVisible)
                AppUtils.setVisibleOrGone(binding.ivUploadAadhaar, !isProgressVisible)
                binding.clUploadAadhaar
            }

            4 -> {
                AppUtils.setVisibleOrGone(binding.pbVoterId, isProgressVisible)
                AppUtils.setVisibleOrGone(binding.ivUploadVoterId, !isProgressVisible)
                binding.clUploadVoterId
            }

            5 -> {
                AppUtils.setVisibleOrGone(binding.pbLicense, isProgressVisible)
                AppUtils.setVisibleOrGone(binding.ivUploadLicense, !isProgressVisible)
                binding.clUploadLicense
            }

            else -> return
        }
        // Only slots 1 to 5 reach this line; documentLayout is the row that the matching branch
        // yielded.
        documentLayout.isEnabled = !isProgressVisible
    }

    // left out { stands twice: FirstFileUploadAction ... FifthFileUploadAction set the slot number and open the chooser
    private fun pickFile(sequence: Int) {
        // batchSize mirrors the slot, so the chooser callbacks know which row's file-kind field to
        // set.
        viewModel.sequenceNumber = sequence
        viewModel.batchSize = sequence
        showFileTypeChooser(this)
    }
    // } left out

    // left out { stands twice: the icon clicks are PanImageClick, PassportUploadClick, AadhaarUploadClick, VoterIdUploadClick and LicenseUploadClick, which also take their slot number
    private fun onUploadPanCardImageClick() {
        // This clears whatever slot viewModel.sequenceNumber holds, because an empty name takes
        // updateFileState's reset branch.
        updateFileState("", null)
    }

    private fun onUploadPassportImageClick() {
        updateFileState("", null)
    }

    private fun onUploadAadhaarImageClick() {
        updateFileState("", null)
    }

    private fun onUploadVoterIdImageClick() {
        updateFileState("", null)
    }

    private fun onUploadLicenseImageClick() {
        updateFileState("", null)
    }
    // } left out

    override fun onGalleryPicked() {
        // Records file kind 1 (camera or gallery) in the slot's own field: kycType, uploadStatus,
        // attemptCount, fileCount or maxFileSize for slots 1 to 5. viewModel.uploadStatus is the
        // slot-2 kind and is separate from this sheet's uploadStatus. A slot outside the range
        // returns without opening anything.
        when (viewModel.batchSize) {
            1 -> {
                viewModel.kycType = 1
            }

            2 -> {
                viewModel.uploadStatus = 1
            }

            3 -> {
                viewModel.attemptCount = 1
            }

            4 -> {
                viewModel.fileCount = 1
            }

            5 -> {
                viewModel.maxFileSize = 1
            }

            else -> return
        }
        // IntentLaunchAction receives an image-only GET_CONTENT intent.
        IntentLaunchAction(this).invoke(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }

    /**
     * Redraws the current slot from a name and a file. A non-empty name stores both, sets the slot
     * marker to 1, makes the icon a delete button with a tap-to-upload hint, paints the row blue
     * and returns. An empty name clears the name and file, sets the marker to 0, disables the icon
     * and shows the browse hint. A null name throws at the force-unwrap.
     */
    fun updateFileState(
        sequenceId: String?, fileId: File?
    ) {
        // The names go into fields named clientId, clientKycIdPan, clientKycIdPassport,
        // clientKycIdAadhaar and clientKycIdVoterId for slots 1 to 5. The when is an expression
        // whose reset branches yield the row.
        when (viewModel.sequenceNumber) {
            1 -> {
                if(sequenceId!!.isNotEmpty()) {
                    viewModel.clientId = sequenceId
                    viewModel.panFile = fileId
                    viewModel.uploadCount = 1
                    binding.ivUploadPan.isEnabled = true
                    binding.ivUploadPan.setImageResource(R.drawable.ic_delete_blue)
                    binding.clUploadPanCard.isEnabled = true
                    binding.tvUploadPanFileHint.text = getString(R.string.tap_to_upload_pan_card)
                    binding.clUploadPanCard.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
                    // This return skips the black background that the trailing call applies after
                    // the when.
                    return
                }
                viewModel.clientId = ""
                viewModel.uploadCount = 0
                viewModel.panFile = null
                binding.ivUploadPan.isEnabled = false
                binding.ivUploadPan.setImageResource(R.drawable.ic_attach_file)
                binding.clUploadPanCard.isEnabled = true
                binding.tvUploadPanFileHint.text = getString(R.string.click_to_browse_pan)
                // The row view is this branch's value, and the call after the when paints it
                // black.
                binding.clUploadPanCard
            }

            2 -> {
                if(sequenceId!!.isNotEmpty()) {
                    viewModel.clientKycIdPan = sequenceId
                    viewModel.passportFile = fileId
                    viewModel.pageIndex = 1
                    binding.ivUploadPassport.isEnabled = (true)
                    binding.clUploadPassport.isEnabled = (true)
                    binding.ivUploadPassport.setImageResource(R.drawable.ic_delete_blue)
                    binding.tvUploadPassportFileHint.text = getString(R.string.tap_to_upload_passport)
                    binding.clUploadPassport.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
                    return
                }
                viewModel.clientKycIdPan = ""
                viewModel.pageIndex = 0
                viewModel.passportFile = null
                binding.ivUploadPassport.isEnabled = false
                binding.clUploadPassport.isEnabled = (true)
                binding.ivUploadPassport.setImageResource(R.drawable.ic_attach_file)
                binding.tvUploadPassportFileHint.text = getString(R.string.click_to_browse_passport)
                binding.clUploadPassport
            }

            3 -> {
                if(sequenceId!!.isNotEmpty()) {
                    viewModel.clientKycIdPassport = sequenceId
                    viewModel.aadhaarFile = fileId
                    viewModel.documentIndex = 1
                    binding.ivUploadAadhaar.isEnabled = (true)
                    binding.clUploadAadhaar.isEnabled = (true)
                    binding.ivUploadAadhaar.setImageResource(R.drawable.ic_delete_blue)
                    binding.tvUploadAadhaarFileHint.text = getString(R.string.tap_to_upload_aadhaar)
                    binding.clUploadAadhaar.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
                    return
                }
                viewModel.clientKycIdPassport = ""
                viewModel.aadhaarFile = null
                viewModel.documentIndex = 0
                binding.ivUploadAadhaar.isEnabled = false
                binding.clUploadAadhaar.isEnabled = (true)
                binding.ivUploadAadhaar.setImageResource(R.drawable.ic_attach_file)
                binding.tvUploadAadhaarFileHint.text = getString(R.string.click_to_browse_aadhaar)
                binding.clUploadAadhaar
            }

            4 -> {
                if(sequenceId!!.isNotEmpty()) {
                    viewModel.clientKycIdAadhaar = sequenceId
                    viewModel.voterIdFile = fileId
                    viewModel.documentCount = 1
                    binding.ivUploadVoterId.isEnabled =true
                    binding.clUploadVoterId.isEnabled = true
                    binding.ivUploadVoterId.setImageResource(R.drawable.ic_delete_blue)
                    binding.tvUploadVoterIdFileHint.text = getString(R.string.tap_to_upload_voter_id)
                    binding.clUploadVoterId.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
                    return
                }
                viewModel.clientKycIdAadhaar = ""
                viewModel.voterIdFile = null
                viewModel.documentCount = 0
                binding.ivUploadVoterId.isEnabled = false
                binding.clUploadVoterId.isEnabled = true
                binding.ivUploadVoterId.setImageResource(R.drawable.ic_attach_file)
                binding.tvUploadVoterIdFileHint.text = getString(R.string.click_to_browse_voter_id)
                binding.clUploadVoterId
            }

            5 -> {
                if(sequenceId!!.isNotEmpty()) {
                    viewModel.clientKycIdVoterId = sequenceId
                    viewModel.retryCount = 1
                    viewModel.licenseFile = fileId
                    binding.ivUploadLicense.isEnabled = true
                    binding.clUploadLicense.isEnabled = true
                    binding.ivUploadLicense.setImageResource(R.drawable.ic_delete_blue)
                    binding.tvUploadLicenseFileHint.text = getString(R.string.tap_to_upload_license)
                    binding.clUploadLicense.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
                    return
                }
                viewModel.clientKycIdVoterId = ""
                viewModel.retryCount = 0
                viewModel.licenseFile = null
                binding.ivUploadLicense.isEnabled = false
                binding.clUploadLicense.isEnabled = true
                binding.ivUploadLicense.setImageResource(R.drawable.ic_attach_file)
                binding.tvUploadLicenseFileHint.text = getString(R.string.click_to_browse_license)
                binding.clUploadLicense
            }

            else -> return
        }.setBackgroundResource(R.drawable.ic_black_dotted_filled_rectangle)
    }

    /**
     * On failure the slot is redrawn from its stored name and file, so a row that had a file goes
     * back to marker 1 and tap-to-upload, ready for another try. On success the marker becomes 2,
     * and the row turns green, shows a tick and stops taking taps. Either way the Finish button is
     * checked again afterwards.
     */
    private fun setUploadResult(success: Boolean) {
        if (!success) {
            when (viewModel.sequenceNumber) {
                1 -> {
                    updateFileState(viewModel.clientId, viewModel.panFile)
                }

                2 -> {
                    updateFileState(viewModel.clientKycIdPan, viewModel.passportFile)
                }

                3 -> {
                    updateFileState(viewModel.clientKycIdPassport, viewModel.aadhaarFile)
                }

                4 -> {
                    updateFileState(viewModel.clientKycIdAadhaar, viewModel.voterIdFile)
                }

                5 -> {
                    updateFileState(viewModel.clientKycIdVoterId, viewModel.licenseFile)
                }
            }
        } else {
            when (viewModel.sequenceNumber) {
                1 -> {
                    viewModel.uploadCount = 2

                    binding.tvUploadPanFileHint.text = getString(R.string.pan_card_uploaded)
                    binding.clUploadPanCard.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                    binding.clUploadPanCard.isEnabled = false
                    // Clicks are turned off as well as the row being disabled, so an uploaded row
                    // ignores taps.
                    binding.clUploadPanCard.isClickable = false
                    binding.ivUploadPan.isEnabled = false
                    binding.ivUploadPan.setImageResource(R.drawable.ic_done_tick)

                }

                2 -> {
                    viewModel.pageIndex = 2

                    binding.tvUploadPassportFileHint.text = getString(R.string.passport_uploaded)
                    binding.clUploadPassport.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                    binding.clUploadPassport.isEnabled = false
                    binding.clUploadPassport.isClickable = false
                    binding.ivUploadPassport.isEnabled = false
                    binding.ivUploadPassport.setImageResource(R.drawable.ic_done_tick)

                }

                3 -> {
                    viewModel.documentIndex = 2

                    binding.tvUploadAadhaarFileHint.text = getString(R.string.aadhaar_uploaded)
                    binding.clUploadAadhaar.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                    binding.clUploadAadhaar.isEnabled = false
                    binding.clUploadAadhaar.isClickable = false
                    binding.ivUploadAadhaar.isEnabled = false
                    binding.ivUploadAadhaar.setImageResource(R.drawable.ic_done_tick)

                }

                4 -> {
                    viewModel.documentCount = 2

                    binding.tvUploadVoterIdFileHint.text = getString(R.string.voter_id_uploaded)
                    binding.clUploadVoterId.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                    binding.clUploadVoterId.isEnabled = false
                    binding.clUploadVoterId.isClickable = false
                    binding.ivUploadVoterId.isEnabled = false
                    binding.ivUploadVoterId.setImageResource(R.drawable.ic_done_tick)

                }

                5 -> {
                    viewModel.retryCount = 2

                    binding.tvUploadLicenseFileHint.text = getString(R.string.license_uploaded)
                    binding.clUploadLicense.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                    binding.clUploadLicense.isEnabled = false
                    binding.clUploadLicense.isClickable = false
                    binding.ivUploadLicense.isEnabled = false
                    binding.ivUploadLicense.setImageResource(R.drawable.ic_done_tick)
                }
            }
        }
        // A row counts as done when it is hidden or its marker is 2. Example: with only PAN and
        // Aadhaar shown, PAN uploaded (uploadCount 2) and Aadhaar attached (documentIndex 1) give
        // false and a grey disabled button. Once the Aadhaar upload succeeds, both terms are true
        // and Finish turns on.
        val isAllFilesUploaded = (panCardHidden!! || viewModel.uploadCount==2)&&
                (passportHidden!! || viewModel.pageIndex==2)&&
                (aadhaarHidden!! || viewModel.documentIndex==2)&&
                (voterIdHidden!! || viewModel.documentCount==2)&&
                (licenseHidden!! || viewModel.retryCount==2)
        if(isAllFilesUploaded){
            binding.btFinish.isEnabled = true
            binding.btFinish.setBackgroundResource(R.drawable.button_background)
        } else {
            binding.btFinish.isEnabled = false
            binding.btFinish.setBackgroundResource(R.drawable.grey_button_background)
        }
    }


    private fun close() {
        // This dismisses without calling the listener, unlike complete().
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tasks already queued still run, but new ones are rejected, so a later execute call
        // throws RejectedExecutionException.
        executor.shutdown()
    }
 /**
  * In the verify state this first starts the passport check, which the build leaves out. In both states it
  * dismisses first, then notifies the listener.
  */
 fun complete() {
        // uploadStatus is 2 only when the sheet opened with uploads pending and isPassportVerified
        // true.
        if(uploadStatus == (DEFAULT_STATE + 2)){
            // left out { no passport check call exists: ApiService has no method and MethodName for it
            viewModel.postParamsToVerifyPassport(onlineId)
            // } left out
            // The check can't run (see above), so the sheet closes and tells its listener as the other state does.
            dismiss()
            mListener.onFinish()
        } else {
            dismiss()
            mListener.onFinish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 16061 is handled. The permission is checked again instead of reading
        // resultCode, and a snackbar reports the result.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(requireContext(), storagePermission)) {
                AppUtils.showCautionSnackbar(requireView(), "File permission granted")
            } else {
                AppUtils.showCautionSnackbar(requireView(), "File permission denied")
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        AppUtils.toJsonLog("onPermissionsGranted: " + requestCode + "  " + perms.size)
        // This runs for any granted request code; chooseFile checks the storage permission again
        // before opening the picker.
        chooseFile()
    }

    override fun onRationaleAccepted(requestCode: Int) {
        AppUtils.toJsonLog("onRationaleAccepted: " + requestCode)
    }

    override fun onRationaleDenied(requestCode: Int) {
        AppUtils.toJsonLog("onRationaleDenied: " + requestCode)
    }

    override fun onCameraPicked() {
        // Same slot-to-field mapping as onGalleryPicked, also with kind 1.
        when (viewModel.batchSize) {
            1 -> {
                viewModel.kycType = 1
            }

            2 -> {
                viewModel.uploadStatus = 1
            }

            3 -> {
                viewModel.attemptCount = 1
            }

            4 -> {
                viewModel.fileCount = 1
            }

            5 -> {
                viewModel.maxFileSize = 1
            }

            else -> return
        }
        // With camera permission, CameraIntermediateActivity opens and its image_uri result
        // reaches cameraLauncher.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(requireContext(), CameraIntermediateActivity::class.java)
            cameraLauncher.launch(intent)
        } else {
            // Otherwise the host activity requests the permission under CAMERA_REQUEST_CODE, and
            // no camera opens in this call.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST_CODE
            )
        }
    }

    override fun onDocumentPicked() {
        // Kind 2 marks a PDF for the slot, in the same fields that the image picks set to 1.
        when (viewModel.batchSize) {
            1 -> {
                viewModel.kycType = 2
            }

            2 -> {
                viewModel.uploadStatus = 2
            }

            3 -> {
                viewModel.attemptCount = 2
            }

            4 -> {
                viewModel.fileCount = 2
            }

            5 -> {
                viewModel.maxFileSize = 2
            }

            else -> return
        }
        // chooseFile takes care of the storage permission before opening the PDF picker.
        chooseFile()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        AppUtils.toJsonLog("onPermissionsDenied: " + requestCode + "  " + perms.size)
        // Only a permanent denial, after which the system prompt no longer appears, opens the app
        // settings dialog; a plain denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Hands the result to EasyPermissions. It calls onPermissionsGranted or
        // onPermissionsDenied, and when every permission is granted it reruns the methods marked
        // @AfterPermissionGranted with that code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
