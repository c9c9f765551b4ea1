/*
 * Stand-in for the app's backend, which can't be had: the data and the rules behind each MethodName the
 * app sends (see BackendServer for the transport). Everything lives in memory; records use the field
 * names of the app's request and response classes, which are the wire format.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Backend {
    /** A reply with a non-zero ERROR_CODE. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** SESSION_EXPIRED is one of the codes the app answers by clearing the user and asking for a new login. */
    static final String SESSION_EXPIRED = "505", NO_RECORD = "801", INVALID = "2";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    /** A date with its time, as the order list and the payment history read them. */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String PROFILE_FIELDS = "AADHAR_IMAGE AADHAR_NO AADHAR_VERIFIED ADDRESS_1 ADDRESS_2 CITY CLIENT_ID"
            + " CLIENT_KYC_ID_AADHAR CLIENT_KYC_ID_DRIVING_LICENSE CLIENT_KYC_ID_PAN CLIENT_KYC_ID_PASSPORT CLIENT_KYC_ID_VOTER_ID"
            + " COUNTRY COUNTRY_ID DISPLAY_NAME DISTRICT DISTRICT_ID DOB DRIVING_LICENSE_EXP_DATE DRIVING_LICENSE_IMAGE"
            + " DRIVING_LICENSE_NO DRIVING_LICENSE_VERIFIED EMAIL FIRST_NAME GENDER KYC LANDMARK LAST_NAME MOBILE PAN_DOC_ID"
            + " PAN_IMAGE PAN_NUMBER PAN_VERIFIED PASS_COUNTRY_OF_ISSUE PASS_DOC_ID PASS_EXPIRY_DATE PASS_IMAGE PASS_NAME"
            + " PASS_NUMBER PASS_TITLE PASS_VERIFIED PINCODE PRIVILEGE_CARD_NO RELATIONSHIP STATE STATE_ID USER_PAN_ID"
            + " USER_PASS_ID VOTER_ID_IMAGE VOTER_ID_NO VOTER_ID_VERIFIED ONLE_USER_ADD_ID USER_AADHAR_ID USER_VOTER_ID"
            + " USER_DRIVING_LICENSE_ID CLIENT_KYC_ID_VOTERID TRAVELLER_TYPE";
    /** Signup/profile request name -> profile name, for the fields whose names differ. */
    private static final String[] PROFILE_RENAMES = {"ADDRESS1", "ADDRESS_1", "ADDRESS2", "ADDRESS_2", "PAN", "PAN_NUMBER",
            "PASS_COUNTRY", "PASS_COUNTRY_OF_ISSUE", "PASS_EXP_DATE", "PASS_EXPIRY_DATE", "PASS_NO", "PASS_NUMBER",
            "TITLE", "PASS_TITLE", "STATE", "STATE_ID", "DISTRICT", "DISTRICT_ID"};
    private static final String[] TRAVELLER_RENAMES = {"COUNTRY_OF_ISSUE", "PASS_COUNTRY_OF_ISSUE", "MINOR", "ISMINOR",
            "PASSPORT_EXPIRY_DATE", "PASS_EXPIRY_DATE", "PASSPORT_NAME", "PASS_NAME", "PASSPORT_NUMBER", "PASS_NUMBER",
            "PASSPORT_TITLE", "PASS_TITLE", "STATE", "STATE_ID", "DISTRICT", "DISTRICT_ID"};

    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    /** Mobile number -> the last OTP sent to it, until verified. */
    final Map<String, String> otps = new HashMap<>();
    /** The current and the oldest still supported app version that GetAPPVersionAndroid answers. */
    String version = "2.2", supportVersion = "2.1";
    /** While set, every request is answered with ERROR_CODE 503 and this message (maintenance). */
    String maintenance;
    /** Told of each OTP sent, in place of the SMS. */
    java.util.function.BiConsumer<String, String> onOtp = (mobile, otp) -> { };
    private final Set<String> verifiedMobiles = new HashSet<>();
    /** USER_ID -> profile (the profile fields plus USER_ID, Token, ROLE_ID). */
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** "kind:USER_ID" -> that user's addresses, travellers, beneficiaries. */
    private final Map<String, List<JsonObject>> owned = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), alerts = new ArrayList<>();
    private final Map<String, List<JsonObject>> payments = new HashMap<>();
    /** Stored upload name -> bytes; the name starts with the uploader's USER_ID. */
    final Map<String, byte[]> files = new HashMap<>();
    /** A2 form name (MFA2FormDownload) -> the transfer's data it was made for. */
    private final Map<String, JsonObject> a2Forms = new HashMap<>();

    private final JsonObject config;
    private final JsonArray countries = seed("[{COUNTRY_ID:1,COUNTRY_NAME:'India',ISO_CODE:'IN',SHORT_CODE:'IND',IS_STATE_ENABLED_FOR_MONEYGRAM:0,IS_SWIFT_CODE_MANDATORY:0},"
            + "{COUNTRY_ID:2,COUNTRY_NAME:'United States',ISO_CODE:'US',SHORT_CODE:'USA',IS_STATE_ENABLED_FOR_MONEYGRAM:1,IS_SWIFT_CODE_MANDATORY:1},"
            + "{COUNTRY_ID:3,COUNTRY_NAME:'United Kingdom',ISO_CODE:'GB',SHORT_CODE:'GBR',IS_STATE_ENABLED_FOR_MONEYGRAM:0,IS_SWIFT_CODE_MANDATORY:1},"
            + "{COUNTRY_ID:4,COUNTRY_NAME:'United Arab Emirates',ISO_CODE:'AE',SHORT_CODE:'ARE',IS_STATE_ENABLED_FOR_MONEYGRAM:0,IS_SWIFT_CODE_MANDATORY:1},"
            + "{COUNTRY_ID:5,COUNTRY_NAME:'Germany',ISO_CODE:'DE',SHORT_CODE:'DEU',IS_STATE_ENABLED_FOR_MONEYGRAM:0,IS_SWIFT_CODE_MANDATORY:1}]");
    private final JsonArray states = seed("[{STATE_ID:27,STATE_CODE:'MH',STATE_NAME:'Maharashtra'},"
            + "{STATE_ID:29,STATE_CODE:'KA',STATE_NAME:'Karnataka'},{STATE_ID:7,STATE_CODE:'DL',STATE_NAME:'Delhi'}]");
    private final JsonArray districts = seed("[{DISTRICT_ID:1,DISTRICT_NAME:'Mumbai',STATE_ID:27},{DISTRICT_ID:2,DISTRICT_NAME:'Pune',STATE_ID:27},"
            + "{DISTRICT_ID:3,DISTRICT_NAME:'Thane',STATE_ID:27},{DISTRICT_ID:4,DISTRICT_NAME:'Bengaluru Urban',STATE_ID:29},"
            + "{DISTRICT_ID:5,DISTRICT_NAME:'Mysuru',STATE_ID:29},{DISTRICT_ID:6,DISTRICT_NAME:'New Delhi',STATE_ID:7}]");
    private final JsonArray branches = seed("[{BRANCH_ID:101,Branch:'Fort',BranchCode:'MUM01',STATE_ID:27,State:'Maharashtra',Address:'12 Veer Nariman Road, Fort, Mumbai 400001',Contact1:'02222620001',Contact2:'02222620002',Email:'fort@forex.example'},"
            + "{BRANCH_ID:102,Branch:'Andheri East',BranchCode:'MUM02',STATE_ID:27,State:'Maharashtra',Address:'4 Andheri Kurla Road, Mumbai 400069',Contact1:'02226830001',Contact2:'',Email:'andheri@forex.example'},"
            + "{BRANCH_ID:103,Branch:'Pune Camp',BranchCode:'PUN01',STATE_ID:27,State:'Maharashtra',Address:'9 MG Road, Camp, Pune 411001',Contact1:'02026130001',Contact2:'',Email:'pune@forex.example'},"
            + "{BRANCH_ID:104,Branch:'MG Road',BranchCode:'BLR01',STATE_ID:29,State:'Karnataka',Address:'21 MG Road, Bengaluru 560001',Contact1:'08025580001',Contact2:'',Email:'blr@forex.example'},"
            + "{BRANCH_ID:105,Branch:'Connaught Place',BranchCode:'DEL01',STATE_ID:7,State:'Delhi',Address:'7 Connaught Place, New Delhi 110001',Contact1:'01123410001',Contact2:'',Email:'cp@forex.example'}]");
    private final JsonArray pincodes = seed("[{PIN_CODE:'400001',ORG_UNITID:101},{PIN_CODE:'400020',ORG_UNITID:101},{PIN_CODE:'400069',ORG_UNITID:102},"
            + "{PIN_CODE:'400059',ORG_UNITID:102},{PIN_CODE:'411001',ORG_UNITID:103},{PIN_CODE:'560001',ORG_UNITID:104},{PIN_CODE:'110001',ORG_UNITID:105}]");
    /** RATE is the inter-bank rate in rupees per unit; the product rates are worked out from it. */
    private final JsonArray currencies = seed("[{CURRENCY_ID:1,CURRENCY_CODE:'USD',CURRENCY_NAME:'US Dollar',ISO_CODE2:'US',RATE:83.25},"
            + "{CURRENCY_ID:2,CURRENCY_CODE:'EUR',CURRENCY_NAME:'Euro',ISO_CODE2:'EU',RATE:90.10},"
            + "{CURRENCY_ID:3,CURRENCY_CODE:'GBP',CURRENCY_NAME:'Pound Sterling',ISO_CODE2:'GB',RATE:105.40},"
            + "{CURRENCY_ID:4,CURRENCY_CODE:'AED',CURRENCY_NAME:'UAE Dirham',ISO_CODE2:'AE',RATE:22.66}]");
    private final JsonArray productTypes = seed("[{PRODUCT_TYPE_ID:1,PRODUCT_TYPE_NAME:'Currency Notes'},"
            + "{PRODUCT_TYPE_ID:3,PRODUCT_TYPE_NAME:'Forex Card'},{PRODUCT_TYPE_ID:4,PRODUCT_TYPE_NAME:'Card Reload'}]");
    private final JsonArray travelPurposes = seed("[{TRAVEL_PURPOSE_ID:1,TRAVEL_PURPOSE_NAME:'Business',PURPOSE_TYPE:'Travel'},"
            + "{TRAVEL_PURPOSE_ID:2,TRAVEL_PURPOSE_NAME:'Leisure',PURPOSE_TYPE:'Travel'},{TRAVEL_PURPOSE_ID:3,TRAVEL_PURPOSE_NAME:'Education',PURPOSE_TYPE:'Travel'},"
            + "{TRAVEL_PURPOSE_ID:4,TRAVEL_PURPOSE_NAME:'Medical treatment',PURPOSE_TYPE:'Travel'}]");
    private final JsonArray subPurposes = seed("[{PURPOSE_ID:1,SUB_PURPOSE_ID:11,SUB_PURPOSE_NAME:'Conference',DESCRIPTION:'Attending a conference or trade fair'},"
            + "{PURPOSE_ID:1,SUB_PURPOSE_ID:12,SUB_PURPOSE_NAME:'Client visit',DESCRIPTION:'Meeting customers or suppliers'},"
            + "{PURPOSE_ID:2,SUB_PURPOSE_ID:21,SUB_PURPOSE_NAME:'Holiday',DESCRIPTION:'Private visit or tourism'},"
            + "{PURPOSE_ID:3,SUB_PURPOSE_ID:31,SUB_PURPOSE_NAME:'Studies',DESCRIPTION:'Admission to a course abroad'},"
            + "{PURPOSE_ID:4,SUB_PURPOSE_ID:41,SUB_PURPOSE_NAME:'Treatment',DESCRIPTION:'Medical treatment abroad'}]");
    private final JsonArray swiftPurposes = seed("[{TRAVEL_PURPOSE_ID:11,TRAVEL_PURPOSE_NAME:'Education abroad',PURPOSE_TYPE:'Education',PURPOSE_TYPE_ID:2},"
            + "{TRAVEL_PURPOSE_ID:12,TRAVEL_PURPOSE_NAME:'Maintenance of close relatives',PURPOSE_TYPE:'Family',PURPOSE_TYPE_ID:1},"
            + "{TRAVEL_PURPOSE_ID:13,TRAVEL_PURPOSE_NAME:'Medical treatment abroad',PURPOSE_TYPE:'Medical',PURPOSE_TYPE_ID:1}]");
    private final JsonArray relationships = seed("[{RELATIONSHIPID:1,RELATIONSHIP:'Self',IS_RELATION_DIRECT:1},{RELATIONSHIPID:2,RELATIONSHIP:'Father',IS_RELATION_DIRECT:1},"
            + "{RELATIONSHIPID:3,RELATIONSHIP:'Mother',IS_RELATION_DIRECT:1},{RELATIONSHIPID:4,RELATIONSHIP:'Spouse',IS_RELATION_DIRECT:1},"
            + "{RELATIONSHIPID:5,RELATIONSHIP:'Son',IS_RELATION_DIRECT:1},{RELATIONSHIPID:6,RELATIONSHIP:'Daughter',IS_RELATION_DIRECT:1},"
            + "{RELATIONSHIPID:7,RELATIONSHIP:'Brother',IS_RELATION_DIRECT:0}]");
    private final JsonArray gatewayCharges = seed("[{PGName:'Net banking, cards and UPI',PGType:1,PGCharge:{"
            + "netbanking_transaction:[{display_key:'All banks',display_value:'Rs. 15 + GST'}],"
            + "debit_card_transaction:[{display_key:'Up to Rs. 2000',display_value:'0.40%'},{display_key:'Above Rs. 2000',display_value:'0.90%'}],"
            + "wallet_or_cash_card:[{display_key:'All wallets',display_value:'1.50%'}],UPI:[{display_key:'UPI',display_value:'Nil'}]}}]");
    // Header ids as the app files them: 1 PAN, 2 passport, 3 ticket, 4 visa.
    private final JsonArray documentTypes = seed("[{DOCUMENT_NAME:'PAN card',DOC_APPL_ID:8,DOC_HDR_ID:1,IS_MANDATORY:1,MIN_MANDATORY_CNT:1,DOC_TYPE_ID:1},"
            + "{DOCUMENT_NAME:'Passport',DOC_APPL_ID:8,DOC_HDR_ID:2,IS_MANDATORY:1,MIN_MANDATORY_CNT:1,DOC_TYPE_ID:1},"
            + "{DOCUMENT_NAME:'Air ticket',DOC_APPL_ID:8,DOC_HDR_ID:3,IS_MANDATORY:0,MIN_MANDATORY_CNT:0,DOC_TYPE_ID:1},"
            + "{DOCUMENT_NAME:'Visa',DOC_APPL_ID:8,DOC_HDR_ID:4,IS_MANDATORY:1,MIN_MANDATORY_CNT:1,DOC_TYPE_ID:1}]");
    /** Forex cards already issued: card number -> holder and stock. */
    private final JsonArray cards = seed("[{CARD_NO:'4591560000001234',USER_ID:1,STOCK_DET_ID:7001,UNIT_ID:101}]");
    /**
     * Customers the branches already know, by mobile, who have not registered in the app: one
     * mobile can have a record at more than one branch. They are kept in the backend's own forms
     * (dates as M/d/yyyy h:mm:ss a, gender by name), as MFCustomerDetailsbyMobile answers them.
     */
    private final JsonArray branchCustomers = seed("[{CLIENT_ID:'410021',CLIENT_KYC_ID_PAN:'880021',FIRST_NAME:'Kavita',LAST_NAME:'Shah',"
            + "DISPLAY_NAME:'Kavita Shah',MOBILE:'9811122233',EMAIL:'kavita.shah@example.com',GENDER:'Female',DOB:'01/15/1990 12:00:00 AM',"
            + "PAN_NUMBER:'BQWPS5678K',ADDRESS_1:'3 Hill Road',ADDRESS_2:'Bandra West',CITY:'Mumbai',LANDMARK:'Near the church',"
            + "STATE:'Maharashtra',STATE_ID:'27',DISTRICT:'Mumbai',DISTRICT_ID:'1',PINCODE:'400050',COUNTRY:'India',COUNTRY_ID:'1'},"
            + "{CLIENT_ID:'420307',CLIENT_KYC_ID_PAN:'880307',FIRST_NAME:'Kavita',LAST_NAME:'Shah',DISPLAY_NAME:'Kavita Shah',"
            + "MOBILE:'9811122233',EMAIL:'kavita.shah@example.com',GENDER:'Female',DOB:'01/15/1990 12:00:00 AM',PAN_NUMBER:'BQWPS5678K',"
            + "ADDRESS_1:'18 Koregaon Park',ADDRESS_2:'Lane 5',CITY:'Pune',LANDMARK:'Opposite the garden',STATE:'Maharashtra',STATE_ID:'27',"
            + "DISTRICT:'Pune',DISTRICT_ID:'2',PINCODE:'411001',COUNTRY:'India',COUNTRY_ID:'1',CLIENT_KYC_ID_PASSPORT:'880308',"
            + "PASS_TITLE:'Ms',PASS_NAME:'KAVITA SHAH',PASS_NUMBER:'P4455667',PASS_COUNTRY_OF_ISSUE:'India',"
            + "PASS_EXPIRY_DATE:'6/30/2033 12:00:00 AM'}]");

    Backend(String baseUrl) {
        config = seed("[{ACCOUNT_NO:'001234567890',ACCOUNT_TITLE:'Forex Remittance Collection',BANK_BRANCH:'Fort, Mumbai',BANK_CHARGE:500,"
                + "BANK_IFC:'FXBK0000123',BANK_NAME:'Forex Collection Bank',DELIVERY_DATE_START:2,EDUCATION_PURPOSE_ID:11,"
                + "HANDLING_CHARGE_BRANCH:0,HANDLING_CHARGE_DOOR:300,HANDLING_CHARGE_SWIFT:500,MAX_PER_PERSON_CARDS:2,"
                + "MAX_PER_PERSON_CURRENCY:3000,MAX_TRANSACTION_AMOUNT:2500000,MINIMUM_PAYMENT_AMOUNT:1000,MIN_FREE_DELIVERY:50000,"
                + "MIN_TRANSACTION_AMOUNT:1000,NOSTRO_CHARGE:1500,GateWayUrlKey:'',GateWayUrlValue:'',GateWayMarchantCode:'T100200',"
                + "GateWayShoppingCartDetails:'FOREX',PINCODE:'400001',DELIVERY_UNIT_ID:'101',GST_HEADER:1,OTHER_CHARGE_HEADER:3,"
                + "TCS_LOAN_HEADER_ID:4,TCS_OWN_HEADER_ID:2}]").get(0).getAsJsonObject();
        config.addProperty("IMAGE_URL", baseUrl + "Uploads/");
        JsonObject asha = seed("[{FIRST_NAME:'Asha',LAST_NAME:'Rao',DISPLAY_NAME:'Asha Rao',MOBILE:'9876543210',EMAIL:'asha.rao@example.com',"
                + "GENDER:'2',DOB:'1988-05-14',PAN:'ABCPR1234F',PASS_NO:'K1234567',PASS_NAME:'ASHA RAO',TITLE:'Mrs',PASS_COUNTRY:'India',"
                + "PASS_EXP_DATE:'3/31/2031 12:00:00 AM',ADDRESS1:'21 Marine Drive',ADDRESS2:'Churchgate',CITY:'Mumbai',STATE:27,DISTRICT:1,"
                + "PINCODE:'400020',LANDMARK:'Near the promenade'}]").get(0).getAsJsonObject();
        users.put(1, newUser(1, asha));
        // A customer whose PAN and passport the back office has already checked, so his travels can be booked at once.
        JsonObject ravi = seed("[{FIRST_NAME:'Ravi',LAST_NAME:'Menon',DISPLAY_NAME:'Ravi Menon',MOBILE:'9820011223',EMAIL:'ravi.menon@example.com',"
                + "GENDER:'1',DOB:'1979-11-02',PAN:'AAKPM4321L',PASS_NO:'N7654321',PASS_NAME:'RAVI MENON',TITLE:'Mr',PASS_COUNTRY:'India',"
                + "PASS_EXP_DATE:'8/31/2032 12:00:00 AM',ADDRESS1:'5 Residency Road',ADDRESS2:'Shanthala Nagar',CITY:'Bengaluru',STATE:29,DISTRICT:4,"
                + "PINCODE:'560001',LANDMARK:'Opposite the park',PAN_VERIFIED:'1',PASS_VERIFIED:'1'}]").get(0).getAsJsonObject();
        users.put(2, newUser(2, ravi));
        // A customer whose PAN and Aadhaar the back office has checked: the KYC that sending money abroad asks for.
        JsonObject meera = seed("[{FIRST_NAME:'Meera',LAST_NAME:'Iyer',DISPLAY_NAME:'Meera Iyer',MOBILE:'9811045678',EMAIL:'meera.iyer@example.com',"
                + "GENDER:'2',DOB:'1985-07-23',PAN:'AFNPI5678K',AADHAR_NO:'482913567201',ADDRESS1:'14 Park Street',ADDRESS2:'Bandra West',"
                + "CITY:'Mumbai',STATE:27,DISTRICT:1,PINCODE:'400001',LANDMARK:'Near the station',PAN_VERIFIED:'1',AADHAR_VERIFIED:'1'}]").get(0).getAsJsonObject();
        users.put(3, newUser(3, meera));
        seedOrders(users.get(1));
    }

    /** Handles one decrypted request; returns the rows of ResultSet or throws Fail. */
    synchronized JsonArray handle(JsonObject r) {
        String method = s(r, "MethodName");
        if (maintenance != null) throw new Fail("503", maintenance);
        if (!s(r, "Token").isEmpty() && !s(r, "USER_ID").isEmpty()) session(r);
        switch (method) {
            case "GetAPPVersionAndroid": return rows(o("VERSION", version, "SUPPORT_VERSION", supportVersion));
            case "MFGetConfigValues": return rows(config.deepCopy());
            case "MFGetCountries": return countries.deepCopy();
            case "MFGetStates": return states.deepCopy();
            case "MFGetDistricts": return filter(districts, d -> i(d, "STATE_ID") == i(r, "STATE_ID"));
            case "MFGetPincode": return found(filter(pincodes, p -> s(p, "PIN_CODE").startsWith(s(r, "Pincode_Search"))));
            case "MFGetBranches": return found(branchesFor(s(r, "PINCODE")));
            case "MFGetStatesAndBranches": return branchLocator();
            case "MFGetProductTypes": return productTypes.deepCopy();
            case "MFGetCurrencies": return currencyRates();
            case "MFGetTravelPurposes": return travelPurposes.deepCopy();
            case "MFGetTravelSubPurpose": return filter(subPurposes, p -> i(p, "PURPOSE_ID") == i(r, "PurposeID"));
            case "MFGetSwiftPurposes": return swiftPurposes.deepCopy();
            case "MFGetRelationShip": return relationships.deepCopy();
            case "GetGatewayCharges": return gatewayCharges.deepCopy();
            case "MFGetAttachedDocuments": return filter(documentTypes, t -> s(t, "DOC_APPL_ID").equals(s(r, "APPLICATION_TYPE"))
                    && i(t, "DOC_TYPE_ID") == i(r, "DOC_TYPE_ID") && like(s(t, "DOCUMENT_NAME"), s(r, "DOC_NAME")));
            case "MFSendOTP": return sendOtp(s(r, "MOBILE"), s(r, "IsLogin").equals("true"));
            case "MFVerifyOTP": return verifyOtp(s(r, "MOBILE"), s(r, "OTP"));
            case "MFSignUp": return signup(r);
            case "MFCustomerDetailsbyMobile": return customersByMobile(s(r, "MOBILE_NO"));
            case "MFGetProfile": return rows(profileView(session(r)));
            case "MFUpdateProfile": return updateProfile(session(r), r);
            case "MFGetSavedAddresses": return copyAll(list("address", session(r)));
            case "MFSaveAddress": return saveAddress(session(r), r);
            case "MFDeleteAddress": return delete(list("address", session(r)), "ADDRESS_ID", s(r, "ADDRESS_ID"));
            case "MFGetTravellers": return travellers(session(r));
            case "MFSaveTraveller": return saveTraveller(session(r), r);
            case "MFDeleteTraveller": return delete(list("traveller", session(r)), "ID", s(r, "TRAVELLER_ID"));
            case "MFGetBeneficiaryDetails": return filter(copyAll(list("beneficiary", session(r))), b -> i(b, "IS_ACTIVE") == 1);
            case "MFSBeneficiarySaveEditDelete": return saveBeneficiary(session(r), r);
            case "MFGetGST": return gst(r);
            case "MFGetCustomerTransLimit": return transactionLimit(session(r), r);
            case "MFCustomerTransactionCount": return transactionCount(s(r, "ClientId"));
            case "MFVerifyTCC": return verifyCard(s(r, "CARD_NO"));
            case "MFSaveTransaction": return saveTransaction(session(r), r);
            case "MFSwiftTransferSave": return saveSwift(session(r), r);
            case "MFSwiftGetOrders": return myOrders(session(r));
            case "MFGetOrderDetails": return rows(order(session(r), s(r, "ORDER_ID")).deepCopy());
            case "MFTransactionHistory": order(session(r), s(r, "ORDER_ID"));
                return found(payments.getOrDefault(s(r, "ORDER_ID"), List.of()));
            case "MFTRANS_UPATE": return rateUpdate(session(r), r);
            case "MFUpdatePGTypeForMobile": return paymentStatus(session(r), r);
            case "MFGetTechProcessToken": return checkoutToken(r);
            case "MFA2FormDownload": return a2Form(session(r), r);
            case "MFDeleteFileUpload": return deleteFiles(session(r), r);
            case "MFSaveRateAlert": return rateAlert(r);
            default: throw new Fail("100", "Unknown MethodName " + method);
        }
    }

    /** A multipart upload: parts are the text fields, file is the IMG part. */
    synchronized JsonArray upload(Map<String, String> parts, String fileName, byte[] file) {
        JsonObject r = new JsonObject();
        parts.forEach(r::addProperty);
        JsonObject user = session(r);
        if (file == null || file.length == 0) throw new Fail(INVALID, "No file received");
        String stored = s(user, "USER_ID") + "_" + id() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, file);
        try {
            return storedAs(user, r, stored);
        } catch (Fail fail) {
            files.remove(stored);
            throw fail;
        }
    }

    private JsonArray storedAs(JsonObject user, JsonObject r, String stored) {
        switch (s(r, "METHOD_TYPE")) {
            case "0": return rows(o("Name", "Success", "Value", stored));
            case "1": {
                // The KYC sheet sends type codes: 1 PAN, 2 passport, 45 Aadhaar, 46 voter ID, 47 licence.
                String code = s(r, "DOC_TYPE");
                String type = (code.equals("1") ? "PAN" : code.equals("2") ? "PASS" : code.equals("45") ? "AADHA" : code.equals("46") ? "VOTER"
                        : code.equals("47") ? "DRIVING" : code).toUpperCase().replace(' ', '_');
                String field = type.startsWith("PAN") ? "PAN_IMAGE" : type.startsWith("PASS") ? "PASS_IMAGE" : type.startsWith("AADHA")
                        ? "AADHAR_IMAGE" : type.startsWith("VOTER") ? "VOTER_ID_IMAGE" : type.startsWith("DRIVING") ? "DRIVING_LICENSE_IMAGE" : null;
                JsonObject holder = s(r, "TRAVELER_ID").equals(s(user, "USER_ID")) ? user
                        : find(list("traveller", user), t -> s(t, "ID").equals(s(r, "TRAVELER_ID")));
                if (holder == null) throw new Fail(INVALID, "Unknown traveller");
                if (field != null) {
                    holder.addProperty(field, stored);
                    holder.addProperty(field.replace("IMAGE", "VERIFIED"), "0");
                }
                return rows(o("Name", stored, "Value", String.valueOf(id())));
            }
            case "2": {
                JsonObject order = order(user, s(r, "ORDER_ID"));
                order.addProperty("A2_FORM", stored);
                if (s(order, "STATUS").equals("6")) order.addProperty("STATUS", "2");
                return rows(o("Name", "Success", "Value", stored));
            }
            default: throw new Fail(INVALID, "Unknown METHOD_TYPE");
        }
    }

    // ---- login, signup and profile

    private JsonArray sendOtp(String mobile, boolean login) {
        if (!mobile.matches("[6-9][0-9]{9}")) throw new Fail(INVALID, "Please enter a valid mobile number");
        JsonObject user = byMobile(mobile);
        if (login == (user != null)) {
            otps.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
            onOtp.accept(mobile, otps.get(mobile));
        }
        return rows(o("IS_REG_MOBILE", user == null ? 0.0 : d(user, "USER_ID")));
    }

    private JsonArray verifyOtp(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) return rows(o("OTP_STATUS", 0));
        otps.remove(mobile);
        JsonObject user = byMobile(mobile);
        if (user == null) {
            verifiedMobiles.add(mobile);
            return rows(o("OTP_STATUS", 1, "MOB_NUMBER", mobile, "USER_ID", null));
        }
        return rows(login(user, o("OTP_STATUS", 1)));
    }

    private JsonArray signup(JsonObject r) {
        String mobile = s(r, "MOBILE");
        if (!verifiedMobiles.contains(mobile)) throw new Fail(INVALID, "Please verify your mobile number first");
        JsonObject draft = new JsonObject();
        applyProfile(draft, r);
        String clash = clash(draft, null);
        if (clash != null) return rows(o("Name", "Failed", "Value", clash, "USER_ID", "0"));
        int id = id();
        JsonObject user = newUser(id, r);
        users.put(id, user);
        verifiedMobiles.remove(mobile);
        return rows(login(user, o("Name", "Success", "Value", String.valueOf(id),
                "SMS", "Welcome " + s(user, "DISPLAY_NAME") + ", your registration is complete")));
    }

    private JsonObject newUser(int id, JsonObject request) {
        JsonObject user = new JsonObject();
        for (String field : PROFILE_FIELDS.split(" ")) user.addProperty(field, "");
        applyProfile(user, request);
        user.addProperty("USER_ID", id);
        user.addProperty("ROLE_ID", 3);
        user.addProperty("Token", "");
        user.addProperty("RELATIONSHIP", "Self");
        user.addProperty("TRAVELLER_TYPE", "1");
        user.addProperty("COUNTRY", "India");
        user.addProperty("COUNTRY_ID", "1");
        if (s(user, "CLIENT_ID").isEmpty() || s(user, "CLIENT_ID").equals("0")) user.addProperty("CLIENT_ID", String.valueOf(500000 + id));
        JsonObject address = o("ADDRESS_1", s(user, "ADDRESS_1"), "ADDRESS_2", s(user, "ADDRESS_2"), "ADDRESS_ID", "0", "CITY", s(user, "CITY"),
                "DISTRICT", s(user, "DISTRICT_ID"), "LANDMARK", s(user, "LANDMARK"), "PINCODE", s(user, "PINCODE"), "STATE", s(user, "STATE_ID"));
        user.addProperty("ONLE_USER_ADD_ID", storeAddress(user, address, 1));
        return user;
    }

    /** Starts a session: a fresh token replaces any earlier one. */
    private JsonObject login(JsonObject user, JsonObject reply) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        user.addProperty("Token", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
        for (String[] f : new String[][]{{"USER_ID", "USER_ID"}, {"Token", "Token"}, {"ROLE_ID", "ROLE_ID"}, {"ONLE_ADD_ID", "ONLE_USER_ADD_ID"},
                {"CUST_NAME", "DISPLAY_NAME"}, {"MOB_NUMBER", "MOBILE"}, {"EMAIL", "EMAIL"}}) reply.add(f[0], user.get(f[1]));
        return reply;
    }

    private JsonArray updateProfile(JsonObject user, JsonObject r) {
        JsonObject draft = user.deepCopy();
        applyProfile(draft, r);
        String clash = clash(draft, s(user, "USER_ID"));
        if (clash != null) return rows(o("Name", "Failed", "Value", clash, "Message", clashMessage(clash)));
        for (String[] edit : new String[][]{{"EDIT_PAN", "PAN"}, {"EDIT_PASS", "PASS"}, {"EDIT_AADHAR", "AADHAR"},
                {"EDIT_VOTER_ID", "VOTER_ID"}, {"EDIT_DRIVING_LICENSE", "DRIVING_LICENSE"}}) {
            if (s(r, edit[0]).equals("1")) draft.addProperty(edit[1] + "_VERIFIED", "0");
        }
        draft.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        return rows(o("Name", "Success", "Value", s(user, "USER_ID"), "Message", "Profile updated"));
    }

    private void applyProfile(JsonObject user, JsonObject r) {
        for (String field : PROFILE_FIELDS.split(" ")) if (r.has(field) && !r.get(field).isJsonNull()) user.addProperty(field, s(r, field));
        rename(r, user, PROFILE_RENAMES);
        if (r.has("GENDER")) user.addProperty("GENDER", gender(s(r, "GENDER")));
        if (r.has("DOB")) user.addProperty("DOB", dob(s(r, "DOB")));
        keepNoneAsNone(user);
        placeNames(user);
    }

    /** "-1" mobile, "-2" passport, "-3" PAN already held by another user, else null. */
    private String clash(JsonObject draft, String ownId) {
        for (JsonObject other : users.values()) {
            if (s(other, "USER_ID").equals(ownId)) continue;
            if (same(other, draft, "MOBILE")) return "-1";
            if (same(other, draft, "PASS_NUMBER")) return "-2";
            if (same(other, draft, "PAN_NUMBER")) return "-3";
        }
        return null;
    }

    private static String clashMessage(String clash) {
        return clash.equals("-1") ? "Mobile number already exists" : clash.equals("-2") ? "Passport number already exists" : "PAN already exists";
    }

    private JsonObject profileView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("Token");
        view.addProperty("USER_PAN_ID", s(user, "PAN_NUMBER").isEmpty() ? "" : s(user, "USER_ID"));
        view.addProperty("USER_PASS_ID", s(user, "PASS_NUMBER").isEmpty() ? "" : s(user, "USER_ID"));
        return view;
    }

    private List<JsonObject> profiles() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject user : users.values()) all.add(profileView(user));
        // A record found by mobile has no relationship to the customer who looks it up ("Self" is
        // its own), so it carries none; the add-traveller screen reads one as a relationship id.
        all.forEach(view -> view.remove("RELATIONSHIP"));
        return all;
    }

    private static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("M/d/yyyy' 12:00:00 AM'");

    /** The customer registered in the app with this mobile, else the branches' records of it. */
    private JsonArray customersByMobile(String mobile) {
        JsonArray registered = filter(profiles(), u -> s(u, "MOBILE").equals(mobile));
        return registered.size() > 0 ? registered : filter(branchCustomers, c -> s(c, "MOBILE").equals(mobile));
    }

    /**
     * The app sends "0" for a KYC number the customer has none of and 1 January 1970 for a date
     * not given: both are kept as none. Expiry dates are kept in the form the app compares them
     * with when it saves the profile, M/d/yyyy 12:00:00 AM (its "1/1/1970 12:00:00 AM" is none).
     */
    private static void keepNoneAsNone(JsonObject user) {
        for (String field : new String[]{"AADHAR_NO", "VOTER_ID_NO", "DRIVING_LICENSE_NO"})
            if (s(user, field).equals("0")) user.addProperty(field, "");
        for (String field : new String[]{"PASS_EXPIRY_DATE", "DRIVING_LICENSE_EXP_DATE"}) {
            String date = dob(s(user, field));
            try {
                date = LocalDate.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy' 12:00:00 AM'")).format(EXPIRY);
            } catch (java.time.format.DateTimeParseException e) {
                // already kept so, or none
            }
            user.addProperty(field, date.startsWith("1/1/1970 ") ? "" : date);
        }
    }

    // ---- addresses, travellers, beneficiaries

    private JsonArray saveAddress(JsonObject user, JsonObject r) {
        if (s(r, "ADDRESS_1").isEmpty() || !s(r, "PINCODE").matches("[1-9][0-9]{5}")) throw new Fail(INVALID, "Please enter a complete address");
        return rows(o("Name", "Success", "Value", String.valueOf(storeAddress(user, r, 2)), "Message", "Address saved"));
    }

    private int storeAddress(JsonObject user, JsonObject r, int type) {
        List<JsonObject> addresses = list("address", user);
        JsonObject a = i(r, "ADDRESS_ID") == 0 ? null : find(addresses, x -> i(x, "ADDRESS_ID") == i(r, "ADDRESS_ID"));
        if (a == null) {
            if (i(r, "ADDRESS_ID") != 0) throw new Fail(INVALID, "Address not found");
            a = o("ADDRESS_ID", id(), "ADDRESS_TYPE", type, "COUNTRY_ID", 1.0, "COUNTRY_NAME", "India");
            addresses.add(a);
        }
        JsonObject names = o("STATE_ID", s(r, "STATE"), "DISTRICT_ID", s(r, "DISTRICT"));
        placeNames(names);
        a.addProperty("STATE_ID", i(names, "STATE_ID"));
        a.addProperty("STATE", s(names, "STATE"));
        a.addProperty("DISTRICT_ID", d(names, "DISTRICT_ID"));
        a.addProperty("DISTRICT_NAME", s(names, "DISTRICT"));
        copy(r, a, "ADDRESS_1", "ADDRESS_2", "CITY", "LANDMARK", "PINCODE");
        return i(a, "ADDRESS_ID");
    }

    private JsonArray travellers(JsonObject user) {
        JsonObject self = profileView(user);
        self.addProperty("ID", s(user, "USER_ID"));
        self.addProperty("TRAVELLER_TYPE", 1.0);
        self.addProperty("ISMINOR", 0.0);
        JsonArray all = rows(self);
        list("traveller", user).forEach(t -> all.add(t.deepCopy()));
        return all;
    }

    private JsonArray saveTraveller(JsonObject user, JsonObject r) {
        List<JsonObject> travellers = list("traveller", user);
        String id = s(r, "TRAVELLER_ID").isEmpty() ? "0" : s(r, "TRAVELLER_ID");
        JsonObject t = id.equals("0") ? new JsonObject() : find(travellers, x -> s(x, "ID").equals(id));
        if (t == null) throw new Fail(INVALID, "Traveller not found");
        JsonObject draft = t.deepCopy();
        copy(r, draft, "ADDRESS_1", "ADDRESS_2", "CITY", "CLIENT_ID", "CLIENT_KYC_ID_PAN", "CLIENT_KYC_ID_PASSPORT", "DISPLAY_NAME",
                "EMAIL", "FIRST_NAME", "LANDMARK", "LAST_NAME", "MOBILE", "PAN_NUMBER", "PINCODE", "PRIVILEGE_CARD_NO", "RELATIONSHIP");
        rename(r, draft, TRAVELLER_RENAMES);
        draft.addProperty("ISMINOR", d(r, "MINOR"));
        draft.addProperty("GENDER", gender(s(r, "GENDER")));
        draft.addProperty("DOB", dob(s(r, "DOB")));
        placeNames(draft);
        List<JsonObject> others = new ArrayList<>(travellers);
        others.remove(t);
        others.add(user);
        for (JsonObject other : others) {
            String clash = d(draft, "ISMINOR") == 0 && same(other, draft, "MOBILE") ? "-1" : same(other, draft, "PASS_NUMBER") ? "-2"
                    : same(other, draft, "PAN_NUMBER") ? "-3" : null;
            if (clash != null) return rows(o("Name", "Failed", "Value", clash, "Message", clashMessage(clash)));
        }
        if (s(r, "EDIT_PAN").equals("1") || !same(t, draft, "PAN_NUMBER")) draft.addProperty("PAN_VERIFIED", "0");
        if (s(r, "EDIT_PASS").equals("1") || !same(t, draft, "PASS_NUMBER")) draft.addProperty("PASS_VERIFIED", "0");
        if (id.equals("0")) {
            draft.addProperty("ID", String.valueOf(id()));
            draft.addProperty("TRAVELLER_TYPE", 2.0);
            draft.addProperty("COUNTRY", "India");
            draft.addProperty("COUNTRY_ID", "1");
            travellers.add(t);
        }
        draft.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
        return rows(o("Name", "Success", "Value", s(t, "ID"), "Message", "Traveller saved"));
    }

    private JsonArray saveBeneficiary(JsonObject user, JsonObject r) {
        List<JsonObject> all = list("beneficiary", user);
        String id = s(r, "BENEFICIARY_ID").isEmpty() ? "0" : s(r, "BENEFICIARY_ID");
        JsonObject b = id.equals("0") ? new JsonObject() : find(all, x -> s(x, "ONLE_BENEFICIARY_ID").equals(id));
        if (b == null) throw new Fail(INVALID, "Beneficiary not found");
        if (i(r, "IS_ACTIVE") == 0 && !id.equals("0")) {
            b.addProperty("IS_ACTIVE", 0);
            return rows(o("Name", "Success", "Value", id, "Message", "Beneficiary deleted"));
        }
        if (s(r, "BENEFICIARY_NAME").isEmpty() || s(r, "BENEFICIARY_ACC_NO").isEmpty()) throw new Fail(INVALID, "Please enter the beneficiary's name and account number");
        if (find(all, x -> x != b && i(x, "IS_ACTIVE") == 1 && s(x, "BENEFICIARY_ACCOUNT_NUM").equals(s(r, "BENEFICIARY_ACC_NO"))) != null)
            return rows(o("Name", "Failed", "Value", "-1", "Message", "A beneficiary with this account number already exists"));
        copy(r, b, "BENEFICIARY_ADDRESS1", "BENEFICIARY_ADDRESS2", "BENEFICIARY_BANK", "BENEFICIARY_BANK_ADDRESS1", "BENEFICIARY_BANK_ADDRESS2",
                "BENEFICIARY_BANK_BRANCH", "BENEFICIARY_NAME", "IBAN_NUMBER", "SORT_CODE", "SWIFT_CODE");
        rename(r, b, "BENEFICIARY_ACC_NO", "BENEFICIARY_ACCOUNT_NUM");
        JsonObject country = find(list(countries), c -> i(c, "COUNTRY_ID") == i(r, "BENEFICIARY_COUNTRY"));
        b.addProperty("VISIT_COUNTRY_ID", i(r, "BENEFICIARY_COUNTRY"));
        b.addProperty("VISIT_COUNTRY_NAME", country == null ? "" : s(country, "COUNTRY_NAME"));
        b.addProperty("IS_ACTIVE", 1);
        b.addProperty("ONLE_USER_ID", i(user, "USER_ID"));
        if (id.equals("0")) {
            b.addProperty("ONLE_BENEFICIARY_ID", id());
            all.add(b);
        }
        return rows(o("Name", "Success", "Value", s(b, "ONLE_BENEFICIARY_ID"), "Message", "Beneficiary saved"));
    }

    // ---- places, rates, charges and limits

    private List<JsonObject> branchesFor(String pincode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list(pincodes)) {
            if (!s(p, "PIN_CODE").equals(pincode)) continue;
            JsonObject b = find(list(branches), x -> i(x, "BRANCH_ID") == i(p, "ORG_UNITID"));
            found.add(o("BRANCH_ID", i(b, "BRANCH_ID"), "BRANCH_NAME", s(b, "Branch")));
        }
        return found;
    }

    private JsonArray branchLocator() {
        JsonArray out = new JsonArray();
        for (JsonObject state : list(states)) {
            JsonArray inState = filter(branches, b -> i(b, "STATE_ID") == i(state, "STATE_ID"));
            if (inState.size() > 0) out.add(o("StateList", inState));
        }
        return out;
    }

    /** Each product sells at the inter-bank rate plus its margin; BC rates are per US dollar. */
    private JsonArray currencyRates() {
        double usd = d(list(currencies).get(0), "RATE");
        JsonArray out = new JsonArray();
        for (JsonObject c : list(currencies)) {
            JsonObject row = c.deepCopy();
            double rate = d(c, "RATE");
            row.remove("RATE");
            row.addProperty("CONVERSION_MODE", 1.0);
            String[] products = {"CURRENCY_", "CARD_", "SWIFT_"};
            double[] margins = {0.02, 0.012, 0.006};
            for (int p = 0; p < 3; p++) {
                row.addProperty(products[p] + "BC_EXCHNGE_RATE", round(rate / usd, 4));
                row.addProperty(products[p] + "DEALING_ROOM_RATE", rate);
                row.addProperty(products[p] + "EXCHNGE_RATE_ID", (double) (i(c, "CURRENCY_ID") * 10 + p + 1));
                row.addProperty(products[p] + "REALIZATION_RATE", round(rate * (1 + margins[p] / 2), 2));
                row.addProperty(products[p] + "MAX_RATE", round(rate * (1 + margins[p]), 2));
            }
            out.add(row);
        }
        return out;
    }

    /**
     * GST on the value of the currency bought (slabs of the GST rules on money changing), on the handling
     * charge when it applies, TCS on what the year's remittances pass 7 lakh by, and other charges.
     */
    private JsonArray gst(JsonObject r) {
        double amount = d(r, "amount");
        if (amount <= 0) throw new Fail(INVALID, "Please enter an amount");
        double taxable = amount <= 100000 ? Math.max(250, amount * 0.01)
                : amount <= 1000000 ? 1000 + (amount - 100000) * 0.005 : Math.min(60000, 5500 + (amount - 1000000) * 0.001);
        String handlingOn = s(r, "isHandlingChargeEnabled");
        if (handlingOn.equals("1") || handlingOn.equalsIgnoreCase("true")) taxable += d(r, "handlingCharge");
        double before = users.containsKey(i(r, "USER_ID")) ? yearTotal(users.get(i(r, "USER_ID"))) : 0;
        double tcsRate = i(r, "PurposeId") == i(config, "EDUCATION_PURPOSE_ID") ? 5 : 20;
        // A remittance paid from a loan (RemittanceType 2) has its own TCS header and a lower rate.
        boolean loan = i(r, "RemittanceType") == 2;
        if (loan) tcsRate = 0.5;
        double tcs = Math.max(0, before + amount - Math.max(before, 700000)) * tcsRate / 100;
        JsonArray out = rows(o("CHARGE", round(taxable * 0.18, 2), "CHARGEHEADERID", i(config, "GST_HEADER"), "CHARGENAME", "GST",
                "CHARGE_TYPE_ID", 1, "SLAB_RATE", 18.0));
        out.add(o("CHARGE", round(tcs, 2), "CHARGEHEADERID", i(config, loan ? "TCS_LOAN_HEADER_ID" : "TCS_OWN_HEADER_ID"), "CHARGENAME", "TCS", "CHARGE_TYPE_ID", 2, "SLAB_RATE", tcsRate));
        if (d(r, "OtherAmount") > 0) out.add(o("CHARGE", d(r, "OtherAmount"), "CHARGEHEADERID", i(config, "OTHER_CHARGE_HEADER"),
                "CHARGENAME", "Other charges", "CHARGE_TYPE_ID", 3, "SLAB_RATE", 0.0));
        return out;
    }

    /** LRS: USD 250,000 a year in all; cash notes up to USD 3,000; at most 10 orders a month and 50 a year. */
    private JsonArray transactionLimit(JsonObject user, JsonObject r) {
        double usd = d(list(currencies).get(0), "RATE"), amount = d(r, "NET_AMOUNT");
        LocalDate today = LocalDate.now();
        int month = 0, year = 0;
        double cash = 0;
        for (JsonObject order : paidOrders(user)) {
            LocalDate day = LocalDate.parse(s(order, "TRANSACTION_DATE"), DAY);
            if (day.getYear() != today.getYear()) continue;
            year++;
            if (day.getMonth() == today.getMonth()) month++;
            if (s(order, "CURRENCY_TYPE").equals("1")) cash += d(order, "LC_AMOUNT");
        }
        boolean total = yearTotal(user) + amount > 250000 * usd;
        boolean cashOver = s(r, "CURRENCY_TYPE").equals("1") && cash + amount > 3000 * usd;
        String message = total ? "The yearly remittance limit of USD 250,000 would be exceeded" : cashOver
                ? "Currency notes are limited to USD 3,000 a year" : month >= 10 ? "Monthly order limit reached" : year >= 50 ? "Yearly order limit reached" : "";
        return rows(o("CLIENT_ID", s(user, "CLIENT_ID"), "CASH_AMOUNT", String.valueOf(Math.round(cash)), "ERROR_MSG", message,
                "IS_AMOUNT_EXCEEDED_TOTAL", total ? "1" : "0", "IS_AMOUNT_EXCEEDED_CASH", cashOver ? "1" : "0",
                "IS_COUNT_EXCEEDED_MONTHLY", month >= 10 ? "1" : "0", "IS_COUNT_EXCEEDED_YEARLY", year >= 50 ? "1" : "0",
                "PAN_KYC_ID", s(user, "CLIENT_KYC_ID_PAN"), "PASS_KYC_ID", s(user, "CLIENT_KYC_ID_PASSPORT")));
    }

    /** SWIFT orders paid but still waiting for the signed A2 form (status 6) block a new one. */
    private JsonArray transactionCount(String clientId) {
        JsonObject user = find(new ArrayList<>(users.values()), u -> s(u, "CLIENT_ID").equals(clientId));
        if (user == null) throw new Fail(NO_RECORD, "No record found");
        JsonArray out = new JsonArray();
        for (String[] type : new String[][]{{"6", "SWIFT ADII"}, {"7", "SWIFT REFERAL"}}) {
            long pending = orders.stream().filter(x -> same(x, user, "USER_ID") && s(x, "CURRENCY_TYPE").equals(type[0])
                    && s(x, "STATUS").equals("6")).count();
            if (pending > 0) out.add(o("CLIENT_ID", clientId, "PENDING_TXN_COUNT", (double) pending, "TRANS_TYPE", type[1]));
        }
        return found(out);
    }

    private JsonArray verifyCard(String cardNo) {
        JsonObject card = find(list(cards), c -> s(c, "CARD_NO").equals(cardNo));
        JsonObject holder = card == null ? null : users.get(i(card, "USER_ID"));
        if (holder == null) throw new Fail(INVALID, "This card number is not registered with us");
        return rows(o("CUSTOMER_ID", i(holder, "CLIENT_ID"), "CUSTOMER_KYC_ID", i(holder, "CLIENT_KYC_ID_PAN"),
                "CUST_NAME", s(holder, "DISPLAY_NAME"), "STOCK_DET_ID", i(card, "STOCK_DET_ID"), "UNIT_ID", i(card, "UNIT_ID")));
    }

    private JsonArray rateAlert(JsonObject r) {
        JsonObject currency = find(list(currencies), c -> s(c, "CURRENCY_ID").equals(s(r, "CURRENCY")));
        boolean byMobile = s(r, "ALERT_TYPE").equals("1");
        if (currency == null || d(r, "PREF_RATE") <= 0) throw new Fail(INVALID, "Please choose a currency and a rate");
        if (byMobile ? !s(r, "MOBILE").matches("[6-9][0-9]{9}") : !s(r, "EMAIL").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail(INVALID, byMobile ? "Please enter a valid mobile number" : "Please enter a valid email address");
        JsonObject alert = r.deepCopy();
        alert.addProperty("ID", id());
        alerts.add(alert);
        return rows(o("Name", "Success", "Value", s(alert, "ID"), "SMS", "We will tell you when " + s(currency, "CURRENCY_CODE")
                + " reaches Rs. " + s(r, "PREF_RATE") + " by " + (byMobile ? "SMS to " + s(r, "MOBILE") : "email to " + s(r, "EMAIL"))));
    }

    // ---- orders and payments

    private JsonArray saveTransaction(JsonObject user, JsonObject r) {
        JsonArray travellers = r.has("TRAVELLERS") && r.get("TRAVELLERS").isJsonArray() ? r.getAsJsonArray("TRAVELLERS") : new JsonArray();
        if (travellers.size() == 0 || d(r, "LC_AMOUNT") <= 0) throw new Fail(INVALID, "The order has no travellers or no amount");
        JsonObject order = newOrder(user, r, s(r, "CURRENCY_TYPE"));
        JsonObject address = find(list("address", user), a -> s(a, "ADDRESS_ID").equals(s(r, "ADDRESS_ID")));
        order.addProperty("DELIVERY_ADDRESS", address == null ? "" : String.join(", ", java.util.stream.Stream.of("ADDRESS_1", "ADDRESS_2",
                "CITY", "PINCODE").map(k -> s(address, k)).filter(v -> !v.isEmpty()).toList()));
        copy(r, order, "DATE_OF_ARRIVAL", "DATE_OF_DEPARTURE", "DELIVERY_DATE", "DESTINATION", "TCC_CARDNO", "PINCODE");
        JsonArray lines = new JsonArray();
        for (JsonElement e : travellers) {
            JsonObject t = e.getAsJsonObject(), row = t.deepCopy();
            JsonObject person = i(t, "ID") == 0 || s(t, "ID").equals(s(user, "USER_ID")) ? user : find(list("traveller", user), x -> s(x, "ID").equals(s(t, "ID")));
            if (person == null) throw new Fail(INVALID, "Unknown traveller " + s(t, "ID"));
            for (JsonElement c : row.has("CURRENCIES") ? row.getAsJsonArray("CURRENCIES") : new JsonArray()) {
                JsonObject currency = find(list(currencies), x -> i(x, "CURRENCY_ID") == i(c.getAsJsonObject(), "CURRENCY_ID"));
                if (currency == null) throw new Fail(INVALID, "Unknown currency");
                c.getAsJsonObject().addProperty("SHORT", s(currency, "CURRENCY_CODE"));
                c.getAsJsonObject().addProperty("CURRENCY_TYPE", s(c.getAsJsonObject(), "CURRENCY_TYPE"));
            }
            personInto(person, row);
            lines.add(row);
        }
        order.add("TRAVELLERS", lines);
        return rows(orderSaved(order));
    }

    private JsonArray saveSwift(JsonObject user, JsonObject r) {
        if (d(r, "LC_AMOUNT") <= 0 || s(r, "BENEFICIARY_NAME").isEmpty()) throw new Fail(INVALID, "The transfer has no beneficiary or no amount");
        JsonObject order = newOrder(user, r, s(r, "IS_REFERAL").equals("1") ? "7" : "6");
        JsonObject row = new JsonObject();
        copy(r, row, "ADVANCE_AMOUNT", "BANK_CHARGE", "BENEFICIARY_NAME", "GST", "HANDLING_CHARGE_AMT", "NOSTRO_CHARGE", "ROUND_OFF_AMT",
                "TOTAL_AMT", "TOTAL_BC_AMT");
        copy(r, row, "RELATIONSHIP_ID", "REMITTANCE_TYPE", "HANDLING_CHARGE_DEDUCTION_TYPE");
        rename(r, row, "ONLE_BEBEFICIRY_ID", "ONLE_BENEFICIARY_ID");
        JsonObject currency = new JsonObject();
        copy(r, currency, "BC_AMOUNT", "BC_EXCHANGE_RATE", "BC_LC_RATE", "CURRENCY_ID", "CURRENCY_TYPE", "DEALING_ROOM_RATE",
                "EXHANGE_RATE_ID", "FC_AMOUNT", "LC_AMOUNT", "REALIZATION_RATE", "TRANS_RATE");
        JsonObject known = find(list(currencies), x -> s(x, "CURRENCY_ID").equals(s(r, "CURRENCY_ID")));
        if (known == null) throw new Fail(INVALID, "Unknown currency");
        currency.addProperty("SHORT", s(known, "CURRENCY_CODE"));
        row.add("CURRENCIES", rows(currency));
        personInto(user, row);
        order.add("TRAVELLERS", rows(row));
        return rows(orderSaved(order));
    }

    private JsonObject newOrder(JsonObject user, JsonObject r, String currencyType) {
        int payment = i(r, "PAYMENT_TYPE");
        if (payment < 1 || payment > 4) throw new Fail(INVALID, "Please choose how to pay");
        JsonObject order = o("ORDER_ID", String.valueOf(id()), "USER_ID", s(user, "USER_ID"), "CURRENCY_TYPE", currencyType,
                "TRANSACTION_TYPE", "1", "TRANSACTION_DATE", LocalDate.now().format(DAY), "STATUS", payment == 4 ? "2" : "0",
                "DISPLAY_NAME", s(user, "DISPLAY_NAME"), "EMAIL", s(user, "EMAIL"), "MOBILE", s(user, "MOBILE"), "DOB", s(user, "DOB"),
                "ADDRESS_ID", s(r, "ADDRESS_ID"), "ROUND_OF_AMOUNT", s(r, "ROUND_OF_AMOUNT"), "ATTEMPT", 0);
        for (String n : new String[]{"CGST", "COUNTRY_ID", "DELIVERY_TYPE", "DELIVERY_UNIT_ID", "LC_AMOUNT", "PAYMENT_TYPE", "PG_TYPE",
                "PURPOSE_ID", "SGST", "TOTAL_ADVANCE_AMOUNT"}) order.addProperty(n, d(r, n));
        orders.add(order);
        return order;
    }

    private static void personInto(JsonObject person, JsonObject row) {
        for (String amount : new String[]{"ADVANCE_AMOUNT", "GST", "HANDLING_CHARGE_AMT", "ROUND_OFF_AMT", "TOTAL_AMT", "TOTAL_BC_AMT"})
            row.addProperty(amount, d(row, amount));
        row.addProperty("NAME", s(person, "DISPLAY_NAME"));
        copy(person, row, "DISPLAY_NAME", "DOB", "EMAIL", "MOBILE", "PAN_NUMBER", "PASS_NUMBER");
        row.addProperty("PIN", s(person, "PINCODE"));
        row.addProperty("CLIENT_ID", d(person, "CLIENT_ID"));
        row.addProperty("CLIENT_KYC_ID", d(person, "CLIENT_KYC_ID_PAN"));
        row.addProperty("TRAVELER_TYPE", d(person, "TRAVELLER_TYPE"));
        row.addProperty("ONLE_TRANS_DET_ID", 0.0);
        row.addProperty("IS_LEPTA_POSTED", 0.0);
    }

    /** Numbers the order's traveller rows and opens a payment attempt on it. */
    private JsonObject orderSaved(JsonObject order) {
        for (JsonElement t : order.getAsJsonArray("TRAVELLERS")) t.getAsJsonObject().addProperty("ONLE_TRANS_DET_ID", (double) id());
        return attempt(order, o("Name", "Success", "Value", s(order, "ORDER_ID")));
    }

    private JsonObject attempt(JsonObject order, JsonObject reply) {
        order.addProperty("ATTEMPT", i(order, "ATTEMPT") + 1);
        order.addProperty("REFERENCE_NO", "FX" + s(order, "ORDER_ID") + "-" + i(order, "ATTEMPT"));
        reply.addProperty("ReferenceNo", s(order, "REFERENCE_NO"));
        reply.addProperty("Gateway_Trans_id", "GW" + s(order, "ORDER_ID") + i(order, "ATTEMPT"));
        return reply;
    }

    /** Opens a payment of what remains on an order that isn't cancelled; the travellers' shares wait for the gateway's outcome. */
    private JsonArray rateUpdate(JsonObject user, JsonObject r) {
        JsonObject order = order(user, s(r, "ONLE_TRANS_ID"));
        boolean cancelled = s(order, "STATUS").equals("1") || s(order, "STATUS").equals("5");
        if (cancelled || d(order, "LC_AMOUNT") - d(order, "TOTAL_ADVANCE_AMOUNT") <= 0) throw new Fail(INVALID, "This order can no longer be paid");
        order.add("SHARES", r.has("TRAVELLERS") ? r.get("TRAVELLERS").deepCopy() : new JsonArray());
        if (!s(r, "PG_TYPE").isEmpty()) order.addProperty("PG_TYPE", d(r, "PG_TYPE"));
        return rows(attempt(order, o("Name", "Success", "Value", s(order, "ORDER_ID"))));
    }

    /**
     * The gateway's outcome: 2 paid, 3 failed, 5 cancelled. A paid SWIFT order waits for its A2 form (6). A balance
     * payment adds the travellers' shares once paid; one that isn't paid leaves an order already paid as it was.
     */
    private JsonArray paymentStatus(JsonObject user, JsonObject r) {
        JsonObject order = order(user, s(r, "ONLE_TRANSACTION_ID"));
        int status = i(r, "STATUS");
        if (status != 2 && status != 3 && status != 5) throw new Fail(INVALID, "Unknown payment status");
        boolean swift = s(order, "CURRENCY_TYPE").equals("6") || s(order, "CURRENCY_TYPE").equals("7");
        JsonElement shares = order.remove("SHARES");
        boolean paidBefore = payments.getOrDefault(s(order, "ORDER_ID"), List.of()).stream().anyMatch(p -> i(p, "PAYMENT_STATUS") == 2);
        if (status == 2 && shares != null) addShares(order, shares.getAsJsonArray());
        if (status == 2 || !paidBefore)
            order.addProperty("STATUS", status == 2 && swift && !order.has("A2_FORM") ? "6" : String.valueOf(status));
        if (i(r, "Payment_Type") > 0) order.addProperty("PAYMENT_TYPE", d(r, "Payment_Type"));
        payments.computeIfAbsent(s(order, "ORDER_ID"), k -> new ArrayList<>()).add(o("AMOUNT", d(r, "Amount"),
                "CREATED_ON", java.time.LocalDateTime.now().format(STAMP), "PAYMENT_STATUS", status,
                "REFERENCE_NUM", s(r, "GATEWAY_REF_ID").isEmpty() ? s(r, "GatewayTransId") : s(r, "GATEWAY_REF_ID")));
        return rows(o("Name", "Success", "Value", s(order, "ORDER_ID")));
    }

    /** Adds each traveller's share of a paid balance to what the traveller and the order have paid. */
    private static void addShares(JsonObject order, JsonArray shares) {
        for (JsonElement e : order.getAsJsonArray("TRAVELLERS")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonObject share : list(shares)) {
                if (i(share, "ONLE_TRANS_DET_ID") != i(t, "ONLE_TRANS_DET_ID")) continue;
                t.addProperty("ADVANCE_AMOUNT", d(t, "ADVANCE_AMOUNT") + d(share, "ADVANCE_AMOUNT"));
                order.addProperty("TOTAL_ADVANCE_AMOUNT", d(order, "TOTAL_ADVANCE_AMOUNT") + d(share, "ADVANCE_AMOUNT"));
            }
        }
    }

    /** A checkout token binds the open payment attempt's reference to the amount. */
    private JsonArray checkoutToken(JsonObject r) {
        JsonObject order = find(orders, x -> s(x, "REFERENCE_NO").equals(s(r, "TransactionId")));
        if (order == null || d(r, "TotalAmount") <= 0) return rows(o("Token", ""));
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest((s(config, "GateWayMarchantCode") + "|"
                    + s(r, "TransactionId") + "|" + s(r, "TotalAmount")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return rows(o("Token", String.format("%064x", new java.math.BigInteger(1, hash))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The A2 form of a saved order (ID is its ORDER_ID), or of the transfer the customer is still
     * preparing (the payment screen sends the customer's USER_ID as ID and "7" as CURRENCY_TYPE
     * for a referral transfer).
     */
    private JsonArray a2Form(JsonObject user, JsonObject r) {
        JsonObject order = find(orders, x -> s(x, "ORDER_ID").equals(s(r, "ID")) && same(x, user, "USER_ID"));
        String name = "A2_" + (order != null ? s(order, "ORDER_ID") : s(user, "USER_ID") + "_" + id()) + ".pdf";
        if (order != null) order.add("A2_FORM_DATA", r.deepCopy());
        boolean referral = s(order != null ? order : r, "CURRENCY_TYPE").equals("7");
        a2Forms.put((referral ? "" : "PDFGenerator/") + name, r.deepCopy());
        return rows(o("A2FORM_PDF_SWIFT_NAME", referral ? "" : name, "A2FORM_PDF_REFERAL_NAME", referral ? name : ""));
    }

    /**
     * The A2 form at the path the app downloads it from (a SWIFT transfer's under PDFGenerator/, a
     * referral's beside it), as a one-page PDF of the transfer's data; null for a form never made.
     */
    synchronized byte[] a2FormPdf(String path) {
        JsonObject r = a2Forms.get(path);
        if (r == null) return null;
        List<String> lines = List.of("FORM A2: application for remittance abroad", "",
                "Remitter: " + s(r, "NAME") + "   PAN: " + s(r, "PAN_NUMBER") + "   Client ID: " + s(r, "CLIENT_ID"),
                "Address: " + s(r, "ADDRESS"), "Purpose: " + s(r, "PURPOSE"),
                "Amount: " + s(r, "CURRENCY") + " " + s(r, "CURRENCY_AMOUNT") + "   (Rs. " + s(r, "AMOUNT") + ")", "",
                "Beneficiary: " + s(r, "BENEFICIARY_NAME") + "   Account: " + s(r, "BENEFICIARY_ACC_NUMBER"),
                "Bank: " + s(r, "BENEFICIARY_BANK") + ", " + s(r, "BENEFICIARY_BANK_ADDRESS"),
                "SWIFT: " + s(r, "SWIFT_CODE") + "   IBAN: " + s(r, "IBAN_NUMBER") + "   Routing: " + s(r, "ROUTING_NUMBER"), "",
                "Date: " + LocalDate.now().format(DAY));
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL\n");
        for (String line : lines)
            text.append('(').append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int n = 0; n < objects.length; n++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A copy of the saved order with this ORDER_ID, as the app's requests left it; null if there is none. */
    synchronized JsonObject savedOrder(String orderId) {
        JsonObject order = find(orders, x -> s(x, "ORDER_ID").equals(orderId));
        return order == null ? null : order.deepCopy();
    }

    private JsonArray deleteFiles(JsonObject user, JsonObject r) {
        int deleted = 0;
        for (JsonElement e : r.has("DELETED_FILE_NAME") ? r.getAsJsonArray("DELETED_FILE_NAME") : new JsonArray()) {
            String name = s(e.getAsJsonObject(), "FILE_NAME");
            if (name.startsWith(s(user, "USER_ID") + "_") && files.remove(name) != null) deleted++;
        }
        return rows(o("Name", "Success", "Value", String.valueOf(deleted), "Message", deleted + " file(s) deleted"));
    }

    private JsonArray myOrders(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject x : orders) {
            if (!same(x, user, "USER_ID")) continue;
            JsonObject row = new JsonObject();
            copy(x, row, "CURRENCY_TYPE", "LC_AMOUNT", "ORDER_ID", "STATUS", "TRANSACTION_DATE", "TRANSACTION_TYPE", "USER_ID", "TOTAL_ADVANCE_AMOUNT");
            // The list reads the date with its time (the details read it as kept, month first).
            row.addProperty("TRANSACTION_DATE", LocalDate.parse(s(x, "TRANSACTION_DATE"), DAY).atStartOfDay().format(STAMP));
            out.add(row);
        }
        return out;
    }

    private JsonObject order(JsonObject user, String orderId) {
        JsonObject order = find(orders, x -> s(x, "ORDER_ID").equals(orderId) && same(x, user, "USER_ID"));
        if (order == null) throw new Fail(INVALID, "Order not found");
        return order;
    }

    private List<JsonObject> paidOrders(JsonObject user) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject x : orders) if (same(x, user, "USER_ID") && (s(x, "STATUS").equals("2") || s(x, "STATUS").equals("6"))) paid.add(x);
        return paid;
    }

    private double yearTotal(JsonObject user) {
        double total = 0;
        for (JsonObject x : paidOrders(user))
            if (LocalDate.parse(s(x, "TRANSACTION_DATE"), DAY).getYear() == LocalDate.now().getYear()) total += d(x, "LC_AMOUNT");
        return total;
    }

    // ---- seeded orders

    /**
     * The customer's orders of last year, one for each thing My orders does: currency notes with the advance paid
     * and the balance still due (their traveller posted, so the balance can be paid), a forex card paid in full, a
     * SWIFT transfer paid and waiting for its signed A2 form, and currency notes never paid. What each has paid is
     * in its payment history. Amounts follow the stand-in's rates and GST; dates are kept month first.
     */
    private void seedOrders(JsonObject user) {
        int year = LocalDate.now().getYear() - 1;
        JsonArray seeded = seed("[{ORDER_ID:'90001',CURRENCY_TYPE:'1',STATUS:'2',PAYMENT_TYPE:2,LC_AMOUNT:34029,TOTAL_ADVANCE_AMOUNT:10000,"
                + "TRANSACTION_DATE:'03-10',DATE_OF_DEPARTURE:'04-02',DATE_OF_ARRIVAL:'04-20',DESTINATION:'United States',COUNTRY_ID:2,PURPOSE_ID:2,"
                + "TRAVELLERS:[{ONLE_TRANS_DET_ID:90011,IS_LEPTA_POSTED:1,TOTAL_AMT:33968,GST:61.14,ROUND_OFF_AMT:0.14,ADVANCE_AMOUNT:10000,"
                + "CURRENCIES:[{CURRENCY_ID:1,SHORT:'USD',CURRENCY_TYPE:'1',FC_AMOUNT:400,TRANS_RATE:84.92,LC_AMOUNT:33968}]}]},"
                + "{ORDER_ID:'90002',CURRENCY_TYPE:'3',STATUS:'2',PAYMENT_TYPE:1,LC_AMOUNT:91344,TOTAL_ADVANCE_AMOUNT:91344,"
                + "TRANSACTION_DATE:'05-06',DATE_OF_DEPARTURE:'05-20',DATE_OF_ARRIVAL:'06-15',DESTINATION:'Germany',COUNTRY_ID:5,PURPOSE_ID:1,"
                + "TRAVELLERS:[{ONLE_TRANS_DET_ID:90021,IS_LEPTA_POSTED:1,TOTAL_AMT:91180,GST:164.12,ROUND_OFF_AMT:0.12,ADVANCE_AMOUNT:91344,"
                + "CURRENCIES:[{CURRENCY_ID:2,SHORT:'EUR',CURRENCY_TYPE:'3',FC_AMOUNT:1000,TRANS_RATE:91.18,LC_AMOUNT:91180}]}]},"
                + "{ORDER_ID:'90003',CURRENCY_TYPE:'6',STATUS:'6',PAYMENT_TYPE:1,LC_AMOUNT:214841,TOTAL_ADVANCE_AMOUNT:214841,"
                + "TRANSACTION_DATE:'08-01',PURPOSE_ID:11,TRAVELLERS:[{ONLE_TRANS_DET_ID:90031,IS_LEPTA_POSTED:1,BENEFICIARY_NAME:'Vikram Rao',"
                + "TOTAL_AMT:212060,TOTAL_BC_AMT:2532.13,GST:280.85,HANDLING_CHARGE_AMT:500,NOSTRO_CHARGE:'1500',BANK_CHARGE:'500',ROUND_OFF_AMT:0.15,"
                + "ADVANCE_AMOUNT:214841,CURRENCIES:[{CURRENCY_ID:3,SHORT:'GBP',CURRENCY_TYPE:'6',FC_AMOUNT:2000,TRANS_RATE:106.03,LC_AMOUNT:212060}]}]},"
                + "{ORDER_ID:'90004',CURRENCY_TYPE:'1',STATUS:'0',PAYMENT_TYPE:1,LC_AMOUNT:34727,TOTAL_ADVANCE_AMOUNT:0,"
                + "TRANSACTION_DATE:'11-12',DATE_OF_DEPARTURE:'12-01',DATE_OF_ARRIVAL:'12-15',DESTINATION:'United Arab Emirates',COUNTRY_ID:4,PURPOSE_ID:2,"
                + "TRAVELLERS:[{ONLE_TRANS_DET_ID:90041,TOTAL_AMT:34665,GST:62.40,ROUND_OFF_AMT:0.40,"
                + "CURRENCIES:[{CURRENCY_ID:4,SHORT:'AED',CURRENCY_TYPE:'1',FC_AMOUNT:1500,TRANS_RATE:23.11,LC_AMOUNT:34665}]}]}]");
        for (JsonObject order : list(seeded)) {
            JsonObject common = o("USER_ID", s(user, "USER_ID"), "TRANSACTION_TYPE", "1", "DISPLAY_NAME", s(user, "DISPLAY_NAME"),
                    "EMAIL", s(user, "EMAIL"), "MOBILE", s(user, "MOBILE"), "DOB", s(user, "DOB"), "ADDRESS_ID", s(user, "ONLE_USER_ADD_ID"),
                    "CGST", 0.0, "SGST", 0.0, "DELIVERY_TYPE", 1.0, "DELIVERY_UNIT_ID", 101.0, "PG_TYPE", 1.0, "ATTEMPT", 1,
                    "REFERENCE_NO", "FX" + s(order, "ORDER_ID") + "-1");
            common.entrySet().forEach(e -> order.add(e.getKey(), e.getValue()));
            for (String date : new String[]{"TRANSACTION_DATE", "DATE_OF_DEPARTURE", "DATE_OF_ARRIVAL"})
                if (order.has(date)) order.addProperty(date, LocalDate.parse(year + "-" + s(order, date)).format(DAY));
            for (JsonObject row : list(order.getAsJsonArray("TRAVELLERS"))) {
                JsonObject given = row.deepCopy();
                personInto(user, row);
                copy(given, row, "ONLE_TRANS_DET_ID", "IS_LEPTA_POSTED");
            }
            if (d(order, "TOTAL_ADVANCE_AMOUNT") > 0) payments.put(s(order, "ORDER_ID"), new ArrayList<>(List.of(o("AMOUNT", d(order, "TOTAL_ADVANCE_AMOUNT"),
                    "CREATED_ON", LocalDate.parse(s(order, "TRANSACTION_DATE"), DAY).atTime(11, 30).format(STAMP), "PAYMENT_STATUS", 2,
                    "REFERENCE_NUM", s(order, "REFERENCE_NO")))));
            orders.add(order);
        }
    }

    // ---- helpers

    /** The user whose USER_ID and Token the request carries; anything else has expired. */
    private JsonObject session(JsonObject r) {
        JsonObject user = users.get(i(r, "USER_ID"));
        if (user == null || s(r, "Token").isEmpty() || !s(r, "Token").equals(s(user, "Token")))
            throw new Fail(SESSION_EXPIRED, "Your session has expired. Please login again.");
        return user;
    }

    private JsonObject byMobile(String mobile) {
        return find(new ArrayList<>(users.values()), u -> s(u, "MOBILE").equals(mobile));
    }

    private List<JsonObject> list(String kind, JsonObject user) {
        return owned.computeIfAbsent(kind + ":" + s(user, "USER_ID"), k -> new ArrayList<>());
    }

    private static JsonArray delete(List<JsonObject> rows, String key, String id) {
        if (!rows.removeIf(x -> s(x, key).equals(id))) throw new Fail(INVALID, "Record not found");
        return rows(o("Name", "Success", "Value", id, "Message", "Deleted"));
    }

    /** Adds STATE, DISTRICT and their ids' names from the seed lists. */
    private void placeNames(JsonObject x) {
        JsonObject state = find(list(states), st -> i(st, "STATE_ID") == i(x, "STATE_ID") && i(x, "STATE_ID") != 0);
        JsonObject district = find(list(districts), di -> i(di, "DISTRICT_ID") == i(x, "DISTRICT_ID") && i(x, "DISTRICT_ID") != 0);
        if (state != null) x.addProperty("STATE", s(state, "STATE_NAME"));
        if (district != null) x.addProperty("DISTRICT", s(district, "DISTRICT_NAME"));
    }

    private static String gender(String code) {
        return code.equals("1") ? "Male" : code.equals("2") ? "Female" : code.equals("3") ? "Others" : code;
    }

    /** Dates of birth are kept the way the app reads them: MM/dd/yyyy hh:mm:ss a. */
    private static String dob(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd", "M/d/yyyy", "M-d-yyyy"}) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern)).format(DAY) + " 12:00:00 AM";
            } catch (java.time.format.DateTimeParseException e) {
                // try the next pattern
            }
        }
        return text;
    }

    private static boolean like(String value, String pattern) {
        return value.toLowerCase().matches(java.util.regex.Pattern.quote(pattern.toLowerCase()).replace("%", "\\E.*\\Q"));
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return !s(a, key).isEmpty() && s(a, key).equals(s(b, key));
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
    }

    private static void rename(JsonObject from, JsonObject to, String... pairs) {
        for (int n = 0; n < pairs.length; n += 2)
            if (from.has(pairs[n]) && !from.get(pairs[n]).isJsonNull()) to.addProperty(pairs[n + 1], s(from, pairs[n]));
    }

    private int id() {
        return nextId++;
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> test) {
        for (JsonObject x : rows) if (test.test(x)) return x;
        return null;
    }

    private static JsonArray filter(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list(rows)) if (test.test(x)) out.add(x.deepCopy());
        return out;
    }

    private static JsonArray filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        return filter(copyAll(rows), test);
    }

    private static JsonArray found(JsonArray rows) {
        if (rows.size() == 0) throw new Fail(NO_RECORD, "No record found");
        return rows;
    }

    private static JsonArray found(List<JsonObject> rows) {
        return found(copyAll(rows));
    }

    private static JsonArray copyAll(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(x -> out.add(x.deepCopy()));
        return out;
    }

    private static List<JsonObject> list(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    private static JsonArray rows(JsonObject row) {
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }

    private static JsonObject o(Object... keyValues) {
        JsonObject x = new JsonObject();
        for (int n = 0; n < keyValues.length; n += 2) x.add((String) keyValues[n], GSON.toJsonTree(keyValues[n + 1]));
        return x;
    }

    private static JsonArray seed(String lenientJson) {
        return JsonParser.parseString(lenientJson).getAsJsonArray();
    }

    static String s(JsonObject x, String key) {
        JsonElement e = x.get(key);
        String v = e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.equals("null") ? "" : v;
    }

    static double d(JsonObject x, String key) {
        try {
            return Double.parseDouble(s(x, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject x, String key) {
        return (int) d(x, key);
    }

    private static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }
}
