/*
 * Stand-in, not the payment service's checkout SDK (no registry serves it): a plain activity with
 * the members the app calls. J.g(activity, payload) opens it with the checkout payload the app
 * builds; it reads the payload's consumer data (token, merchant, transaction id, item amount) and
 * answers the listener Y the way the app reads the SDK's answers: h(JSONObject) with "msg"
 * = "<code>|<status>|<description>|<transaction id>|<amount>", or, for a payload it cannot use,
 * k(JSONObject) with "error_code" and "error_desc". It takes no payment, so it answers code 0392,
 * cancelled by the user; only test code may set paidByTest to have it answer 0300, paid.
 */
package com.weipl.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class WLCheckoutActivity extends Activity {
    /** The SDK's answers to the app. */
    public interface c_2 {
        void h(JSONObject response);

        void k(JSONObject error) throws JSONException;
    }

    /** Opens the checkout. */
    public static final class Launcher {
        public void g(Activity activity, JSONObject payload) {
            activity.startActivity(new Intent(activity, WLCheckoutActivity.class).putExtra(PAYLOAD, payload.toString()));
        }
    }

    public static final String PAYLOAD = "checkout_payload";
    public static final Launcher J = new Launcher();
    /** The listener that gets the answer; the app sets it before opening the checkout. */
    public static c_2 Y;
    /** Set only by tests: answer paid (0300) instead of cancelled by the user (0392). */
    public static boolean paidByTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            answer(getIntent().getStringExtra(PAYLOAD));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }

    private static void answer(String payload) throws JSONException {
        JSONObject consumer = payload == null ? null : new JSONObject(payload).optJSONObject("consumerData");
        String missing = consumer == null ? "consumerData" : firstMissing(consumer, "token", "merchantId", "txnId");
        String amount = consumer == null ? "" : consumer.optJSONArray("items") == null ? ""
                : consumer.getJSONArray("items").getJSONObject(0).optString("amount");
        if (missing == null && amount.isEmpty()) missing = "items.amount";
        if (missing != null) {
            Y.k(new JSONObject().put("error_code", "0399").put("error_desc", "Missing " + missing));
            return;
        }
        String txnId = consumer.getString("txnId");
        String answer = paidByTest ? "0300|success|Transaction successful" : "0392|cancel|Transaction cancelled by user";
        Y.h(new JSONObject().put("msg", answer + "|" + txnId + "|" + amount));
    }

    private static String firstMissing(JSONObject object, String... keys) {
        for (String key : keys) {
            if (object.optString(key).isEmpty()) return key;
        }
        return null;
    }
}
