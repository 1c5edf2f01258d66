package com.ibm.cio.be.daimler.readyTo.general.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.general.network.model.BaseDriverProfile;

import java.util.ArrayList;
import java.util.List;

/*
 * Adapter for the listview that contains a list
 * of profiles (only needed and used on dev/qa builds)
 */
final class DriverProfilesListAdapter extends ArrayAdapter
{
  /**
   * The adapter keeps its own list instead of ArrayAdapter's internal storage, so getCount,
   * getItem and getView are all overridden to read from it.
   */
  private final List<BaseDriverProfile> driverProfiles;

  /*
   * Constructor for the list adapter of the profiles.
   */
  DriverProfilesListAdapter( Context context )
  {
    super( context, android.R.layout.simple_list_item_1 );
    this.driverProfiles = new ArrayList<>();
  }

  /*
   * Function to add profiles to the underlying list of profiles
   * @param profiles profiles to add
   */
  final void addItems( List<BaseDriverProfile> profiles )
  {
    // Appends without checking for duplicates, so passing the same profiles twice shows them
    // twice; the notify call makes the ListView redraw.
    this.driverProfiles.addAll( profiles );
    notifyDataSetChanged();
  }

  @Override
  public final int getCount()
  {
    return this.driverProfiles.size();
  }

  @Override
  public final Object getItem( int position )
  {
    // A position outside 0..getCount()-1 throws IndexOutOfBoundsException.
    return this.driverProfiles.get( position );
  }

  @Override
  public final View getView( int position, View convertView, ViewGroup parent )
  {
    DriverProfileViewHolder driverViewHolder;   //viewholder for a single row

    //no previous row exists
    if ( convertView == null )
    {
      convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.login_user_list_adapter, parent, false );
      driverViewHolder = new DriverProfileViewHolder();
      // The row layout must contain a TextView with id android.R.id.text1, or driverID stays null
      // and setText in getView throws.
      driverViewHolder.driverID = convertView.findViewById( android.R.id.text1 );
      convertView.setTag( driverViewHolder );
    }
    else  //row already exists
    {
      // Recycled rows keep the holder set when they were inflated, so the lookup runs only once
      // per row view.
      driverViewHolder = (DriverProfileViewHolder) convertView.getTag();
    }

    //bind data onto a single row
    driverViewHolder.driverID.setText( this.driverProfiles.get( position ).getName() );

    return convertView;
  }

  /*
   * Viewholder class for a single row
   */
  static class DriverProfileViewHolder
  {
    TextView driverID;

    private DriverProfileViewHolder() {}
  }
}
