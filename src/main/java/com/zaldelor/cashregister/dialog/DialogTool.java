/*
 * Builds the app's picker dialogs and an amount-detail dialog from one shared instance. Each
 * picker method inflates a base decor view and configures a picker builder with black centre text,
 * a device-dependent text size and a custom layout. It then wires that layout's submit, cancel and
 * close buttons, and submit hands the wheel selection to the caller's listener before dismissing.
 * The pickers are stored in the pvOptins and pvCustomTime fields, and the button listeners read
 * those fields when clicked, so the buttons act on the picker most recently built by this
 * instance. showDialog builds a plain Dialog and stores nothing.
 */
package com.zaldelor.cashregister.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.MyDateUtils;
import com.zaldelor.cashregister.utils.SystemUIUtils;
import com.zaldelor.cashregister.widget.StateImageView;

import java.text.ParseException;
import java.util.Calendar;

public class DialogTool {

    /**
     * Created lazily with double-checked locking; volatile makes the fully constructed instance
     * visible to threads that skip the synchronized block.
     */
    private static volatile DialogTool singleton = null;
    /**
     * Reassigned by each of the three date picker methods and read by their button listeners.
     */
    private TimePickerView pvCustomTime;
    private OptionsPickerView pvOptins;

    public static DialogTool getSingleton() {
        if (singleton == null) {
            synchronized (DialogTool.class) {
                if (singleton == null) {
                    singleton = new DialogTool();
                }
            }
        }
        return singleton;
    }

