/*
 * Countdown that runs for 30 seconds in 1-second ticks and does nothing on each tick. When it
 * finishes while the fragment's receiverFired flag is still false, it removes the fragment's
 * pending download by downloadId, dismisses the loader, sets downloadComplete and hands
 * documentUrl to AppUtils.openUrl. If the flag is true, finishing has no effect.
 */
package app.sendmoney.swift;

import android.app.DownloadManager;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import org.fenvaren.forex.ui.send_money.fragments.payment.SwiftPaymentFragment;

import app.coroutines.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCountdownTimer extends CountDownTimer {
   public final SwiftPaymentFragment fragment;

   @Override
   public final void onTick(long millisUntilFinished) {
   }

   @Override
   public final void onFinish() {
      if(!this.fragment.receiverFired) {
         DownloadManager manager = this.fragment.downloadManager;
         // The fragment's downloadManager must be set before the timer runs out, because a null
         // here throws.
         Intrinsics.checkNotNull(manager);
         manager.remove(this.fragment.downloadId);
         this.fragment.getLoader().dismiss();
         this.fragment.downloadComplete = true;
         FragmentActivity activity = this.fragment.getActivity();
         // With no attached activity, the URL is not opened, but the download has already been
         // removed and the flag already set.
         if(activity != null) {
            AppUtils.openUrl(activity, this.fragment.documentUrl);
         }
      }

   }

   public DownloadCountdownTimer(SwiftPaymentFragment fragment) {
      super(30000L, 1000L);
      this.fragment = fragment;
   }
}
