/*
 * Lists RTO offices with two kinds of row: state headers and office rows that show the office
 * code. Rows are appended in order through addHeader and addItem, and headerPositions records each
 * header's index so getItemViewType can tell the two kinds apart. Clicking an office row opens
 * showDialog. The dialog's buttons and website link pass the entry to ShareClickListener,
 * DismissClickListener and WebsiteClickListener, which call share or use the adapter's activity.
 */
package com.alvivex.rtoindia.rtooffice;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rto.data.model.OfficeEntry;

import com.parivahan.ownerinfo.R;

import java.util.ArrayList;
import java.util.TreeSet;

public class OfficeAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Package-visible so OfficeItemClickListener can read entries by position directly.
     */
    ArrayList<OfficeEntry> items = new ArrayList<>();
    /**
     * Indexes in items of the header rows. They stay correct only while items is appended to and
     * never reordered or shortened.
     */
    private TreeSet<Integer> headerPositions = new TreeSet<>();
    private LayoutInflater inflater;

    public static class OfficeViewHolder {
        public TextView title;
    }

    public OfficeAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds a plain-text summary of the office plus a Play Store link made from this app's
     * package name, then opens a chooser. Any exception thrown while building or starting the
     * intent is swallowed.
     */
    public void share(OfficeEntry item) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name));
            String shareBody = "State - " + item.getState() + "\nDistrict - " + item.getDistrict() + "\nCode - " + item.getCode() + "\nRTO Office Address - " + item.getAddress() + "\nContact Number - " + item.getPhone() + "\nOfficial Website - " + item.getWebsite();
            shareBody = (((shareBody + "\n") + "\nTo Get details of any vehicle or any RTO please download - " + this.activity.getString(R.string.app_name) + "\n\n") + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());

            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            this.activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    public void addItem(OfficeEntry item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void addHeader(OfficeEntry item) {
        this.items.add(item);
        // The new header's index is size minus one: with 3 items already present, the header lands
        // at index 3 and 3 is recorded.
        this.headerPositions.add(this.items.size() - 1);
        notifyDataSetChanged();
    }

    public void showDialog(OfficeEntry item) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.custom_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(v);
        LinearLayout phoneLayout = v.findViewById(R.id.phone_layout);
        LinearLayout websitesLayout = v.findViewById(R.id.websites);
        TextView addressTextView = v.findViewById(R.id.addrress);
        TextView phoneTextView = v.findViewById(R.id.ph_number);
        TextView stateNameTextView = v.findViewById(R.id.state_name);
        TextView stateCodeTextView = v.findViewById(R.id.state_code);
        phoneTextView.setText(item.getPhone());
        // Only the phone value "NIL", in any case, hides the phone row; an empty phone value still
        // shows it.
        if (item.getPhone().equalsIgnoreCase("NIL")) {
            phoneLayout.setVisibility(View.GONE);
        }
        addressTextView.setText(item.getAddress());
        stateCodeTextView.setText(item.getCode());
        stateNameTextView.setText(item.getState());

        websitesLayout.setOnClickListener(new WebsiteClickListener(this, item));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Share", new ShareClickListener(this, item));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Dismiss", new DismissClickListener(this));
        dialog.show();
    }

    public int getCount() {
        return this.items.size();
    }

    public OfficeEntry getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Two view types, matching the values 0 and 1 returned by getItemViewType, so ListView
     * recycles header rows and office rows separately.
     */
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {
        return this.headerPositions.contains(position) ? 1 : 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        OfficeViewHolder holder;
        // Because recycling is per type, a reused convertView already carries a holder whose title
        // comes from the matching layout.
        if (convertView == null) {
            holder = new OfficeViewHolder();
            switch (type) {
                // Type 0 shows the office code in row_item; type 1 shows the state name in
                // header_item.
                case 0:
                    convertView = this.inflater.inflate(R.layout.row_item, null);
                    holder.title = convertView.findViewById(R.id.state_code);
                    break;
                case 1:
                    convertView = this.inflater.inflate(R.layout.header_item, null);
                    holder.title = convertView.findViewById(R.id.state_name);
                    break;
            }
            convertView.setTag(holder);
        }
        holder = (OfficeViewHolder) convertView.getTag();
        if (type == 0) {
            holder.title.setText(this.items.get(position).getCode());
        } else if (type == 1) {
            holder.title.setText(this.items.get(position).getState());
        }
        // Header rows get a click listener too; OfficeItemClickListener ignores them because
        // headers have an empty code.
        convertView.setOnClickListener(new OfficeItemClickListener(this, position));
        return convertView;
    }

}
