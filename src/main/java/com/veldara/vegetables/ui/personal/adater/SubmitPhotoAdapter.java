package com.veldara.vegetables.ui.personal.adater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.veldara.vegetables.R;

import java.util.List;

public class SubmitPhotoAdapter extends BaseAdapter {

    private Context mContext;
    private List<Bitmap> mList;
    private LayoutInflater inflater;

    /**
     * The inflater is made once here and reused for every row.
     */
    public SubmitPhotoAdapter(Context mContext, List<Bitmap> mList) {

        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count is never 0. A null or empty list gives 1, so only the add tile shows. One or
        // two bitmaps are followed by the add tile; three bitmaps give 3 rows and no add tile.
        int count = mList == null ? 1 : mList.size() + 1;
        return count > 3 ? mList.size() : count;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new SubmitPhotoAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.item_photo, parent,false);
            holder.photo = convertView.findViewById(R.id.suolvtu);
            holder.jiahao = convertView.findViewById(R.id.jiahao);
            convertView.setTag(holder);
        } else {
            holder = (SubmitPhotoAdapter.ViewHolder) convertView.getTag();
        }

        // Positions inside the list show the photo and hide the plus icon. The extra position
        // after fewer than three photos shows only the plus icon.
        if(mList != null && position < mList.size()) {
            holder.jiahao.setVisibility(View.GONE);
            Bitmap bitmap = mList.get(position);
            holder.photo.setVisibility(View.VISIBLE);
            holder.photo.setImageBitmap(bitmap);
            // The bitmap is set directly and then loaded again through Glide into the same view.
            Glide.with(mContext).load(bitmap).into(holder.photo);
        } else {
            holder.photo.setVisibility(View.GONE);
            holder.jiahao.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the thumbnail and plus icon views of one tile.
     */
    static class ViewHolder {
        ImageView photo, jiahao;

    }
}
