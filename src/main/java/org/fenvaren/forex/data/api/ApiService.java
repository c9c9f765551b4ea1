/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method POSTs its request object
 * as the body and has the reply parsed into an APIResponse that wraps an ArrayList of one record
 * type. Every method takes a Continuation and returns Object, the shape Retrofit treats as a
 * Kotlin suspend function, so a coroutine caller suspends until the exchange ends and then
 * receives the Response. All calls share just two relative paths, Retrieve.ashx/ProcessRequest and
 * Save.ashx/ProcessRequest, resolved against the base URL of whichever Retrofit instance creates
 * the implementation. Nothing here holds state, and the interface itself imposes no call order.
 */
package org.fenvaren.forex.data.api;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import org.fenvaren.forex.data.api.request.BranchLocatorRequest;
import org.fenvaren.forex.data.api.request.CommonRequest;
import org.fenvaren.forex.data.api.request.CustomerByMobileRequest;
import org.fenvaren.forex.data.api.request.DeleteAddressRequest;
import org.fenvaren.forex.data.api.request.DeleteDocsRequest;
import org.fenvaren.forex.data.api.request.DeleteTravellerRequest;
import org.fenvaren.forex.data.api.request.DistrictRequest;
import org.fenvaren.forex.data.api.request.DocumentUploadRequestPart;
import org.fenvaren.forex.data.api.request.GetAddressRequest;
import org.fenvaren.forex.data.api.request.GetAttachedDocumentsRequest;
import org.fenvaren.forex.data.api.request.GetBeneficiaryRequest;
import org.fenvaren.forex.data.api.request.GetBranchesRequest;
import org.fenvaren.forex.data.api.request.GetConfigValuesRequest;
import org.fenvaren.forex.data.api.request.GetCurrencyRequest;
import org.fenvaren.forex.data.api.request.GetGSTRequest;
import org.fenvaren.forex.data.api.request.GetGSTSwiftRequest;
import org.fenvaren.forex.data.api.request.GetMFFormRequest;
import org.fenvaren.forex.data.api.request.GetMyOrdersRequest;
import org.fenvaren.forex.data.api.request.GetOrderDetailsRequest;
import org.fenvaren.forex.data.api.request.GetPinCodeRequest;
import org.fenvaren.forex.data.api.request.GetProductTypeRequest;
import org.fenvaren.forex.data.api.request.GetPurposeCategoryRequest;
import org.fenvaren.forex.data.api.request.GetTechProcessRequest;
import org.fenvaren.forex.data.api.request.GetTransactionHistoryRequest;
import org.fenvaren.forex.data.api.request.GetTransactionLimitRequest;
import org.fenvaren.forex.data.api.request.GetTravellerListRequest;
import org.fenvaren.forex.data.api.request.GetUserProfileRequest;
import org.fenvaren.forex.data.api.request.SaveAddressRequest;
import org.fenvaren.forex.data.api.request.SaveBeneficiaryRequest;
import org.fenvaren.forex.data.api.request.SaveRateAlertRequest;
import org.fenvaren.forex.data.api.request.SaveTransactionRequest;
import org.fenvaren.forex.data.api.request.SaveTravellerRequest;
import org.fenvaren.forex.data.api.request.SendOTPRequest;
import org.fenvaren.forex.data.api.request.SignupRequest;
import org.fenvaren.forex.data.api.request.StatesRequest;
import org.fenvaren.forex.data.api.request.SwiftTransferSaveRequest;
import org.fenvaren.forex.data.api.request.TransRateUpdateRequest;
import org.fenvaren.forex.data.api.request.TransactionCountRequest;
import org.fenvaren.forex.data.api.request.UpdatePGTypeRequest;
import org.fenvaren.forex.data.api.request.UpdateProfileRequest;
import org.fenvaren.forex.data.api.request.VerifyOTPRequest;
import org.fenvaren.forex.data.api.request.VerifyTCCRequest;
import org.fenvaren.forex.data.api.response.APIResponse;
import org.fenvaren.forex.data.api.response.AddressListData;
import org.fenvaren.forex.data.api.response.AttachedDocumentsResponse;
import org.fenvaren.forex.data.api.response.BeneficiaryListResponse;
import org.fenvaren.forex.data.api.response.BranchLocatorResponse;
import org.fenvaren.forex.data.api.response.CountryListResponse;
import org.fenvaren.forex.data.api.response.CustomerByMobileResponse;
import org.fenvaren.forex.data.api.response.DistrictResponse;
import org.fenvaren.forex.data.api.response.DocumentUploadResponse;
import org.fenvaren.forex.data.api.response.GateWayChargesResponse;
import org.fenvaren.forex.data.api.response.GeneralResponse;
import org.fenvaren.forex.data.api.response.GetAppVersionResponse;
import org.fenvaren.forex.data.api.response.GetBranchListData;
import org.fenvaren.forex.data.api.response.GetConfigValuesResponse;
import org.fenvaren.forex.data.api.response.GetCurrencyResponse;
import org.fenvaren.forex.data.api.response.GetGSTData;
import org.fenvaren.forex.data.api.response.GetMFFormResponse;
import org.fenvaren.forex.data.api.response.GetMyOrdersResponse;
import org.fenvaren.forex.data.api.response.GetPinCodeData;
import org.fenvaren.forex.data.api.response.GetProductTypeResponse;
import org.fenvaren.forex.data.api.response.GetRelationshipResponse;
import org.fenvaren.forex.data.api.response.GetTechProcessResponse;
import org.fenvaren.forex.data.api.response.GetTransferPurposeResponse;
import org.fenvaren.forex.data.api.response.GetTravellersListResponse;
import org.fenvaren.forex.data.api.response.GetUserProfileResponse;
import org.fenvaren.forex.data.api.response.OrderDetailsResponse;
import org.fenvaren.forex.data.api.response.PurposeCategoryResponse;
import org.fenvaren.forex.data.api.response.SaveTransactionResponse;
import org.fenvaren.forex.data.api.response.SendOTPResponse;
import org.fenvaren.forex.data.api.response.SendRateAlertSaveResponse;
import org.fenvaren.forex.data.api.response.SignupResponse;
import org.fenvaren.forex.data.api.response.StateResponse;
import org.fenvaren.forex.data.api.response.TransRateUpdateResponse;
import org.fenvaren.forex.data.api.response.TransactionCountResponse;
import org.fenvaren.forex.data.api.response.TransactionHistoryResponse;
import org.fenvaren.forex.data.api.response.TransactionLimitData;
import org.fenvaren.forex.data.api.response.TravelPurposeData;
import org.fenvaren.forex.data.api.response.UpdatePGTypeResponse;
import org.fenvaren.forex.data.api.response.VerifyOTPResponse;
import org.fenvaren.forex.data.api.response.VerifyTCCResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations and signatures, so a method's name
 * never reaches the wire; the path, the body object and the declared response type are all that
 * shape a call. Renaming a method leaves its requests unchanged, whereas changing a generic
 * argument changes how the reply body is converted.
 */
