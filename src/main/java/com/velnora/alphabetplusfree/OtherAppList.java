/*
 * Shows a list of other apps filtered by the build's store string resource, and opens the chosen
 * app's store page. onCreate copies matching entries from Globals.appInfo into storeAppInfo, then
 * hands that same list to AppArrayAdapter, so a clicked row position indexes storeAppInfo
 * directly. Each row is drawn from the entry's appName and bmp, and the click handler builds a
 * store link from its appLink.
 */
package com.velnora.alphabetplusfree;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class OtherAppList extends Activity {
	ListView			listView;
	/**
	 * Holds only the entries whose stores value matches the current store; filled once in onCreate
	 * and shared by the adapter and the click listener.
	 */
	ArrayList<Globals.AppInfo>	storeAppInfo;
	Context				context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applist);
		
		context = this;

		Button btn = findViewById(R.id.backBtn);
		btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				OtherAppList.this.finish();
			}
		});

		// Final so the click listener below can read it; any value other than "amazon", "nook" or
		// "google" leaves the list empty.
		final String store = context.getString(R.string.store);

		// Put the applications data to storeAppInfo based on the store.
		storeAppInfo = new ArrayList<Globals.AppInfo>();
		for ( int i = 0; i < Globals.appInfo.size(); i++ ) {
			Globals.AppInfo app = Globals.appInfo.get(i);
			// Each store maps to one letter in stores, so an entry whose stores contains "g" and
			// "n" is shown in google and nook builds but not in amazon ones.
			if ( store.equals("amazon") ) {
				if ( app.stores.contains("a") ) {
					storeAppInfo.add(app);
				}
			}
			else if ( store.equals("nook") ) {
				if ( app.stores.contains("n") ) {
					storeAppInfo.add(app);
				}
			}
			else if ( store.equals("google") ) {
				if ( app.stores.contains("g") ) {
					storeAppInfo.add(app);
				}
			}
		}

		listView = findViewById(R.app.appMenu);
		listView.setOnItemClickListener( new OnItemClickListener() {

			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id) {
				Globals.AppInfo app = storeAppInfo.get(position);

				// Nook and google builds both fall to the market scheme branch.
				if ( store.equals("amazon") ) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + app.appLink)));					
				}
				else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.appLink)));
					}
					catch (ActivityNotFoundException e){
						//play store is not installed 
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+app.appLink)));
						
					}
					
				}
				
			}
		});

		AppArrayAdapter adapter = new AppArrayAdapter( this, storeAppInfo );
		listView.setAdapter( adapter );
	}

	public class AppArrayAdapter extends ArrayAdapter< Globals.AppInfo > {
		
		ArrayList< Globals.AppInfo > objects;
		final Activity context;
		
		public AppArrayAdapter( Activity context,
								ArrayList< Globals.AppInfo > apps ) {
			// No items are passed to the superclass, so getCount below must report objects.size()
			// or the list would show no rows.
			super( context, R.layout.storymenu_list );
			this.objects = apps;
			this.context = context;
			Log.d( "Robin", "Init adapter, size of title is " + apps.size() );
			for ( int i = 0; i < apps.size(); i++ ) {
				Globals.AppInfo ai = objects.get( i );
				Log.d( "Robin", i + " : " + ai.appName );
			}
		}

		@Override
		public View getView( int position, View convertView, ViewGroup parent ) {
			Log.d( "Robin", "Get View == " + position );

			View rowView = convertView;
			// reuse views
			if ( rowView == null ) {
				LayoutInflater inflater = context.getLayoutInflater();
				rowView = inflater.inflate( R.layout.storymenu_list, null );

				// configure view holder
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.text = rowView.findViewById( R.menu.tvTitle );
				viewHolder.image = rowView.findViewById( R.menu.thumb );
				rowView.setTag( viewHolder );
			}

			// fill data
			ViewHolder holder = (ViewHolder) rowView.getTag();
			Globals.AppInfo obj = objects.get( position );
			holder.text.setText( obj.appName );
			holder.text.setTextColor( Color.BLACK );
			holder.image.setImageBitmap( obj.bmp );
			
			return rowView;
		}
		
		@Override
		public int getCount() {
			return objects.size();
		}
		

	}
	
	/**
	 * Caches a row's title and thumbnail views and is stored as that row's tag.
	 */
	public static class ViewHolder {
		public TextView text;
		public ImageView image;
	}
}
