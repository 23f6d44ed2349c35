/*
 * Runs a counting quiz: a grid of identical pictures is shown and the player taps the numbered
 * button matching how many are visible. onCreate builds every view in code once, giving ten answer
 * buttons ids 1–10, ten picture buttons ids 1001–1010 and a retry button id 9000, then calls
 * createpuzzle. Each createpuzzle call picks a new target count in the field number, reshuffles
 * the picture buttons among fixed slots and hides the extra ones. clickme compares a tapped answer
 * id with number and reveals the retry button, which starts the next round through createpuzzle.
 */
package com.ralnobex.hello1srgrade;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Countpage1 extends Activity {
	  
	  private AdView adView;
	  
	  
	  /**
	   * Count of visible pictures in the current round. createpuzzle sets it to 1..9 and clickme
	   * compares it with the tapped answer button's id.
	   */
	  int number=3;
	  /**
	   * Slot coordinates for picture buttons, used at indices 1..10 only; index 0 is never
	   * written.
	   */
	  int[] place_x,place_y;
	  /**
	   * Incremented once per createpuzzle call.
	   */
	  int howtime=0;
	  /**
	   * Picture buttons; the one at index k has view id 1000+k, so both array access and
	   * findViewById(1000+k) reach it.
	   */
	  Button []imgbtn;
	  /**
	   * One layout per slot, created once; createpuzzle shuffles pictures by handing these objects
	   * to different buttons rather than changing their margins.
	   */
	  RelativeLayout.LayoutParams []rel_btn_tmp;

	   
	  @Override
	   protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_countpage1);
	        // This second call replaces the first content view, so my_relative_layout below is
	        // looked up in activity_main.
	        setContentView(R.layout.activity_main);
	      
	       // Every size and margin below is a fraction of the screen's pixel size, so the layout
	       // scales with the device.
	       DisplayMetrics metrics = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(metrics);
	       RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);
	       int counter=0;
	       
	       ImageView iv = new ImageView(this);
	       int imageResource = getResources().getIdentifier("drawable/backpage", null, getPackageName());
	       Drawable image = getResources().getDrawable(imageResource);
	       iv.setImageDrawable(image);
	       RelativeLayout.LayoutParams params = new 
	       RelativeLayout.LayoutParams(metrics.widthPixels,metrics.heightPixels);
	       params.leftMargin = 0;
	       params.topMargin = 0;
	       iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	       // The later scale type wins, so the background is stretched to the full screen size set
	       // in params.
	       iv.setScaleType(ImageView.ScaleType.FIT_XY);

	       place_x=new int[22];
	       place_y=new int[22];
	       
	       imgbtn=new Button[22];
	       rel_btn_tmp= new RelativeLayout.LayoutParams[22];
	       // Added before any button so it is drawn underneath them.
	       rl.addView(iv, params);
	      
	       
	       
	        // Two rows of five answer buttons in the lower part of the screen. For a 1080x1920
	        // screen, j=2 gives leftMargin 90+360=450 and row i=0 gives topMargin 10+1200=1210.
	        for(int i=0;i<2;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;
	             Button myButton = new Button(this);	
	             myButton.setText(String.valueOf(counter));
	             // The id equals the label and is the value clickme checks; createpuzzle also
	             // finds these buttons by ids 1..10.
	             myButton.setId(counter);
	             RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(metrics.widthPixels/7,metrics.heightPixels/9);
	             lay.leftMargin = (metrics.widthPixels/6)/2+((metrics.widthPixels)*j)/6;
	             lay.topMargin = 10+((metrics.heightPixels/8)*5)+((metrics.heightPixels)*i)/8;
	             
	             myButton.setTextSize(17);
	             myButton.setBackgroundResource(R.drawable.bck3);
	             
	             myButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						clickme(v.getId());
					}
	            	 
	             });
	            
	             rl.addView(myButton,lay);

	          }
	        }
	    
	       counter=0;
	       // Same two-by-five grid moved to the top; for h=1920 row 0 sits at y=10+240=250 and row
	       // 1 at 490.
	       for(int i=0;i<2;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;
	        	   place_x[counter]=(metrics.widthPixels/6)/2+((metrics.widthPixels)*j)/6;
	        	   place_y[counter]=10+(metrics.heightPixels/8)*1+((metrics.heightPixels)*i)/8;
	    	   }
	       }
	       // Starting at 1000 makes ids 1001..1010 while counter-1000 indexes the arrays as 1..10.
	       counter=1000;
	       for(int i=0;i<2;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;

	             imgbtn[counter-1000] = new Button(this);
	             imgbtn[counter-1000].setId(counter);
	             
	             rel_btn_tmp[counter-1000] = new RelativeLayout.LayoutParams(metrics.widthPixels/7,
	                       metrics.heightPixels/9);
	             rel_btn_tmp[counter-1000].leftMargin = place_x[counter-1000];
	             rel_btn_tmp[counter-1000].topMargin = place_y[counter-1000];
	             imgbtn[counter-1000].setBackgroundResource(R.drawable.l1);
	             rl.addView(imgbtn[counter-1000],rel_btn_tmp[counter-1000]);

	          }
	        }
	       
	       
	       // Fixed id 9000 lets createpuzzle hide it and clickme show it without holding a field.
	       Button retry = new Button(this);
	       retry.setId(9000);
	       RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(metrics.widthPixels/5,
	                 metrics.heightPixels/5);
	       rel_btn.leftMargin = metrics.widthPixels/2-(metrics.widthPixels/5)/2;
	       rel_btn.topMargin = metrics.heightPixels/2-metrics.widthPixels/5;
	       retry.setBackgroundResource(R.drawable.retry);

	      

	       retry.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					createpuzzle();
				}
         	 
          });
	   
	      

	       rl.addView(retry,rel_btn);
	       
	       
		    // Create the adView.
		    adView = new AdView(this); 
		    adView.setAdSize(AdSize.SMART_BANNER);
		    adView.setAdUnitId("YOUR_AD_UNIT_ID");
	       
		    RelativeLayout.LayoutParams lay = new 
						  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
						  ViewGroup.LayoutParams.WRAP_CONTENT);
						  
						  // Bottom alignment plus centering places the banner at the bottom,
						  // horizontally centered.
						  lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						  lay.addRule(RelativeLayout.CENTER_IN_PARENT);
						  
		    rl.addView(adView, lay);
		    
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		    .build();
		    // Load the adView.
		    adView.loadAd(adRequest);
	    
	    
	    // Must come after all buttons are added, because createpuzzle finds them by id.
	    createpuzzle();
	   }
	  
