/*
 * Lets the user attach a visa copy and a ticket copy to one traveller's record, show each slot's
 * state, and upload, view or delete them through the activity-scoped BelbeRenViewModel. bindViews
 * picks the record from viewModel.travelDocuments and paints each slot from its server file name
 * or its cached base64 copy. An upload icon sets chosenDocument (1 visa, 2 ticket) and opens
 * FileTypeChooserSheet, whose callbacks start the gallery, camera or PDF picker. A returned photo
 * goes through saveImageFromUri, which copies it to the cache, encodes it on a background thread,
 * repaints the slot and uploads it. chosenDocument is the shared state every UI helper branches
 * on, so it must still name the right slot when a result arrives.
 */
package org.fenvaren.forex.ui.buy_forex.documents

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.coroutines.AppUtils
import app.coroutines.AppUtils.setVisibleOrGone
import app.coroutines.AppUtils.setThrottledClickListener
import app.loader.LoaderDialog
import app.callbacks.StateObserver
import app.callbacks.UiResultHandler
import app.network.Result
import app.travel.documents.DeleteFileAction
import app.travel.documents.DocumentDeleteHandler
import app.travel.documents.DocumentPickHandler
import app.travel.documents.HiltBaseFragment
import app.travel.documents.IntentLauncher
import app.ui.binding.FragmentTravelDocumentsBinding
import app.ui.hilt.FileTypeChooserSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import org.fenvaren.forex.R
import org.fenvaren.forex.data.api.response.DocumentUploadResponse
import org.fenvaren.forex.data.model.TravelDocumentsData
import org.fenvaren.forex.ui.buy_forex.BelbeRenActivity
import org.fenvaren.forex.ui.buy_forex.BelbeRenViewModel
import org.fenvaren.forex.ui.camera.CameraIntermediateActivity
import picker.ImagePickerBuilder
import picker.source.ImageSource
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Implements the chooser sheet's listener and the EasyPermissions callbacks, so the sheet's
 * choices and the storage permission outcome come back to this fragment.
 */
class TravelDocumentsFragment : HiltBaseFragment(R.layout.fragment_travel_documents),
    FileTypeChooserSheet.Listener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Launched by onCameraPicked with the camera screen; its results go to StateObserver(this, 0).
     */
    private var cameraLauncher: ActivityResultLauncher<Intent> =
// left out { replaced by StateObserver's activity result, which reads the photo the camera screen returns as the extra image_uri
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { saveImageFromUri(it) }
            }
        }
