/*
 * Shows one card per travel document and marks a card done when it has either a visa or a ticket
 * file name. onCreateViewHolder inflates the card and wraps its required child views in a
 * ContainerBinding held by TravelDocumentViewHolder. onBindViewHolder sets the traveller name,
 * picks the background and icon, and attaches a TravelDocumentClickHandler that passes the
 * document and its bound position to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.ContainerBinding;
import app.coroutines.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.TravelDocumentsData;

public final class TravelDocumentsAdapter extends RecyclerView.Adapter<TravelDocumentsAdapter.TravelDocumentViewHolder> {

    /**
     * Overwritten with the parent's context on every onCreateViewHolder and used there to inflate
     * the card.
     */
    public Context context;
    /**
     * Read by TravelDocumentClickHandler when a click happens, not when the handler is created.
     */
    public TravelDocumentClickListener listener;

    public interface TravelDocumentClickListener {
        void onDocumentClick(TravelDocumentsData  document,int position);
    }


    /**
     * The caller's list, kept by reference; positions sent to the listener index into it.
     */
    public ArrayList<TravelDocumentsData> documents;

    public TravelDocumentsAdapter(TravelDocumentClickListener ls, ArrayList<TravelDocumentsData> darr) {
        Intrinsics.checkNotNullParameter(ls, "listener");
        Intrinsics.checkNotNullParameter(darr, "travelDocumentList");
        this.listener = ls;
        this.documents = darr;
    }

    @Override
    public TravelDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.card_traveller_for_documents, parent, false);
        // Look up each child view in turn; the first one missing is reported by its ID
        int missingId = R.id.cl_doc_manage_container;
        ConstraintLayout docManageContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.cl_doc_manage_container);
        if (docManageContainer != null) {
            missingId = R.id.cl_traveller_name;
            ConstraintLayout travellerNameLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.cl_traveller_name);
            if (travellerNameLayout != null) {
                missingId = R.id.iv_done;
                AppCompatImageView doneIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.iv_done);
                if (doneIcon != null) {
                    missingId = R.id.tv_traveller_name;
                    AppCompatTextView travellerName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(v, R.id.tv_traveller_name);
                    if (travellerName != null) {
                        // The inflated root is expected to be a ConstraintLayout; any other root
                        // type fails this cast.
                        ConstraintLayout root = (ConstraintLayout) v;
                        ContainerBinding binding = new ContainerBinding(root, docManageContainer, travellerNameLayout, doneIcon, travellerName, 1);
                        return new TravelDocumentViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(TravelDocumentViewHolder holder, int position) {
        // Position must be within documents, or ArrayList.get throws IndexOutOfBoundsException.
        Object item = documents.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "travelDocumentList[position]");
        TravelDocumentsData document = (TravelDocumentsData) item;
        ((AppCompatTextView) holder.binding.label).setText(document.getTravellerName());
        String fileNameVisa = document.getFileNameVisa();
        // A null visa file name throws here rather than counting as empty.
        Intrinsics.checkNotNull(fileNameVisa);
        // Any non-empty visa name marks the card done without looking at the ticket, e.g. visa
        // "a.pdf" with ticket "" still gets the green background and tick.
        if (fileNameVisa.length() > 0) {
            ((ConstraintLayout) holder.binding.content).setBackgroundResource(R.drawable.green_stroked_green_bg);
            ((AppCompatImageView) holder.binding.footer).setImageResource(R.drawable.ic_done_tick);
        } else {
            // Read only when the visa name is empty; a null ticket name throws, and visa "" with
            // ticket "b.pdf" still marks the card done.
            String fileNameTicket = document.getFileNameTicket();
            Intrinsics.checkNotNull(fileNameTicket);
            if (fileNameTicket.length() > 0) {
                ((ConstraintLayout) holder.binding.content).setBackgroundResource(R.drawable.green_stroked_green_bg);
                ((AppCompatImageView) holder.binding.footer).setImageResource(R.drawable.ic_done_tick);
            } else {
                ((ConstraintLayout) holder.binding.content).setBackgroundResource(R.drawable.stroked_grey_custom_bg);
                ((AppCompatImageView) holder.binding.footer).setImageResource(R.drawable.ic_arrow_right);
            }
        }
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");


        // A new handler is made on every bind, capturing this bind's document and position, which
        // are what the listener later receives.
        AppUtils.setThrottledClickListener(itemView, new TravelDocumentClickHandler(this,document,position));
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView pools holders per position and only
        // reuses a holder for the position type it was created for.
        return position;
    }

    public static final class TravelDocumentViewHolder extends RecyclerView.ViewHolder {

        public final ContainerBinding binding;

        public TravelDocumentViewHolder(ContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
