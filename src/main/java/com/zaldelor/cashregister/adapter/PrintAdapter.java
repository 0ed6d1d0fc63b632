/*
 * Lists printers, one row per PrinterBean, and sets each row's name and device text through the
 * holder's setText helper.
 */
package com.zaldelor.cashregister.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.bean.PrinterBean;
import com.zaldelor.cashregister.widget.SwitchButton;

import java.util.List;

public class PrintAdapter extends com.mcxtzhang.commonadapter.rv.CommonAdapter<PrinterBean> {
    public PrintAdapter(Context context, List<PrinterBean> datas) {
        super(context, datas, R.layout.adapte_setting_spearr);
    }

    @Override
    public void convert(ViewHolder holder, PrinterBean printerBean) {
        holder.setText(R.id.name, printerBean.getPrinterName());
        holder.setText(R.id.device_name, printerBean.getPrinterDevice());
        SwitchButton view = holder.getView(R.id.switch_btn);
    }
}
