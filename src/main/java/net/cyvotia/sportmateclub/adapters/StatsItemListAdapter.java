/*
 * Fills scoring-statistics rows from an array of StatsScoringVO, inflating each row once and
 * reusing it through a StatsRowHolder. Each bind sets the row background and name, and optionally
 * a position column. It then places each value into one column chosen by the value's minute key.
 */
package net.cyvotia.sportmateclub.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.utils.RowDrawable;
import net.cyvotia.sportmateclub.vo.stats.ScoringStatVO;
import net.cyvotia.sportmateclub.vo.stats.StatsScoringVO;

import unnamed.StatsRowHolder;

/**
 * Class is used to link a List View of StatsItems to the row layout/views.
 *
 */
public class StatsItemListAdapter extends ArrayAdapter {

  /**
   * getCount, getItemId and getView read this array and not the list passed to the super
   * constructor.
   */
  public StatsScoringVO[] data;
  /**
   * When true, each row shows its pos text; when false, that column is hidden.
   */
  public boolean hasPos = false;

  /**
   * @param context
   * @param dataList
   */
  public StatsItemListAdapter(Context context, int layoutFilter, StatsScoringVO[] dataList) {
    super(context, layoutFilter, dataList);
    this.data = dataList;
  }
  

  /**
   * Set the new data.
   * @param data
   */
  public void setData(StatsScoringVO[] data){
    // Only this field is replaced, so the ArrayAdapter's own copy keeps the old array; the list
    // must be told the data changed before it redraws.
    this.data = data;
    
  }

  @Override
  public int getCount() {
    return data.length;
  }

  @Override
  public long getItemId(int position) {
    // The item id comes from the row's valueId, not its position.
    return data[position].valueId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    StatsRowHolder holder = null;
    if (convertView == null) {
      LayoutInflater inflater =
          (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.statsscoringlistitem, parent, false);

      holder = new StatsRowHolder();
      holder.posView = (TextView) convertView.findViewById(R.id.pos);
      holder.nameView = (TextView) convertView.findViewById(R.id.team_name);
      holder.allView = (TextView) convertView.findViewById(R.id.all);
      holder.value90View = (TextView) convertView.findViewById(R.id.eighty);
      holder.value75View = (TextView) convertView.findViewById(R.id.sixty);
      holder.value60View = (TextView) convertView.findViewById(R.id.forty);
      holder.value45View = (TextView) convertView.findViewById(R.id.twenty);
      holder.value30View = (TextView) convertView.findViewById(R.id.first_thirty);
      holder.value15View = (TextView) convertView.findViewById(R.id.before_half_time);
      convertView.setTag(holder);
    }

    else {
      holder = (StatsRowHolder) convertView.getTag();
    }


    if (position <= data.length) {
      StatsScoringVO row = data[position];

      // A null row leaves a recycled view showing whatever it showed before.
      if (row != null) {
        Resources res = getContext().getResources();

        convertView.findViewById(R.id.tableListItem).setBackgroundDrawable(
            res.getDrawable(RowDrawable.getListRowSquare(position, getCount())));

        if (hasPos) {
          holder.posView.setVisibility(View.VISIBLE);
          holder.posView.setText(row.pos);
        } else {
          holder.posView.setVisibility(View.GONE);
        }
        holder.nameView.setText(row.name);
        
        // Keys 15, 30, 45, 60, 75 and 90 fill the matching time columns, and key 100 fills the all
        // column. Any other key is skipped, and a column with no matching key keeps the text from
        // the row's previous use.
        for (ScoringStatVO valueObject : row.values) {
          switch (valueObject.key) {
            case (15):
              holder.value15View.setText(valueObject.value);
              break;
            case (30):
              holder.value30View.setText(valueObject.value);
              break;
            case (45):
              holder.value45View.setText(valueObject.value);
              break;
            case (60):
              holder.value60View.setText(valueObject.value);
              break;
            case (75):
              holder.value75View.setText(valueObject.value);
              break;
            case (90):
              holder.value90View.setText(valueObject.value);
              break;
            case (100):
              holder.allView.setText(valueObject.value);
              break;
            default:
              break;
          }
        }


      }
    }

    return convertView;

  }

}
