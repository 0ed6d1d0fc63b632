/*
 * Inflates the binding-result layout, binds hideTxt through ButterKnife and fills it from the
 * "param1" argument. onDestroyView releases that binding, so the fragment keeps no hold on the
 * view after its view is destroyed.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;

/**
 * Short notice of a card binding result (text in "param1"). The host dismisses it after 500 ms.
 */
public class BindingDialogFragment extends BaseDialogFragment {

    @BindView(R.id.hide_txt)
    TextView hideTxt;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_binding, container, false);
        // Binding must come first, because hideTxt stays null until this call fills it.
        unbinder = ButterKnife.bind(this, view);
        hideTxt.setText(getArguments().getString("param1"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
