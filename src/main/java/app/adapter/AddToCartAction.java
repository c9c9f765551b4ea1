/*
 * Handles a tap on a traveller row's add-to-cart control. When both amount inputs hold text, it
 * builds a new currency entry and a new traveller entry from the row's data and hands them to the
 * adapter's listener. The typed foreign amount drives every derived figure. The rate field
 * supplies the conversion to the local amount, and the adapter's mode picks the currency rate set
 * (mode 1) or the card rate set (any other value). The source traveller and its first currency are
 * only read through getters, and all setters run on the new copies.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.coroutines.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.fenvaren.forex.data.model.SaveTransactionCurrencies;
import org.fenvaren.forex.data.model.SaveTransactionTravellers;

/**
 * One-argument Kotlin function object that receives a View; invoke returns Unit whether or not
 * anything was added.
 */
public final class AddToCartAction extends Lambda implements Function1 {
    /**
     * Row whose two text inputs supply the amounts; it is also handed back to the adapter so the
     * row's converted amount can be refreshed.
     */
    public final TravellerAdapter.TravellerViewHolder holder;

    /**
     * Supplies the mode that selects the rate set and the listener that receives the new entries;
     * it is checked non-null before use.
     */
    public final TravellerAdapter controller;

    /**
     * Traveller whose first currency serves as the template for the new cart entry and whose
     * details are copied into the new traveller.
     */
    public final SaveTransactionTravellers travellers;

    /**
     * Multiplier from the foreign amount to the local amount; it is also stored on the new entry
     * as TRANS_RATE.
     */
    public final double rate;

    /**
     * Adapter position reported to the listener together with the new entries.
     */
    public final int position;

