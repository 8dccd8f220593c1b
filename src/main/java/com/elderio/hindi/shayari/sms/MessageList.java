/*
 * Lists every message of one category and opens MessageDisplay at the tapped one. The category key
 * arrives as the MessageId string extra and its title as MessageType; the database adapter is
 * opened, queried with getMessage and closed before any rows are built. One row is inflated per
 * message, and each row's view id is set to its list index so the shared click handler can recover
 * the position with getId and pass it, with the whole list and the title, to MessageDisplay.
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

import com.elderio.hindi.shayari.sms.database.QBankDBAdapter;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MessageList extends Advertise
{
	private CommonFun cFun;
	private QBankDBAdapter mDbHelper;
	private LinearLayout linMsgList;
	private ArrayList<String> ShayariList;
	private LayoutInflater inflater;
	InterstitialAd interstitial;
	private String msgType="";
	 
	@Override		
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		
		cFun = new CommonFun(MessageList.this);
		if(cFun.isOnline())
		{
			ShowAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");
			ShowAdmobBanner("ca-app-pub-0000000000000000/2222222222");
		}		
				
		msgType = getIntent().getStringExtra("MessageType");		
		linMsgList = (LinearLayout)findViewById(R.id.linMsgList);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		TextView txtMsgType = (TextView)findViewById(R.id.txtMsgType);		
		txtMsgType.setText(msgType);
		String categoryId = getIntent().getStringExtra("MessageId");
		mDbHelper = new QBankDBAdapter(this);
		mDbHelper.open();
		ShayariList = mDbHelper.getMessage(categoryId);			
		mDbHelper.close();
		
		
		for(int i =0 ; i < ShayariList.size() ; i++)
		{
			View customView = inflater.inflate(R.layout.msg_cat_item, null);
			TextView txtMsg =(TextView)customView.findViewById(R.id.txtMsgItem);
			txtMsg.setText(ShayariList.get(i));
			
			RelativeLayout relCatItem = (RelativeLayout) customView.findViewById(R.id.relCatItem);
			// The id is the message's index, reused as MsgId by the click handler, and not a
			// resource id.
			relCatItem.setId(i);
			relCatItem.setOnClickListener(new View.OnClickListener() 
			{				
				@Override
				public void onClick(View v) 
				{
					Intent intent = new Intent(MessageList.this,MessageDisplay.class);
					intent.putExtra("MsgType", msgType);
					intent.putStringArrayListExtra("Messages",ShayariList);
					intent.putExtra("MsgId", v.getId());
					startActivity(intent);
				}
			});
			linMsgList.addView(customView);
		}
		
		ImageButton btnPlayStore = (ImageButton)findViewById(R.id.playStore);
		btnPlayStore.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        try {
		            // Opens the developer page in the Play Store app; if no app handles the market
		            // URI, ActivityNotFoundException leads to the web address instead.
		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example%20Developer")));
		        } catch (ActivityNotFoundException anfe) {
		            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/developer?id=Example%20Developer")));
		        }
		    }
		});
	}
}