/**
 * Starts a round: chooses number, resets answer buttons, applies one of three slot arrangements,
 * gives all pictures one random image, hides 10-number of them and hides retry.
 */
public void createpuzzle(){
		Random randomGenerator;
		int randomInt;
		howtime++;
		
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
		randomGenerator = new Random();
        // nextInt(9) yields 0..8, so the count ranges over 1..9.
        randomInt = randomGenerator.nextInt(9) + 1;
        
        number=randomInt;
        Log.v("ffff",""+number);
        Log.d("ffff",""+randomInt);


        // Clears the green/red marks that clickme left on answer buttons in the previous round.
        for(int i=1;i<=10;i++){
        	Button bt = (Button) findViewById(i);
        	int resID = getBaseContext().getResources().getIdentifier("bck3",
                    "drawable", getPackageName());
        	
    	    bt.setBackgroundResource(resID);
    	    bt.setVisibility(View.VISIBLE);
        }
        
        randomGenerator = new Random();
        // Selects one of three hard-coded arrangements.
        randomInt = randomGenerator.nextInt(3) + 1;

        // In each case every picture button gets a different slot, so no two pictures overlap.
        switch(randomInt){  
        case 1:
        	 imgbtn[1].setLayoutParams(rel_btn_tmp[10]);
             imgbtn[2].setLayoutParams(rel_btn_tmp[2]);
             imgbtn[3].setLayoutParams(rel_btn_tmp[8]);
             imgbtn[4].setLayoutParams(rel_btn_tmp[7]);
             imgbtn[5].setLayoutParams(rel_btn_tmp[5]);
             imgbtn[6].setLayoutParams(rel_btn_tmp[6]);
             imgbtn[7].setLayoutParams(rel_btn_tmp[4]);
             imgbtn[8].setLayoutParams(rel_btn_tmp[9]);
             imgbtn[9].setLayoutParams(rel_btn_tmp[3]);
             imgbtn[10].setLayoutParams(rel_btn_tmp[1]);
             
             
        	break;
        case 2:
        	 imgbtn[1].setLayoutParams(rel_btn_tmp[6]);
             imgbtn[2].setLayoutParams(rel_btn_tmp[3]);
             imgbtn[3].setLayoutParams(rel_btn_tmp[8]);
             imgbtn[4].setLayoutParams(rel_btn_tmp[7]);
             imgbtn[5].setLayoutParams(rel_btn_tmp[4]);
             imgbtn[6].setLayoutParams(rel_btn_tmp[10]);
             imgbtn[7].setLayoutParams(rel_btn_tmp[5]);
             imgbtn[8].setLayoutParams(rel_btn_tmp[9]);
             imgbtn[9].setLayoutParams(rel_btn_tmp[2]);
             imgbtn[10].setLayoutParams(rel_btn_tmp[1]);
        	break;
        case 3:
        	imgbtn[1].setLayoutParams(rel_btn_tmp[1]);
            imgbtn[2].setLayoutParams(rel_btn_tmp[2]);
            imgbtn[3].setLayoutParams(rel_btn_tmp[3]);
            imgbtn[4].setLayoutParams(rel_btn_tmp[6]);
            imgbtn[5].setLayoutParams(rel_btn_tmp[7]);
            imgbtn[6].setLayoutParams(rel_btn_tmp[8]);
            imgbtn[7].setLayoutParams(rel_btn_tmp[4]);
            imgbtn[8].setLayoutParams(rel_btn_tmp[9]);
            imgbtn[9].setLayoutParams(rel_btn_tmp[10]);
            imgbtn[10].setLayoutParams(rel_btn_tmp[5]);
        	break;
        }
        
        randomGenerator = new Random();
        // A single image name l1..l9 is chosen for all ten pictures in this round.
        randomInt = randomGenerator.nextInt(9) + 1;
		
        for(int i=1;i<=10;i++){
        	Button bt = (Button) findViewById(i+1000);
        	int resID = getBaseContext().getResources().getIdentifier("l"+randomInt,
                    "drawable", getPackageName());
        	
    	    bt.setBackgroundResource(resID);
    	    bt.setVisibility(View.VISIBLE);
        }
        
        

        // Hides the lowest-numbered picture buttons. With number=4 it hides 1001..1006 and leaves
        // four shown; which slots end up empty depends on the arrangement chosen above.
        for(int i=1;i<=10-number;i++){
        	((Button) findViewById(i+1000)).setVisibility(View.INVISIBLE);
        }

        ((Button) findViewById(9000)).setVisibility(View.INVISIBLE);
        
        
    }
	    /**
	     * Handles a tap on answer button num. A correct answer plays a sound, shows a toast, marks
	     * the button with bck2 and reveals retry; a wrong one marks it with bck1 and the player
	     * may try again.
	     */
	    public void clickme(int num){
	       
	        if(number==num){
	        	// A new player is created per correct tap and releases itself when playback
	        	// finishes.
	        	MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap);
		        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();

					}
				});
		        mp.start();
	        	Toast.makeText(getApplicationContext(),"Well done",Toast.LENGTH_SHORT).show();
	        	((Button) findViewById(num)).setBackgroundResource(R.drawable.bck2);
		        Button bt11 = (Button) findViewById(9000);
		        bt11.setVisibility(View.VISIBLE);
		       
	            
	        }else{
	        	((Button) findViewById(num)).setBackgroundResource(R.drawable.bck1);
	       
	        }
	    }
	    
	   
	    /**
	     * Handles the action bar Up button by returning to the parent activity; other items go to
	     * the default handling.
	     */
	    @Override   
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean result = false;
	        switch(item.getItemId()) {
	            // Respond to the action bar's Up/Home button
	            case android.R.id.home:
	                NavUtils.navigateUpFromSameTask(this);
	                return true;
	                default:
	                    result = super.onOptionsItemSelected(item);
	                    break;
	            }
	            return result;
	        }

}
