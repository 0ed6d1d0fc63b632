/*
 * A tag picker that shows two flow-laid-out lists. allTags holds every tag with a check flag, and
 * myTags holds the selected tags, followed by one trailing input row for adding a tag. Both lists
 * come in as serializable arguments "param1" and "param2". initView marks allTags entries whose
 * names appear in myTags, and then initData builds one adapter per list. Toggling an entry in the
 * full list adds it to or removes it from myTags, the input row adds typed names, and submit posts
 * myTags through UserInfoEvent with the TAG message.
 */
package com.zaldelor.cashregister.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.base.BaseDialogFragment;
import com.zaldelor.cashregister.bean.ChooseTag;
import com.zaldelor.cashregister.eventbus.ChooseTimeEvent;
import com.zaldelor.cashregister.eventbus.UserInfoEvent;
import com.zaldelor.cashregister.listener.MyTextWatcher;
import com.zaldelor.cashregister.utils.CheckUtils;
import com.zaldelor.cashregister.utils.SystemUIUtils;
import com.zaldelor.cashregister.widget.FlowLayoutManager;
import com.zaldelor.cashregister.widget.StateButton;
import com.zaldelor.cashregister.widget.StateImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ChooseTagDialogFragment extends BaseDialogFragment {
    Unbinder unbinder;
    CommonAdapter<ChooseTag.ChooseTaglist> mAdapter;
    CommonAdapter<ChooseTag.ChooseTaglist> mAllAdapter;
    @BindView(R.id.close_btn)
    StateImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_tag_recycler)
    RecyclerView mTagRecycler;
    @BindView(R.id.choose_all_tag_recycler)
    RecyclerView mAllTagRecycler;
    @BindView(R.id.choose_tag_cancel)
    Button mCancel;
    @BindView(R.id.choose_tag_submit)
    Button mSubmit;
    private List<ChooseTag> myTagCaches = new ArrayList<>();
    /**
     * Text typed in the input row, keyed by that row's adapter position, so that the save button
     * can read it back.
     */
    private Map<Integer, String> mMap = new HashMap<>();
    private ArrayList<String> addTagdata = new ArrayList<>();
    private List<ChooseTag.ChooseTaglist> allTags;
    private List<ChooseTag.ChooseTaglist> myTags;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, because getArguments() is used without a null check. Either list
        // that is missing falls back to an empty list.
        allTags = (ArrayList<ChooseTag.ChooseTaglist>) getArguments().getSerializable("param1");
        myTags = (ArrayList<ChooseTag.ChooseTaglist>) getArguments().getSerializable("param2");
        if (allTags == null) {
            allTags = new ArrayList<>();
        }
        if (myTags == null) {
            myTags = new ArrayList<>();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_choose_tag, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, and
        // full-screen setup is then skipped.
        if (getDialog() != null) {
            SystemUIUtils.setStickFullScreen(getDialog().getWindow());
        }
        // initView sets the check flags that the full-list adapter reads in convert, so it runs
        // before the adapters are built.
        initView();
        initData();
    }

    private void initView() {
        title.setText("标签");
        // Check flags are only ever set here, never cleared. For example, with allTags [A, B, C]
        // and myTags [B], only B becomes checked, while flags already true in the incoming data
        // stay true.
        if (!CheckUtils.isEmpty(myTags)) {
            for (int i = 0; i < allTags.size(); i++) {
                ChooseTag.ChooseTaglist allTagItem = allTags.get(i);
                String name = allTagItem.getName();
                for (int j = 0; j < myTags.size(); j++) {
                    String mTagName = myTags.get(j).getName();
                    if (name.equals(mTagName)) {
                        allTagItem.setCheck(true);
                    }
                }
            }
        }
    }

    private void initData() {
        // The placeholder is appended last, and convert treats the last position as the input row,
        // with its name used as the hint. Every other insertion goes to index 0, which keeps it
        // last.
        myTags.add(new ChooseTag.ChooseTaglist("添加标签"));
        mAdapter = new CommonAdapter<ChooseTag.ChooseTaglist>(getActivity(), myTags, R.layout.choose_tag_item) {

            public void convert(ViewHolder viewHolder, ChooseTag.ChooseTaglist item) {
                RadioButton rbt = viewHolder.getView(R.id.choose_tag_item_tab);
                EditText addTag = viewHolder.getView(R.id.add_tag);
                StateButton saveBtn = viewHolder.getView(R.id.save_btn);
                rbt.setText(CheckUtils.isEmptyString(item.getName()));
                // Every bound entry of myTags is shown as checked, whatever its own flag says.
                rbt.setChecked(true);
                if (viewHolder.getLayoutPosition() == getDatas().size() - 1) {
                    rbt.setText("");
                    addTag.setHint(item.getName());
                    saveBtn.setVisibility(View.VISIBLE);
                    addTag.setVisibility(View.VISIBLE);
                    rbt.setVisibility(View.GONE);
                    addTag.addTextChangedListener(new MyTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            super.afterTextChanged(s);
                            // The map entry is rewritten on every edit, so it always holds the
                            // latest trimmed text for this position.
                            mMap.put(getPosition(viewHolder), s.toString().trim());
                        }


                    });
                    saveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addTag(viewHolder, addTag);
                        }
                    });
                } else {
                    rbt.setVisibility(View.VISIBLE);
                    rbt.setChecked(true);
                    addTag.setVisibility(View.GONE);
                    saveBtn.setVisibility(View.GONE);
                    rbt.setTextColor(mContext.getResources().getColor(R.color.green));
                }
            }

            /**
             * 添加标签
             */
            private void addTag(ViewHolder viewHolder, EditText addTag) {
                // Worked example: with allTags [A, B] and myTags [A, placeholder], saving "B"
                // checks B and makes myTags [B, A, placeholder]. Saving "A" instead moves nothing,
                // since A is already at index 0, and saving "Z" adds a checked Z to the front of
                // allTags and an unchecked copy to the front of myTags.
                String strTag = mMap.get(getPosition(viewHolder));
                boolean isallTagContain = false;
                boolean isMyTagContain = false;
                if (!CheckUtils.isEmpty(strTag)) {
                    // Clearing the field fires the watcher, which stores an empty entry, so the
                    // next save does nothing until new text is typed.
                    addTag.setText("");
                    for (int i = 0; i < myTags.size(); i++) {
                        ChooseTag.ChooseTaglist myTag = myTags.get(i);
                        String mystr = myTag.getName();
                        if (mystr.equals(strTag)) {
                            isMyTagContain = true;
                            if (i != 0) {
                                myTags.remove(i);
                                // Moves an existing match to the front. Elements before it shift
                                // up one place, so the loop's next index still points at an
                                // unvisited entry.
                                myTags.add(0, myTag);

                            }
                        }
                    }

                    for (int i = 0; i < allTags.size(); i++) {
                        ChooseTag.ChooseTaglist item = allTags.get(i);
                        String allStr = item.getName();
                        if (allStr.equals(strTag)) {
                            isallTagContain = true;
                            // Skipping entries already in myTags avoids adding the same tag twice.
                            if (!isMyTagContain) {
                                item.setCheck(true);
                                myTags.add(0, item);
                            }
                        }
                    }
                    if (!isallTagContain && !isMyTagContain) {
                        ChooseTag.ChooseTaglist mtag = new ChooseTag.ChooseTaglist(strTag);
                        mtag.setCheck(true);
                        allTags.add(0, mtag);
                        // A separate object is made for myTags, so the two lists do not share a
                        // check flag for the new tag.
                        ChooseTag.ChooseTaglist mTag = new ChooseTag.ChooseTaglist(strTag);
                        myTags.add(0, mTag);
                    }
                    // Both adapters are refreshed, because a save can change either list.
                    notifyDataSetChanged();
                    mAllAdapter.notifyDataSetChanged();
                }
            }
        };
        mTagRecycler.setLayoutManager(new FlowLayoutManager());
        mTagRecycler.setAdapter(mAdapter);

        mAllAdapter = new CommonAdapter<ChooseTag.ChooseTaglist>(getActivity(), allTags == null ? new ArrayList<>() : allTags, R.layout.choose_tag_item) {

            @Override
            public void convert(ViewHolder viewHolder, ChooseTag.ChooseTaglist chooseTag) {
                RadioButton rbt = viewHolder.getView(R.id.choose_tag_item_tab);
                rbt.setText(chooseTag.getName());
                rbt.setChecked(chooseTag.isCheck());
                rbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // My-tags entries may be different objects from those in the full list, so
                        // removal matches by name. The break also stops the for-each right after
                        // the remove, which avoids a ConcurrentModificationException.
                        chooseTag.setCheck(!chooseTag.isCheck());
                        if (!chooseTag.isCheck()) {
                            for (ChooseTag.ChooseTaglist myTag : myTags) {
                                if (myTag.getName().equals(chooseTag.getName())) {
                                    myTags.remove(myTag);
                                    break;
                                }
                            }
                        } else {
                            // Checking inserts the same object shown in the full list, so later
                            // toggles change the flag seen by both lists.
                            myTags.add(0, chooseTag);
                        }
                        notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mAllTagRecycler.setLayoutManager(new FlowLayoutManager());
        mAllTagRecycler.setAdapter(mAllAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChooseTimeEvent event) {

    }

    @OnClick({R.id.choose_tag_cancel, R.id.choose_tag_submit, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.choose_tag_cancel:
                dismiss();
                break;
            case R.id.choose_tag_submit:
                // Posts the live myTags list that the adapter also displays, not a copy.
                UserInfoEvent.postHasData(UserInfoEvent.Message.TAG, myTags);
                dismiss();
                break;
        }
    }
}
