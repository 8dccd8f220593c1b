/*
 * Shows one message at a time from a list handed over in the launching intent, starting at the
 * index passed with it, and lets the user step forward or back, jump to a random entry, copy or
 * share the text. Each navigation path, a button in onClick or a horizontal swipe in onTouch,
 * first updates MsgId, TextMessage and the counter label, then calls a show method that sets the
 * slide animations before flip reads TextMessage. flip alternates between two layouts, tracked by
 * isFirstVisible. Ads are requested only when a network is reported.
 */
package com.elderio.hindi.shayari.sms;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Random;

public class MessageDisplay extends Advertise implements View.OnClickListener,View.OnTouchListener
{
	private TextView txtMessage;
	private ViewFlipper mainFlipper;
	/**
	 * Index of the shown message in Messages; it stays within 0..size-1 because forward and back
	 * only move it inside those bounds and randInt draws from that same range.
	 */
	private int MsgId=0;
	/**
	 * Text of the shown message; flip and the copy button read it, so each navigation step assigns
	 * it before calling them.
	 */
	private String TextMessage="";	
	private TextView txtMsgCount;
	private CommonFun cFun;
	private ArrayList<String> Messages;	
	private LinearLayout linSwipe;
	private LinearLayout secondLayout;
	private LinearLayout firstLayout;
	/**
	 * True while firstLayout is taken as the visible one; flip toggles it on every call so the two
	 * layouts take turns receiving new text.
	 */
	private boolean isFirstVisible = true;
	
	
	@Override		
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_display);
		
		cFun = new CommonFun(MessageDisplay.this);
		if(cFun.isOnline())
		{
			// Ads are requested only when CommonFun reports a connected or connecting network; the
			// interstitial shows itself as soon as it has loaded.
			ShowAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");
			ShowAdmobBanner("ca-app-pub-0000000000000000/2222222222");
		}
		
		TextView txtMsgType = (TextView)findViewById(R.id.txtMsgType);		
		txtMsgType.setText(getIntent().getStringExtra("MsgType"));
		// MessageList puts the whole list and the tapped row's index; a missing MsgId extra falls
		// back to 0.
		Messages = getIntent().getStringArrayListExtra("Messages");
		MsgId = getIntent().getIntExtra("MsgId", 0);	
		
		mainFlipper = (ViewFlipper) this.findViewById(R.id.flipper);
		mainFlipper.setOnTouchListener(this);
		
		firstLayout = (LinearLayout) this.findViewById(R.id.layout1);
		firstLayout.setOnTouchListener(this);

		secondLayout = (LinearLayout) this.findViewById(R.id.layout2);
		secondLayout.setOnTouchListener(this);
		
		linSwipe = (LinearLayout) this.findViewById(R.id.linSwipe);
		linSwipe.setOnTouchListener(this);
		
		final ScrollView scroll = (ScrollView) this.findViewById(R.id.scroll);
		scroll.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View view, MotionEvent event) {
		    	// Stops parent views from intercepting the gesture so the text can scroll
		    	// vertically; returning false still lets the ScrollView handle the event itself.
		    	scroll.getParent().requestDisallowInterceptTouchEvent(true);
		        return false;
		    }
		});
		
		// The list must hold an entry at MsgId, otherwise get throws IndexOutOfBoundsException.
		TextMessage=Messages.get(MsgId);
		flip(TextMessage);
		
        txtMsgCount = (TextView)findViewById(R.id.txtMsgCount);
        // Shows a 1-based position, e.g. MsgId 0 in a list of 12 gives "1/12".
        txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());        
        
        Button btnForward = (Button)findViewById(R.id.btnForward);
		btnForward.setOnClickListener(this);
		
		Button btnPrev = (Button)findViewById(R.id.btnPrev);
		btnPrev.setOnClickListener(this);
		
		Button btnSend = (Button)findViewById(R.id.btnSend);
		btnSend.setOnClickListener(this);
		
		Button btnRandom = (Button)findViewById(R.id.btnRandom);
		btnRandom.setOnClickListener(this);
		
		Button btnCopy = (Button)findViewById(R.id.btnCopy);
		btnCopy.setOnClickListener(this);
		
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

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{	
			case R.id.btnRandom:
			{	
				// Any index from 0 to size-1 can come up, including the current one, in which case
				// the same text is flipped in again.
				MsgId = randInt(0, Messages.size()-1);
				TextMessage=Messages.get(MsgId).trim();
				flip(TextMessage);
				txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());	
				break;
			}
			case R.id.btnCopy:
			{	
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
				// Copies TextMessage, the text currently shown, as plain text; the toast and the
				// dialog then confirm it.
				ClipData clip = ClipData.newPlainText("label", TextMessage);
				clipboard.setPrimaryClip(clip);
				
				runOnUiThread(new Runnable() 
				{
					@Override
					public void run() {
						Toast.makeText(MessageDisplay.this, "This text has been copied to clipboard. ", Toast.LENGTH_SHORT).show();
					}
				}); 
				
				ShowDialog();
				break;	
			}
			case R.id.btnPrev:
			{				
				// Stops at the first message, so pressing back at index 0 does nothing.
				if(MsgId>0)
				{					
					MsgId--;
					txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());
					TextMessage=Messages.get(MsgId).trim();
					// Going back pairs with showNext and its slide_in_left and slide_out_right
					// animations; onLeftToRightSwipe does the same.
					showNext();
					
				}
				break;
			}			
				
			case R.id.btnSend:
			{	
				if(cFun.isOnline())
				{
					// Sharing also requests a fresh interstitial when online, before the share
					// chooser opens.
					ShowAdmobInterstitial("ca-app-pub-0000000000000000/1111111111");
				}
				
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);      
				// Reads the message at MsgId from the list and trims it, giving the same text that
				// navigation stores in TextMessage.
				intent.putExtra(Intent.EXTRA_TEXT, Messages.get(MsgId).trim());
				startActivity(Intent.createChooser(intent, "Share with your friends!"));
				break;			
			}	
			case R.id.btnForward:
			{				
				// Stops at the last message; with 12 messages MsgId never goes past 11.
				if(MsgId< Messages.size()-1)
				{					
					MsgId++;
					txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());
					TextMessage=Messages.get(MsgId).trim();
					showPrevious();
				}
				break;
			}				
			default:
				break;
		}
	}
	
	public static int randInt(int min, int max) 
	{
	    
	    Random rand = new Random();
	    // nextInt(n) returns 0..n-1, so adding min gives min..max inclusive; e.g. min 0, max 11
	    // gives 12 possible values. An empty list makes the bound 0, which Random.nextInt rejects
	    // with IllegalArgumentException.
	    return rand.nextInt((max - min) + 1) + min;
	}
	
	private void showNext() 
	{
        mainFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_in_left));
        mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_out_right));
        // The animations must be set before flip, because flip starts the flipper's transition.
        flip(TextMessage);
        
    }
	
	private void showPrevious() 
	{
        mainFlipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_in_right));
        mainFlipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_out_left));
        flip(TextMessage);       
        
    }
	
	/**
	 * The flipper always advances with showNext, so the direction the user sees comes only from
	 * the animations set beforehand.
	 */
	private void flip(String message) 
    {

		if (isFirstVisible) 
		{
			isFirstVisible = false;
			// Clears the old TextView first so each layout holds exactly one message.
			secondLayout.removeAllViews();
			secondLayout.addView(getTextView(message));
		} 
		else 
		{
			isFirstVisible = true;
			firstLayout.removeAllViews();			
			firstLayout.addView(getTextView(message));
		}
		mainFlipper.showNext();		
    }
    
    private TextView getTextView(String txt) 
    {
    	// A new TextView is made on each flip and also listens for touches, so swipes that start
    	// on the text reach onTouch.
    	txtMessage = new TextView(this);
    	txtMessage.setOnTouchListener(this);
    	
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        txtMessage.setLayoutParams(lparams);
        
        txtMessage.setText(txt);
        txtMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        txtMessage.requestFocus();
        txtMessage.setTextSize(28);
        // The font is loaded from assets on every call; the file must exist under assets/fonts or
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/vijaya.ttf");
        txtMessage.setTypeface(tf,Typeface.BOLD);
        txtMessage.setTextColor(Color.parseColor("#252525"));
        return txtMessage;
    }
    
    static final String logTag = "ActivitySwipeDetector";
    private float downX, downY, upX, upY;
    /**
     * Minimum horizontal travel, in the pixel units of MotionEvent.getX, for a touch to count as a
     * swipe.
     */
    static final int MIN_DISTANCE = 100;

    
    /**
     * Advances to the next message, with the same bounds check and showPrevious animations as the
     * forward button.
     */
    public void onRightToLeftSwipe()
    {
        Log.i(logTag, "RightToLeftSwipe!");
		if(MsgId< Messages.size()-1)
		{					
			MsgId++;
			txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());
			TextMessage=Messages.get(MsgId).trim();
			showPrevious();
		}
    }

    /**
     * Goes back one message, with the same bounds check and showNext animations as the back
     * button.
     */
    public void onLeftToRightSwipe()
    {
        Log.i(logTag, "LeftToRightSwipe!");
		if(MsgId>0)
		{					
			MsgId--;
			txtMsgCount.setText(""+(MsgId+1) + "/" +Messages.size());
			TextMessage=Messages.get(MsgId).trim();
			showNext();			
		}
    }

    public void onTopToBottomSwipe()
    {
        Log.i(logTag, "onTopToBottomSwipe!");        
    }

    public void onBottomToTopSwipe()
    {
        Log.i(logTag, "onBottomToTopSwipe!");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
    	switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN: {
                // The down position is kept so the matching ACTION_UP can measure travel;
                // ACTION_DOWN reaches the final return true, which keeps the rest of the gesture
                // coming to this view.
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                // Positive deltaX means the finger moved left: down at 400 and up at 250 gives
                // 150, beyond 100, so onRightToLeftSwipe runs; down at 100 and up at 180 gives
                // -80, too short, so the event is logged and not consumed.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // swipe horizontal?
                if(Math.abs(deltaX) > MIN_DISTANCE)
                {
                    // left or right
                    if(deltaX < 0) { this.onLeftToRightSwipe(); return true; }
                    if(deltaX > 0) { this.onRightToLeftSwipe(); return true; }
                }
                else
                {
                    Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
                    return false;
                }

                // swipe vertical?
                if(Math.abs(deltaY) > MIN_DISTANCE)
                {
                    // top or down
                    if(deltaY < 0) { this.onTopToBottomSwipe(); return true; }
                    if(deltaY > 0) { this.onBottomToTopSwipe(); return true; }
                }
                else
                {
                    Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
                    return false;
                }

                break;
            }
            default:
                // Other actions, such as ACTION_MOVE, are not consumed.
                return false;
        }
        return true;
    }
    
    private void ShowDialog() 
    {		
		// Non-cancelable confirmation shown after copying; its OK button does nothing beyond the
		// dialog's default dismissal.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MessageDisplay.this);

		// set title
		alertDialogBuilder.setTitle("Message copied");

		// set dialog message
		alertDialogBuilder.setMessage("This Message has been copied to clipboard.\nPlease use Long Press to paste it any where you want.\n" +
				"Example:Go to your facebook wall LongPress to paste this message in your wall and share it.")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					
				}
			});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}  
}
