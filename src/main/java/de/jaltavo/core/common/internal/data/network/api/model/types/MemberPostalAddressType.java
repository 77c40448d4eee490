/*
 * Holds a postal address as sixteen public fields and lets it travel as an Android Parcelable.
 * writeToParcel and the Parcel constructor are a matched pair: the constructor reads values in the
 * same sequence they were written. The platform rebuilds instances through CREATOR. equals and
 * hashCode cover all sixteen fields with null-tolerant checks, so an address that has made a round
 * trip compares equal to, and hashes like, the original. The public no-arg constructor leaves
 * every field null for callers or mappers to fill.
 */
package de.jaltavo.core.common.internal.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberPostalAddressType implements Parcelable {
    /**
     * The street.
     */
    public String street;

    /**
     * The house number.
     */
    public String housenumber;

    /**
     * The Post Box.
     */
    public String postBox;

    /**
     * The name of the building.
     */
    public String building;

    /**
     * The Floor
     */
    public String floor;

    /**
     * The Zip code.
     */
    public String zipCode;

    /**
     * The name of the city.
     */
    public String city;

    /**
     * The name of the district.
     */
    public String district;

    /**
     * The name of the province.
     */
    public String province;

    /**
     * The name of the region.
     */
    public String region;

    /**
     * The name of the country.
     */
    public String country;

    /**
     * Additional address information 1.
     */
    public String additionalAddress1;

    /**
     * Additional address information 2.
     */
    public String additionalAddress2;

    /**
     * Extra address information 1.
     */
    public String extraAddress1;

    /**
     * Extra address information 2.
     */
    public String extraAddress2;

    /**
     * Postal address characteristics.
     */
    public Integer postalAddressCharacteristics;

    /**
     * Reads the fifteen strings and then the characteristics value in exactly the order
     * writeToParcel writes them. A Parcel carries
     * no field names, so swapping or inserting a field on one side shifts every later value. Null
     * strings survive the round trip.
     */
    protected MemberPostalAddressType(android.os.Parcel in) {
        street = in.readString();
        housenumber = in.readString();
        postBox = in.readString();
        building = in.readString();
        floor = in.readString();
        zipCode = in.readString();
        city = in.readString();
        district = in.readString();
        province = in.readString();
        region = in.readString();
        country = in.readString();
        additionalAddress1 = in.readString();
        additionalAddress2 = in.readString();
        extraAddress1 = in.readString();
        extraAddress2 = in.readString();
        // readValue pairs with the writeValue at the end of writeToParcel. The value is stored
        // with its type, so a null Integer comes back as null rather than 0, and the cast relies
        // on the writer having stored an Integer.
        postalAddressCharacteristics = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Must list the fields in the same sequence the Parcel constructor reads them. flags is
        // not consulted.
        dest.writeString(street);
        dest.writeString(housenumber);
        dest.writeString(postBox);
        dest.writeString(building);
        dest.writeString(floor);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(province);
        dest.writeString(region);
        dest.writeString(country);
        dest.writeString(additionalAddress1);
        dest.writeString(additionalAddress2);
        dest.writeString(extraAddress1);
        dest.writeString(extraAddress2);
        // Uses writeValue, not writeInt, because the field is a boxed Integer that may be null,
        // and passing null to writeInt would fail on unboxing.
        dest.writeValue(postalAddressCharacteristics);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform looks this field up by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<MemberPostalAddressType> CREATOR = new Creator<MemberPostalAddressType>() {
        @Override
        public MemberPostalAddressType createFromParcel(android.os.Parcel in) {
            return new MemberPostalAddressType(in);
        }

        @Override
        public MemberPostalAddressType[] newArray(int size) {
            // Only allocates the array, and every slot starts null.
            return new MemberPostalAddressType[size];
        }
    };

    /**
     * Leaves all sixteen fields null.
     */
    public MemberPostalAddressType() {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut before the field-by-field pass.
        if (this == o) {
            return true;
        }
        // Because this compares getClass, a subclass instance never equals a plain
        // MemberPostalAddressType, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final MemberPostalAddressType that = (MemberPostalAddressType) o;

        // Each check treats two nulls as equal and a null against a non-null as different. The
        // method returns false at the first field that differs.
        if (street != null ? !street.equals(that.street) : that.street != null) {
            return false;
        }
        if (housenumber != null ? !housenumber.equals(that.housenumber) : that.housenumber != null) {
            return false;
        }
        if (postBox != null ? !postBox.equals(that.postBox) : that.postBox != null) {
            return false;
        }
        if (building != null ? !building.equals(that.building) : that.building != null) {
            return false;
        }
        if (floor != null ? !floor.equals(that.floor) : that.floor != null) {
            return false;
        }
        if (zipCode != null ? !zipCode.equals(that.zipCode) : that.zipCode != null) {
            return false;
        }
        if (city != null ? !city.equals(that.city) : that.city != null) {
            return false;
        }
        if (district != null ? !district.equals(that.district) : that.district != null) {
            return false;
        }
        if (province != null ? !province.equals(that.province) : that.province != null) {
            return false;
        }
        if (region != null ? !region.equals(that.region) : that.region != null) {
            return false;
        }
        if (country != null ? !country.equals(that.country) : that.country != null) {
            return false;
        }
        if (additionalAddress1 != null ? !additionalAddress1.equals(that.additionalAddress1) : that.additionalAddress1 != null) {
            return false;
        }
        if (additionalAddress2 != null ? !additionalAddress2.equals(that.additionalAddress2) : that.additionalAddress2 != null) {
            return false;
        }
        if (extraAddress1 != null ? !extraAddress1.equals(that.extraAddress1) : that.extraAddress1 != null) {
            return false;
        }
        if (extraAddress2 != null ? !extraAddress2.equals(that.extraAddress2) : that.extraAddress2 != null) {
            return false;
        }
        // Compares the boxed values with equals, so two distinct Integer objects holding 5 match.
        return postalAddressCharacteristics != null ? postalAddressCharacteristics.equals(that.postalAddressCharacteristics)
                : that.postalAddressCharacteristics == null;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using factor 31 and counting null as 0.
        // With only street set to "A" (hash 65), result starts at 65, and each of the fifteen
        // later steps multiplies by 31 and adds 0, giving 65 times 31 to the fifteenth power
        // wrapped to int.
        int result = street != null ? street.hashCode() : 0;
        result = 31 * result + (housenumber != null ? housenumber.hashCode() : 0);
        result = 31 * result + (postBox != null ? postBox.hashCode() : 0);
        result = 31 * result + (building != null ? building.hashCode() : 0);
        result = 31 * result + (floor != null ? floor.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (province != null ? province.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (additionalAddress1 != null ? additionalAddress1.hashCode() : 0);
        result = 31 * result + (additionalAddress2 != null ? additionalAddress2.hashCode() : 0);
        result = 31 * result + (extraAddress1 != null ? extraAddress1.hashCode() : 0);
        result = 31 * result + (extraAddress2 != null ? extraAddress2.hashCode() : 0);
        result = 31 * result + (postalAddressCharacteristics != null ? postalAddressCharacteristics.hashCode() : 0);
        return result;
    }
}
