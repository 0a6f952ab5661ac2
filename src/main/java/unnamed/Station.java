/*
 * Holds a station: identifier, country, descriptive text fields, coordinates and a distance in
 * meters, all final. equals, hashCode and toString are written out by hand over the same ten
 * fields, in declaration order. equals calls id.equals and country.equals on the receiver, and
 * hashCode calls id.hashCode, so these must be non-null. name, brand, address, locality and
 * postalCode may be null, and two nulls compare equal.
 */
package unnamed;

public final class Station {
    public final String id;
    public final String country;
    public final String name;
    public final String brand;
    public final String address;
    public final String locality;
    public final String postalCode;
    public final double latitude;
    public final double longitude;
    public final long distanceMeters;

    public Station(String id, String country, String name, String brand, String address, String locality, String postalCode, double latitude, double longitude, long distanceMeters) {
        this.id = id;
        this.country = country;
        this.name = name;
        this.brand = brand;
        this.address = address;
        this.locality = locality;
        this.postalCode = postalCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distanceMeters = distanceMeters;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true at once for the same instance. A null argument or another class fails
        // instanceof and returns false.
        if (this != obj) {
            if (obj instanceof Station) {
                Station station = (Station) obj;
                // The other station's id and country may be null; equals then just returns false.
                if (this.id.equals(station.id) && this.country.equals(station.country)) {
                    String ownName = this.name;
                    String otherName = station.name;
                    if (ownName == null ? otherName == null : ownName.equals(otherName)) {
                        String ownBrand = this.brand;
                        String otherBrand = station.brand;
                        if (ownBrand == null ? otherBrand == null : ownBrand.equals(otherBrand)) {
                            String ownAddress = this.address;
                            String otherAddress = station.address;
                            if (ownAddress == null ? otherAddress == null : ownAddress.equals(otherAddress)) {
                                String ownLocality = this.locality;
                                String otherLocality = station.locality;
                                if (ownLocality == null ? otherLocality == null : ownLocality.equals(otherLocality)) {
                                    String ownPostalCode = this.postalCode;
                                    String otherPostalCode = station.postalCode;
                                    if (ownPostalCode == null ? otherPostalCode == null : ownPostalCode.equals(otherPostalCode)) {
                                        // Double.compare treats NaN as equal to NaN and 0.0 as
                                        // unequal to -0.0, unlike ==. Double.hashCode below agrees
                                        // with it.
                                        return Double.compare(this.latitude, station.latitude) == 0 && Double.compare(this.longitude, station.longitude) == 0 && this.distanceMeters == station.distanceMeters;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, and a null text field adds 0. For
        // example, if name and brand are null, result3 equals result times 961.
        int result = HashUtil.addNonNullHash(this.id.hashCode() * 31, 31, this.country);
        String ownName = this.name;
        int result2 = (result + (ownName == null ? 0 : ownName.hashCode())) * 31;
        String ownBrand = this.brand;
        int result3 = (result2 + (ownBrand == null ? 0 : ownBrand.hashCode())) * 31;
        String ownAddress = this.address;
        int result4 = (result3 + (ownAddress == null ? 0 : ownAddress.hashCode())) * 31;
        String ownLocality = this.locality;
        int result5 = (result4 + (ownLocality == null ? 0 : ownLocality.hashCode())) * 31;
        String ownPostalCode = this.postalCode;
        int result6 = (result5 + (ownPostalCode != null ? ownPostalCode.hashCode() : 0)) * 31;
        int result7 = (Double.hashCode(this.latitude) + result6) * 31;
        int result8 = (Double.hashCode(this.longitude) + result7) * 31;
        // Long.hashCode folds the 64-bit distance by XOR of its halves. The last field is added
        // without a final multiply by 31.
        return Long.hashCode(this.distanceMeters) + result8;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Station(id=");
        sb.append(this.id);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", name=");
        // HashUtil.appendAll appends its pieces in argument order, so the output continues with
        // name, ", brand=", brand and ", address=".
        HashUtil.appendAll(sb, this.name, ", brand=", this.brand, ", address=");
        HashUtil.appendAll(sb, this.address, ", locality=", this.locality, ", postalCode=");
        sb.append(this.postalCode);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", distanceMeters=");
        sb.append(this.distanceMeters);
        sb.append(")");
        return sb.toString();
    }
}
