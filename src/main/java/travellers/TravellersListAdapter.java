/*
 * Shows travellers in a RecyclerView and reports row clicks by position. onCreateViewHolder
 * inflates the row layout, looks up each required child view into a TravellerItemBinding and
 * records the parent's context, which onBindViewHolder later needs for strings and colors. Each
 * bind writes the display name, a masked mobile number and a verified or not-verified status, then
 * attaches a click action that passes the bound position to mListener. The list is held by
 * reference, so its size drives getItemCount.
 */
package travellers;

import app.coroutines.AppUtils;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.TravellerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.fenvaren.forex.R;
import org.fenvaren.forex.data.api.response.GetTravellersListResponse;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;


/**
 * contextHere is assigned when a holder is created and read on every bind.
 */
public final class TravellersListAdapter extends RecyclerView.Adapter {
    public Context contextHere;
    /**
     * Stored as given, not copied; changes the caller makes to it show up only after the adapter
     * is notified.
     */
    public ArrayList<GetTravellersListResponse> travellersList;
    public OnTravellerClickListener mListener;

    public interface OnTravellerClickListener {
        void onItemClick(int position);
    }

    public TravellersListAdapter(ArrayList<GetTravellersListResponse> travellersList, OnTravellerClickListener mListener) {
        Intrinsics.checkNotNullParameter(travellersList, "travellersList");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.travellersList = travellersList;
        this.mListener = mListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TravellerViewHolder viewHolder = (TravellerViewHolder) holder;
        // Throws IndexOutOfBoundsException if the list shrank below position without the adapter
        // being notified.
        Object obj = this.travellersList.get(position);
        // A null list element fails this check with NullPointerException before any view is
        // touched.
        Intrinsics.checkNotNullExpressionValue(obj, "travellersList[position]");
        GetTravellersListResponse item = (GetTravellersListResponse) obj;
        ((TypefacedTextView) viewHolder.viewBinding.tvTravellerName).setText(item.getDISPLAY_NAME());
        TextView textView = viewHolder.viewBinding.tvTravellerMob;
        StringBuilder builder = new StringBuilder("Mob: ");
        String mobile = item.getMOBILE();
        // A null mobile appends the text "null", giving "Mob: null"; a longer value keeps its
        // first two and last two characters and has the middle replaced with '*'.
        if (mobile != null) {
            mobile = AppUtils.maskMiddle(mobile);
        }
        textView.setText(builder.append(mobile).toString());
        // Verified only when both fields equal "1"; a null, "0" or any other value in either field
        // gives the not-verified branch.
        if (Intrinsics.areEqual(item.getPASS_VERIFIED(), "1") && Intrinsics.areEqual(item.getPAN_VERIFIED(), "1")) {
            textView = viewHolder.viewBinding.tvCurrentStatus;
            Context context = this.contextHere;
            // contextHere is set only in onCreateViewHolder, so a bind before any holder exists throws here.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextHere");
                throw null;
            }

            textView.setText(context.getString(R.string.verified_status));
            // Text, background and color are all set in both branches because holders are
            // recycled; a row reused from a verified item would otherwise keep its green styling.
            viewHolder.viewBinding.tvCurrentStatus.setBackgroundResource(R.drawable.green_stroke_rect_bg);
            textView = viewHolder.viewBinding.tvCurrentStatus;
            context = this.contextHere;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextHere");
                throw null;
            }

            textView.setTextColor(context.getResources().getColor(R.color.success_green));
        } else {
            textView = viewHolder.viewBinding.tvCurrentStatus;
            Context context = this.contextHere;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextHere");
                throw null;
            }

            textView.setText(context.getString(R.string.notverified_status));
            viewHolder.viewBinding.tvCurrentStatus.setBackgroundResource(R.drawable.red_stroke_rect_bg);
            textView = viewHolder.viewBinding.tvCurrentStatus;
            context = this.contextHere;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextHere");
                throw null;
            }

            textView.setTextColor(context.getResources().getColor(R.color.theme));
        }

        ConstraintLayout card = (ConstraintLayout) viewHolder.viewBinding.cardTraveller;
        Intrinsics.checkNotNullExpressionValue(card, "holder.viewBinding.cardTraveller");
        // A new action per bind captures this bind's position, replacing the listener left by the
        // holder's previous item.
        TravellerItemClickAction click = new TravellerItemClickAction(this, position);
        // The method reference adapts the Kotlin function to View.OnClickListener, discarding its
        // Unit result.
        card.setOnClickListener(click::invoke);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every holder creation with the parent's context; binds read whichever was
        // stored last.
        this.contextHere = parent.getContext();

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_travller_listing_singleitem, parent, false);
        // The row's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.iv_arrowImage;
        AppCompatImageView arrowImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_arrowImage);
        // Lookups run in order and the first absent view ends the chain; for example, with
        // tv_current_status missing, missingId holds that id and the method throws
        // NullPointerException naming it.
        if (arrowImage != null) {
            missingId = R.id.layout_country;
            LinearLayout countryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_country);
            if (countryLayout != null) {
                missingId = R.id.tv_current_status;
                TypefacedTextView statusView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_current_status);
                if (statusView != null) {
                    missingId = R.id.tv_traveller_mob;
                    TypefacedTextView mobileView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_traveller_mob);
                    if (mobileView != null) {
                        missingId = R.id.tv_traveller_name;
                        TypefacedTextView nameView = (TypefacedTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_traveller_name);
                        if (nameView != null) {
                            // The root layout fills two of the binding's slots.
                            TravellerItemBinding binding = new TravellerItemBinding(layout, layout, arrowImage, countryLayout, statusView, mobileView, nameView);
                            return new TravellerViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Counts every element in the list, including any null one that would fail in
        // onBindViewHolder.
        return this.travellersList.size();
    }

    public final class TravellerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the looked-up views so binds need no further searches.
         */
        public final TravellerItemBinding viewBinding;

        public TravellerViewHolder(TravellerItemBinding viewBinding) {
            // The item view handed to RecyclerView is the binding's root view, cast to
            // ConstraintLayout.
            super((ConstraintLayout) viewBinding.rootView);
            this.viewBinding = viewBinding;
        }
    }
}
