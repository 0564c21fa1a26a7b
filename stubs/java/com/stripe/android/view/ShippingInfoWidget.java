// Stand-in for the Stripe Android SDK's ShippingInfoWidget: a plain column of text fields that
// hold what is typed (name, address lines, city, postal code, state, country, phone).
// validateAllFields asks for every field except the ones set optional; name and country are
// never optional.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Address;
import com.stripe.android.model.ShippingInformation;

import java.util.ArrayList;
import java.util.List;

public class ShippingInfoWidget extends LinearLayout {

    private final EditText nameField;
    private final EditText line1Field;
    private final EditText line2Field;
    private final EditText cityField;
    private final EditText postalCodeField;
    private final EditText stateField;
    private final EditText countryField;
    private final EditText phoneField;
    private List<String> optionalFields = new ArrayList<>();

    public ShippingInfoWidget(Context context) {
        this(context, null);
    }

    public ShippingInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShippingInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        nameField = addField(context, "Name", InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        line1Field = addField(context, "Address", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        line2Field = addField(context, "Apt.", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        cityField = addField(context, "City", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        postalCodeField = addField(context, "ZIP / postal code", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        stateField = addField(context, "State", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        countryField = addField(context, "Country", InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        phoneField = addField(context, "Phone number", 0);
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private EditText addField(Context context, String hint, int variation) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(InputType.TYPE_CLASS_TEXT | variation);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    /** Keys: "address_line_one", "address_line_two", "city", "postal_code", "state", "phone". */
    public void setOptionalFields(List<String> optionalAddressFields) {
        optionalFields = optionalAddressFields == null ? new ArrayList<String>() : optionalAddressFields;
    }

    public void populateShippingInfo(ShippingInformation shippingInformation) {
        Address address = shippingInformation.getAddress();
        nameField.setText(shippingInformation.getName());
        phoneField.setText(shippingInformation.getPhone());
        if (address != null) {
            line1Field.setText(address.getLine1());
            line2Field.setText(address.getLine2());
            cityField.setText(address.getCity());
            postalCodeField.setText(address.getPostalCode());
            stateField.setText(address.getState());
            countryField.setText(address.getCountry());
        }
    }

    public ShippingInformation getShippingInformation() {
        Address address = new Address.Builder()
                .setLine1(textOf(line1Field))
                .setLine2(textOf(line2Field))
                .setCity(textOf(cityField))
                .setPostalCode(textOf(postalCodeField))
                .setState(textOf(stateField))
                .setCountry(textOf(countryField))
                .build();
        return new ShippingInformation(address, textOf(nameField), textOf(phoneField));
    }

    public boolean validateAllFields() {
        return textOf(nameField) != null
                && textOf(countryField) != null
                && filledOrOptional(line1Field, "address_line_one")
                && filledOrOptional(line2Field, "address_line_two")
                && filledOrOptional(cityField, "city")
                && filledOrOptional(postalCodeField, "postal_code")
                && filledOrOptional(stateField, "state")
                && filledOrOptional(phoneField, "phone");
    }

    private boolean filledOrOptional(EditText field, String key) {
        return optionalFields.contains(key) || textOf(field) != null;
    }

    private static String textOf(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}
