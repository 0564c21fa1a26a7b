// Stand-in for SmartFonts' FontEditText: an edit text that SmartFonts gives a custom font; here a
// plain AppCompat edit text in the theme's font.
package fr.arnaudguyon.smartfontslib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
