/*
 * Lets the user change the reader's text size, text colour, bold and screen brightness, with a
 * live preview. onCreate finds the widgets, reads the stored values from the shared preferences
 * file and pushes them into the seek bars, spinner and checkbox. The listener callbacks keep the
 * fields and the preview in step as the user edits. The save button writes the fields back,
 * returns RESULT_OK and closes the screen.
 */
package com.solvoTix.eNovel.dulala;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

public class Settings extends Activity implements View.OnClickListener,AdapterView.OnItemSelectedListener,SeekBar.OnSeekBarChangeListener
{
	private int       Setting_text_size   =0 ;
	/**
	 * Holds the spinner position, not a colour value; it is used as an index into
	 * constantStr.color.
	 */
	private int       Setting_text_color  ;
	private float     Setting_brightness  =0.0f ;
	private int     Setting_bold  ;

	private SeekBar   Brightness,TextSizeSeekBar;
	private CheckBox  boldCheckbox;
	private Spinner   TextColorSpi;
	private ArrayAdapter<String> adapterEncodeformat,adapterTextColor;
	private Button    save_settings_btn;
	private TextView  ShowTextSize,SampleText;
	/**
	 * The window's attributes are kept here so that brightness changes can be written back to the
	 * window.
	 */
	private WindowManager.LayoutParams lp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Must run before filleachAdapter, which uses these widgets, and it attaches the seek bar
        // listeners first so that setProgress there updates the preview.
        findView();
        // Fetched before filleachAdapter, because setting the brightness progress can call
        // onProgressChanged, which writes into lp.
        lp = getWindow().getAttributes();
        LoadSettings();
        filleachAdapter();
	}
	
	private void LoadSettings()
	{
		SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
		Setting_text_size   = settings.getInt(constantStr.Setting_TextSize,constantStr.DefTextSize);
		Setting_brightness  = settings.getFloat(constantStr.Setting_Brightness,constantStr.DefBrightness);
		Setting_text_color  = settings.getInt(constantStr.Setting_Text_Color,constantStr.DefTextColor);
		Setting_bold        = settings.getInt(constantStr.Setting_Bold,constantStr.DefBold);
	}
	private void findView()
	{
		TextColorSpi                     = findViewById(R.id.setting_spinner_font_color);
		boldCheckbox                     = findViewById(R.id.setting_bold);
		Brightness                       = findViewById(R.id.setting_seekbar_brightness);
		Brightness.setOnSeekBarChangeListener(this);
	    TextSizeSeekBar                  = findViewById(R.id.setting_seekbar_font_size);
	    TextSizeSeekBar.setOnSeekBarChangeListener(this);
	    SampleText                       = findViewById(R.id.setting_sample_text);
	    SampleText.setTextSize(Setting_text_size);
	    ShowTextSize                     = findViewById(R.id.setting_show_text_size);
	    save_settings_btn                = findViewById(R.id.save_settings);
	    save_settings_btn.setOnClickListener(this);
	}
	private void filleachAdapter()
	{
		adapterEncodeformat = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,constantStr.EncodFormat);
		adapterEncodeformat.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterTextColor = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,constantStr.TextColorType);
        adapterTextColor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        TextColorSpi.setAdapter(adapterTextColor);
        TextColorSpi.setOnItemSelectedListener(this);
        // Selecting the stored index makes the spinner call onItemSelected, which colours the
        // sample text.
        TextColorSpi.setSelection(Setting_text_color);
        if (Setting_bold==1) 
		{
        	boldCheckbox.setChecked(true);
		}
        // If the stored size differs from the bar's current progress, this calls
        // onProgressChanged, which resizes the sample and updates the size label.
        TextSizeSeekBar.setProgress(Setting_text_size);
        // brightness is stored as 0..1, the seek bar works in percent
        Brightness.setProgress((int) (Setting_brightness*100));
        ShowTextSize.setText(String.valueOf(Setting_text_size));
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{
		switch (parent.getId()) {
		case R.id.setting_spinner_font_color:
			// With an ArrayAdapter, id equals the position, so it indexes constantStr.color in
			// step with TextColorType.
			SampleText.setTextColor(constantStr.color[(int) id]);
			Setting_text_color =(int) id;
			break;
		default:
			break;
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		switch (seekBar.getId()) 
		{
		case R.id.setting_seekbar_brightness:
			// Maps percent to the 0..1 fraction the window uses; for example, progress 50 gives
			// 0.5f, which is applied at once and later saved.
			Setting_brightness=lp.screenBrightness=progress/100f;
			getWindow().setAttributes(lp);
			break;
		case R.id.setting_seekbar_font_size:
			Setting_text_size=progress;
			SampleText.setTextSize(progress);
			ShowTextSize.setText(String.valueOf(progress));
			break;
		default:
			break;
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) 
		{
		case R.id.save_settings:
			SaveSettings();
			// Tells the launching activity that new values were stored.
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}
	private void SaveSettings()
	{
		SharedPreferences settings = getSharedPreferences(constantStr.Settings, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(constantStr.Setting_TextSize, Setting_text_size);
		editor.putFloat(constantStr.Setting_Brightness, Setting_brightness);
		editor.putInt(constantStr.Setting_Text_Color, Setting_text_color);
		// Bold is only read from the checkbox here, so it does not affect the preview.
		if (boldCheckbox.isChecked())
		{
			Setting_bold=1;
		}
		else Setting_bold=0;
		editor.putInt(constantStr.Setting_Bold, Setting_bold);
		// commit writes synchronously, so the values are on disk before finish returns control to
		// the caller.
		editor.commit();
	}
}
