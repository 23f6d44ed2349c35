/*
 * Shows a fill-in-the-blank addition puzzle: three addends and their sum are laid out across the
 * screen, one addend is replaced by "?", and ten numbered buttons below let the player pick the
 * missing value. onCreate builds every view in code, sized and placed by fractions of the display
 * size, then calls createpuzzle, which needs the four puzzle buttons, the answer buttons with ids
 * 1 to 10 and the retry button with id 9000 to exist already. createpuzzle and clickme share the
 * number fields: createpuzzle stores which slot is hidden and its value, and each answer press
 * goes to clickme, which compares the pressed button's id with that value. The retry button runs
 * createpuzzle again.
 */
package com.ralnobex.hello1srgrade;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Sidra extends Activity {

	/**
	 * Operands shown in the first three puzzle slots; createpuzzle replaces these starting values
	 * before the first puzzle is shown.
	 */
	int number_1 = 3;
	int number_2 = 3;
	int number_3 = 3;
	/**
	 * Sum of the three operands, shown in the fourth slot.
	 */
	int number_4 = 3;
	/**
	 * Value of the hidden operand; clickme compares the pressed answer button's id with it.
	 */
	int number_answer=3;
	/**
	 * Which slot shows "?" (1 to 3 as createpuzzle picks it); 0 until the first puzzle is made.
	 */
	int hidden_num=0;
	Button  imgbtn_num1;
	Button imgbtn_num2;
	Button imgbtn_num3;
	Button imgbtn_num4;
	private AdView adView;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countpage1);
		// The second call replaces the first layout, so findViewById below searches activity_main,
		// which must contain my_relative_layout.
		setContentView(R.layout.activity_main);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(
		  metrics);
		 int height_w = metrics.heightPixels;
		 int with_w = metrics.widthPixels;
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);

		// initialize image view
		ImageView iv = new ImageView(this);

		// get image from drawable
		int imageResource = this.getResources().getIdentifier("drawable/backpage", null, this.getPackageName());
		Drawable image = this.getResources().getDrawable(imageResource);
		iv.setImageDrawable(image);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels,metrics.heightPixels);
		// устанавливаем позицию
		params.leftMargin = 0;
		params.topMargin = 0;
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	
			// This later setting is the one in effect, so the background image is stretched to the
			// full display size given in params, ignoring its aspect ratio.
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// добавляем картинку в relativeLayout
		rl.addView(iv, params);
		// Numbers the answer buttons 1 to 10 in the loop below; each value becomes both label and
		// view id.
		int counter=0;
		 imgbtn_num1 = new Button(this);
		// Ids 101 to 104 stay clear of the answer ids 1 to 10 and the retry id 9000, which
		// createpuzzle and clickme look up by id.
		imgbtn_num1.setId(101);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		// Every puzzle-row item is a seventh of the width wide and the left margins step by two
		// fourteenths of the width; integer division happens first, so at width 1080 (1080/14 =
		// 77) the seven items start at 10, 164, 318, 472, 626, 780 and 934.
		lp1.leftMargin = 10;                        // left margin
		// A quarter of the height plus 10: at height 1920 this is 1920/8*2+10 = 490, shared by the
		// whole puzzle row.
		lp1.topMargin=height_w/8*2+10;
		imgbtn_num1.setTextSize(17f);
		imgbtn_num1.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num1, lp1);
		//
		Button plus = new Button(this);
		RelativeLayout.LayoutParams lpl1 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		
		lpl1.leftMargin = with_w/14*2+10;                        // left margin
		lpl1.topMargin=height_w/8*2+10;
		plus.setTextSize(26f);
		plus.setText("+");
		rl.addView(plus, lpl1);
		
		//
		 imgbtn_num2 = new Button(this);
		imgbtn_num2.setId(102);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		lp2.leftMargin = with_w/14*4+10;                        // left margin
		lp2.topMargin=height_w/8*2+10;
		imgbtn_num2.setTextSize(17f);
		imgbtn_num2.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num2, lp2);
		//
		Button plus2 = new Button(this);
		RelativeLayout.LayoutParams lpn1 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		
		lpn1.leftMargin = with_w/14*6+10;                        // left margin
		lpn1.topMargin=height_w/8*2+10;
		plus2.setTextSize(26f);
		plus2.setText("+");
		rl.addView(plus2, lpn1);
		//
		 imgbtn_num3 = new Button(this);
		imgbtn_num3.setId(103);
		RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		lp3.leftMargin = with_w/14*8+10;                        // left margin
		lp3.topMargin=height_w/8*2+10;
		imgbtn_num3.setTextSize(17f);
		imgbtn_num3.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num3, lp3);
		//
		Button equal = new Button(this);
		RelativeLayout.LayoutParams lpl = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		
		lpl.leftMargin = with_w/14*10+10;                        // left margin
		lpl.topMargin=height_w/8*2+10;
		equal.setTextSize(26f);
		equal.setText("=");
		rl.addView(equal, lpl);
		//
		 imgbtn_num4 = new Button(this);
		imgbtn_num4.setId(104);  
		RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		lp4.leftMargin = with_w/14*12+10;                        // left margin
		lp4.topMargin=height_w/8*2+10;
		imgbtn_num4.setTextSize(17f);
		imgbtn_num4.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num4, lp4);
		// Lays out the answer buttons in two rows of five; at width 720 the columns start at
		// 720/6/2 = 60, then 180, 300, 420 and 540, and the rows start at five eighths of the
		// height plus 10, the second row one eighth lower.
		for (int i=0; i<2; i++)
		{
			for (int j=0; j<5; j++)
		{
			 counter++;
		Button myButton = new Button(this);
		myButton.setText((String.valueOf(counter)));
		// The id equals the label, so clickme receives the chosen number directly from
		// view.getId().
		myButton.setId(counter);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(with_w/7, height_w/9);
		
		lp.leftMargin = with_w/6/2+with_w*j/6;                        // left margin
		lp.topMargin=height_w/8*5+10+height_w*i/8;
		
		myButton.setTextSize(17f);
		myButton.setBackgroundResource(R.drawable.bck3);
		  myButton.setOnClickListener(new View.OnClickListener() {
		        public void onClick(View view) {
		        	clickme(view.getId());
		        	
		          }
		        });		
		rl.addView(myButton, lp);
		}
		}
		Button myButton1 = new Button(this);
		myButton1.setId(9000);
		RelativeLayout.LayoutParams lpRetry = new RelativeLayout.LayoutParams(with_w/5, height_w/5);
		
		// Centres the retry button horizontally: at width 1000 it is 200 wide and starts at 500 -
		// 100 = 400.
		lpRetry.leftMargin = with_w/2-with_w/5/2;                        // left margin
		lpRetry.topMargin=height_w/2-with_w/5;
		
		
		myButton1.setBackgroundResource(R.drawable.retry);
		  // createpuzzle hides this button and clickme shows it after a correct answer; pressing
		  // it builds a new puzzle.
		  myButton1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					createpuzzle();
				}
			});
		rl.addView(myButton1, lpRetry);
		//////////////////AD Mob
		adView = new AdView(this);

		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");
		RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge of the layout.
		lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lay.addRule(RelativeLayout.CENTER_IN_PARENT);
		rl.addView(adView, lay);
		
		// Marks the emulator as a test device for this request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		adView.loadAd(adRequest);
		////////////////////AD MOB END
		createpuzzle();
	}
