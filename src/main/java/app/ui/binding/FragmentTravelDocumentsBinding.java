/*
 * Binds a travel documents layout: the root, a nested toolbar binding and two document slots. Each
 * slot's container is found from the root first. Its hint, icons and progress bar are then
 * searched only inside that container, so the visa and ticket views are resolved within their own
 * subtrees.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvaren.forex.R;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * View binding of fragment_travel_documents: the toolbar and, for the visa copy and the ticket
 * copy each, the slot, its hint, the attach, view and delete icons and the upload spinner.
 */
public final class FragmentTravelDocumentsBinding {
    public final ConstraintLayout root;
    public final ToolbarBelbeRenBinding toolbarBelbeRen;
    public final ConstraintLayout clUploadVisaCopy;
    public final TypefacedTextView tvUploadVisaCopyHint;
    public final AppCompatImageView ivUploadVisaCopy;
    public final AppCompatImageView ivViewVisaCopy;
    public final AppCompatImageView ivDeleteServerVisaCopy;
    public final ProgressBar pbVisaCopy;
    public final ConstraintLayout clUploadTicketCopy;
    public final TypefacedTextView tvUploadTicketCopyHint;
    public final AppCompatImageView ivUploadTicketCopy;
    public final AppCompatImageView ivViewTicketCopy;
    public final AppCompatImageView ivDeleteServerTicketCopy;
    public final ProgressBar pbTicketCopy;

    /**
     * The root and both slot containers are cast to ConstraintLayout, so a layout that uses
     * another type for any of them throws ClassCastException here.
     */
    private FragmentTravelDocumentsBinding(View view) {
        this.root = (ConstraintLayout) view;
        // The toolbar is held as its own binding, built from the view found by toolbar_belberen,
        // rather than as separate fields.
        this.toolbarBelbeRen = ToolbarBelbeRenBinding.bind(view.findViewById(R.id.toolbar_belberen));
        // If cl_upload_visa_copy is absent, visa is null: the cast passes, but the next
        // findViewById throws NullPointerException. The container id is therefore required, while
        // the inner views may still come back null.
        View visa = view.findViewById(R.id.cl_upload_visa_copy);
        this.clUploadVisaCopy = (ConstraintLayout) visa;
        this.tvUploadVisaCopyHint = visa.findViewById(R.id.tv_upload_visa_copy_hint);
        this.ivUploadVisaCopy = visa.findViewById(R.id.iv_upload_visa_copy);
        this.ivViewVisaCopy = visa.findViewById(R.id.iv_view_visa_copy);
        this.ivDeleteServerVisaCopy = visa.findViewById(R.id.iv_delete_server_visa_copy);
        this.pbVisaCopy = visa.findViewById(R.id.pb_visa_copy);
        // Same scoped lookup for the ticket slot; its child ids are searched only under this
        // container.
        View ticket = view.findViewById(R.id.cl_upload_ticket_copy);
        this.clUploadTicketCopy = (ConstraintLayout) ticket;
        this.tvUploadTicketCopyHint = ticket.findViewById(R.id.tv_upload_ticket_copy_hint);
        this.ivUploadTicketCopy = ticket.findViewById(R.id.iv_upload_ticket_copy);
        this.ivViewTicketCopy = ticket.findViewById(R.id.iv_view_ticket_copy);
        this.ivDeleteServerTicketCopy = ticket.findViewById(R.id.iv_delete_server_ticket_copy);
        this.pbTicketCopy = ticket.findViewById(R.id.pb_ticket_copy);
    }

    public static FragmentTravelDocumentsBinding bind(View view) {
        return new FragmentTravelDocumentsBinding(view);
    }
}
