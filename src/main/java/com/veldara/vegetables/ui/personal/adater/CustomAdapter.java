/*
 * Backs a list with one row per ScopeBean from the given list, each row showing size, repertory
 * and price in three ExtendedEditText fields. Rows are inflated once and then reused through a
 * ViewHolder kept in the view's tag, and every call reads the stored list directly.
 */
package com.veldara.vegetables.ui.personal.adater;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veldara.vegetables.R;
import com.veldara.vegetables.modelbean.ChanPin;
import com.veldara.vegetables.tools.ExtendedEditText;

import java.util.List;

/**
 * 自定义布局和数据的Adapter
 */
public class CustomAdapter extends BaseAdapter {

    private Context context;
    private List<ChanPin.ScopeBean> scopeList;


    TextWatcher textwatcher=null;
    private boolean flag=false;

    /**
     * Stores the list reference itself, so changes made to it appear once the adapter is notified.
     */
    public CustomAdapter(Context context, List<ChanPin.ScopeBean> scopeList) {
        this.context = context;
        this.scopeList = scopeList;
    }


    //返回要加载的子项个数
    @Override
    public int getCount() {
        return scopeList.size();
    }

    @Override
    public Object getItem(int position) {
        return scopeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when earlier items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a fresh row looks up its three fields; a recycled row gets them back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.scope_item, parent, false);
            holder = new ViewHolder();

            holder.guige = convertView.findViewById(R.id.guige);
            holder.kucun = convertView.findViewById(R.id.kucun);
            holder.jiage = convertView.findViewById(R.id.jiage);

            convertView.setTag(holder);            //保存ViewHolder
        } else {
            //通过tag找到缓存的ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }

        // Each field is written only when its value is present: price and size must be non-empty
        // and repertory above zero, so 12 shows as "12" while 0 writes nothing.
        if(!TextUtils.isEmpty(scopeList.get(position).getPrice())){
            holder.jiage.setText(scopeList.get(position).getPrice());
        }

        if(!TextUtils.isEmpty(scopeList.get(position).getSize())){
            holder.guige.setText(scopeList.get(position).getSize());
        }
        if(scopeList.get(position).getRepertory()>0){
            holder.kucun.setText(scopeList.get(position).getRepertory()+"");
        }

        return convertView;
    }

    static class ViewHolder {
        ExtendedEditText guige,kucun,jiage;
    }
}
