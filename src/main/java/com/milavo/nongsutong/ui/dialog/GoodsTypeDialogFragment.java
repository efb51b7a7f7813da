/*
 * A bottom-anchored, full-width dialog that lets the user pick one goods type from a grid of
 * checkboxes built from a string array. Tapping a cell records its position and marks only that
 * item checked. Finish reports the chosen name to the listener if a cell was picked, and both
 * buttons dismiss. The inflated view, its items and the selection are kept in fields and reused on
 * later onCreateView calls, after the view is detached from its old parent.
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

public class GoodsTypeDialogFragment extends android.support.v4.app.DialogFragment implements AdapterView.OnItemClickListener{
    public void setListener(OnGoodsTypeListener listener) {
        this.listener = listener;
    }

    public interface OnGoodsTypeListener{
        void onFinishClick(String name);
    }
    /**
     * Inflated only once. Later onCreateView calls return this same view, so the items and
     * selection persist.
     */
    View rootView;
    @BindView(R.id.recyclerview)
    GridView listView;
    @Nullable
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    private List<GoodsType> goodsTypeList;
    GoodsTypeAdapter mAdapter;

    OnGoodsTypeListener listener;
    /**
     * A value of -1 means nothing has been picked, and Finish then reports nothing.
     */
    int index = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.e("onCreate........");
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.anim_window_bottom_in_bottom_out);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(rootView==null){
            rootView = inflater.inflate(R.layout.dialog_goods_type, container, false);
            ButterKnife.bind(this , rootView);
            goodsTypeList = new ArrayList<>();
            // Each array entry becomes one unchecked item, in array order, and grid positions
            // follow that order.
            for(String name : getResources().getStringArray(R.array.goods_type)){
                goodsTypeList.add(new GoodsType(name));
            }
            mAdapter = new GoodsTypeAdapter();
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);
        }else{
            // Reuse the cached view: detach it from its previous parent first
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup!=null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // Full screen width and bottom gravity make the dialog a sheet along the bottom edge.
        attributes.width = ScreenUtils.getScreenWidth(getContext());
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_finish})
    void OnClickEvent(View v){
        switch (v.getId()){
            case R.id.tv_cancel:

                break;
            case R.id.tv_finish:
                // The listener must be set before Finish is pressed once a cell has been chosen,
                // because it is not checked for null.
                if(index != -1) listener.onFinishClick(mAdapter.getItem(index).name);
                break;
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("onItemCLick.........");
        index = position;
        // Only the tapped item stays checked. With three items and a tap at position 1, the flags
        // become false, true, false. notifyDataSetChanged then redraws the cells.
        for(int i=0;i<mAdapter.getCount();i++){
            if(i == position){
                mAdapter.getItem(i).isChecked = true;
            }else{
                mAdapter.getItem(i).isChecked = false;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * The isChecked flag starts false and is changed only by onItemClick.
     */
    class GoodsType{
        public GoodsType(String name){
            this.name = name;
        }
        public String name;
        public boolean isChecked;
    }
    class GoodsTypeAdapter extends BaseAdapter{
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            lastPosition=position;
                // A recycled cell reuses the ViewHolder stored in its tag, so findViewById runs
                // only when a cell is first inflated.
                if(convertView==null){
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_type_dialog, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.tv_goods_type);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder = (ViewHolder)convertView.getTag();
                }
                viewHolder.checkBox.setText(getItem(position).name);
            // The state is set on every call because a recycled cell still shows the previous
            // item's check state.
            viewHolder.checkBox.setChecked(getItem(position).isChecked);
            LogUtil.e("name:" + getItem(position).name + ",ischecked=" +getItem(position).isChecked);
            return convertView;
        }

        class ViewHolder{
            CheckBox checkBox;
        }

    }
}