// } left out
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StateObserver(this, 0))
    /**
     * Exposed as a plain public field so it can be launched from outside this class; its results
     * go to DocumentPickHandler.onActivityResult.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        DocumentPickHandler(this)::onActivityResult)
    /**
     * Launched only by chooseFile with the PDF chooser; its results go to
     * DocumentDeleteHandler.onActivityResult.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        DocumentDeleteHandler(this)::onActivityResult
    )
    /**
     * The permission chooseFile needs before opening the PDF picker, and the one onActivityResult
     * re-checks.
     */
    private var storagePermission: String = Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * 0 for the visa slot, 1 for the ticket slot; adding 1 gives the slot number used as
     * chosenDocument and as the delete type, e.g. ticket 1 + 1 = 2.
     */
    private var selectedIndex = INITIAL_DOCUMENT_INDEX

    /**
     * Hilt injects this before bindViews runs; provideLoader and progressDialog both hand out this
     * same instance.
     */
    @Inject
    lateinit var loader: LoaderDialog

    /**
     * Assigned first thing in bindViews; every UI helper reads it, so none of them may run before
     * bindViews.
     */
    lateinit var binding: FragmentTravelDocumentsBinding
    /**
     * Set from the navigation argument in bindViews, which requires it to be non-null.
     */
    @JvmField
    var travelDocuments: TravelDocumentsData? = null
    /**
     * The document the delete confirmation is for: 1 the visa copy, 2 the ticket copy. The
     * deleteDocumentResult observer clears that slot.
     */
    @JvmField
    var selectedDocumentType = 0
    // The delegate's own getter would clash with getViewModel() below.
    @get:JvmName("activityViewModel")
    private val viewModel by activityViewModels<BelbeRenViewModel>()
    /**
     * Request code for the runtime camera permission asked for in onCameraPicked.
     */
    private val cameraRequestCode = 100
    /**
     * One worker thread, so base64 encodes run one at a time off the main thread; shut down in
     * onDestroy.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Brings the encode result back to the main thread, where views may be touched.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Any value other than 1 is named as the ticket; selectedDocumentType is recorded before the
     * dialog shows so the delete result observer knows which slot to clear.
     */
    private fun showDeleteConfirmation(documentToDelete: Int) {
        val documentName = if (documentToDelete == 1) getString(R.string.visa) else getString(R.string.ticket)
        selectedDocumentType = documentToDelete
        val message = getString(R.string.delete_document_first) + " " + documentName + " ?"
        // Not cancelable by back press or outside touch, so the dialog closes only through Yes or
        // No.
        val dialog = MaterialDialog(requireContext(), ModalDialog)
        dialog.title(R.string.delete_document_title, null)
        dialog.message(null, message)
        dialog.positiveButton(R.string.yes)
        // Yes hands the slot number to DeleteFileAction with this fragment; the dialog passes
        // itself to the callback.
        dialog.positiveButton { DeleteFileAction(documentToDelete, this).invoke(it) }
        dialog.negativeButton(R.string.no)
        dialog.negativeButton { it.dismiss() }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * EasyPermissions calls this again by itself once request 123 is granted; without permission
     * it asks for storage access with the rationale string.
     */
    @AfterPermissionGranted(123)
    private fun chooseFile() {
        // Check for permissions
        if (EasyPermissions.hasPermissions(requireContext(), storagePermission)) {
            // Already have permission, do the thing
            val chooseFile = Intent("android.intent.action.GET_CONTENT")
            // Only openable, local PDFs are offered, both by type and by the extra MIME list.
            chooseFile.addCategory("android.intent.category.OPENABLE")
            chooseFile.type = "application/pdf"
            chooseFile.putExtra("android.intent.extra.MIME_TYPES", arrayOf("application/pdf"))
            chooseFile.putExtra("android.intent.extra.LOCAL_ONLY", true)
            // The slot's spinner is shown before the picker opens and stays until something calls
            // setUploadProgressVisible(false).
            setUploadProgressVisible(true)
            filePickerLauncher.launch(
                Intent.createChooser(
                    chooseFile,
                    "Open Directory"
                )
            )
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                requireActivity(), getString(R.string.file_access_permission), 123, storagePermission
            )
        }
    }

    /**
     * The attached documents are requested at once; their answer arrives through the
     * attachedDocumentsResult observer set up at the end.
     */
    override fun bindViews(view: View) {
        binding = FragmentTravelDocumentsBinding.bind(view)
        viewModel.getAttachedDocuments()

        binding.toolbarBelbeRen.tvTitle.text = getString(R.string.upload_documents)
        setVisibleOrGone(binding.toolbarBelbeRen.ivHome, false)

        // The "data" argument is an index into viewModel.travelDocuments, so it must be in range
        // of that list.
        if(arguments!= null) travelDocuments = viewModel.travelDocuments[arguments!!.getInt(
            "data")]

        // show visa upload document if it is uploaded to server
        if (travelDocuments?.fileNameVisa!!.isNotEmpty())
        {
            // A server file name means the visa is already uploaded: the slot is locked green, the
            // upload icon hidden, delete and view shown.
            setVisibleOrGone(binding.clUploadVisaCopy, true)
            binding.tvUploadVisaCopyHint.text = getString(R.string.visa_copy_uploaded)
            binding.clUploadVisaCopy.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
            binding.clUploadVisaCopy.isEnabled = false
            binding.clUploadVisaCopy.isClickable = false
            binding.ivUploadVisaCopy.isEnabled = false
            setVisibleOrGone(binding.ivUploadVisaCopy, false)
            setVisibleOrGone(binding.ivViewVisaCopy, false)
            setVisibleOrGone(binding.ivDeleteServerVisaCopy, true)
            setVisibleOrGone(binding.ivViewVisaCopy, true)
        }
        else if(!travelDocuments?.base64Visa.isNullOrEmpty())
        {
            // Only a local copy exists, so chosenDocument is pointed at the visa slot before
            // repainting it; if both slots have local copies, chosenDocument ends as 2 after the
            // ticket branch.
            travelDocuments?.chosenDocument = 1
            updateUploadedDocument(travelDocuments?.base64Visa, travelDocuments?.visaFile)
        }

        // show ticket upload document if it is uploaded to server
        if (travelDocuments?.fileNameTicket!!.isNotEmpty())
        {
            // Same locked, green state as the visa slot, for a ticket already on the server.
            setVisibleOrGone(binding.clUploadTicketCopy, true)
            binding.tvUploadTicketCopyHint.text = getString(R.string.ticket_copy_uploaded)
            binding.clUploadTicketCopy.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
            binding.clUploadTicketCopy.isEnabled = false
            binding.clUploadTicketCopy.isClickable = false
            binding.ivUploadTicketCopy.isEnabled = false
            setVisibleOrGone(binding.ivUploadTicketCopy, false)
            setVisibleOrGone(binding.ivDeleteServerTicketCopy, true)
            setVisibleOrGone(binding.ivViewTicketCopy, true)
        }
        else if(!travelDocuments?.base64Ticket.isNullOrEmpty())
        {
            // Points chosenDocument at the ticket slot so updateUploadedDocument paints that slot.
            travelDocuments?.chosenDocument = 2
            updateUploadedDocument(travelDocuments?.base64Ticket, travelDocuments?.ticketFile)
        }

        setThrottledClickListener(binding.toolbarBelbeRen.ivBack) { findNavController().navigateUp() }

        // Tapping a slot's frame only records its index; picking starts from the upload icons.
        setThrottledClickListener(binding.clUploadVisaCopy) { selectedIndex = INITIAL_DOCUMENT_INDEX  }
        setThrottledClickListener(binding.clUploadTicketCopy) { selectedIndex = INITIAL_DOCUMENT_INDEX + 1  }

        // Index 0 becomes delete type 1 (visa) in the confirmation.
        setThrottledClickListener(binding.ivDeleteServerVisaCopy) {
            selectedIndex = INITIAL_DOCUMENT_INDEX
            showDeleteConfirmation(selectedIndex + 1)
        }

        setThrottledClickListener(binding.ivDeleteServerTicketCopy) {
            selectedIndex = INITIAL_DOCUMENT_INDEX + 1
            showDeleteConfirmation(selectedIndex + 1)
        }

        // chosenDocument is set before the sheet opens so that the pick, encode and upload that
        // follow all land in the visa slot; with no network only a warning shows.
        setThrottledClickListener(binding.ivUploadVisaCopy) {
            selectedIndex = INITIAL_DOCUMENT_INDEX
            travelDocuments?.chosenDocument = selectedIndex + 1
            if(AppUtils.checkWIFI(requireContext()))
            {
                FileTypeChooserSheet()
                    .show(childFragmentManager, FileTypeChooserSheet.TAG)
            }
            else
             AppUtils.showWarningDialog(requireContext(),getString(R.string.app_name), getString(R.string.no_network_found)) {  }
        }

        // Same flow for the ticket: index 1, so chosenDocument 2.
        setThrottledClickListener(binding.ivUploadTicketCopy) {
            selectedIndex = INITIAL_DOCUMENT_INDEX + 1
            travelDocuments?.chosenDocument = selectedIndex + 1
            if(AppUtils.checkWIFI(requireContext()))
            {
                FileTypeChooserSheet()
                    .show(childFragmentManager, FileTypeChooserSheet.TAG)
            }
            else
                AppUtils.showWarningDialog(requireContext(),getString(R.string.app_name), getString(R.string.no_network_found)) {  }
        }

        // Opens the server copy by its stored file name; the view icon only shows once the file
        // name is known.
        setThrottledClickListener(binding.ivViewVisaCopy) {
            viewModel.openServerDocument(travelDocuments?.fileNameVisa)
        }

        setThrottledClickListener(binding.ivViewTicketCopy) {
            viewModel.openServerDocument(travelDocuments?.fileNameTicket)
        }

        // The upload result is applied to whichever slot chosenDocument names at the time it
        // arrives.
        // left out { stands twice: UiResultHandler kind 24 answers documentUploadResult, a Result of DocumentUploadResponse rows, not a Boolean
        viewModel.documentUploadResult.observe(viewLifecycleOwner) { isUploadSuccess ->
            refreshUploadStatus(isUploadSuccess)
        }
        // } left out
        viewModel.documentUploadResult.observe(viewLifecycleOwner, UiResultHandler(this, 24))

        // Both observers follow the view's lifecycle, so they stop when the view is destroyed and
        // are added again on the next bindViews.
        viewModel.attachedDocumentsResult.observe(viewLifecycleOwner, DocumentPickHandler(this))

        viewModel.deleteDocumentResult.observe(viewLifecycleOwner, DocumentDeleteHandler(this))

    }

    // Method to save the image from the uri provided
    fun saveImageFromUri(uri: Uri) {
        // Copies the content behind the uri into a cache file named IMG_ plus a yyyyMMdd_HHmmss
        // stamp plus the MIME type's extension, e.g. image/jpeg gives IMG_<stamp>.jpg; no
        // extension is added when none is found.
        val contentResolver: ContentResolver = requireContext().contentResolver
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        val mime = contentResolver.getType(uri)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val extension = mimeTypeMap.getExtensionFromMimeType(mime)

        // The stamp has one-second resolution, so two picks in the same second get the same name
        // and the second copy overwrites the first.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_" + timeStamp + if (extension != null) ".$extension" else ""
        val filesDir = requireContext().cacheDir //directory
        val imageFile = File(filesDir, imageFileName) //file name
        imageFile.createNewFile()
        try {
            outputStream = FileOutputStream(imageFile)
            inputStream = contentResolver.openInputStream(uri)
            // With no input stream the file stays empty, the base64 text is "",
            // updateUploadedDocument takes its reset branch, and the empty file is still handed to
            // uploadChosenDocument.
            if (inputStream != null) {
                var read: Int
                val bufferSize = 8192
                val buffers = ByteArray(bufferSize)
                // read returns -1 at end of stream, so the > 0 test ends the loop.
                while (inputStream.read(buffers).also { read = it } > 0) {
                    outputStream.write(buffers, 0, read)
                }
            }
            outputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            imageFile.delete()
            setUploadProgressVisible(false)
            return
        } finally {
            // Each stream is closed in its own runCatching so a failure closing one does not skip
            // the other.
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }
        executor.execute {
            // NO_WRAP keeps the base64 text on a single line.
            val base64 = Base64.encodeToString(imageFile.readBytes(), Base64.NO_WRAP)
            handler.post {
                // The fragment may have left the screen while encoding ran, so the result is
                // dropped then.
                if (!isAdded || view == null) return@post
                // Order matters: the spinner is hidden, the slot repainted with the new copy, then
                // uploadChosenDocument shows the spinner again for the upload.
                setUploadProgressVisible(false)
                updateUploadedDocument(base64, imageFile)
                uploadChosenDocument(imageFile)
            }
        }
    }

    /**
     * Acts only when chosenDocument is 1 or 2; any other value leaves the views untouched. The
     * spinner and the upload icon swap places, and the frame is disabled while the spinner shows.
     */
    fun setUploadProgressVisible(visible: Boolean) {
      if (travelDocuments?.chosenDocument == 1) {
          setVisibleOrGone(binding.pbVisaCopy, visible)
          setVisibleOrGone(binding.ivUploadVisaCopy, !visible)

          // Disable view when progress bar in visible
          binding.clUploadVisaCopy.isEnabled = !visible
      }
      else if (travelDocuments?.chosenDocument == 2) {
          setVisibleOrGone(binding.pbTicketCopy, visible)
          setVisibleOrGone(binding.ivUploadTicketCopy, !visible)

          // Disable view when progress bar in visible
          binding.clUploadTicketCopy.isEnabled = !visible
      }
    }

    /**
     * Slot state is stored as an upload status: 1 after a local copy is kept here, 0 after a
     * reset, 2 once refreshUploadStatus sees success. For slot 1 or 2, base64 must not be null.
     */
    fun updateUploadedDocument(base64: String?, file: File?) {

        if (travelDocuments?.chosenDocument == 1) {
            if (base64!!.isNotEmpty()) {
                travelDocuments?.base64Visa = base64
                travelDocuments?.visaFile = file
                travelDocuments?.visaUploadStatus = 1

                binding.clUploadVisaCopy.isEnabled = true
                binding.ivUploadVisaCopy.isEnabled = true
                binding.ivUploadVisaCopy.setImageResource(R.drawable.ic_delete_blue)
                binding.tvUploadVisaCopyHint.text = getString(R.string.tap_to_upload_visa_copy)
                binding.clUploadVisaCopy.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
            }
            else {
                // An empty copy clears the slot back to its browse state.
                travelDocuments?.base64Visa = ""
                travelDocuments?.visaUploadStatus = 0
                travelDocuments?.visaFile = null

                binding.ivUploadVisaCopy.isEnabled = true
                binding.ivUploadVisaCopy.setImageResource(R.drawable.ic_attach_file)
                binding.clUploadVisaCopy.isEnabled = true
                binding.tvUploadVisaCopyHint.text = getString(R.string.tap_to_browse_visa_copy)
                binding.clUploadVisaCopy.setBackgroundResource(R.drawable.ic_black_dotted_filled_rectangle)
            }
        }
        else if (travelDocuments?.chosenDocument == 2) {
            if (base64!!.isNotEmpty()) {
                travelDocuments?.base64Ticket = base64
                travelDocuments?.ticketFile = file
                travelDocuments?.ticketUploadStatus = 1

                binding.clUploadTicketCopy.isEnabled = true
                binding.ivUploadTicketCopy.isEnabled = true
                binding.ivUploadTicketCopy.setImageResource(R.drawable.ic_delete_blue)
                binding.tvUploadTicketCopyHint.text = getString(R.string.tap_to_upload_ticket_copy)
                binding.clUploadTicketCopy.setBackgroundResource(R.drawable.ic_blue_dotted_filled_rectangle)
            }
            else {
                travelDocuments?.base64Ticket = ""
                travelDocuments?.ticketFile = null
                travelDocuments?.ticketUploadStatus = 0

                binding.clUploadTicketCopy.isEnabled = true
                binding.ivUploadTicketCopy.isEnabled = true
                binding.ivUploadTicketCopy.setImageResource(R.drawable.ic_attach_file)
                binding.tvUploadTicketCopyHint.text = getString(R.string.tap_to_browse_ticket_copy)
                binding.clUploadTicketCopy.setBackgroundResource(R.drawable.ic_black_dotted_filled_rectangle)
            }
        }
    }

    /**
     * Success locks the slot exactly as bindViews does for a server file; failure repaints from
     * the stored copy, which returns the slot to status 1, or to 0 if no copy is stored.
     */
    fun refreshUploadStatus(isUploadSuccess: Boolean) {
        if (travelDocuments?.chosenDocument == 1) {
            if (isUploadSuccess) {
                travelDocuments?.visaUploadStatus = 2

                binding.tvUploadVisaCopyHint.text = getString(R.string.visa_copy_uploaded)
                binding.clUploadVisaCopy.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                binding.clUploadVisaCopy.isEnabled = false
                binding.clUploadVisaCopy.isClickable = false
                binding.ivUploadVisaCopy.isEnabled = false
                setVisibleOrGone(binding.ivUploadVisaCopy, false)
                setVisibleOrGone(binding.ivViewVisaCopy, false)
                setVisibleOrGone(binding.ivDeleteServerVisaCopy, true)
                setVisibleOrGone(binding.ivViewVisaCopy, true)
            }
            else {
                updateUploadedDocument(travelDocuments?.base64Visa, travelDocuments?.visaFile)
            }
        }
        else if (travelDocuments?.chosenDocument == 2) {
            if (isUploadSuccess) {
                travelDocuments?.ticketUploadStatus = 2

                binding.tvUploadTicketCopyHint.text = getString(R.string.ticket_copy_uploaded)
                binding.clUploadTicketCopy.setBackgroundResource(R.drawable.ic_green_dotted_filled_rectangle)
                binding.clUploadTicketCopy.isEnabled = false
                binding.clUploadTicketCopy.isClickable = false
                binding.ivUploadTicketCopy.isEnabled = false
                setVisibleOrGone(binding.ivUploadTicketCopy, false)
                setVisibleOrGone(binding.ivDeleteServerTicketCopy, true)
                setVisibleOrGone(binding.ivViewTicketCopy, true)
            }
            else {
                updateUploadedDocument(travelDocuments?.base64Ticket, travelDocuments?.ticketFile)
            }
        }
    }

    /**
     * Gallery and camera both record pick type 1, documents record 2, for whichever slot
     * chosenDocument names. The builder is set to the gallery source at 1080 by 1080, with
     * IntentLauncher as its callback.
     */
    override fun onGalleryPicked() {
        if (travelDocuments?.chosenDocument == 1)
            viewModel.visaPickType = 1
        else if (travelDocuments?.chosenDocument == 2)
            viewModel.ticketPickType = 1
        ImagePickerBuilder(this).apply {
            clear()
            source = ImageSource.GALLERY
            width = 1080
            height = 1080
            setCallback(IntentLauncher(this@TravelDocumentsFragment))
        }
    }

    override fun onCameraPicked() {
        if (travelDocuments?.chosenDocument == 1)
            viewModel.visaPickType = 1
        else if (travelDocuments?.chosenDocument == 2)
            viewModel.ticketPickType = 1
        // Checks the camera permission and opens the camera screen when it is granted
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(activity, CameraIntermediateActivity::class.java)
            cameraLauncher.launch(intent)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(Manifest.permission.CAMERA),
                cameraRequestCode
            )
        }
    }

    /**
     * Records pick type 2 and goes through chooseFile, which may ask for storage permission first.
     */
    override fun onDocumentPicked() {
        if (travelDocuments?.chosenDocument == 1)
            viewModel.visaPickType = 2
        else if (travelDocuments?.chosenDocument == 2)
            viewModel.ticketPickType = 2
        chooseFile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 16061 is handled here: storage permission is checked again and the
        // outcome is shown in a snackbar.
        if (requestCode == 16061) {
            if (EasyPermissions.hasPermissions(requireContext(), storagePermission)) {
                AppUtils.showCautionSnackbar(
                    requireView(), "File permission granted"
                )
            } else {
                AppUtils.showCautionSnackbar(
                    requireView(), "File permission denied"
                )
            }
        }
    }

    /**
     * Uploads the copy just picked for the chosen slot; the spinner shows until
     * documentUploadResult answers.
     */
    private fun uploadChosenDocument(file: File) {
        // Nothing is uploaded unless a slot, 1 or 2, is chosen; the file is sent with that slot
        // number.
        val chosenDocument = travelDocuments?.chosenDocument ?: return
        if (chosenDocument != 1 && chosenDocument != 2) return
        setUploadProgressVisible(true)
        viewModel.uploadTravelDocument(chosenDocument, file)
    }

    /** The loader kind 24 shows while an upload is under way. */
    val progressDialog get() = loader

    /** The traveller's document record the upload is for. */
    val selectedDocument get() = travelDocuments

    /** The upload's outcome (kind 24): the slot's spinner stops and the slot shows it. */
    fun onUploadResult(isUploadSuccess: Boolean) {
        // The spinner is hidden first, then the slot shows the outcome.
        setUploadProgressVisible(false)
        refreshUploadStatus(isUploadSuccess)
    }

    /** The camera screen returned a photo: it is copied and uploaded like a picked file. */
    fun onImagePicked(uri: Uri) {
        saveImageFromUri(uri)
    }

    /** The camera screen closed without a photo: the chosen slot stops waiting for one. */
    fun setDocumentSelected(selected: Boolean) {
        // Only false has an effect; true leaves the spinner as it is.
        if (!selected) setUploadProgressVisible(false)
    }

    /**
     * Returns the same activity-scoped instance that this fragment's observers use.
     */
    override fun getViewModel(): BelbeRenViewModel = viewModel

    /**
     * This requires the host activity to be a BelbeRenActivity; any other host throws on the cast.
     */
    override fun getToolbarView(): View = (activity as BelbeRenActivity).getToolbar()

    /**
     * The same injected loader that progressDialog exposes.
     */
    override fun provideLoader(): LoaderDialog = loader

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Stops new encodes; a task already queued still runs, and its posted result checks
        // isAdded before touching views.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        AppUtils.toJsonLog("onPermissionsDenied: " + requestCode + "  " + perms.size)
        // Only when the user has permanently refused is the system settings screen offered.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        AppUtils.toJsonLog("onPermissionsGranted: " + requestCode + "  " + perms.size)
        // Opens the picker again for any granted request code.
        chooseFile()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the system's answer to EasyPermissions, which calls the granted or denied
        // callbacks above and the method annotated with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onRationaleAccepted(requestCode: Int) {
        // Both rationale callbacks only log the request code.
        AppUtils.toJsonLog("onRationaleAccepted: " + requestCode)
    }

    override fun onRationaleDenied(requestCode: Int) {
        AppUtils.toJsonLog("onRationaleDenied: " + requestCode)
    }

    companion object {
        /**
         * Index of the visa slot; the ticket slot is this plus 1.
         */
        const val INITIAL_DOCUMENT_INDEX = 0
    }

}
