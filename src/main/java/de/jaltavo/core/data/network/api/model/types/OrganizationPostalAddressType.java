/*
 * Holds an organisation's postal address as thirteen string fields and implements Parcelable so it
 * can be written into a Parcel and rebuilt by CREATOR. Writing and reading follow one fixed order
 * that differs from the declaration order: district, province, region and country code come before
 * the two additional address lines.
 */
package de.jaltavo.core.data.network.api.model.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This object contains generated representation of OrganizationPostalAddressType.
 */
public class OrganizationPostalAddressType implements Parcelable {

    public static final Creator<OrganizationPostalAddressType> CREATOR = new Creator<OrganizationPostalAddressType>() {

        @Override
        public OrganizationPostalAddressType createFromParcel(Parcel source) {
            return new OrganizationPostalAddressType(source);
        }

        @Override
        public OrganizationPostalAddressType[] newArray(int size) {
            return new OrganizationPostalAddressType[size];
        }
    };

    public String street;
    public String houseNumber;
    public String poBox;
    public String building;
    public String floor;
    public String zipCode;
    public String city;
    public String additionalAddress1;
    public String additionalAddress2;
    public String district;
    public String province;
    public String region;
    public String countryCode;

    /**
     * The only constructor is protected and reads from a Parcel, so code outside this package and
     * its subclasses gets instances through CREATOR.
     */
    protected OrganizationPostalAddressType(Parcel source) {
        street = source.readString();
        houseNumber = source.readString();
        poBox = source.readString();
        building = source.readString();
        floor = source.readString();
        zipCode = source.readString();
        city = source.readString();
        district = source.readString();
        province = source.readString();
        region = source.readString();
        countryCode = source.readString();
        additionalAddress1 = source.readString();
        additionalAddress2 = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString here pairs with the readString at the same position in the constructor;
        // adding a field means inserting it at the same place in both, or every later field shifts
        // by one.
        dest.writeString(street);
        dest.writeString(houseNumber);
        dest.writeString(poBox);
        dest.writeString(building);
        dest.writeString(floor);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(province);
        dest.writeString(region);
        dest.writeString(countryCode);
        dest.writeString(additionalAddress1);
        dest.writeString(additionalAddress2);
    }
}
