/*
 * Feeds a list widget with one row per Level, from a list held by reference. Each row is inflated
 * from list_item_levels once. Its child views are cached in a ViewHolder kept as the row's tag,
 * then refilled from the level at that position on every getView call. Status 1 shows the open
 * image on white with no description, and status 0 shows the locked image on gray with the unlock
 * price. update swaps the list and asks the widget to redraw.
 */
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

public class LevelListAdapter extends BaseAdapter{

	private Context context;
	private List<Level> levelList;

	private CustomFonts customFonts;

	private Typeface poorich;
	private Typeface pristina;
	
	public LevelListAdapter(Context context,List<Level> listLevels){
		this.context=context;
		this.levelList=listLevels;

		customFonts = new CustomFonts(context);

		poorich = customFonts.getPoorich();
		pristina = customFonts.getPristina();
	}
	@Override
	public int getCount() {
		// Count comes from whichever list the constructor or the latest update supplied.
		return levelList.size();
	}

	@Override
	public Level getItem(int position) {
		return levelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Replaces the held list without copying it and calls notifyDataSetChanged, so the widget asks
	 * again for the count and the rows.
	 */
	public void update(List<Level> listLevels){
		this.levelList=listLevels;

		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A null view means there is no row to reuse. Inflating with attachToRoot false leaves
		// adding the row to the parent, and typefaces are set here once because reused rows keep
		// them.
		if(view == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.list_item_levels, parent, false);
			holder.rootLayout =(FrameLayout) view.findViewById(R.id.rootLayout);
			holder.rl_level_content =(RelativeLayout) view.findViewById(R.id.rl_level_content);
			holder.tv_level_title = (TextView)view.findViewById(R.id.tv_level_title);
			holder.tv_level_desc = (TextView)view.findViewById(R.id.tv_level_desc);
			holder.imv_level = (ImageView)view.findViewById(R.id.imv_level);
			holder.tv_level_title.setTypeface(poorich);
			holder.tv_level_desc.setTypeface(poorich);
			view.setTag(holder);
		}else {
			holder=(ViewHolder)view.getTag();
		}
		holder.tv_level_title.setText(getItem(position).getName());
		if(getItem(position).getStatus()==1){
			holder.imv_level.setImageResource(R.drawable.levels);
			holder.rl_level_content.setBackgroundColor(context.getResources().getColor(R.color.white));
			// Cleared because a reused row may still show a locked level's price.
			holder.tv_level_desc.setText("");
		}else if(getItem(position).getStatus()==0){
			holder.imv_level.setImageResource(R.drawable.levels_locked);
			holder.rl_level_content.setBackgroundColor(context.getResources().getColor(R.color.gray));
			// For a price of 50 this reads "Unlock By : 50 Coins".
			holder.tv_level_desc.setText("Unlock By : "+String.valueOf(getItem(position).getPrice())+" Coins");
		}
		return view;

	}
	class ViewHolder{
		FrameLayout rootLayout;

		RelativeLayout rl_level_content;
		TextView tv_level_title;
		TextView tv_level_desc;

		ImageView imv_level;

	}
}
