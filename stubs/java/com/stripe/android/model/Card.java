// Stand-in for the Stripe Android SDK's Card: the card details typed in, the checks Stripe makes on
// them before asking for a token (Luhn check of the number, expiry not past, CVC length) and the
// brand read from the number's prefix. Its Builder also takes the billing name and address.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {

    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String MASTERCARD = "MasterCard";
    public static final String VISA = "Visa";
    public static final String UNKNOWN = "Unknown";

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final String brand;
    private final String last4;

    private Card(Builder builder) {
        number = builder.number == null ? null : builder.number.replaceAll("[\\s-]", "");
        expMonth = builder.expMonth;
        expYear = builder.expYear;
        cvc = builder.cvc;
        brand = brandOf(number);
        last4 = number != null && number.length() >= 4 ? number.substring(number.length() - 4) : null;
    }

    private Card(String brand, String last4) {
        number = null;
        expMonth = null;
        expYear = null;
        cvc = null;
        this.brand = brand;
        this.last4 = last4;
    }

    /** A card known only by brand and last four digits, as a token from Google Pay describes it. */
    static Card fromBrandAndLast4(String brand, String last4) {
        return new Card(brand, last4);
    }

    private static String brandOf(String number) {
        if (number == null || !number.matches("\\d+")) {
            return UNKNOWN;
        }
        if (number.startsWith("34") || number.startsWith("37")) {
            return AMERICAN_EXPRESS;
        }
        if (number.startsWith("6011") || number.startsWith("65")) {
            return DISCOVER;
        }
        if (number.startsWith("4")) {
            return VISA;
        }
        if (number.length() >= 2) {
            int two = Integer.parseInt(number.substring(0, 2));
            if (two >= 51 && two <= 55) {
                return MASTERCARD;
            }
            if (number.length() >= 4) {
                int four = Integer.parseInt(number.substring(0, 4));
                if (four >= 2221 && four <= 2720) {
                    return MASTERCARD;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * No brand icons are drawn by this stand-in; every brand gets the platform's generic
     * info icon.
     */
    public static int getBrandIcon(String brand) {
        return android.R.drawable.ic_menu_info_details;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }

    public boolean validateNumber() {
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    public boolean validateExpiryDate() {
        if (expMonth == null || expYear == null || expMonth < 1 || expMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        return expYear > year || (expYear == year && expMonth >= month);
    }

    public boolean validateCVC() {
        if (cvc == null) {
            return false;
        }
        return AMERICAN_EXPRESS.equals(brand) ? cvc.matches("\\d{3,4}") : cvc.matches("\\d{3}");
    }

    public boolean validateCard() {
        return validateNumber() && validateExpiryDate() && validateCVC();
    }

    public static class Builder {
        private final String number;
        private final Integer expMonth;
        private final Integer expYear;
        private final String cvc;
        private String name;
        private String addressLine1;
        private String addressLine2;
        private String addressCity;
        private String addressState;
        private String addressCountry;
        private String addressZip;

        public Builder(String number, Integer expMonth, Integer expYear, String cvc) {
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvc = cvc;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder addressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
            return this;
        }

        public Builder addressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
            return this;
        }

        public Builder addressCity(String addressCity) {
            this.addressCity = addressCity;
            return this;
        }

        public Builder addressState(String addressState) {
            this.addressState = addressState;
            return this;
        }

        public Builder addressCountry(String addressCountry) {
            this.addressCountry = addressCountry;
            return this;
        }

        public Builder addressZip(String addressZip) {
            this.addressZip = addressZip;
            return this;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
