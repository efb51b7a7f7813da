/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a grid of single-choice
 * checkbox options. The options come from R.array.cars_length_type unless setData or setDatas
 * filled the list first, and GoodsTypeAdapter renders goodsTypeList directly. A tap in the grid
 * records its position in index and checks only that item. The finish button reports the chosen
 * name through OnCarsLengthTypeListener, and either button then dismisses the dialog. The inflated
 * root view is kept and reused, so the list and the selection survive the dialog being shown
 * again.
 */
package com.milavo.nongsutong.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavo.nongsutong.R;
import com.milavo.nongsutong.util.LogUtil;
import com.talriro.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CarsLengthTypeDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    @Nullable
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.recyclerview)
    GridView listView;
    GoodsTypeAdapter mAdapter;
    View rootView;
    OnCarsLengthTypeListener listener;
    private List<GoodsType> goodsTypeList = new ArrayList<>();
    /**
     * Position of the selected item, or -1 when nothing is selected. Finish reports nothing while
     * it is -1.
     */
    int index = -1;
    public void setListener(OnCarsLengthTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.e("onCreate........");
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);

    }
    /**
     * Runs only on the first inflation. It keeps a list supplied through setData or setDatas and
     * otherwise loads the resource array.
     */
    private void initData() {
        if(!isHasData) {
            goodsTypeList.clear();
            String[] array = getResources().getStringArray(R.array.cars_length_type);
            for (String s : array) {
                GoodsType type = new GoodsType(s);
                goodsTypeList.add(type);
            }
        }
        mAdapter = new GoodsTypeAdapter();
        LogUtil.e("11111");
    }

    /**
     * Once set, this flag is never cleared, so the resource array is not loaded after a caller has
     * supplied options.
     */
    boolean isHasData;
    public void setData(String s) {
        isHasData = true;
        // A choice made in the old options does not carry over to the new ones.
        index = -1;
        goodsTypeList.clear();
        GoodsType type = new GoodsType(s);
        goodsTypeList.add(type);
        // Before the view exists there is no adapter yet. In that case initData builds the adapter
        // over the already changed list.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        LogUtil.e("22222");
    }
    public void setDatas(String[] arrays) {
        isHasData = true;
        index = -1;
        goodsTypeList.clear();
        for (String s : arrays) {
            GoodsType type = new GoodsType(s);
            goodsTypeList.add(type);
        }
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.anim_window_bottom_in_bottom_out);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view is built only once. On later calls it is detached from its old parent, because
        // a View can belong to only one parent when the dialog adds it again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_goods_type, container, false);
            ButterKnife.bind(this, rootView);
            initData();
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);
        }else{
            ViewGroup parent = ((ViewGroup) rootView.getParent());
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params =getDialog().getWindow().getAttributes();
        // Full screen width and bottom gravity are set in onStart, when the dialog window exists
        // and its attributes can be updated.
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(params);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    void OnClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // The listener is called only when an item was picked. It must be set by then,
                // because it is used without a null check.
                if(index != -1){
                    listener.onCarsLengthTypeFinishClick(mAdapter.getItem(index).name);
                }
                break;
        }

        // Both the cancel and the finish button end here.
        dismiss();
    }


    public interface OnCarsLengthTypeListener {
        void onCarsLengthTypeFinishClick(String carLength);
    }

    /**
     * isChecked is the selection state that the adapter copies into each checkbox.
     */
    class GoodsType {
        public String name;
        public boolean isChecked;

        public GoodsType(String name) {
            this.name = name;
        }
    }

    class GoodsTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsTypeList.size();
        }

        @Override
        public GoodsType getItem(int position) {
            return goodsTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        int lastPosition;
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            lastPosition = position;
            ViewHolder viewHolder;
            if(convertView == null){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_type_dialog, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_goods_type);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.checkBox.setText(getItem(position).name);
            // The checked state is set on every call because recycled rows still carry the state
            // of the item they showed before.
            viewHolder.checkBox.setChecked(getItem(position).isChecked);
            return convertView;
        }


        class ViewHolder {
            CheckBox checkBox;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("onItemCLick.........");
        // Example: with four options, tapping position 2 sets index to 2, checks item 2 and
        // unchecks items 0, 1 and 3, then the refresh redraws them.
        index = position;
        for (int j = 0; j < mAdapter.getCount(); j++) {
            mAdapter.getItem(j).isChecked = j == position;
        }
        mAdapter.notifyDataSetChanged();
    }

}