    /**
     * Builds the province options picker but neither shows it nor supplies its option data; the
     * returned picker is left to the caller for both. Text size is 17 on MIUI devices and 26
     * elsewhere, as in every picker here.
     */
    public OptionsPickerView ShowCityPickerView(Context _mActivity, OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener) {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_basepickerview, null);
        pvOptins = new OptionsPickerView.Builder(_mActivity, mOnOptionsSelectListener)
                .isDialog(true)
                .setDecorView((ViewGroup) view)
                .setDividerColor(R.color.gray)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setLayoutRes(R.layout.pickerview_custom_city, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Runs when the picker inflates pickerview_custom_city; each id looked up
                        // here has to exist in that layout, since the results are used without
                        // null checks.
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.title);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptins.dismiss();
                            }
                        });
                        picker_title.setText("选择省份");
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData comes before dismiss so the selected options reach
                                // mOnOptionsSelectListener; cancel and close only dismiss, so the
                                // listener never hears of them.
                                pvOptins.returnData();
                                pvOptins.dismiss();
                            }
                        });
                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptins.dismiss();
                            }
                        });
                    }
                }).setOutSideCancelable(true)
                .build();
        return pvOptins;
    }

    /**
     * Opens a year/month/day picker ranging from the start of 1900 to now. birthday is parsed with
     * the timeType pattern by MyDateUtils. An empty birthday starts the wheels 25 years before
     * today, and an unparseable one leaves them on today because the exception is only printed.
     */
    public void showDatePicker(String birthday, String timeType,Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(birthday)) {
                selectedDate.setTime(MyDateUtils.getTime(birthday, timeType));
            } else {
                // Opened with no birthday, the wheels land on the same month and day 25 years
                // back.
                selectedDate.add(Calendar.YEAR, -25);
                selectedDate.setTime(selectedDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();
        // Month index 0 is January, so the lower bound is the first day of 1900; endDate stays at
        // the current moment, so a future date cannot be picked.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_basepickerview, null);

        pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setLabel("年", "月", "日", "", "", "")
                .setTextColorCenter(Color.BLACK)
                .setContentSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setDecorView((ViewGroup) view)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.title);
                        picker_title.setText("添加生日");
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same order as the city picker: the chosen date goes to
                                // mOnTimeSelectListener, then the picker closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(R.color.gray)
                .build();
        // Only the year, month and day wheels are enabled in setType, with their labels centred.
        pvCustomTime.show();
    }

    /**
     * Opens a month/day picker whose range runs from now to showDays days ahead. The starting date
     * comes from a button's text: mRightBt3 when showDays is above 7, otherwise mRightBt1.
     */
    public void showDateQuantumPicker(final int showDays, final Button mRightBt3, final Button mRightBt1, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            // The button text has to read as month, long dash, day, then a weekday name. The
            // current year and the same dash are put in front so the whole string matches the
            // yyyy—MM—dd EEE pattern. If parsing fails, the wheels start on today.
            String s = showDays > 7 ? mRightBt3.getText().toString() : mRightBt1.getText().toString();
            selectedDate.setTime(MyDateUtils.getTime(Calendar.getInstance().get(Calendar.YEAR) + "—" + s, "yyyy—MM—dd EEE"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startDate = Calendar.getInstance();
        // Setting today's year, month and day again leaves the time of day unchanged, so the range
        // starts at the current moment. endDate adds showDays days, so a showDays of 7 allows
        // today through seven days ahead.
        startDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_MONTH, showDays);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_basepickerview, null);
        pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setLabel("", "月", "日", "", "", "")
                .setTextColorCenter(Color.BLACK)
                .setContentSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setDecorView((ViewGroup) view)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.title);
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        // The title switches when showDays is above 6, while the start-date button
                        // switches when it is above 7. A showDays of exactly 7 therefore shows the
                        // first title with mRightBt1's date.
                        picker_title.setText(showDays > 6 ? "送件日期" : "取件日期");
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{false, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(R.color.gray)
                .build();
        // This method shows the picker itself. Only the month and day wheels are enabled, so the
        // year always comes from selectedDate.
        pvCustomTime.show();
    }


    /**
     * Shows the amount breakdown: order total, pick-up fee and delivery fee each prefixed with the
     * yuan sign, plus a modified-price row only when modifyPrice is non-empty. Touching outside
     * cancels the dialog, which calls mOnCancelListener.
     */
    public void showDialog(Context mContext, String orderPrice, String sendCarriage, String takeCarriage, String modifyPrice, final DialogInterface.OnCancelListener mOnCancelListener) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_amount_of_detail, null);
        dialog.setContentView(view);
        dialog.setOnCancelListener(mOnCancelListener);

        StateImageView closeBtn = (StateImageView) view.findViewById(R.id.close_btn);
        TextView title = (TextView) view.findViewById(R.id.title);
        LinearLayout chagePiceLayout = (LinearLayout) view.findViewById(R.id.chage_pice_layout);
        TextView chagepice = (TextView) view.findViewById(R.id.chage_pice);
        TextView dialogTotalClothing = (TextView) view.findViewById(R.id.dialog_total_clothing);
        TextView dialogPickUpFee = (TextView) view.findViewById(R.id.dialog_pick_up_fee);
        TextView dialogDeliveryFee = (TextView) view.findViewById(R.id.dialog_delivery_fee);

        title.setText("金额明细");
        dialogTotalClothing.setText("￥" + orderPrice);
        dialogPickUpFee.setText("￥" + takeCarriage);
        dialogDeliveryFee.setText("￥" + sendCarriage);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss alone does not fire the cancel listener, so the close button calls it
                // first. The caller gets the same callback as for an outside touch or back press.
                mOnCancelListener.onCancel(dialog);
                dialog.dismiss();
            }
        });
        // An empty modifyPrice hides the whole row, label included.
        if (CheckUtils.isEmpty(modifyPrice)) {
            chagePiceLayout.setVisibility(View.GONE);
        } else {
            chagePiceLayout.setVisibility(View.VISIBLE);
            chagepice.setText("￥" + modifyPrice);
        }
        if (dialog != null) {
            // Full-screen flags are applied to the dialog's window before it is shown.
            SystemUIUtils.setStickFullScreen(dialog.getWindow());
        }
        dialog.show();
    }

    /**
     * Opens a year/month picker, with a day wheel only when isDay is true, ranging from 2000 to
     * now. A non-empty birthday is parsed with timeType to set the starting position. Otherwise,
     * or on a parse error, the wheels start on today.
     */
    public void showAnalyzeDatePicker(String birthday, String timeType, boolean isDay, Context mContext, TimePickerView.OnTimeSelectListener mOnTimeSelectListener) {
        Calendar selectedDate = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(birthday)) {
                selectedDate.setTime(MyDateUtils.getTime(birthday, timeType));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String labelDay = "";
        boolean[] type;
        // isDay sets both the day label and the day wheel: false gives year and month wheels only,
        // with an empty day label.
        if (isDay) {
            labelDay = "日";
            type = new boolean[]{true, true, true, false, false, false};
        } else {
            type = new boolean[]{true, true, false, false, false, false};
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar.set counts months from 0, so this lower bound falls in the second month of
        // 2000; endDate is the current moment.
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_basepickerview, null);
        pvCustomTime = new TimePickerView.Builder(mContext, mOnTimeSelectListener)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setLabel("年", "月", labelDay, "", "", "")
                .setTextColorCenter(Color.BLACK)
                .setContentSize(CheckUtils.isMIUIDevices() ? 17 : 26)
                .setDecorView((ViewGroup) view)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btSubmit = (Button) v.findViewById(R.id.picker_submit);
                        Button btCancel = (Button) v.findViewById(R.id.picker_cancel);
                        StateImageView closeBtn = (StateImageView) v.findViewById(R.id.close_btn);
                        TextView picker_title = (TextView) v.findViewById(R.id.title);
                        picker_title.setText("选择日期");
                        closeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        btSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit reports the chosen year and month, plus the day when
                                // isDay is true, to mOnTimeSelectListener before closing.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        btCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(type)
                .isCenterLabel(true)
                .setDividerColor(R.color.gray)
                .build();
        pvCustomTime.show();
    }
}