public interface ApiService {
    /**
     * Every method uses the same HTTP verb and one of only two URLs, and none adds its own
     * headers, so the converted body is the only thing that differs between two calls to the same
     * path; the request object alone tells such calls apart.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getProductTypeList(@Body GetProductTypeRequest getProductTypeRequest,
                              Continuation<? super Response<APIResponse<ArrayList<GetProductTypeResponse>>>> continuation);

    /**
     * CommonRequest is the body type for six methods here (this one, getPurposeOfTransfers,
     * getTravelList, getRelationshipList, getAppVersion and getGatewayCharges), all on the
     * Retrieve path; with type and URL identical, what the caller puts into the instance is all
     * that separates these requests, while the declared element type only controls how the reply
     * is parsed.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getCountryList(@Body CommonRequest commonRequest,
                          Continuation<? super Response<APIResponse<ArrayList<CountryListResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getPurposeOfTransfers(@Body CommonRequest commonRequest,
                                 Continuation<? super Response<APIResponse<ArrayList<GetTransferPurposeResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getTravelList(@Body CommonRequest commonRequest,
                         Continuation<? super Response<APIResponse<ArrayList<TravelPurposeData>>>> continuation);

    /**
     * Unlike getTravelList, which posts a CommonRequest, this list uses its own
     * GetPurposeCategoryRequest and parses PurposeCategoryResponse records, so swapping one call
     * for the other also means building a different request and handling a different element type.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getTravelPurposeList(@Body GetPurposeCategoryRequest getPurposeCategoryRequest,
                                Continuation<? super Response<APIResponse<ArrayList<PurposeCategoryResponse>>>> continuation);

    /**
     * Even a single profile comes back inside an ArrayList within APIResponse, so code wanting one
     * record must pick it from the list and cope with an empty list; Retrofit's Response.body() is
     * null when the HTTP status is not successful, so check isSuccessful first.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getCustomerProfile(@Body GetUserProfileRequest getUserProfileRequest,
                              Continuation<? super Response<APIResponse<ArrayList<GetUserProfileResponse>>>> continuation);

    /**
     * The reply is parsed as a GeneralResponse list, the same element type declared by
     * saveBeneficiary, saveNewAddress, saveTraveller, deleteTraveller, deleteAddress and
     * deleteDocuments; a change to GeneralResponse therefore alters the parsing of all seven
     * results at once.
     */
    @POST("Save.ashx/ProcessRequest")
    Object updateProfile(@Body UpdateProfileRequest updateProfileRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getCurrencyList(@Body GetCurrencyRequest getCurrencyRequest,
                           Continuation<? super Response<APIResponse<ArrayList<GetCurrencyResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getPinCodes(@Body GetPinCodeRequest getPinCodeRequest,
                       Continuation<? super Response<APIResponse<ArrayList<GetPinCodeData>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getBranchesByPin(@Body GetBranchesRequest getBranchesRequest,
                            Continuation<? super Response<APIResponse<ArrayList<GetBranchListData>>>> continuation);

    /**
     * getGSTDetails and getGSTDetailsForSwift post different request types to the same path but
     * both parse into GetGSTData, so editing that class affects the GST result of both flows.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getGSTDetails(@Body GetGSTRequest getGSTRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GetGSTData>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getGSTDetailsForSwift(@Body GetGSTSwiftRequest getGSTSwiftRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GetGSTData>>>> continuation);

    /**
     * The OTP send goes to the Save path while verifyOTP posts to the Retrieve path; each route is
     * fixed only by its own annotation, so moving one leaves the other where it is.
     */
    @POST("Save.ashx/ProcessRequest")
    Object sendOTP(@Body SendOTPRequest sendOTPRequest,
                   Continuation<? super Response<APIResponse<ArrayList<SendOTPResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object signup(@Body SignupRequest signupRequest,
                  Continuation<? super Response<APIResponse<ArrayList<SignupResponse>>>> continuation);

    /**
     * saveSwiftTransaction below posts a SwiftTransferSaveRequest yet declares the same
     * SaveTransactionResponse as this method, so both transaction saves return one record type and
     * their results can be handled by shared code.
     */
    @POST("Save.ashx/ProcessRequest")
    Object saveTransaction(@Body SaveTransactionRequest saveTransactionRequest,
                           Continuation<? super Response<APIResponse<ArrayList<SaveTransactionResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object saveSwiftTransaction(@Body SwiftTransferSaveRequest  saveTransactionRequest,
                           Continuation<? super Response<APIResponse<ArrayList<SaveTransactionResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object saveSendRateAlert(@Body SaveRateAlertRequest saveRateAlertRequest,
                             Continuation<? super Response<APIResponse<ArrayList<SendRateAlertSaveResponse>>>> continuation);

    /**
     * A single order's details come from getOrderDetails, whose reply is likewise an ArrayList of
     * OrderDetailsResponse rather than a lone object, so the same list handling applies there.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getMyOrders(@Body GetMyOrdersRequest getMyOrdersRequest,
                       Continuation<? super Response<APIResponse<ArrayList<GetMyOrdersResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getOrderDetails(@Body GetOrderDetailsRequest getOrderDetailsRequest,
                           Continuation<? super Response<APIResponse<ArrayList<OrderDetailsResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getRelationshipList(@Body CommonRequest commonRequest,
                               Continuation<? super Response<APIResponse<ArrayList<GetRelationshipResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getBeneficiaries(@Body GetBeneficiaryRequest getBeneficiaryRequest,
                            Continuation<? super Response<APIResponse<ArrayList<BeneficiaryListResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object saveBeneficiary(@Body SaveBeneficiaryRequest saveBeneficiaryRequest,
                           Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    /**
     * This branch lookup and getBranchesByPin use different request and element types
     * (BranchLocatorRequest with BranchLocatorResponse versus GetBranchesRequest with
     * GetBranchListData), so results from one cannot be fed to code written for the other.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getBranchLocatorList(@Body BranchLocatorRequest branchLocatorRequest,
                                Continuation<? super Response<APIResponse<ArrayList<BranchLocatorResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object transRateUpdate(@Body TransRateUpdateRequest transRateUpdateRequest,
                           Continuation<? super Response<APIResponse<ArrayList<TransRateUpdateResponse>>>> continuation);

    /**
     * The method name says PGResponse while its request and response types say UpdatePGType;
     * Retrofit ignores the name, so trace this call through the types rather than the method name.
     */
    @POST("Save.ashx/ProcessRequest")
    Object updatePGResponse(@Body UpdatePGTypeRequest updatePGTypeRequest,
                            Continuation<? super Response<APIResponse<ArrayList<UpdatePGTypeResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getTechProcessToken(@Body GetTechProcessRequest getTechProcessRequest,
                               Continuation<? super Response<APIResponse<ArrayList<GetTechProcessResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getConfigValues(@Body GetConfigValuesRequest getConfigValuesRequest,
                           Continuation<? super Response<APIResponse<ArrayList<GetConfigValuesResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getAppVersion(@Body CommonRequest commonRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GetAppVersionResponse>>>> continuation);

    /**
     * Verification posts to Retrieve.ashx, not the Save.ashx path used by sendOTP, and parses
     * VerifyOTPResponse records; the two calls are independent here, so any required order between
     * them is the caller's to keep.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object verifyOTP(@Body VerifyOTPRequest verifyOTPRequest,
                     Continuation<? super Response<APIResponse<ArrayList<VerifyOTPResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getMFFormDownloadData(@Body GetMFFormRequest getMFFormRequest,
                                 Continuation<? super Response<APIResponse<ArrayList<GetMFFormResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getCustomerDetailsByMobile(@Body CustomerByMobileRequest customerByMobileRequest,
                                      Continuation<? super Response<APIResponse<ArrayList<CustomerByMobileResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getTransactionLimit(@Body GetTransactionLimitRequest getTransactionLimitRequest,
                               Continuation<? super Response<APIResponse<ArrayList<TransactionLimitData>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getGatewayCharges(@Body CommonRequest commonRequest,
                             Continuation<? super Response<APIResponse<ArrayList<GateWayChargesResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getDistricts(@Body DistrictRequest districtRequest,
                        Continuation<? super Response<APIResponse<ArrayList<DistrictResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getStates(@Body StatesRequest statesRequest,
                     Continuation<? super Response<APIResponse<ArrayList<StateResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object saveNewAddress(@Body SaveAddressRequest saveAddressRequest,
                          Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    /**
     * Addresses are read back as AddressListData, while SaveAddressRequest writes them and
     * DeleteAddressRequest removes them, three unrelated types; a field that should survive a save
     * and reload must exist in both the request and AddressListData for the converter to carry it.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getSavedAddress(@Body GetAddressRequest getAddressRequest,
                           Continuation<? super Response<APIResponse<ArrayList<AddressListData>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getTransactionHistory(@Body GetTransactionHistoryRequest transactionHistoryRequest,
                                 Continuation<? super Response<APIResponse<ArrayList<TransactionHistoryResponse>>>> continuation);

    /**
     * The count has its own request and element types and is fetched separately from
     * getTransactionHistory, so nothing in this interface computes a count from the history list.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object getTransCount(@Body TransactionCountRequest transactionCountRequest,
                         Continuation<? super Response<APIResponse<ArrayList<TransactionCountResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getTravellers(@Body GetTravellerListRequest getTravellerListRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GetTravellersListResponse>>>> continuation);

    /**
     * Saving and deleting a traveller both go to the Save path and return GeneralResponse lists,
     * while getTravellers parses GetTravellersListResponse; what a saved traveller looks like on
     * reload depends on that other type.
     */
    @POST("Save.ashx/ProcessRequest")
    Object saveTraveller(@Body SaveTravellerRequest saveTravellerRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object deleteTraveller(@Body DeleteTravellerRequest deleteTravellerRequest,
                           Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    /**
     * This sends the DocumentUploadRequestPart through the normal body converter to Save.ashx; the
     * multipart upload that carries a file as a separate part is
     * ApiServiceUpload.multipleFileUpload on FileUploadHandler.ashx, and both parse
     * DocumentUploadResponse lists.
     */
    @POST("Save.ashx/ProcessRequest")
    Object documentUpload(@Body DocumentUploadRequestPart documentUploadRequestPart,
                          Continuation<? super Response<APIResponse<ArrayList<DocumentUploadResponse>>>> continuation);

    @POST("Retrieve.ashx/ProcessRequest")
    Object getAttachedDocuments(@Body GetAttachedDocumentsRequest getAttachedDocumentsRequest,
                                Continuation<? super Response<APIResponse<ArrayList<AttachedDocumentsResponse>>>> continuation);

    @POST("Save.ashx/ProcessRequest")
    Object deleteAddress(@Body DeleteAddressRequest deleteAddressRequest,
                         Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    /**
     * Document deletion posts to Retrieve.ashx, whereas deleteTraveller and deleteAddress use
     * Save.ashx; the route here is set only by this annotation, and replies are parsed as
     * GeneralResponse.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object deleteDocuments(@Body DeleteDocsRequest deleteDocsRequest,
                           Continuation<? super Response<APIResponse<ArrayList<GeneralResponse>>>> continuation);

    /**
     * TCC verification parses VerifyTCCResponse records from the Retrieve path; as with every
     * method here, a non-successful HTTP status leaves Response.body() null rather than throwing,
     * while network failures surface as exceptions from the suspended call.
     */
    @POST("Retrieve.ashx/ProcessRequest")
    Object verifyTCCNumber(@Body VerifyTCCRequest verifyTCCRequest,
                           Continuation<? super Response<APIResponse<ArrayList<VerifyTCCResponse>>>> continuation);

}
