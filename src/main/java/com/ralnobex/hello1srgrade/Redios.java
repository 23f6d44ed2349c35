/*
 * Builds a counting exercise on one RelativeLayout: a grid of twenty small tiles and a grid of ten
 * larger ones at the top, "total - number_2" in the middle, and a row of ten numbered answer
 * buttons below. onCreate creates every view in code with a fixed id, stores the tile positions,
 * adds a banner ad and then calls createpuzzle. createpuzzle draws new numbers, shuffles tile
 * positions and hides tiles so the visible counts match the two shown numbers. The ids must stay
 * distinct, because later lookups find buttons by id. clickme checks an answer button's id against
 * number_1 and reveals the retry button, which starts the next round.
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

public class Redios extends Activity {

	private AdView adView;
	
	
	/**
	 * Tiles of the left grid, indexed 1..20 with ids 1001..1020; index 0 is left empty.
	 */
	Button[] imgbtn_1;
	/**
	 * Tiles of the right grid, indexed 1..10 with ids 2001..2010.
	 */
	Button[] imgbtn_2;
	/**
	 * Shows the sum number_1 + number_2, not number_1.
	 */
	Button imgbtn_num1;
	Button imgbtn_num2;
	/**
	 * Pixel positions of the tile slots, filled from index 1; onCreate reads them once to build
	 * rel_btn_tmp_1 and rel_btn_tmp_2.
	 */
	int place_x_1[];
	int place_y_1[];
	int place_x_2[];
	int place_y_2[];
	
	/**
	 * Home layout params of each tile; createpuzzle hands these same objects to different tiles to
	 * move them around.
	 */
	RelativeLayout.LayoutParams rel_btn_tmp_1[];
	RelativeLayout.LayoutParams rel_btn_tmp_2[];
	/**
	 * number_1 is the expected answer and number_2 the number subtracted; both are redrawn on each
	 * createpuzzle call.
	 */
	int number_1 =3;
	int number_2 =3;
	
	int howtime=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_countpage1);
		
		
		// This second call replaces the content set just above, so my_relative_layout is looked up
		// in activity_main.
		setContentView(R.layout.activity_main);
		
		
		
		DisplayMetrics outMetrics = new DisplayMetrics ();
		
		// All sizes and margins below are fractions of the full display in pixels, so the layout
		// scales with the screen.
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		
		
		
		
		
		
		int tempid;
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.my_relative_layout);
				
		
		ImageView iv = new ImageView(this);
		
		tempid= getResources().getIdentifier("drawable/backadd", null, 
		getPackageName());
		
		Drawable image= getResources().getDrawable(tempid);
		
		iv.setImageDrawable(image);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(outMetrics.widthPixels,outMetrics.heightPixels);
		
		params.leftMargin = 0;
		params.topMargin = 0;
		
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The later scale type wins, so the background image is stretched to the full width and
		// height.
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		

		place_x_1 = new int[22];
		place_y_1 = new int[22];
        
		place_x_2 = new int[22];
		place_y_2 = new int[22];
		
		imgbtn_2 = new Button[22];
		imgbtn_1 = new Button[22];	

		rel_btn_tmp_1 = new RelativeLayout.LayoutParams[22];
		rel_btn_tmp_2 = new RelativeLayout.LayoutParams[22];
		
		
		// Added first so that every later view is drawn on top of the background.
		rl.addView(iv,params);
		int counter=0;
		
		imgbtn_num1 = new Button(this);
		imgbtn_num1.setId(101);
		// Each of the three middle buttons is one seventh of the width wide; the left margins w/5,
		// 2w/5 and 3w/5 place number, minus sign and number in a row.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(outMetrics.widthPixels/7, outMetrics.heightPixels/9);
		
		params1.leftMargin =  outMetrics.widthPixels/5;
		params1.topMargin = outMetrics.heightPixels/8*4+10;
		imgbtn_num1.setTextSize(17);		
		imgbtn_num1.setBackgroundResource(R.drawable.what4);			
		rl.addView(imgbtn_num1, params1);
		
		
		
		
		
		
		
		
		
		imgbtn_num2 = new Button(this);
		imgbtn_num2.setId(102);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(outMetrics.widthPixels/7, outMetrics.heightPixels/9);
		
		params2.leftMargin =  outMetrics.widthPixels/5*3;
		params2.topMargin = outMetrics.heightPixels/8*4+10;
		imgbtn_num2.setTextSize(22);		
		imgbtn_num2.setBackgroundResource(R.drawable.what4);			
		rl.addView(imgbtn_num2, params2);
		
		
		
		Button imgbtn_minus = new Button(this);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(outMetrics.widthPixels/7, outMetrics.heightPixels/9);
		params3.leftMargin =  outMetrics.widthPixels/5*2;
		params3.topMargin = outMetrics.heightPixels/8*4+10;
		imgbtn_minus.setTextSize(22);	
		imgbtn_minus.setText("-");		
		imgbtn_minus.setBackgroundResource(R.drawable.what4);	
		
		rl.addView(imgbtn_minus, params3);
		
		
		
		
		
		
		
		
		
		
		
		
		
		// Creates answer buttons with ids and labels 1..10 in two rows of five; clickme uses the
		// id as the chosen answer.
		for (int i = 0; i < 2; i++) {		
			for (int j = 0; j < 5; j++) {
				counter+=1;
				Button myButton = new Button(this);
				
				myButton.setText(String.valueOf(counter));
				
				
				myButton.setId(counter);
				
				RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(outMetrics.widthPixels/7, outMetrics.heightPixels/9);
				// Columns are w/6 apart, starting at w/12; on a 1080-pixel-wide screen the lefts
				// are 90, 270, 450, 630 and 810.
				params4.leftMargin =  outMetrics.widthPixels/6/2+outMetrics.widthPixels*j/6;
				params4.topMargin = outMetrics.heightPixels/8*5+10+outMetrics.heightPixels*i/8;
	            myButton.setTextSize(22);		
				myButton.setBackgroundResource(R.drawable.bck3);			
				
				
				myButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						clickme(v.getId());
					}


				});
				
				
				rl.addView(myButton, params4);
				
        		
				
			}
		}

		// Left-grid slots: five rows h/10 apart and four columns w/12 apart from x = w/12, giving
		// slots 1..20 row by row.
		counter=0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 4; j++) {
				counter+=1;
				place_x_1[counter] = outMetrics.widthPixels/6/2+outMetrics.widthPixels*j/6/2;
				place_y_1[counter] = outMetrics.heightPixels*i/10+10;
			}
		}
		counter=0;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 2; j++) {
				counter+=1;
				// Right-grid slots start at the horizontal middle, with two columns w/6 apart over
				// five rows, giving slots 1..10.
				place_x_2[counter] = outMetrics.widthPixels/2+outMetrics.widthPixels/6/2+outMetrics.widthPixels*j/6;
				place_y_2[counter] = outMetrics.heightPixels*i/10+10;
				
			}
		}
		
		
		
		
		
		
		// Counter starts at 1000 so that counter-1000 runs 1..20 for the array index while counter
		// itself is the view id.
		counter=1000;
		for (int i = 0; i < 4; i++) {		
			for (int j = 0; j < 5; j++) {
				counter+=1;
				
				
				imgbtn_1[counter-1000] = new Button(this);
				imgbtn_1[counter-1000].setId(counter);
				
				rel_btn_tmp_1[counter-1000] = new RelativeLayout.LayoutParams(outMetrics.widthPixels/15, outMetrics.heightPixels/15);
				rel_btn_tmp_1[counter-1000].leftMargin = place_x_1[counter-1000];
				rel_btn_tmp_1[counter-1000].topMargin = place_y_1[counter-1000];
				
				imgbtn_1[counter-1000].setBackgroundResource(R.drawable.l1);			
				rl.addView(imgbtn_1[counter-1000], rel_btn_tmp_1[counter-1000]);
			
				
			}
		}
		
		counter=1000;
		for (int i = 0; i < 2; i++) {		
			for (int j = 0; j < 5; j++) {
				counter+=1;
				imgbtn_2[counter-1000] = new Button(this);
				// Ids are counter+1000, so the right grid uses 2001..2010 and never collides with
				// the left grid.
				imgbtn_2[counter-1000].setId(counter+1000);
				rel_btn_tmp_2[counter-1000] = new RelativeLayout.LayoutParams(outMetrics.widthPixels/10, outMetrics.heightPixels/11);
				
				
				rel_btn_tmp_2[counter-1000].leftMargin = place_x_2[counter-1000];
				rel_btn_tmp_2[counter-1000].topMargin = place_y_2[counter-1000];
				
				imgbtn_2[counter-1000].setBackgroundResource(R.drawable.l1);			
				rl.addView(imgbtn_2[counter-1000], rel_btn_tmp_2[counter-1000]);
			
				
			}
		}
		
		
		// Retry button starts the next puzzle; createpuzzle hides it and a correct answer shows it
		// again.
		Button retry = new Button(this);
		retry.setId(9000);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(outMetrics.widthPixels/5, outMetrics.heightPixels/5);
		
		 // Centred horizontally; its top is w/5 above the vertical middle.
		 params4.leftMargin =  outMetrics.widthPixels/2-outMetrics.widthPixels/5/2;
		 params4.topMargin = outMetrics.heightPixels/2-outMetrics.widthPixels/5;
		retry.setBackgroundResource(R.drawable.retry);
		retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createpuzzle();
            }
		
        });
        rl.addView(retry, params4);
		
		
		
		
		
		
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    // The banner sits at the bottom edge, centred, on top of the game views.
	    RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    lay.addRule(RelativeLayout.CENTER_IN_PARENT);
	   
	    rl.addView(adView, lay);
	    

	    
	    AdRequest adRequest = new AdRequest.Builder().
	    		
	    		addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
	    		addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").
	    		build();
		 
		   
		
	    adView.loadAd(adRequest);

		
		// First round starts here, after every view and id that createpuzzle looks up exists.
		createpuzzle();
		
		
}
	
	public void createpuzzle()
	{
		// Count of rounds started; this class only increments it.
		howtime+=1;
		DisplayMetrics outMetrics = new DisplayMetrics ();
		
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		Random r = new Random();
		int min = 2;
		// number_1 is in 2..9. The next lower bound 11 - number_1 keeps number_2 in
		// (11-number_1)..10, so total is always at least 11 and at most 19. Example: number_1 = 4
		// gives number_2 in 7..10.
		number_1 = r.nextInt(8)+min;
		min=10-number_1+1;
		int max =10;
		number_2=r.nextInt(max-min+1)+min;

		
		int total =number_1+number_2;
		imgbtn_num1.setText(total+"");
		imgbtn_num2.setText(number_2+"");


		int resID ;
		Button bt ;
		
		// Restores the first three answer buttons' background and makes them visible.
		for (int i=1;i<=3; i++)
		{
			
			bt= (Button)findViewById(i);   
			resID = getBaseContext().getResources().getIdentifier("bck3", "drawable", getPackageName());
							
			bt.setBackgroundResource(resID);
			bt.setVisibility(View.VISIBLE);
			
		
		}
		int tmpnum=1;
		int max11=3;
		int min1 =1;
		Random r1 = new Random();
		// Picks one of three fixed arrangements; each case hands the params of tiles 1..10 in both
		// grids to those tiles in a shuffled order, so every slot is still used exactly once.
		// Left-grid tiles 11..20 keep their slots.
		tmpnum=r1.nextInt(max11)+min1;		
		
		switch(tmpnum)
		{
		
		case 1:
		{
		
		imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[10]);
		imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[2]);              
		imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[5]);
		imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
		imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[7]);              
		imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[3]);
		imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[4]);
		imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[8]);              
		imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[9]);
		imgbtn_1[10].setLayoutParams(rel_btn_tmp_1[1]);
		
		imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[10]);
		imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[2]);              
		imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[3]);
		imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[4]);
		imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
		imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
		imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[7]);              
		imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[8]);
		imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[9]);
		imgbtn_2[10].setLayoutParams(rel_btn_tmp_2[1]);
		}	
		break;
		
		case 2:
		{
		
		imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[1]);
		imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[9]);              
		imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[8]);
		imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
		imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[5]);              
		imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[4]);
		imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[7]);
		imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[3]);              
		imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[2]);
		imgbtn_1[10].setLayoutParams(rel_btn_tmp_1[10]);
		
		imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[1]);
		imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[2]);              
		imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[8]);
		imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[9]);
		imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
		imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
		imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[7]);              
		imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[3]);
		imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[4]);
		imgbtn_2[10].setLayoutParams(rel_btn_tmp_2[10]);
		}	
		break;
		
		
		
		case 3:
		{
		imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[1]);
		imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[2]);              
		imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[7]);
		imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
		imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[8]);              
		imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[3]);
		imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[4]);
		imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[5]);              
		imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[9]);
		imgbtn_1[10].setLayoutParams(rel_btn_tmp_1[10]);
		
		imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[9]);
		imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[8]);              
		imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[7]);
		imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[4]);
		imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
		imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
		imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[3]);              
		imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[2]);
		imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[1]);
		imgbtn_2[10].setLayoutParams(rel_btn_tmp_2[10]);
		}	
		break;

		
		
		
		
		
		}
		
		
		
		// Clears the right/wrong colours left by clickme on all ten answer buttons.
		for (int i =1;i<=10; i++)
		{
			
			bt= (Button)findViewById(i);   
						
			
			bt.setBackgroundResource(R.drawable.bck3);
		}
		
		
		
		
		
		
		
		
		
		
		
		int max1=9;
		 min1=1;
		Random r11 = new Random();
		 // One drawable "l1".."l9" is picked at random and used for all thirty tiles this round.
		 tmpnum = r11.nextInt(max1)+min1;
		
		
		for (int i=1;i<=20; i++)
	    {
			
			 bt= (Button)findViewById(i+1000);
			resID = getBaseContext().getResources().getIdentifier("l"+tmpnum, "drawable", getPackageName());
			
			bt.setBackgroundResource(resID);
			bt.setVisibility(View.VISIBLE);
			
	    }
		for (int i=1;i<=10; i++)
	    {
			
			resID = getBaseContext().getResources().getIdentifier("l"+tmpnum, "drawable", getPackageName());
			 bt= (Button)findViewById(i+2000);
			bt.setBackgroundResource(resID);
			bt.setVisibility(View.VISIBLE);
			
    	}
	
		
		
		
		// Hides grid buttons 1001 up to 1000+(20-total), leaving total of the twenty visible.
		for (int i=1;i<=20-total; i++)
	    {
			
			bt= (Button)findViewById(i+1000);   
					
			bt.setVisibility(Button.INVISIBLE);
			
    	}
		// Hides tiles 2001 up to 2000+(10-number_2), leaving number_2 of the ten visible. Example:
		// number_1 = 4 and number_2 = 8 give total 12, so eight left tiles and two right tiles are
		// hidden, and the visible 12 minus 8 gives the answer 4.
		for (int i=1;i<=10-number_2; i++)
	    {
			
			bt= (Button)findViewById(i+2000);   
					
			bt.setVisibility(Button.INVISIBLE);
			
    	}
		
		
		// Hidden until clickme receives the right answer.
		Button bt11 = (Button) findViewById(9000);
		bt11.setVisibility(Button.INVISIBLE);
		

	}
	
	/**
	 * num is the id of the pressed answer button, which equals its label.
	 */
	public void clickme(int num)
	{
		if (number_1==num)
		{
			// The player frees itself once the sound finishes, so repeated correct taps each get
			// their own player.
			final MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap);
			

			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
			
			
			Toast.makeText(getApplicationContext(), "Well done", Toast.LENGTH_SHORT).show();
			
			((Button) findViewById(num)).setBackgroundResource(R.drawable.bck2);
			// Shows retry only on a correct answer; wrong answers just turn the button to bck1 and
			// leave the round open.
			Button bt11 = (Button) findViewById(9000);
			bt11.setVisibility(Button.VISIBLE);
			
			
		}
		else
		{
			((Button) findViewById(num)).setBackgroundResource(R.drawable.bck1);
		}
		
	}
	
	
	
	
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	boolean ret=true;
    	// The home (up) item returns to the parent activity; any other item goes to the default
    	// handling, whose result is returned.
    	switch (item.getItemId()){
    	case android.R.id.home:
    		NavUtils.navigateUpFromSameTask(this);

    		break;

    	default: ret= super.onOptionsItemSelected(item);
    	}


		return ret;
	}

	
	
    
}
