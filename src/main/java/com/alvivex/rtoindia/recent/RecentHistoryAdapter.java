/*
 * Turns each saved history row, a list of strings in HistoryDatabase column order, into a list
 * item with an image, a name and a summary line. The adapter holds the list passed in.
 * RecentDeleteListener and RecentItemClickListener reach that list, the Activity, the database
 * helper and the analytics instance directly through its fields. Each getView call attaches new
 * listeners bound to the row's position.
 */
package com.alvivex.rtoindia.recent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rto.data.ImageLoader;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parivahan.ownerinfo.R;

import java.util.ArrayList;

public class RecentHistoryAdapter extends BaseAdapter {
    Activity activity;
    ImageLoader imageLoader;
    ArrayList<ArrayList<String>> items;
    private LayoutInflater inflater;
    HistoryDatabase historyDb;
    FirebaseAnalytics analytics;

    public RecentHistoryAdapter(Activity activity, ArrayList<ArrayList<String>> list) {
        this.items = list;
        this.imageLoader = new ImageLoader(activity);
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.historyDb = new HistoryDatabase(activity);
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position; rows are reached
        // through items by index instead.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view reuses the ViewHolder stored in its tag, so findViewById runs only once
        // for each inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.recent_row, parent, false);
            holder.title = convertView.findViewById(R.id.name);
            holder.carImage = convertView.findViewById(R.id.car_img);
            holder.deleteButton = convertView.findViewById(R.id.delete);

            holder.extraDetails = convertView.findViewById(R.id.extra_details);

            holder.deleteIcon = convertView.findViewById(R.id.del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are replaced on every bind, so a recycled view acts on its current position
        // and not on the position it was first built for.
        holder.deleteButton.setOnClickListener(new RecentDeleteListener(this, position));
        // The delete icon is set only above API 20 (KITKAT_WATCH); on older versions the image
        // from the layout stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            holder.deleteIcon.setImageResource(R.drawable.ic_delete);
        }
        // Index 16 is b_img. A row of 17 or fewer values, or one with null there, shows the logo.
        // Otherwise the trimmed value with "big" in front goes to ImageLoader, with sedancar as
        // the fallback. For example, " 123 " loads "big123".
        if (this.items.get(position).size() <= 17 || this.items.get(position).get(16) == null) {
            holder.carImage.setImageResource(R.drawable.logo);
        } else {
            this.imageLoader.loadImage("big" + this.items.get(position).get(16).trim(), holder.carImage, false, R.drawable.sedancar);
        }
        // Index 5 is regname; the summary joins regno, type and fuel_type with commas.
        holder.title.setText(this.items.get(position).get(5));
        holder.extraDetails.setText(this.items.get(position).get(1) + ", " + this.items.get(position).get(6) + ", " + this.items.get(position).get(7));
        convertView.setOnClickListener(new RecentItemClickListener(this, position));
        return convertView;
    }

    /**
     * Caches a row's child views so they are not looked up again on every bind.
     */
    private class ViewHolder {
        ImageView carImage;
        ImageView deleteIcon;
        LinearLayout deleteButton;
        protected TextView extraDetails;
        protected TextView title;

        private ViewHolder() {
        }
    }
}
