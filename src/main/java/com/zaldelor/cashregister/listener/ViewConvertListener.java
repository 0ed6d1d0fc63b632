/*
 * Serializable callback that receives a dialog's ViewHolder and the BaseDialogFragment itself, so
 * an implementation can bind the dialog's views.
 */
package com.zaldelor.cashregister.listener;

import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.dialog.ViewHolder;

import java.io.Serializable;

public interface ViewConvertListener extends Serializable {
    long serialVersionUID = System.currentTimeMillis();

    void convertView(ViewHolder holder, BaseDialogFragment dialog);
}
