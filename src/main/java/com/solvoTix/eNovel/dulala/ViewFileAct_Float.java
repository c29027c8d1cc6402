/*
 * Shows a text asset one screen at a time and turns pages with horizontal flings. SetTextField
 * loads the saved settings and reading offset, sizes the page from the display and text size, and
 * shows the page that starts at that offset. Two read methods lay out a forward or backward window
 * of characters. They set CurrentByteInPage and ReadBytes, which onFling then uses to move
 * TotalSkipBytes. That offset is saved per chapter after every fling. An ad footer and a small
 * close button are shown only after the ad layout reports an ad.
 */
package com.solvoTix.eNovel.dulala;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.guohead.sdk.GuoheAdLayout;
import com.guohead.sdk.GuoheAdStateListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

public class ViewFileAct_Float extends Activity implements GestureDetector.OnGestureListener{	
	private ScrollView Myscroll;
	private RelativeLayout File_layout;
	private String filePath;
	private AssetManager assets;
	private String chapNum;
	private int screenWidth = 0;
	private int screenHeight = 0;
	/**
	 * Page capacity as a grid of rows times columns, in characters; it is set by
	 * GetDimensionOfView.
	 */
	private int MaxBytesPerPage = 0;
	private int NumCharInRow = 0;
	private int NumCharInColum = 0;	
	private TextView text;
	private DisplayMetrics dm;	
	/**
	 * Number of characters the last layout pass fitted on one page. onFling adds it to or
	 * subtracts it from TotalSkipBytes.
	 */
	private int CurrentByteInPage = 0;
	/**
	 * Character offset where the shown page starts in the decoded text. The reader's skip counts
	 * characters, not bytes. The value is persisted under chapNum.
	 */
	private long TotalSkipBytes = 0L;
	private int Setting_text_code;
    private int Setting_text_size = 0;
    private GestureDetector mGestureDetector;
    private WindowManager.LayoutParams lp;
    /**
     * Result of the last read, or -1 once the forward reader has reached the end of the text.
     */
    private int ReadBytes = 0;
    private Animation animation;
    private int Setting_flip_syle = 0;
    private static final int FLING_MIN_DISTANCE = 100;
    private static final int FLING_MIN_VELOCITY = 200;
    private PopupWindow pwindow;
    private int Setting_text_color;
    private int Setting_bg_color;
    private int Setting_Bold;
    private Handler mHandler;
    private final int NOTIFIER_AD =4661;
    private LinearLayout footer;
    private ImageView imCancel;
    /**
     * Side of the square close popup in pixels; showAD changes it by screen size.
     */
    private int CancelSize=20;
    private Message adMessage=null;
    private GuoheAdLayout adLayout;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfile);		
		Intent intent = getIntent();
		filePath= intent.getStringExtra(constantStr.filepath);
		chapNum = intent.getStringExtra(constantStr.ChapNum);
		text = findViewById(R.id.view_contents);
		Myscroll = findViewById(R.id.scroll);
		File_layout = findViewById(R.id.main);
		mGestureDetector = new GestureDetector(this);		
		assets = getAssets();		
		lp = getWindow().getAttributes();		
		// This is posted to the text view, so it runs later on the UI thread. SetTextField must
		// come before showAD because showAD reads dm, which GetDimensionOfView fills.
		text.post(new Runnable() {
			public void run() {
				
				SetTextField();
				if(constantStr.UseforHiapk==0)
				{
					showAD();
				}
				else
				{
					Calendar c=Calendar.getInstance();
					System.out.println(c.get(Calendar.MONTH)+"-------"+c.get(Calendar.DAY_OF_MONTH));
					System.out.println(constantStr.MonLimit+"-------"+constantStr.DayLimit);
					// Ads are skipped only on the one configured month and day. Calendar.MONTH is
					// zero-based.
					if((c.get(Calendar.MONTH)==constantStr.MonLimit) && (c.get(Calendar.DAY_OF_MONTH)==constantStr.DayLimit))
					{
						System.out.println("do nothing");
					}
					else
					{
						System.out.println("showAD()");
						showAD();
					}
					
					
					
				}
			}			
		  });
		mHandler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				// Ad callbacks send NOTIFIER_AD here so the footer and close button are made
				// visible through this handler.
				if(msg.what==NOTIFIER_AD)
				{
					System.out.println("*********NOTIFIER_AD********");
					footer.setVisibility(View.VISIBLE);
					imCancel.setVisibility(View.VISIBLE);					
				}
				super.handleMessage(msg);
			}
			
		};
	}//end of OnCreate
	
	private void LoadSettings()
	{
	    SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
	    SharedPreferences pagenum = getSharedPreferences(constantStr.BooksPageNum, MODE_PRIVATE);
	    Setting_text_code = settings.getInt(constantStr.Setting_TextCode, constantStr.DefTextCode);
	    Setting_text_size = settings.getInt(constantStr.Setting_TextSize, constantStr.DefTextSize);
	    Setting_text_color= settings.getInt(constantStr.Setting_Text_Color, constantStr.DefTextColor);
	    Setting_bg_color= settings.getInt(constantStr.Setting_Bg_Color, constantStr.DefBgColor);
	    Setting_Bold = settings.getInt(constantStr.Setting_Bold, constantStr.Setting_Bold_Default);
	    Setting_flip_syle=settings.getInt(constantStr.FlipStyle, 0);
	    // If no brightness was saved, the window's current value is kept. SetTextField applies lp
	    // afterwards.
	    lp.screenBrightness=settings.getFloat(constantStr.Setting_Brightness, lp.screenBrightness);
	    // A chapter with no saved offset starts at 0.
	    TotalSkipBytes=pagenum.getLong(chapNum, 0L);
	    
	}
	
	private void GetDimensionOfView()
	{
		dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    screenWidth = dm.widthPixels;
	    screenHeight = dm.heightPixels;
	    System.out.println(screenWidth+" "+screenHeight+" "+dm.scaledDensity);
	    Rect frame = new Rect(); 
	    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame); 
	    // The visible frame's top is the status bar height. It is removed so the rows fit the
	    // visible area, e.g. 800 - 38 = 762.
	    int statusBarHeight = frame.top;
	    screenHeight -=statusBarHeight;
	    System.out.println("screenHeight is " + screenHeight + " and screenWidth is " + screenWidth); 
		MaxBytesPerPage = MaxBytesPerPage();
		System.out.println("MaxBytesPerPage is " + MaxBytesPerPage);
		
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

      switch (item.getItemId()) {
        
      case R.id.settings:      	
        Intent intent = new Intent(this, Settings.class);
        // The result comes back in onActivityResult, which redraws the page with the new settings.
        startActivityForResult(intent, constantStr.SETTING_RETURN);
        break;
      case R.id.bgstyle:
      	changeBgStyle();
      	break;
      case R.id.flipstyle:
      	selectflipstyle();
		break;
      default: 
       break;
      }
	return super.onMenuItemSelected(featureId, item);	
	}
	
	private void selectflipstyle()
	{
		new AlertDialog.Builder(this)
		.setTitle(R.string.flipstyle)
		.setItems(R.array.flipstyle_dialog, new DialogInterface.OnClickListener() {				
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// The chosen index is stored as is. RunAnim reads 0 as fade, 1 as slide and 2 as
				// none.
				editor.putInt (constantStr.FlipStyle, which);
				editor.commit();
				Setting_flip_syle=which;
			}
		})		
		.show();
	}
	
	private void changeBgStyle()
	{
	 new AlertDialog.Builder(this)
			.setTitle(R.string.select_book_bg)
			.setItems(R.array.change_bg_dialog_book, new DialogInterface.OnClickListener() {				
				public void onClick(DialogInterface dialog, int which) {
					
					// The background setting is an index into Bgcolor, the same array SetTextField
					// uses when it reloads.
					File_layout.setBackgroundResource(constantStr.Bgcolor[which]);
					Setting_bg_color=which;					
					SavebookBg();
					
					}
				private void SavebookBg()
				{
					SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt (constantStr.Setting_Bg_Color, Setting_bg_color);
					// Commit the edits!
					editor.commit();
				}
			})		
			.show();	

	}
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent intent) {
	    	    if (RESULT_OK == resultCode) {
	    	    	switch (requestCode)
	    	    	{
	    	    	// SETTING_RETURN comes from the settings menu. Everything is reloaded, since
	    	    	// any setting may have changed.
	    	    	case constantStr.SETTING_RETURN:
	    	    		SetTextField();
	    	    		break;	    	    		
	    	    	default:
	    	    		break;
	    	    	}	    	    	
	    	    }
	    super.onActivityResult(requestCode, resultCode, intent);
	}
	

	public void SetTextField()
	{
		// Settings must load first, because the page size depends on the text size and the read
		// depends on the offset and encoding index.
		LoadSettings();
		GetDimensionOfView();
		TextPaint tp=text.getPaint();
		File_layout.setBackgroundResource(constantStr.Bgcolor[Setting_bg_color]);
		text.setTextSize(Setting_text_size);
		text.setTextColor(constantStr.color[Setting_text_color]);
		text.setText(getStringFromFileForward(TotalSkipBytes));
		getWindow().setAttributes(lp);
		if(Setting_Bold==1)
		{
		  tp.setFakeBoldText(true);
		  	
		}
		else
		{
			tp.setFakeBoldText(false);
			
		}
	}	
	
	public String getStringFromFileForward(long offset)
	{
	  char[] buff = new char[MaxBytesPerPage];
	  String sBuffer=null;
	  try {
		// The asset is reopened for every page and skipped from the start. The charset is picked
		// by the saved encoding index.
		InputStreamReader inputStreamReader = new InputStreamReader(assets.open(filePath), constantStr.EncodFormat[Setting_text_code]);
		BufferedReader in=new BufferedReader(inputStreamReader);
		in.skip(offset);
    	// ReadBytes is -1 once the page reaches the end of the text. onFling uses that to stop
    	// paging forward.
    	ReadBytes=in.read(buff,0,MaxBytesPerPage);    	
    	in.close();    	
    	// This sets CurrentByteInPage from the row count, even over the unread tail of buff.
    	calculateBytesNeed(buff);    	
    	// On a short final read, if the layout reached past the characters actually read, the page
    	// is clamped to what was read (0 when read returned -1). ReadBytes is then set to -1 so
    	// forward paging stops.
    	if(ReadBytes<MaxBytesPerPage&&CurrentByteInPage>=ReadBytes)
    	{
    		CurrentByteInPage=Math.max(ReadBytes,0);
    		ReadBytes=-1;
    	}
    	sBuffer = new String(buff,0,CurrentByteInPage);  
    	// Carriage returns count toward the layout but are removed before display.
    	sBuffer=sBuffer.replace("\r", "");		
    	} catch (Exception e) {
		System.out.println("Exception happend");
		e.printStackTrace();
	}
    return sBuffer;	
	}
	
	/**
	 * Reads the MaxBytesPerPage chars that end at offset and keeps the tail that fits one
	 * page. Example: at 1000 with 620 per page it reads 380..999.
	 */
	public String getStringFromFileBackwards(long offset)
	{
		 char[] buff = new char[MaxBytesPerPage];
		 String sBuffer;
	     try {
			InputStreamReader inputStreamReader = new InputStreamReader(assets.open(filePath), constantStr.EncodFormat[Setting_text_code]);
			BufferedReader in=new BufferedReader(inputStreamReader);
			// The window ends at offset and is clamped at the start of the text.
			long start=offset-MaxBytesPerPage;
			if(start<0L)
			{
				start=0L;
			}
			in.skip(start);
			ReadBytes=in.read(buff,0,MaxBytesPerPage);
			// Near the start of the file there is no full window before offset, so the first
			// page is laid out forwards from offset 0.
			if(start==0L)
			{
				calculateBytesNeed(buff);  //first page
				sBuffer = new String(buff,0,CurrentByteInPage);
			}
			else
			{
				calculateBytesNeedBackwards(buff);
				// Only the tail of the window that fits one page is kept, e.g. 619 chars taken
				// from index 1 of a 620-char buffer.
				sBuffer = new String(buff,MaxBytesPerPage-CurrentByteInPage,CurrentByteInPage);	
			}
	    	
	    	in.close();	    	
	    	sBuffer=sBuffer.replace("\r", "");
	    	return sBuffer;
		}catch (Exception e) {
			 e.printStackTrace();
			 return null;
		}
		
	}	
		
	private void updatePageNum()
	{
		SharedPreferences settings = getSharedPreferences(constantStr.BooksPageNum, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Saving on every fling means reopening the chapter resumes at this page.
		editor.putLong(chapNum, TotalSkipBytes);
	    editor.commit();
	}
	
	public boolean onTouchEvent(MotionEvent event){
		return mGestureDetector.onTouchEvent(event);	
	 }
	
	@Override
	public boolean onDown(MotionEvent e) {
		
		return false;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// The gesture detector sees every event before child views, so flings over the scroll view
		// are still caught. The scroll view is also fed directly.
		mGestureDetector.onTouchEvent(ev);
		Myscroll.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {	
		// A left swipe means the start X exceeds the end X by more than 100 px at over 200 px/s
		// horizontally. It moves to the next page.
		if(e1.getX()-e2.getX()>FLING_MIN_DISTANCE && Math.abs(velocityX)>FLING_MIN_VELOCITY)
		{				
			if(ReadBytes != -1)
			{
				Myscroll.scrollTo(0, 0);
				// The offset advances by the characters of the page being left, before the next
				// page is read and measured.
				TotalSkipBytes+=CurrentByteInPage;
				text.setText(getStringFromFileForward(TotalSkipBytes));				
				updatePageNum();
				
			}
			else if(ReadBytes == -1)
			{
				Toast.makeText(this, R.string.end_of_book, Toast.LENGTH_SHORT).show();				
			}
			// The animation runs even when the end-of-book toast is shown.
			RunAnim(constantStr.NextPage);
		    
		}
		else if(e2.getX()-e1.getX()>FLING_MIN_DISTANCE && Math.abs(velocityX)>FLING_MIN_VELOCITY)
		{
			Myscroll.scrollTo(0, 0);
			// The backward read must come first: it sets CurrentByteInPage to the previous page's
			// length, which is then subtracted.
			text.setText(getStringFromFileBackwards(TotalSkipBytes));
			TotalSkipBytes-=CurrentByteInPage;
			 // Within one page size of the start the first page is shown, so the offset goes back to 0.
			 if(TotalSkipBytes<0L||TotalSkipBytes+CurrentByteInPage<=MaxBytesPerPage)
			 {
			 	TotalSkipBytes=0L;
			 }
			updatePageNum();
			RunAnim(constantStr.PrevPage);
			
		}			
		return false;
	}
	
	private void RunAnim(String direct)
	{
		// Style 2 never animates, and previous-page flings are never animated.
		if(Setting_flip_syle !=2&&direct.equals(constantStr.PrevPage)==false)
		{
		  if(Setting_flip_syle ==0)
		  {
			  animation = AnimationUtils.loadAnimation(this, R.layout.anim_alpha);
		  }
		  else if(Setting_flip_syle ==1)
		  {
		  	  if(direct.equals(constantStr.NextPage))
		  	  {
		  		 animation = AnimationUtils.loadAnimation(this, R.layout.anim_r_to_l);
		  	  }
		  }		  
		  text.startAnimation(animation);
		}
	}
	
	@Override
	public void onLongPress(MotionEvent e) {		
		System.out.println("Long press");
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	private int MaxBytesPerPage()
	{
		// Each character is treated as a square cell of the scaled text size. Example: size 16 at
		// density 1.5 gives 24 px cells, so 480/24 = 20 columns and 762/24 = 31 rows (truncated),
		// for 620 chars.
		NumCharInRow = (int) (screenWidth / (Setting_text_size*dm.scaledDensity));		
		NumCharInColum = (int) (screenHeight / (Setting_text_size*dm.scaledDensity));		
		int totalbyte=NumCharInRow*NumCharInColum;
		System.out.println(NumCharInRow+" x "+NumCharInColum);
		return totalbyte;		
	}
	
	private void calculateBytesNeed(char[] data)
	{
		int TotalLines = 0;
		int i = 0;
		int NewLineBytes = 0;
		// Every NumCharInRow characters since the last newline counts as a wrapped row, and each
		// newline ends a row. The scan stops when the rows reach NumCharInColum.
		for(i = 0; i < MaxBytesPerPage; i++){
			NewLineBytes++;    	
	    	if(NewLineBytes % NumCharInRow == 0){
	    		TotalLines++;	    		
	    	}	    		    	
	    	if(data[i] == '\n'){
	    		NewLineBytes = 0;    		
	    		TotalLines++;
	    	}    	
	    	if(TotalLines>=NumCharInColum)
	    	{
	    		System.out.println("break Line number is " + TotalLines);
	    		break;
	    	}
	    }	    
	    // A break leaves i at the character that completed the last row, so that character is
	    // excluded. For 20x31 with no newlines, rows reach 31 at i = 619, giving 619. Without a
	    // break the whole buffer fits.
	    CurrentByteInPage = i;
	    System.out.println("MaxBytesPerPage="+MaxBytesPerPage+"CurrentByteInPage="+CurrentByteInPage);
	}
	

	private void calculateBytesNeedBackwards(char[] data)
	{
		int TotalLines = 0;
		int i = 0;
		int NewLineBytes = 0;
		// This mirrors calculateBytesNeed but counts rows from the end of the buffer towards its
		// start.
		for(i = MaxBytesPerPage-1; i >=0; i--){
	    	NewLineBytes++;    	
	    	if(NewLineBytes % NumCharInRow == 0){
	    		TotalLines++;	    		
	    	}	    		    	
	    	if(data[i] == '\n'){
	    		NewLineBytes = 0;    		
	    		TotalLines++;
	    	}    	
	    	if(TotalLines>=NumCharInColum)
	    	{
	    		System.out.println("break Line number is " + TotalLines);
	    		break;
	    	}
	    }
	    // A loop that ends without a break leaves i at -1. Clamping it makes the whole buffer
	    // count as one page.
	    if(i<0)
	    {
	    	i=0;
	    }
	    // The page runs from index i to the end of the buffer, which is MaxBytesPerPage - i
	    // characters.
	    CurrentByteInPage=MaxBytesPerPage-i;	    
	}
	
	
	private void showAD()
	{
		RelativeLayout.LayoutParams GuoheAdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);		
    	
        footer = findViewById(R.id.ad);
        adLayout=new GuoheAdLayout(this);
        adLayout.setbackgroundColor(Color.BLACK);
        adLayout.setTextColor(Color.WHITE);
        
		adLayout.setListener(new GuoheAdStateListener() {
			public void onFail() {Log.v("GuoheAd","OnFail");}	
			public void onClick() {
				Log.v("GuoheAd","OnClick");
				footer.setVisibility(View.INVISIBLE);
				imCancel.setVisibility(View.INVISIBLE);
			}
			public void onReceiveAd() {
				Log.v("GuoheAd","OnReceiveAd");
				// Each callback posts NOTIFIER_AD so the views are changed through the handler
				// made in onCreate.
				if(adMessage==null){
					adMessage = new Message();
				}
				else
					adMessage = Message.obtain();
				adMessage.what = NOTIFIER_AD;
				mHandler.sendMessage(adMessage);
			}
			public void onRefreshAd() {
				Log.v("GuoheAd","OnRefreshAd");
				if(adMessage==null){
					adMessage = new Message();
				}
				else
					adMessage = Message.obtain();
				adMessage.what = NOTIFIER_AD;
				mHandler.sendMessage(adMessage);
			}
		});
		footer.addView(adLayout, GuoheAdLayoutParams);
		
		// The close button is 16 px on screens up to 240x320, 32 px on 480x800 or larger, and 20
		// px otherwise.
		if(dm.widthPixels<=240&&dm.heightPixels<=320)
        {
      	  CancelSize=16;        	  
        }
        if(dm.widthPixels>=480&&dm.heightPixels>=800)
        {
      	  CancelSize=32;        	  
        }
        
        View pwindowView = getLayoutInflater ().inflate (R.layout.popwindow, null);
        pwindow=new PopupWindow(pwindowView,CancelSize,CancelSize);
        // The popup is placed at the bottom-right corner using the full display size, not the
        // height reduced by the status bar.
        pwindow.showAtLocation((View) findViewById(R.id.main), Gravity.NO_GRAVITY, dm.widthPixels-CancelSize, dm.heightPixels-CancelSize);
        imCancel=pwindowView.findViewById(R.id.canel_POP);
        imCancel.setOnClickListener(new ImageView.OnClickListener(){

			@Override
			public void onClick(View v) {
				footer.setVisibility(View.INVISIBLE);
				imCancel.setVisibility(View.INVISIBLE);				
			}        	
        });       
        // The button stays hidden until the handler receives NOTIFIER_AD.
        imCancel.setVisibility(View.INVISIBLE);	
       
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The popup exists only if showAD ran, so it can be null here.
		if(pwindow != null){
		   pwindow.dismiss();
		 }
	}
	
	
}//end of class
