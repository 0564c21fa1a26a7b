/*
 * Wraps a search field with a clear icon. Each constructor inflates view_auto_complete_search into
 * this layout, binds the EditText and the icon, hides the icon, and registers this object as the
 * icon's click listener and as the field's text watcher. Each edit then passes through
 * afterTextChanged. Non-empty text shows the icon and is forwarded to the TextListener; empty text
 * hides the icon and reports empty. The listener is optional, and each callback checks it for
 * null, so events that arrive before setTextListener are dropped.
 */
package sg.qi.searchapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import sg.qi.searchapp.R;

public class CustomAutoCompleteEditText extends RelativeLayout implements TextWatcher,
        View.OnClickListener {

    private TextListener textListener;

    //-----------------------------------------------------------------------------------
    // View injection
    //-----------------------------------------------------------------------------------

    @BindView(R.id.et_query)
    EditText etQuery;
    @BindView(R.id.icon_clear)
    public ImageView ivClear;

    public CustomAutoCompleteEditText(Context context) {
        super(context);
        init();
    }

    public CustomAutoCompleteEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public CustomAutoCompleteEditText(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init();
    }

    public CustomAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so the bound views exist before any public method runs.
     * Inflating with attach set to true makes this layout the parent of the inflated content,
     * which is where ButterKnife.bind then looks for the ids.
     */
    private void init() {
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_auto_complete_search, this, true);
        ButterKnife.bind(this);
        ivClear.setVisibility(GONE);
        ivClear.setOnClickListener(this);
        addTextWatcher();
    }

    /**
     * This is public so a caller can re-attach the watcher after clearTextWatcher. Calling it
     * again while already attached adds the same watcher a second time.
     */
    public void addTextWatcher() {
        etQuery.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: deleting the last character leaves a length of 0, so the else branch hides the
        // icon and calls onEmptyText instead of onTextChanged.
        String text = s.toString();
        if (text != null && text.length() > 0) {
            ivClear.setVisibility(VISIBLE);
            if (textListener != null) {
                textListener.onTextChanged(text);
            }
        } else {
            ivClear.setVisibility(GONE);
            if (textListener != null) {
                textListener.onEmptyText();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void clearFocus() {
        // The inner field's focus is cleared first, because while the user types, focus sits on
        // the EditText and not on this layout.
        etQuery.clearFocus();
        super.clearFocus();
    }

    public void clearTextWatcher() {
        etQuery.removeTextChangedListener(this);
    }

    public EditText getEditText() {
        return etQuery;
    }

    public String getText() {
        return etQuery.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Only the clear icon is registered with this listener, and this check ignores any other
        // view.
        if (view == ivClear) {
            // setText empties the field and hides the icon. While the watcher is attached, this
            // also reaches onEmptyText through afterTextChanged, so the listener call below can be
            // a second notification.
            setText("");
            etQuery.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // After focus moves to the field, toggleSoftInput flips the keyboard state rather than
            // only showing it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            if (textListener != null) {
                textListener.onEmptyText();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    public void setText(String value) {
        // The icon is set here as well as in afterTextChanged, so it still matches the value after
        // clearTextWatcher has detached the watcher.
        ivClear.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        etQuery.setText(value);
    }

    public void setTextListener(TextListener t) {
        textListener = t;
    }

    public interface TextListener {
        void onEmptyText();

        void onTextChanged(String searchText);
    }
}
