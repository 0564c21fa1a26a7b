// Stand-in for Google Play services' AutocompletePrediction: one suggested place with its full
// text, styled with the given span over the whole text when one is passed.
package com.google.android.gms.location.places;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {

    private final String fullText;

    public AutocompletePrediction(String fullText) {
        this.fullText = fullText;
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        if (matchStyle == null) {
            return fullText;
        }
        SpannableString text = new SpannableString(fullText);
        // The whole text is styled here, whereas the Places API styles only the matched
        // substrings.
        text.setSpan(matchStyle, 0, fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
