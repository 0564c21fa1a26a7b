// Stand-in for the Stripe Android SDK's ShippingInformation: a name, an address and a phone number.
package com.stripe.android.model;

public class ShippingInformation {

    private final Address address;
    private final String name;
    private final String phone;

    public ShippingInformation(Address address, String name, String phone) {
        this.address = address;
        this.name = name;
        this.phone = phone;
    }

    public Address getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
