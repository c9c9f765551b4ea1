/*
 * Holds one traveller's document-upload state as a Parcelable, so it can travel between Android
 * components. This covers identity strings, base64 visa and ticket content, file names,
 * upload-status and selection ints, a flag and two File references. writeToParcel writes the
 * sixteen values in a fixed order, and Creator.createFromParcel reads them back through the full
 * constructor in that same order. Adding, removing or reordering a field means changing the
 * constructor, writeToParcel and createFromParcel together. A field missed in any of them shifts
 * every later value.
 */
package org.fenvaren.forex.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class TravelDocumentsData implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TravelDocumentsData> CREATOR = new Creator();
    private String base64Ticket;
    private String base64Visa;
    private int chosenDocument;
    private String fileNamePan;
    private String fileNamePassport;
    private String fileNameTicket;
    private String fileNameVisa;
    private int lastClickedItem;
    private boolean oneFileUploaded;
    private File ticketFile;
    private int ticketUploadStatus;
    private String travellerId;
    private String travellerName;
    private String travellerType;
    private File visaFile;
    private int visaUploadStatus;

    public static final class Creator implements Parcelable.Creator<TravelDocumentsData> {
        @Override
        public final TravelDocumentsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must mirror writeToParcel exactly: seven strings, four ints, an int
            // that any nonzero value turns into true, two serialized Files, then two strings. The
            // File casts succeed for null too, since writeSerializable stores null references.
            TravelDocumentsData data = new TravelDocumentsData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, (File) parcel.readSerializable(), (File) parcel.readSerializable(), parcel.readString(), parcel.readString());
            return data;
        }

        @Override
        public final TravelDocumentsData[] newArray(int i) {
            // Only allocates the array. Its slots stay null.
            return new TravelDocumentsData[i];
        }
    }

    public TravelDocumentsData() {
        // Mask 65535 sets all sixteen low bits, so every argument falls back to its default. Both
        // travellerId and travellerType become "0", the other strings become "", the ints become
        // 0, the flag becomes false and both Files become null.
        this((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 0, 0, 0, false, (File) null, (File) null, (String) null, (String) null, 65535, (DefaultConstructorMarker) null);
    }

    public TravelDocumentsData(String travellerName, String travellerId, String travellerType, String base64Visa, String base64Ticket, String fileNameVisa, String fileNameTicket, int visaUploadStatus, int ticketUploadStatus, int chosenDocument, int lastClickedItem, boolean oneFileUploaded, File visaFile, File ticketFile, String fileNamePan, String fileNamePassport) {
        this.travellerName = travellerName;
        this.travellerId = travellerId;
        this.travellerType = travellerType;
        this.base64Visa = base64Visa;
        this.base64Ticket = base64Ticket;
        this.fileNameVisa = fileNameVisa;
        this.fileNameTicket = fileNameTicket;
        this.visaUploadStatus = visaUploadStatus;
        this.ticketUploadStatus = ticketUploadStatus;
        this.chosenDocument = chosenDocument;
        this.lastClickedItem = lastClickedItem;
        this.oneFileUploaded = oneFileUploaded;
        this.visaFile = visaFile;
        this.ticketFile = ticketFile;
        this.fileNamePan = fileNamePan;
        this.fileNamePassport = fileNamePassport;
    }

    public TravelDocumentsData(String travellerName, String travellerId, String travellerType, String base64Visa, String base64Ticket, String fileNameVisa, String fileNameTicket, int visaUploadStatus, int ticketUploadStatus, int chosenDocument, int lastClickedItem, boolean oneFileUploaded, File visaFile, File ticketFile, String fileNamePan, String fileNamePassport, int mask, DefaultConstructorMarker marker) {
        // Bit values double across the parameter list. Bit 1 maps to travellerName, bit 2 to
        // travellerId and so on, up to 32768 for fileNamePassport. Each set bit replaces its
        // argument with a default. For example, mask 6 (2 + 4) sets travellerId and travellerType
        // to "0" and keeps every other argument as passed. The marker argument is ignored.
        this((mask & 1) != 0 ? "" : travellerName, (mask & 2) != 0 ? "0" : travellerId, (mask & 4) != 0 ? "0" : travellerType, (mask & 8) != 0 ? "" : base64Visa, (mask & 16) != 0 ? "" : base64Ticket, (mask & 32) != 0 ? "" : fileNameVisa, (mask & 64) != 0 ? "" : fileNameTicket, (mask & 128) != 0 ? 0 : visaUploadStatus, (mask & 256) != 0 ? 0 : ticketUploadStatus, (mask & 512) != 0 ? 0 : chosenDocument, (mask & 1024) != 0 ? 0 : lastClickedItem, (mask & 2048) != 0 ? false : oneFileUploaded, (mask & 4096) != 0 ? null : visaFile, (mask & 8192) != 0 ? null : ticketFile, (mask & 16384) != 0 ? "" : fileNamePan, (mask & 32768) != 0 ? "" : fileNamePassport);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are flagged for this parcel.
        return 0;
    }

    public final String getBase64Ticket() {
        return this.base64Ticket;
    }

    public final String getBase64Visa() {
        return this.base64Visa;
    }

    public final int getChosenDocument() {
        return this.chosenDocument;
    }

    public final String getFileNamePan() {
        return this.fileNamePan;
    }

    public final String getFileNamePassport() {
        return this.fileNamePassport;
    }

    public final String getFileNameTicket() {
        return this.fileNameTicket;
    }

    public final String getFileNameVisa() {
        return this.fileNameVisa;
    }

    public final int getLastClickedItem() {
        return this.lastClickedItem;
    }

    public final boolean getOneFileUploaded() {
        return this.oneFileUploaded;
    }

    public final File getTicketFile() {
        return this.ticketFile;
    }

    public final int getTicketUploadStatus() {
        return this.ticketUploadStatus;
    }

    public final String getTravellerId() {
        return this.travellerId;
    }

    public final String getTravellerName() {
        return this.travellerName;
    }

    public final String getTravellerType() {
        return this.travellerType;
    }

    public final File getVisaFile() {
        return this.visaFile;
    }

    public final int getVisaUploadStatus() {
        return this.visaUploadStatus;
    }

    public final void setBase64Ticket(String base64Ticket) {
        this.base64Ticket = base64Ticket;
    }

    public final void setBase64Visa(String base64Visa) {
        this.base64Visa = base64Visa;
    }

    public final void setChosenDocument(int chosenDocument) {
        this.chosenDocument = chosenDocument;
    }

    public final void setFileNamePan(String fileNamePan) {
        this.fileNamePan = fileNamePan;
    }

    public final void setFileNamePassport(String fileNamePassport) {
        this.fileNamePassport = fileNamePassport;
    }

    public final void setFileNameTicket(String fileNameTicket) {
        this.fileNameTicket = fileNameTicket;
    }

    public final void setFileNameVisa(String fileNameVisa) {
        this.fileNameVisa = fileNameVisa;
    }

    public final void setLastClickedItem(int lastClickedItem) {
        this.lastClickedItem = lastClickedItem;
    }

    public final void setOneFileUploaded(boolean oneFileUploaded) {
        this.oneFileUploaded = oneFileUploaded;
    }

    public final void setTicketFile(File ticketFile) {
        this.ticketFile = ticketFile;
    }

    public final void setTicketUploadStatus(int ticketUploadStatus) {
        this.ticketUploadStatus = ticketUploadStatus;
    }

    public final void setTravellerId(String travellerId) {
        this.travellerId = travellerId;
    }

    public final void setTravellerName(String travellerName) {
        this.travellerName = travellerName;
    }

    public final void setTravellerType(String travellerType) {
        this.travellerType = travellerType;
    }

    public final void setVisaFile(File visaFile) {
        this.visaFile = visaFile;
    }

    public final void setVisaUploadStatus(int visaUploadStatus) {
        this.visaUploadStatus = visaUploadStatus;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fails at once if the parcel is null, before anything is written. The flags argument is
        // not used.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.travellerName);
        parcel.writeString(this.travellerId);
        parcel.writeString(this.travellerType);
        parcel.writeString(this.base64Visa);
        parcel.writeString(this.base64Ticket);
        parcel.writeString(this.fileNameVisa);
        parcel.writeString(this.fileNameTicket);
        parcel.writeInt(this.visaUploadStatus);
        parcel.writeInt(this.ticketUploadStatus);
        parcel.writeInt(this.chosenDocument);
        parcel.writeInt(this.lastClickedItem);
        // The boolean goes out as 1 or 0, matching the nonzero check in createFromParcel.
        parcel.writeInt(this.oneFileUploaded ? 1 : 0);
        // Both Files go through Java serialization. A null File is written as a null reference and
        // read back as null.
        parcel.writeSerializable(this.visaFile);
        parcel.writeSerializable(this.ticketFile);
        parcel.writeString(this.fileNamePan);
        parcel.writeString(this.fileNamePassport);
    }
}