/**
 * Picks new operands, shows them with their sum, hides one operand, resets the answer buttons and
 * hides the retry button; it must run only after onCreate has added the views it finds by id.
 */
public void createpuzzle(){
	
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(
	  metrics);
	 
	Random r = new Random();
	int tmp;
	
	// nextInt(6-1)+1 yields 1 to 5 and chooses one of the five range sets below; each set keeps
	// the sum between 3 and 10, matching the answer buttons, e.g. case 1 gives at most 5+3+2 = 10
	// and case 3 at most 6+2+2 = 10.
	tmp= r.nextInt(6-1)+1;
	switch(tmp){
	case 1:{
		 number_1= r.nextInt(6-1)+1;
		 number_2= r.nextInt(4-1)+1;
		
		 number_3=r.nextInt(3-1)+1;
		
		break;
	}
	case 2:{
		 number_1= r.nextInt(5-1)+1;
		 number_2= r.nextInt(5-1)+1;
		
		 number_3=r.nextInt(3-1)+1;
		
		break;
	}
	case 3:{
		 number_1= r.nextInt(7-1)+1;
		 number_2= r.nextInt(3-1)+1;
		
		 number_3=r.nextInt(3-1)+1;
		
		break;
	}
	case 4:{
		 number_1= r.nextInt(3-1)+1;
		 number_2= r.nextInt(7-1)+1;
		
		 number_3=r.nextInt(3-1)+1;
		
		break;
	}
	case 5:{
		 number_1= r.nextInt(4-1)+1;
		 number_2= r.nextInt(3-1)+1;
		 number_3=r.nextInt(6-1)+1;
		
		break;
	}
	}
	number_4=number_1+number_2+number_3;
	imgbtn_num1.setText(""+number_1);
	imgbtn_num2.setText(""+number_2);
	imgbtn_num3.setText(""+number_3);
	imgbtn_num4.setText(""+number_4);
		
	// Picks one of the drawables what1 to what5 by name, used as the background for all four
	// slots.
	tmp= r.nextInt(6-1)+1;
	int resID_what = getBaseContext().getResources().getIdentifier("what"+tmp, "drawable", getPackageName());
	imgbtn_num1.setBackgroundResource(resID_what);
	imgbtn_num2.setBackgroundResource(resID_what);
	imgbtn_num3.setBackgroundResource(resID_what);
	imgbtn_num4.setBackgroundResource(resID_what);
	
	getBaseContext().getResources().getIdentifier("what"+tmp, "drawable", getPackageName());
	// nextInt(4-1)+1 yields 1 to 3, so the hidden value is always one of the three addends, never
	// the sum, and is at most 6.
	hidden_num=r.nextInt(4-1)+1;
	
	
	switch(hidden_num){
	case 1:{
		imgbtn_num1.setText("?");
		imgbtn_num1.setBackgroundResource(R.drawable.bck1);
		number_answer=number_1;
		break;
	}
	case 2:{
		imgbtn_num2.setText("?");
		imgbtn_num2.setBackgroundResource(R.drawable.bck1);
		number_answer=number_2;
		break;
	}
	case 3:{
		imgbtn_num3.setText("?");
		imgbtn_num3.setBackgroundResource(R.drawable.bck1);
		number_answer=number_3;
		break;
	}
	}
	// Clears the marks clickme left on the answer buttons during the previous puzzle;
	// findViewById(i) depends on those buttons carrying ids 1 to 10.
	for(int i=1; i<=10; i++)
	{
	Button bt = (Button) findViewById(i);
	bt.setBackgroundResource(R.drawable.bck3);
	}
	Button bt11 = (Button) findViewById(9000);
	
	// Stays hidden until the player answers correctly.
	bt11.setVisibility(View.INVISIBLE);
	
}
	
	
	/**
	 * Receives the pressed answer button's id, which equals its number; a match fills the hidden
	 * slot with that number, plays a sound, shows a toast, marks the button with bck2 and shows
	 * the retry button, while a miss only marks the pressed button with bck1.
	 */
	public void clickme(int num) {

	if (number_answer==num){
		
		switch (hidden_num){
		case 1:
			imgbtn_num1.setText(""+num);
			imgbtn_num1.setBackgroundResource(R.drawable.bck1);
			break;
		case 2:
			imgbtn_num2.setText(""+num);
			imgbtn_num2.setBackgroundResource(R.drawable.bck1);
			
			break;
		case 3:
			imgbtn_num3.setText(""+num);
			imgbtn_num3.setBackgroundResource(R.drawable.bck1);
			break;
		case 4:
			imgbtn_num4.setText(""+num);
			imgbtn_num4.setBackgroundResource(R.drawable.bck1);
			break;
		}
		
		
		// Each correct answer creates its own player, which releases itself once playback
		// completes.
		MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mp.start();
		Toast toast = Toast.makeText(getApplicationContext(), "Well done",
				Toast.LENGTH_SHORT); // duration
		toast.show();
		Button bt = (Button) findViewById(num);
		bt.setBackgroundResource(R.drawable.bck2);
		Button bt11 = (Button) findViewById(9000);
		
		bt11.setVisibility(View.VISIBLE);
		
	}
	else{
	Button bt = (Button) findViewById(num);
	bt.setBackgroundResource(R.drawable.bck1);}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up button in the action bar returns to the parent activity; other items fall through
		// to the default handling.
		switch (item.getItemId()) {
		
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
}
