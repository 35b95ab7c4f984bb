/*
 * Feeds a list widget with one row per Objective, using the same list_item_levels layout and
 * ViewHolder caching as the objective list. Unlike that list it ignores status. Every row shows
 * the open objective image on a white background with the objective's name and description.
 */
package com.zaltarix.braingames3x.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.braingames3x.R;
import com.zaltarix.braingames3x.util.CustomFonts;

import hashin.hashapps.braingames.core.Objective;

import java.util.List;

public class ResultObjectivesListAdapter extends BaseAdapter{

	private Context context;
	private List<Objective> objectiveList;
	
	private CustomFonts customFonts;

	private Typeface poorich;
	private Typeface pristina;
	
	public ResultObjectivesListAdapter(Context context,List<Objective> listObjectives){
		this.context=context;
		this.objectiveList=listObjectives;

		customFonts = new CustomFonts(context);

		poorich = customFonts.getPoorich();
		pristina = customFonts.getPristina();
	}
	@Override
	public int getCount() {
		return objectiveList.size();
	}

	@Override
	public Objective getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
		return objectiveList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when none is offered for reuse; its views are looked up once,
		// given their typefaces and cached in the tag.
		if(view == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.list_item_levels, parent, false);
			holder.tv_level_title = (TextView)view.findViewById(R.id.tv_level_title);
			holder.rl_level_content =(RelativeLayout) view.findViewById(R.id.rl_level_content);
			holder.tv_level_desc = (TextView)view.findViewById(R.id.tv_level_desc);
			holder.imv_level = (ImageView)view.findViewById(R.id.imv_level);

			holder.tv_level_title.setTypeface(poorich);
			holder.tv_level_desc.setTypeface(poorich);
			view.setTag(holder);
		}else {
			holder=(ViewHolder)view.getTag();
		}
		// Written on every call, so a reused row shows the open look whatever it held before.
		holder.imv_level.setImageResource(R.drawable.objectives);
		holder.rl_level_content.setBackgroundColor(context.getResources().getColor(R.color.white));

		holder.tv_level_title.setText(getItem(position).getName());
		holder.tv_level_desc.setText(getItem(position).getDescription());
		return view;

	}
	class ViewHolder{
		RelativeLayout rl_level_content;

		TextView tv_level_title;
		TextView tv_level_desc;

		ImageView imv_level;
	}
}
