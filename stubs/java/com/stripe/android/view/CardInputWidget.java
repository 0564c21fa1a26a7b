// Stand-in for the Stripe Android SDK's CardInputWidget: a plain row of three text fields that
// hold what is typed (card number, expiry as MM/YY, CVC). getCard gives null until all three are
// filled in and the expiry reads as a month and year; the card checks are Card's.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardInputWidget extends LinearLayout {

    private static final Pattern EXPIRY = Pattern.compile("\\s*(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})\\s*");

    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        numberField = addField(context, "Card number", 2f, InputType.TYPE_CLASS_NUMBER);
        expiryField = addField(context, "MM/YY", 1f, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvcField = addField(context, "CVC", 1f, InputType.TYPE_CLASS_NUMBER);
    }

    private EditText addField(Context context, String hint, float weight, int inputType) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setSingleLine(true);
        field.setInputType(inputType);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setCardNumber(String cardNumber) {
        numberField.setText(cardNumber);
    }

    public void setExpiryDate(int month, int year) {
        expiryField.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String cvcCode) {
        cvcField.setText(cvcCode);
    }

    public Card.Builder getCardBuilder() {
        String number = numberField.getText().toString().trim();
        String cvc = cvcField.getText().toString().trim();
        Matcher expiry = EXPIRY.matcher(expiryField.getText().toString());
        if (number.isEmpty() || cvc.isEmpty() || !expiry.matches()) {
            return null;
        }
        int year = Integer.parseInt(expiry.group(2));
        return new Card.Builder(number, Integer.parseInt(expiry.group(1)), year < 100 ? 2000 + year : year, cvc);
    }

    public Card getCard() {
        Card.Builder builder = getCardBuilder();
        return builder == null ? null : builder.build();
    }
}
