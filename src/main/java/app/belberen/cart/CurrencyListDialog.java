/*
 * Dialog fragment that lists currencies in a RecyclerView and passes the one tapped to a listener.
 * The constructor keeps the caller's list and listener. onCreateView inflates the layout, finds
 * four required views, builds a ContainerBinding, copies the list into displayedCurrencies and
 * attaches an adapter that reports taps back to this dialog. onCurrencySelected then dismisses the
 * dialog and forwards the choice. onStart sizes and centres the window. The close icon dismisses
 * the dialog without notifying the listener.
 */
package app.belberen.cart;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CurrencyListAdapter;
import app.coroutines.AppUtils;
import app.ui.binding.ContainerBinding;
import org.fenvaren.forex.R;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.util.viewutil.TypefacedTextView;

/**
 * Acts as the adapter's select listener, so every tap in the list comes back through
 * onCurrencySelected.
 */
public final class CurrencyListDialog extends androidx.fragment.app.DialogFragment implements CurrencyListAdapter.CurrencySelectListener {
    public ContainerBinding binding;
    public CurrencyListAdapter currencyAdapter;
    /**
     * Holds the list reference passed to the constructor; it is read only in onCreateView.
     */
    public ArrayList<SaveTransactionCurrencies> currencyList;
    /**
     * The list the adapter draws from. It is refilled from currencyList each time the view is
     * created.
     */
    public ArrayList<SaveTransactionCurrencies> displayedCurrencies;
    /**
     * Told of a selection only through onCurrencySelected, never from the close icon.
     */
    public CurrencySelectListener listener;

    public interface CurrencySelectListener {
        void onCurrencySelected(SaveTransactionCurrencies saveTransactionCurrencies);
    }

    /**
     * Both arguments are null-checked, and a null throws before any field is set.
     */
    public CurrencyListDialog(ArrayList<SaveTransactionCurrencies> list, CurrencySelectListener currencySelectListener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencySelectListener, "listener");
        this.currencyList = list;
        this.listener = currencySelectListener;
        // This list stays empty until onCreateView fills it.
        this.displayedCurrencies = new ArrayList<>();
    }

    /**
     * The system re-creates a dialog that was showing with this constructor. Its list and listener
     * are gone then, so it closes itself (onCreate).
     */
    public CurrencyListDialog() {
        this(new ArrayList<>(), saveTransactionCurrencies -> { });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A saved-state bundle is non-null only when the system re-creates the fragment, which is
        // the no-argument path described above.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public final void onCurrencySelected(SaveTransactionCurrencies saveTransactionCurrencies) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveTransactionCurrencies, "currency");
        dismiss();
        // The listener is notified only after this dialog is dismissed.
        this.listener.onCurrencySelected(saveTransactionCurrencies);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_currency_list_dialog, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception at the end
        // reports the first one that was absent. For example, if rv_currency_list is missing, the
        // exception names that resource.
        int missingId = R.id.cl_header_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) AppUtils.findViewRecursive(inflate, R.id.cl_header_container);
        if (constraintLayout != null) {
            missingId = R.id.iv_btn_close;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils.findViewRecursive(inflate, R.id.iv_btn_close);
            if (appCompatImageView != null) {
                missingId = R.id.rv_currency_list;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findViewRecursive(inflate, R.id.rv_currency_list);
                if (recyclerView != null) {
                    missingId = R.id.tv_heading;
                    TypefacedTextView typefacedTextView = (TypefacedTextView) AppUtils.findViewRecursive(inflate, R.id.tv_heading);
                    if (typefacedTextView != null) {
                        // The inflated root is cast to ConstraintLayout; a layout with a different
                        // root type throws ClassCastException here.
                        this.binding = new ContainerBinding((ConstraintLayout) inflate, constraintLayout, appCompatImageView, recyclerView, typefacedTextView);
                        // Clearing first keeps entries from doubling when the view is created
                        // again for the same dialog instance.
                        this.displayedCurrencies.clear();
                        this.displayedCurrencies.addAll(this.currencyList);
                        // The adapter gets the same list object that was just filled, not
                        // currencyList.
                        this.currencyAdapter = new CurrencyListAdapter(this, this.displayedCurrencies);
                        ContainerBinding containerBinding = this.binding;
                        if (containerBinding != null) {
                            // The binding's label field is read back as the RecyclerView.
                            RecyclerView recyclerView2 = (RecyclerView) containerBinding.label;
                            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                            ContainerBinding containerBinding2 = this.binding;
                            if (containerBinding2 != null) {
                                RecyclerView recyclerView3 = (RecyclerView) containerBinding2.label;
                                CurrencyListAdapter currencyListAdapter = this.currencyAdapter;
                                if (currencyListAdapter != null) {
                                    recyclerView3.setAdapter(currencyListAdapter);
                                    ContainerBinding containerBinding3 = this.binding;
                                    if (containerBinding3 != null) {
                                        // The binding's content field is read back as the close
                                        // icon.
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) containerBinding3.content;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "binding.ivBtnClose");
                                        // Clicks go through AppUtils' throttled listener before
                                        // the handler dismisses the dialog.
                                        AppUtils.setThrottledClickListener(appCompatImageView2, new DismissOnClickHandler(this));
                                        ContainerBinding containerBinding4 = this.binding;
                                        if (containerBinding4 != null) {
                                            ConstraintLayout root = containerBinding4.getRoot();
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name, so the message reads "Missing required view
        // with ID: " followed by that name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Size the dialog slightly smaller than the screen, centred on a transparent background.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The metrics are in pixels, so the margins below are fixed pixel counts, not dp.
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Worked example: on a 1080 by 2340 screen the window becomes 1016 wide and 2190 high.
        int height = displayMetrics.heightPixels - 150;
        int width = displayMetrics.widthPixels - 64;
        Window window;
        Dialog dialog = getDialog();
        // Each getDialog and getWindow call is null-checked, so a step with no window is simply
        // skipped.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            window.setLayout(width, height);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            // 17 is Gravity.CENTER.
            window.setGravity(17);
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window = dialog3.getWindow()) == null)) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            // Taps outside the window no longer close it. This call does not change the back key.
            dialog4.setCanceledOnTouchOutside(false);
        }
    }
}
