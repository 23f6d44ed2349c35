/*
 * Runs a counting puzzle: a row of five consecutive numbers with one hidden, and a ten-button grid
 * labelled 1 to 10 where the player taps the missing number. onCreate builds every view in code on
 * the layout's relative container, then calls createpuzzle, which stores random values in number_1
 * and number_2 for clickme to check against. Grid buttons use their label as view id, so clickme
 * receives the tapped number directly. Both methods look buttons up by id (1 to 10, and 9000 for
 * retry), and the retry button stays hidden until a correct tap, then starts a new round.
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

public class Series1 extends Activity {

	private AdView adView;
	// for random digit
	int number_1 = 3, number_2 = 3;
	/**
	 * The five row cells have ids 101 to 105, which never collide with grid ids 1 to 10 or the
	 * retry id 9000; they are kept in fields so createpuzzle and clickme can relabel them without
	 * lookups.
	 */
	Button imgbtn_num1, imgbtn_num2, imgbtn_num3, imgbtn_num4, imgbtn_num5;
	int howtime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_countpage1);
		setContentView(R.layout.activity_main);
		DisplayMetrics metrics = new DisplayMetrics();
		// Screen size in pixels drives every size and margin below, so positions scale with the
		// device.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Every view below is added to this container, which must exist in activity_main, the last
		// layout set.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);

		ImageView iv = new ImageView(this);
		// dynamically create imageview

		int imageResource = getResources().getIdentifier("drawable/backpage",
				null, getPackageName());

		Drawable image = getResources().getDrawable(imageResource);
		iv.setImageDrawable(image);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				metrics.widthPixels, metrics.heightPixels);

		params.leftMargin = 0;
		params.topMargin = 0;

		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);

		// Added first, so the buttons added later draw on top of the full-screen background image.
		rl.addView(iv, params);
		
		int counter = 0;

		imgbtn_num1 = new Button(this);
		imgbtn_num1.setId(101);
		// Each row cell is one seventh of the width by one ninth of the height; left margins step
		// in twelfths (1, 3, 5, 7, 9), so on a 1080-pixel width the cells start at 90, 270, 450,
		// 630 and 810.
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
				metrics.heightPixels / 9);
		params.leftMargin = metrics.widthPixels / 12;
		// All five cells share a top edge at two eighths of the height plus 10 pixels.
		params.topMargin = metrics.heightPixels / 8 * 2 + 10;
		imgbtn_num1.setTextSize(17);
		imgbtn_num1.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num1, params);

		imgbtn_num2 = new Button(this);
		imgbtn_num2.setId(102);
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
				metrics.heightPixels / 9);
		params.leftMargin = metrics.widthPixels / 12 * 3;
		params.topMargin = metrics.heightPixels / 8 * 2 + 10;
		imgbtn_num2.setTextSize(17);
		imgbtn_num2.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num2, params);

		imgbtn_num3 = new Button(this);
		imgbtn_num3.setId(103);
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
				metrics.heightPixels / 9);
		params.leftMargin = metrics.widthPixels / 12 * 5;
		params.topMargin = metrics.heightPixels / 8 * 2 + 10;
		imgbtn_num3.setTextSize(17);
		imgbtn_num3.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num3, params);

		imgbtn_num4 = new Button(this);
		imgbtn_num4.setId(104);
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
				metrics.heightPixels / 9);
		params.leftMargin = metrics.widthPixels / 12 * 7;
		params.topMargin = metrics.heightPixels / 8 * 2 + 10;
		imgbtn_num4.setTextSize(17);
		imgbtn_num4.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num4, params);

		imgbtn_num5 = new Button(this);
		imgbtn_num5.setId(105);
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
				metrics.heightPixels / 9);
		params.leftMargin = metrics.widthPixels / 12 * 9;
		params.topMargin = metrics.heightPixels / 8 * 2 + 10;
		imgbtn_num5.setTextSize(17);
		imgbtn_num5.setBackgroundResource(R.drawable.what4);
		rl.addView(imgbtn_num5, params);


		// Builds a 2 by 5 answer grid whose ids equal their labels 1 to 10, which covers every
		// possible answer because number_1 + number_2 - 1 ranges from 1 to 9.
		for (int i = 0; i < 2; i++) // row
			for (int j = 0; j < 5; j++) { // col
				counter = counter + 1;
				final Button myButton = new Button(this);
				myButton.setText(String.valueOf(counter));
				myButton.setId(counter);

				params = new RelativeLayout.LayoutParams(metrics.widthPixels / 7,
						metrics.heightPixels / 9);
				// Columns start at one twelfth of the width and step by one sixth: on a 1080-pixel
				// width that is 90 + 180 times j, lining up with the row cells above.
				params.leftMargin = metrics.widthPixels / 6 / 2 + metrics.widthPixels * j/6;
				// Row i sits at five eighths of the height plus i eighths, so the two grid rows
				// are one eighth apart.
				params.topMargin = metrics.heightPixels / 8 * 5 + 10
						+ (metrics.heightPixels) * i / 8;

				myButton.setTextSize(17);
				myButton.setBackgroundResource(R.drawable.bck3);// set the image as
																																// the background(button)
				myButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The view id equals the label, so it is passed as the tapped number.
						clickme(v.getId());
					}
				});
				rl.addView(myButton, params);
				
			}

		// replay button
		final Button retry = new Button(this);
		// createpuzzle hides and clickme shows this button by looking up id 9000.
		retry.setId(9000);
		params = new RelativeLayout.LayoutParams(metrics.widthPixels / 5,
				metrics.heightPixels / 5);
		// Centred horizontally: half the screen width minus half the button width (width / 5 / 2).
		params.leftMargin = metrics.widthPixels / 2 - metrics.widthPixels / 5
				/ 2;
		params.topMargin = metrics.heightPixels / 2 - metrics.widthPixels / 5;
		retry.setBackgroundResource(R.drawable.retry);
		retry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				createpuzzle();
			}
		});
		rl.addView(retry, params);
		
		
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	    
	    RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
	    		   RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	    // Pinned to the bottom edge and centred in the parent.
	    lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    lay.addRule(RelativeLayout.CENTER_IN_PARENT);
 
	    // add the adview to the layout at run time
	    rl.addView(adView, lay);
	 
	    // build the ad request, with test devices receiving test ads
	    AdRequest adRequest = new AdRequest.Builder()
		   .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		   .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		   .build();
	    
	    // load the advertisement
	    adView.loadAd(adRequest);		
		// Must run last, because it looks up grid buttons 1 to 10 and the retry button by id, and
		// those lookups return null before the views are added.
		createpuzzle();
	}

	/**
	 * Starts a round: picks number_1 and number_2 in 1..5, labels the row number_1 to number_1 +
	 * 4, gives all five cells one random what1 to what5 background, then hides slot number_2
	 * behind "?". For number_1 = 3 and number_2 = 4 the row reads 3, 4, 5, ?, 7 and the answer is
	 * 6.
	 */
	public void createpuzzle() {
		howtime++;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int min = 1;
		Random r = new Random();
		number_1 = r.nextInt(5) + min;
		number_2 = r.nextInt(5) + min;

		imgbtn_num1.setText("" + number_1);
		imgbtn_num2.setText("" + (number_1 + 1));
		imgbtn_num3.setText("" + (number_1 + 2));
		imgbtn_num4.setText("" + (number_1 + 3));
		imgbtn_num5.setText("" + (number_1 + 4));
		
		int tmp = r.nextInt(5) + 1;
		int resID_what = getBaseContext().getResources()
					.getIdentifier("what" + tmp, "drawable", getPackageName());
		imgbtn_num1.setBackgroundResource(resID_what);
		imgbtn_num2.setBackgroundResource(resID_what);
		imgbtn_num3.setBackgroundResource(resID_what);
		imgbtn_num4.setBackgroundResource(resID_what);
		imgbtn_num5.setBackgroundResource(resID_what);
		resID_what =getBaseContext().getResources()
				.getIdentifier("what" + tmp, "drawable", getPackageName());

	
		switch (number_2) {
		case 1:
			imgbtn_num1.setText("?");
			imgbtn_num1.setBackgroundResource(R.drawable.bck1);
			break;
		case 2:
			imgbtn_num2.setText("?");
			imgbtn_num2.setBackgroundResource(R.drawable.bck1);
			break;
		case 3:
			imgbtn_num3.setText("?");
			imgbtn_num3.setBackgroundResource(R.drawable.bck1);
			break;
		case 4:
			imgbtn_num4.setText("?");
			imgbtn_num4.setBackgroundResource(R.drawable.bck1);
			break;
		case 5:
			imgbtn_num5.setText("?");
			imgbtn_num5.setBackgroundResource(R.drawable.bck1);
			break;
		default:
			break;
		}

		// Restores the plain background on every grid button, clearing the correct and wrong marks
		// clickme left in the previous round.
		int last = 10;
		for (int i = 1; i <= last; i++) {
			Button bt = (Button) findViewById(i);
			bt.setBackgroundResource(R.drawable.bck3);// set the image as the
														// background(button)

		}

		last = 9000;
		Button bt1 = (Button) findViewById(last);
		// Stays hidden until clickme sees a correct answer.
		bt1.setVisibility(View.INVISIBLE);
	}

	// method to run when the button is pressed
	public void clickme(int v) {
		// The hidden value is number_1 plus the 0-based slot (number_2 - 1); with number_1 = 3 and
		// number_2 = 4 that is 6, so only the grid button with id 6 matches.
		if (number_1 + number_2 - 1 == v) {
			// Fills the hidden slot with the answer, using the same slot mapping as createpuzzle.
			switch (number_2) {
			case 1:
				imgbtn_num1.setText("" + v);
				imgbtn_num1.setBackgroundResource(R.drawable.bck1);
				break;
			case 2:
				imgbtn_num2.setText("" + v);
				imgbtn_num2.setBackgroundResource(R.drawable.bck1);
				break;
			case 3:
				imgbtn_num3.setText("" + v);
				imgbtn_num3.setBackgroundResource(R.drawable.bck1);
				break;
			case 4:
				imgbtn_num4.setText("" + v);
				imgbtn_num4.setBackgroundResource(R.drawable.bck1);
				break;
			case 5:
				imgbtn_num5.setText("" + v);
				imgbtn_num5.setBackgroundResource(R.drawable.bck1);
				break;
			default:
				break;
			}
			// simple sound play
			MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap);
			// Each correct tap creates a new player that no field keeps, so releasing it when
			// playback ends frees it.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
			mp.start();

			Toast.makeText(getApplicationContext(), "Well done",
					Toast.LENGTH_SHORT).show();

			// set the image as the background(button)

			Button bt = (Button) findViewById(v);
			// Marks the tapped grid button as the correct choice until the next round's reset.
			bt.setBackgroundResource(R.drawable.bck2);

			Button bt11 = (Button) findViewById(9000);
			// Shows retry, whose click runs createpuzzle for a new round.
			bt11.setVisibility(View.VISIBLE);

		} else {
			Button bt = (Button) findViewById(v);
			// A wrong guess only marks the tapped button; the round stays open so the player can
			// keep trying.
			bt.setBackgroundResource(R.drawable.bck1);
		}
	}
	@Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Up navigation returns to the parent activity declared for this one; any other item
            // falls through to the default handling.
            switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
}
