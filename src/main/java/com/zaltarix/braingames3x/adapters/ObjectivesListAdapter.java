/*
 * Feeds a list widget with one row per Objective, reusing the level row layout list_item_levels.
 * Rows are inflated once and their child views cached in a ViewHolder kept as the tag. Each
 * getView call then sets the title and description from the objective at that position. Status 1
 * picks the open objective image on white and status 0 the locked one on gray, while the text is
 * set the same way in both cases.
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

public class ObjectivesListAdapter extends BaseAdapter{

	private Context context;
	private List<Objective> objectiveList;
	
	private CustomFonts customFonts;

	private Typeface poorich;
	private Typeface pristina;
	
	public ObjectivesListAdapter(Context context,List<Objective> listObjectives){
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
		return objectiveList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if(view == null) {
			holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with attachToRoot false so the list adds the row itself; unlike the level
			// rows, the layout's root frame is not looked up here.
			view = inflater.inflate(R.layout.list_item_levels, parent, false);

			holder.tv_level_title = (TextView)view.findViewById(R.id.tv_level_title);
			holder.rl_level_content =(RelativeLayout) view.findViewById(R.id.rl_level_content);
			holder.tv_level_desc = (TextView)view.findViewById(R.id.tv_level_desc);
			holder.imv_level = (ImageView)view.findViewById(R.id.imv_level);

			// Typefaces are set only on creation, since a reused row keeps them.
			holder.tv_level_title.setTypeface(poorich);
			holder.tv_level_desc.setTypeface(poorich);
			
			view.setTag(holder);
		}else {
			holder=(ViewHolder)view.getTag();
		}
		// Status values other than 1 and 0 leave the image and background as the reused row last
		// had them.
		if(getItem(position).getStatus()==1){
			holder.imv_level.setImageResource(R.drawable.objectives);
			holder.rl_level_content.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else if(getItem(position).getStatus()==0){
			holder.imv_level.setImageResource(R.drawable.objectives_locked);
			holder.rl_level_content.setBackgroundColor(context.getResources().getColor(R.color.gray));
		}
		holder.tv_level_title.setText(getItem(position).getName());
		// Title and description are always written, so no text carries over from a reused row.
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
