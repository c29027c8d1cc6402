package com.solvoTix.eNovel.dulala;

import android.graphics.Color;

/*
 * constant String defined here
 */
public class constantStr {
	
	public static final String Book1 = "book1";//book1
	public static final String Book2 = "book2";//book2
	public static final String Book3 = "book3";//book3
	public static final String Book4 = "book4";//book4
	public static final String Book5 = "book5";//book5
	public static final String Book6 = "book6";//book6
	public static final String Book7 = "book7";//book7
	
	public static final String Book1Name = "book1Name";//book
	public static final String Book2Name = "book2Name";//book
	public static final String Book3Name = "book3Name";//book
	public static final String Book4Name = "book4Name";//book
	public static final String Book5Name = "book5Name";//book
	public static final String Book6Name = "book6Name";//book
	public static final String Book7Name = "book7Name";//book
	
	
	public static final String DefaultBookName = "";//default 
	public static final String BooksPageNum ="PagesNum";
	public static final String ChapNum = "Chapter";
	//constant String 
	public static final String Settings = "Settings";
	public static final String Setting_TextCode = "Setting_TextCode";
	public static final String Setting_TextSize = "Setting_TextSize";
	public static final String Setting_Text_Color = "Setting_Text_Color";
	public static final String Setting_Bg_Color = "Setting_Bg_Color";
	public static final String Setting_Brightness = "Setting_Brightness";		
	public static final String Setting_Bold = "Setting_Bold";/* Text Bold ? */
	public static final String adStyle = "adstyle";
	/*
	 * defaults for setting menu
	 */
	public static final int SETTING_RETURN = 1;
	/**
	 * Text size in sp for setTextSize; MaxBytesPerPage multiplies it by scaledDensity.
	 */
	public static int DefTextSize = 18;
	public static float DefBrightness = 0.2f;
	public static int DefTextCode = 0;
	/**
	 * The color and background defaults are indexes into color and Bgcolor, not colors.
	 */
	public static int DefTextColor = 1;
	public static int DefBgColor = 1;
	public static  int DefBold = 0;
	/**
	 * Charset names indexed by Setting_TextCode. Bookmarks are offsets in the decoded text, so
	 * they hold only under the same entry.
	 */
	public static final String[] EncodFormat = { "GBK", "UNICODE", "UTF-8" };
	/**
	 * Setting menu class
	 */
	public static final int Setting_Bold_Default = 0;/* fake/not fake */
	public static final String[] TextColorType = { "白色", "黑色", "黄色", "红色", "绿色"};
	/**
	 * Colors in the order of TextColorType.
	 */
	public static int[] color = { Color.WHITE, Color.BLACK, Color.YELLOW, Color.RED, Color.GREEN };
	public static int[] Bgcolor = { R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6 };
	
	public static final String filepath = "File Path";
	//event handler dection define
	public static final String NextPage = "NextPage";
	/**
	 * Compared with equals in RunAnim, so it only has to differ from NextPage.
	 */
	public static final String PrevPage = "PrevtPage";
	

	public static final String FlipStyle = "Flip Style";

	//date (Calendar month and day) on which no ad is shown
	public static final int MonLimit = 7;
	/**
	 * Compared with Calendar.MONTH, which counts from 0, and DAY_OF_MONTH, which counts from 1.
	 */
	public static final int DayLimit = 8;

	/**
	 * Not final. 0 always shows the banner; any other value skips it on the MonLimit/DayLimit day.
	 */
	public static int UseforHiapk = 1;
	
}
