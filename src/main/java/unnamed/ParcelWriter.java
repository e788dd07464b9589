package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    /**
     * Writes the request as one safe-parcel object: field 1 the service id, field 2 the calling
     * package (left out when null).
     */
    public static void writeParcelable(ServiceRequest request, Parcel parcel, int flags) {
        int start = CompatUtils.beginObjectHeader(parcel, 20293);
        // Header of field 1 with a 4-byte size for the int that follows.
        CompatUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.serviceId);
        CompatUtils.writeStringOptional(parcel, 2, request.callingPackage);
        // Must come last, after every field is written.
        CompatUtils.endObjectHeader(parcel, start);
    }
}