    @Override
    public final Object invoke(Object o) {
        // Throws if the argument is null; the View itself is not used further.
        Intrinsics.checkNotNullParameter((View) o, "it");
        String foreignValue = AppUtils.getTrimmedText(holder.binding.chosenCurrencyInput);
        String localValue = AppUtils.getTrimmedText(holder.binding.indianRupeeInput);

        // Both inputs must be non-empty after trimming; otherwise the tap is ignored and Unit is
        // still returned.
        if (foreignValue.length() > 0 && localValue.length() > 0) {
            String clientId;

            TravellerAdapter travellerAdapter = controller;
            // The traveller must have a currency list, and it must hold at least one entry, since
            // index 0 is read below; an empty list makes get throw IndexOutOfBoundsException.
            ArrayList<SaveTransactionCurrencies> arrayList = travellers.getCURRENCIES();
            Intrinsics.checkNotNull(arrayList);
            // Starts at 0 to pick the first currency, and is later reused as a flag that becomes 1
            // when the client id is blank.
            int itemPosition = 0;
            Object obj = arrayList.get(itemPosition);
            Intrinsics.checkNotNullExpressionValue(obj, "singleItem.CURRENCIES!![currencyPosition]");
            SaveTransactionCurrencies saveTransactionCurrencies = (SaveTransactionCurrencies) obj;

            Objects.requireNonNull(travellerAdapter);
            String bc_amount = saveTransactionCurrencies.getBC_AMOUNT();
            Double bc_exchange_rate = saveTransactionCurrencies.getBC_EXCHANGE_RATE();
            String bc_lc_rate = saveTransactionCurrencies.getBC_LC_RATE();
            Integer currency_id = saveTransactionCurrencies.getCURRENCY_ID();
            Integer currency_type = saveTransactionCurrencies.getCURRENCY_TYPE();
            Double dealing_room_rate = saveTransactionCurrencies.getDEALING_ROOM_RATE();
            Integer exhange_rate_id = saveTransactionCurrencies.getEXHANGE_RATE_ID();
            Integer fc_amount = saveTransactionCurrencies.getFC_AMOUNT();
            String lc_amount = saveTransactionCurrencies.getLC_AMOUNT();
            Double realization_rate = saveTransactionCurrencies.getREALIZATION_RATE();
            Double trans_rate = saveTransactionCurrencies.getTRANS_RATE();
            Double card_bc_exchnge_rate = saveTransactionCurrencies.getCARD_BC_EXCHNGE_RATE();
            Double card_dealing_room_rate = saveTransactionCurrencies.getCARD_DEALING_ROOM_RATE();
            Double card_exchnge_rate_id = saveTransactionCurrencies.getCARD_EXCHNGE_RATE_ID();
            Double card_max_rate = saveTransactionCurrencies.getCARD_MAX_RATE();
            Double card_realization_rate = saveTransactionCurrencies.getCARD_REALIZATION_RATE();
            Double currency_bc_exchnge_rate = saveTransactionCurrencies.getCURRENCY_BC_EXCHNGE_RATE();
            Double currency_dealing_room_rate = saveTransactionCurrencies.getCURRENCY_DEALING_ROOM_RATE();
            Double currency_exchnge_rate_id = saveTransactionCurrencies.getCURRENCY_EXCHNGE_RATE_ID();
            Double currency_max_rate = saveTransactionCurrencies.getCURRENCY_MAX_RATE();
            Double currency_realization_rate = saveTransactionCurrencies.getCURRENCY_REALIZATION_RATE();
            String currency_code = saveTransactionCurrencies.getCURRENCY_CODE();
            String currency_name = saveTransactionCurrencies.getCURRENCY_NAME();
            String iso_code2 = saveTransactionCurrencies.getISO_CODE2();
            Double swift_bc_exchnge_rate = saveTransactionCurrencies.getSWIFT_BC_EXCHNGE_RATE();
            Double swift_dealing_room_rate = saveTransactionCurrencies.getSWIFT_DEALING_ROOM_RATE();
            Double swift_exchnge_rate_id = saveTransactionCurrencies.getSWIFT_EXCHNGE_RATE_ID();
            Double swift_max_rate = saveTransactionCurrencies.getSWIFT_MAX_RATE();
            Double swift_realization_rate = saveTransactionCurrencies.getSWIFT_REALIZATION_RATE();
            Double conversion_mode = saveTransactionCurrencies.getCONVERSION_MODE();
            Boolean isSelected = saveTransactionCurrencies.isSelected();
            String currencyCartId = saveTransactionCurrencies.getCurrencyCartId();
            // The new entry starts from the first currency's values, so the setters below change
            // only this new instance and not the entry in the traveller's list.
            SaveTransactionCurrencies newCurrency = new SaveTransactionCurrencies(bc_amount,
                    bc_exchange_rate, bc_lc_rate, currency_id, currency_type, dealing_room_rate, exhange_rate_id, fc_amount, lc_amount, realization_rate, trans_rate, card_bc_exchnge_rate, card_dealing_room_rate, card_exchnge_rate_id, card_max_rate, card_realization_rate, conversion_mode, currency_bc_exchnge_rate, currency_code, currency_dealing_room_rate, currency_exchnge_rate_id, currency_max_rate, currency_name, currency_realization_rate, iso_code2, swift_bc_exchnge_rate, swift_dealing_room_rate, swift_exchnge_rate_id, swift_max_rate, swift_realization_rate, isSelected, currencyCartId);
            // The foreign amount must be an integer string such as "250"; a decimal like "250.5"
            // makes parseInt throw NumberFormatException.
            newCurrency.setFC_AMOUNT(Integer.parseInt(foreignValue));
            // Mode 1 takes the currency rate set and any other mode takes the card rate set; the
            // chosen dealing room and realization rates must be present, or checkNotNull throws.
            Double dealingRoomRate = controller.mode == 1 ?
                    newCurrency.getCURRENCY_DEALING_ROOM_RATE() :
                    newCurrency.getCARD_DEALING_ROOM_RATE();
            Intrinsics.checkNotNull(dealingRoomRate);
            newCurrency.setDEALING_ROOM_RATE(dealingRoomRate);
            Double realizationRate =
                    controller.mode == 1 ?
                            newCurrency.getCURRENCY_REALIZATION_RATE() :
                            newCurrency.getCARD_REALIZATION_RATE();
            Intrinsics.checkNotNull(realizationRate);
            newCurrency.setREALIZATION_RATE(
                    realizationRate);
            // The chosen rate id is held as a Double and rounded to the nearest Integer, so 12.0
            // becomes 12; a missing id stays null.
            Integer value;
            if (controller.mode == 1) {
                Double CURRENCY_EXCHNGE_RATE_ID = newCurrency.getCURRENCY_EXCHNGE_RATE_ID();
                value = CURRENCY_EXCHNGE_RATE_ID == null ? null :
                        kotlin.math.MathKt.roundToInt(CURRENCY_EXCHNGE_RATE_ID);
            } else {
                Double CARD_EXCHNGE_RATE_ID = newCurrency.getCARD_EXCHNGE_RATE_ID();
                value = CARD_EXCHNGE_RATE_ID == null ? null :
                        kotlin.math.MathKt.roundToInt(CARD_EXCHNGE_RATE_ID);
            }
            newCurrency.setEXHANGE_RATE_ID(value);
            // Uses the same mode switch as above; this value is unboxed in the next step, so a
            // null rate there throws NullPointerException.
            newCurrency.setBC_EXCHANGE_RATE(controller.mode == 1 ? newCurrency.getCURRENCY_BC_EXCHNGE_RATE() : newCurrency.getCARD_BC_EXCHNGE_RATE());
            // A conversion mode of exactly 1.0 divides the foreign amount by the base-currency
            // rate, and any other value, null included, multiplies. For 100 at a rate of 0.8, that
            // gives 125 in the first case and 80 in the second.
            double localCurrencyResult =
                    Intrinsics.areEqual(newCurrency.getCONVERSION_MODE(), 1.0) ?
                            (double)Double.parseDouble(foreignValue) /
                                    newCurrency.getBC_EXCHANGE_RATE() :
                            (double)Double.parseDouble(foreignValue) *
                                    newCurrency.getBC_EXCHANGE_RATE();
            // The local amount is the foreign amount times rate, so 100 at 90 gives 9000.00.
            newCurrency.setLC_AMOUNT(AppUtils.formatTwoDecimals(Double.parseDouble(foreignValue) * rate));
            // Effective local-per-base rate. With 100 at 90 and the multiply branch at 0.8, it is
            // 9000 / 80 = 112.50. A foreign amount of 0 makes this 0/0, which is NaN in double
            // arithmetic.
            newCurrency.setBC_LC_RATE(AppUtils.formatTwoDecimals((Double.parseDouble(foreignValue) * rate) / localCurrencyResult));
            newCurrency.setBC_AMOUNT(AppUtils.formatTwoDecimals(localCurrencyResult));
            newCurrency.setTRANS_RATE(rate);
            // Records on the entry which rate set, via the mode, produced these figures.
            newCurrency.setCURRENCY_TYPE(controller.mode);
            Objects.requireNonNull(controller);
            SaveTransactionTravellers traveller = travellers;
            Integer id = traveller.getID();
            String client_id = traveller.getCLIENT_ID();
            // A null or empty client id becomes "0" in the new traveller; any other value is
            // carried over unchanged.
            if (client_id == null || client_id.length() == 0) {
                itemPosition = 1;
            }
            if (itemPosition != 0) {
                clientId = "0";
            } else {
                clientId = traveller.getCLIENT_ID();
            }
            int adapterPosition = position;
            String client_kyc_id = traveller.getCLIENT_KYC_ID();
            String display_name = traveller.getDISPLAY_NAME();
            Integer traveler_type = traveller.getTRAVELER_TYPE();
            String gst = traveller.getGST();
            Double advance_amount = traveller.getADVANCE_AMOUNT();
            Integer handling_charge_amt = traveller.getHANDLING_CHARGE_AMT();
            String round_off_amt = traveller.getROUND_OFF_AMT();
            Integer total_amt = traveller.getTOTAL_AMT();
            String total_bc_amt = traveller.getTOTAL_BC_AMT();
            String address_1 = traveller.getADDRESS_1();
            String address_2 = traveller.getADDRESS_2();
            String city = traveller.getCITY();
            String country = traveller.getCOUNTRY();
            String country_id = traveller.getCOUNTRY_ID();
            String district = traveller.getDISTRICT();
            String district_id = traveller.getDISTRICT_ID();
            String dob = traveller.getDOB();
            String email = traveller.getEMAIL();
            String first_name = traveller.getFIRST_NAME();
            String last_name = traveller.getLAST_NAME();
            String gender = traveller.getGENDER();
            Double isminor = traveller.getISMINOR();
            String kyc = traveller.getKYC();
            String landmark = traveller.getLANDMARK();
            String mobile = traveller.getMOBILE();
            String onle_user_add_id = traveller.getONLE_USER_ADD_ID();
            String pan_doc_id = traveller.getPAN_DOC_ID();
            String pan_image = traveller.getPAN_IMAGE();
            String pan_number = traveller.getPAN_NUMBER();
            String pan_verified = traveller.getPAN_VERIFIED();
            String pass_country_of_issue = traveller.getPASS_COUNTRY_OF_ISSUE();
            String pass_doc_id = traveller.getPASS_DOC_ID();
            String pass_expiry_date = traveller.getPASS_EXPIRY_DATE();
            String pass_image = traveller.getPASS_IMAGE();
            String pass_name = traveller.getPASS_NAME();
            String pass_number = traveller.getPASS_NUMBER();
            String pass_title = traveller.getPASS_TITLE();
            String pass_verified = traveller.getPASS_VERIFIED();
            String pincode = traveller.getPINCODE();
            String relationship = traveller.getRELATIONSHIP();
            String state = traveller.getSTATE();
            String state_id = traveller.getSTATE_ID();
            String user_pan_id = traveller.getUSER_PAN_ID();
            String user_pass_id = traveller.getUSER_PASS_ID();
            Boolean isSelected1 = traveller.isSelected();
            // The copy passes null for several fields instead of carrying them over from the
            // original traveller.
            // Those fields take their defaults: an empty currency list, zero charges and "0" card
            // and KYC ids.
            SaveTransactionTravellers newTraveller = new SaveTransactionTravellers(id, clientId, client_kyc_id, display_name, traveler_type, advance_amount, gst, handling_charge_amt, round_off_amt, total_amt, total_bc_amt, new ArrayList<>(), "0.0", "0.0", "0.0", address_1, address_2, city, country, country_id, district, district_id, dob, email, first_name, last_name, gender, isminor, kyc, landmark, mobile, onle_user_add_id, pan_doc_id, pan_image, pan_number, pan_verified, pass_country_of_issue, pass_doc_id, pass_expiry_date, pass_image, pass_name, pass_number, pass_title, pass_verified, pincode, relationship, state, state_id, user_pan_id, user_pass_id, "0", "0", "0", isSelected1);
            // The cart id joins traveller type, traveller id and currency id with underscores, so
            // type 1, id 42 and currency 7 give "1_42_7"; a null part appears as "null".
            newCurrency.setCurrencyCartId(newTraveller.getTRAVELER_TYPE() + "_" + newTraveller.getID() + "_" + newCurrency.getCURRENCY_ID());
            // The row's converted amount is refreshed before the listener receives the new
            // entries.
            controller.updateConvertedAmount(holder, rate);
            // The new traveller carries an empty currency list, so the new currency reaches the
            // listener as a separate argument.
            controller.listener.addToCart(adapterPosition, newTraveller, newCurrency);
        }
        return Unit.INSTANCE;
    }

    public AddToCartAction(TravellerAdapter.TravellerViewHolder viewHolder, TravellerAdapter travellerAdapter, SaveTransactionTravellers saveTransactionTravellers, double rate, int position) {
        // Arity 1 for the Kotlin Lambda base, matching the single View argument of invoke.
        super(1);
        this.holder = viewHolder;
        this.controller = travellerAdapter;
        this.travellers = saveTransactionTravellers;
        this.rate = rate;
        this.position = position;
    }
}
