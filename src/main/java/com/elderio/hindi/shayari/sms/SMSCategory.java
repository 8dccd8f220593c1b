/*
 * Builds the category screen: reads all categories from the database in one call, adds a row per
 * category and, on tap, starts MessageList for that category. The CategoryBean holds parallel
 * lists of ids and names that are read at the same index, so both must have the same length and
 * matching order. Each row's view id is set to its index so the single click handler can look up
 * both the name and the id of the tapped category.
 */
package com.elderio.hindi.shayari.sms;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elderio.hindi.shayari.sms.bean.CategoryBean;
import com.elderio.hindi.shayari.sms.database.QBankDBAdapter;

public class SMSCategory extends Advertise 
{
	private CommonFun cFun;
	private QBankDBAdapter mDbHelper;
	private LinearLayout linCategory;
	private CategoryBean categorySMS;
	private LayoutInflater inflater;	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_category);
		
		cFun = new CommonFun(SMSCategory.this);
		if(cFun.isOnline()){
			ShowAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");	
			ShowAdmobBanner("ca-app-pub-0000000000000000/2222222222");
		}

		linCategory = (LinearLayout)findViewById(R.id.linCategory);		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Starts from an empty container so only the rows built below are shown.
		linCategory.removeAllViews();
		
		mDbHelper = new QBankDBAdapter(SMSCategory.this);
		mDbHelper.open();
		categorySMS = mDbHelper.getCatagory();			
		mDbHelper.close();
		
		// Loops over the id list and reads the name list at the same index i.
		for(int i = 0 ; i < categorySMS.getShayarId().size() ; i++)
		{
			View customView = inflater.inflate(R.layout.sms_cat_item, null);
			TextView txtCatSMS =(TextView)customView.findViewById(R.id.txtCatSMS);
			txtCatSMS.setText(categorySMS.getShayarName().get(i).trim());
			
			RelativeLayout relCat = (RelativeLayout) customView.findViewById(R.id.relCatItem);
			relCat.setId(i);
			relCat.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(SMSCategory.this,MessageList.class);
					intent.putExtra("MessageType", categorySMS.getShayarName().get(v.getId()));
					// The id goes in as a String because MessageList reads it with getStringExtra.
					intent.putExtra("MessageId",""+categorySMS.getShayarId().get(v.getId()));
					startActivity(intent);
				}
			});

			linCategory.addView(customView);
		}
		
		ImageButton btnPlayStore = (ImageButton)findViewById(R.id.playStore);
		btnPlayStore.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        try {
		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example%20Developer")));
		        } catch (ActivityNotFoundException anfe) {
		            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/developer?id=Example%20Developer")));
		        }
		    }
		});
	}
	
	
	
}
