package com.zaltarix.braingames3x.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Level;

import java.util.List;

/**
 * Same row binding as LevelListAdapter but without update(). The list passed to the constructor is
 * kept by reference and stays the adapter's only data source.
 */
public class LevelListAdapter1 extends BaseAdapter {

    private Context context;
    private CustomFonts customFonts;
    private List<Level> levelList;
    private Typeface poorich;
    private Typeface pristina;

    public LevelListAdapter1(Context context, List<Level> listLevels) {
        this.context = context;
        this.levelList = listLevels;
        this.customFonts = new CustomFonts(this.context);
        this.poorich = this.customFonts.getPoorich();
        this.pristina = this.customFonts.getPristina();
    }

    public int getCount() {
        return this.levelList.size();
    }

    public Level getItem(int position) {
        return this.levelList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated once, and its child views are cached in a holder stored as the tag
        // so reused rows skip the lookups. Typefaces survive reuse, so they are set only here.
        if (view == null) {
            holder = new ViewHolder();
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with
            // attach set to false uses parent's layout params and leaves adding the row to the
            // list view.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.list_item_levels, parent, false);
            holder.rootLayout = (FrameLayout) view.findViewById(R.id.rootLayout);
            holder.rl_level_content = (RelativeLayout) view.findViewById(R.id.rl_level_content);
            holder.tv_level_title = (TextView) view.findViewById(R.id.tv_level_title);
            holder.tv_level_desc = (TextView) view.findViewById(R.id.tv_level_desc);
            holder.imv_level = (ImageView) view.findViewById(R.id.imv_level);
            holder.tv_level_title.setTypeface(this.poorich);
            holder.tv_level_desc.setTypeface(this.poorich);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_level_title.setText(getItem(position).getName());
        // All bound fields are rewritten on each call because the view may be a recycled row.
        // Status 1 clears the description so a price left by a previous locked row is not shown.
        if (getItem(position).getStatus() == 1) {
            holder.imv_level.setImageResource(R.drawable.levels);
            holder.rl_level_content.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            holder.tv_level_desc.setText("");
        } else if (getItem(position).getStatus() == 0) {
            holder.imv_level.setImageResource(R.drawable.levels_locked);
            holder.rl_level_content.setBackgroundColor(this.context.getResources().getColor(R.color.gray));
            // For example, a price of 120 shows "Unlock By : 120 Coins".
            holder.tv_level_desc.setText("Unlock By : " + String.valueOf(getItem(position).getPrice()) + " Coins");
        }
        return view;
    }

    class ViewHolder {
        ImageView imv_level;
        RelativeLayout rl_level_content;
        FrameLayout rootLayout;

        TextView tv_level_desc;
        TextView tv_level_title;
    }
}
