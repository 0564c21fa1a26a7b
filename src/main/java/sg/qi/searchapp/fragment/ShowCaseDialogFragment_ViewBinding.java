/*
 * Connects ShowCaseDialogFragment's annotated fields and click methods to views in its inflated
 * layout. The constructor looks up each required view, casts it into the matching field, and gives
 * the container, Skip and Next views debouncing click listeners that call onNext or onSkip. It
 * keeps those three views so that unbind can clear the fields and remove the listeners.
 */
package sg.qi.searchapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sg.qi.searchapp.R;

public class ShowCaseDialogFragment_ViewBinding implements Unbinder {
    private ShowCaseDialogFragment target;

    private View containerViewRef;
    private View skipViewRef;
    private View nextViewRef;

    public ShowCaseDialogFragment_ViewBinding(final ShowCaseDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error when the id is missing. The description string
        // names the field and method that needed it, for that error message.
        view = Utils.findRequiredView(source, R.id.container, "field 'rl' and method 'onNext'");
        target.rl = Utils.castView(view, R.id.container, "field 'rl'", RelativeLayout.class);
        containerViewRef = view;
        // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a
        // double tap produces a single onNext call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        target.tvLongDescription = Utils.findRequiredViewAsType(source, R.id.long_description, "field 'tvLongDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'tvSkip' and method 'onSkip'");
        target.tvSkip = Utils.castView(view, R.id.btn_skip, "field 'tvSkip'", TextView.class);
        skipViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkip();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // btn_next has no field of its own, only a click handler. It shares onNext with the
        // container.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        nextViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    public void unbind() {
        ShowCaseDialogFragment target = this.target;
        // A second unbind throws, because the first unbind has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.tvLongDescription = null;
        target.tvSkip = null;
        target.tvTitle = null;

        // Listeners are removed so that the detached views no longer reference the fragment
        // through their callbacks.
        containerViewRef.setOnClickListener(null);
        containerViewRef = null;
        skipViewRef.setOnClickListener(null);
        skipViewRef = null;
        nextViewRef.setOnClickListener(null);
        nextViewRef = null;
    }
}
