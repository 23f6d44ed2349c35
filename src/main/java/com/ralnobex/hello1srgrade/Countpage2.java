/*
 * Runs the same counting quiz with answers 11–20: answer buttons keep ids 1–10 but are labelled
 * id+10, and twenty picture buttons (ids 1001–1020) fill four rows of slots. onCreate builds all
 * views once and calls createpuzzle, which sets number to 1..9, shuffles pictures among the slots
 * and hides 10-number of them, leaving 10+number visible. clickme checks a tapped id against
 * number, so the button labelled with the visible count is the correct one, and the retry button
 * starts another createpuzzle round.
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

public class Countpage2 extends Activity {
	  
	  private AdView adView;
	  
	  /**
	   * Target for clickme, 1..9 after createpuzzle. The matching button is labelled number+10,
	   * which equals the visible picture count.
	   */
	  int number=3;
	  /**
	   * Slot coordinates at indices 1..20; the arrays hold 22 entries, so index 20 fits.
	   */
	  int[] place_x,place_y;
	  int howtime=0;
	  /**
	   * Picture buttons at indices 1..20; index k has view id 1000+k.
	   */
	  Button []imgbtn;
	  /**
	   * Slot layouts reused by createpuzzle's shuffle; their margins are never changed after
	   * onCreate.
	   */
	  RelativeLayout.LayoutParams []rel_btn_tmp;

	   
	  @Override
	   protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_countpage1);
	        // Replaces the view set on the previous line; my_relative_layout is found in
	        // activity_main.
	        setContentView(R.layout.activity_main);
	      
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
	       // FIT_XY overrides the previous scale type and stretches the background over the whole
	       // screen.
	       iv.setScaleType(ImageView.ScaleType.FIT_XY);

	       place_x=new int[22];
	       place_y=new int[22];
	       
	       imgbtn=new Button[22];
	       rel_btn_tmp= new RelativeLayout.LayoutParams[22];
	       rl.addView(iv, params);
	      
	       
	       
	        // Answer row positions match Countpage1, with two rows of five starting at 5/8 of the
	        // screen height.
	        for(int i=0;i<2;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;
	             Button myButton = new Button(this);	
	             // Shows id+10 while the id stays 1..10; clickme compares the id, so label 15 is
	             // correct when number is 5.
	             myButton.setText(String.valueOf(counter+10));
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
	       // Four rows of five slots above the answer buttons. The /4*4 rounds each offset down to
	       // a multiple of 4: with w=1000 and j=1, 1000/6=166 becomes 164, so leftMargin is
	       // 83+164=247.
	       for(int i=0;i<4;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;
	        	   place_x[counter]=(metrics.widthPixels/6)/2+((metrics.widthPixels)*j)/6/4*4;
	        	   // For h=1920 the rows land at 130, 370, 610 and 850, all above the answer rows
	        	   // at 1210.
	        	   place_y[counter]=(metrics.heightPixels/8)/2+10+((metrics.heightPixels)*i)/8/4*4;
	    	   }
	       }
	       // ids run 1001..1020 while counter-1000 gives array indices 1..20.
	       counter=1000;
	       for(int i=0;i<4;i++){
	           for(int j=0;j<5;j++){
	        	   counter++;

	             imgbtn[counter-1000] = new Button(this);
	             imgbtn[counter-1000].setId(counter);
	             
	             // Width and height are also rounded down to multiples of 4; w=1000 gives
	             // 142/4*4=140.
	             rel_btn_tmp[counter-1000] = new RelativeLayout.LayoutParams(metrics.widthPixels/7/4*4,
	                       metrics.heightPixels/9/4*4);
	             rel_btn_tmp[counter-1000].leftMargin = place_x[counter-1000];
	             rel_btn_tmp[counter-1000].topMargin = place_y[counter-1000];
	             imgbtn[counter-1000].setBackgroundResource(R.drawable.l1);
	             rl.addView(imgbtn[counter-1000],rel_btn_tmp[counter-1000]);

	          }
	        }
	       
	       
	       Button retry = new Button(this);
	       // Id 9000 is how createpuzzle hides this button and clickme shows it again.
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
						  
						  // Keeps the banner at the bottom edge, centered horizontally.
						  lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						  lay.addRule(RelativeLayout.CENTER_IN_PARENT);
						  
		    rl.addView(adView, lay);
		    
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		    .build();
		    // Load the adView.
		    adView.loadAd(adRequest);
	    
	    
	    // Runs only after every button is in the layout, since createpuzzle looks them up by id.
	    createpuzzle();
	   }
	  
/**
 * Builds a new round over the same views without creating any, so it can run repeatedly from the
 * retry button.
 */
public void createpuzzle(){
		Random randomGenerator;
		int randomInt;
		howtime++;
		
	    DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);
		randomGenerator = new Random();
        // Range 1..9, so between 11 and 19 pictures remain visible.
        randomInt = randomGenerator.nextInt(9) + 1;
        
        number=randomInt;
        Log.v("ffff",""+number);
        Log.d("ffff",""+randomInt);


        // Resets all ten answer buttons to the neutral background and makes them visible.
        for(int i=1;i<=10;i++){
        	Button bt = (Button) findViewById(i);
        	int resID = getBaseContext().getResources().getIdentifier("bck3",
                    "drawable", getPackageName());
        	
    	    bt.setBackgroundResource(resID);
    	    bt.setVisibility(View.VISIBLE);
        }
        
        randomGenerator = new Random();
        // Chooses one of three fixed arrangements.
        randomInt = randomGenerator.nextInt(3) + 1;

        // Every case assigns all twenty picture buttons to twenty distinct slots, so pictures
        // never stack.
        switch(randomInt){  
        case 1:
        	imgbtn[1].setLayoutParams(rel_btn_tmp[10]);
            imgbtn[2].setLayoutParams(rel_btn_tmp[12]);
            imgbtn[3].setLayoutParams(rel_btn_tmp[18]);
            imgbtn[4].setLayoutParams(rel_btn_tmp[17]);
            imgbtn[5].setLayoutParams(rel_btn_tmp[15]);
            imgbtn[6].setLayoutParams(rel_btn_tmp[6]);
            imgbtn[7].setLayoutParams(rel_btn_tmp[4]);
            imgbtn[8].setLayoutParams(rel_btn_tmp[9]);
            imgbtn[9].setLayoutParams(rel_btn_tmp[3]);
            imgbtn[10].setLayoutParams(rel_btn_tmp[1]);
            
            imgbtn[11].setLayoutParams(rel_btn_tmp[20]);
            imgbtn[12].setLayoutParams(rel_btn_tmp[2]);
            imgbtn[13].setLayoutParams(rel_btn_tmp[8]);
            imgbtn[14].setLayoutParams(rel_btn_tmp[7]);
            imgbtn[15].setLayoutParams(rel_btn_tmp[5]);
            imgbtn[16].setLayoutParams(rel_btn_tmp[16]);
            imgbtn[17].setLayoutParams(rel_btn_tmp[14]);
            imgbtn[18].setLayoutParams(rel_btn_tmp[19]);
            imgbtn[19].setLayoutParams(rel_btn_tmp[13]);
            imgbtn[20].setLayoutParams(rel_btn_tmp[11]);
             
        	break;
        case 2:
        	 imgbtn[1].setLayoutParams(rel_btn_tmp[6]);
             imgbtn[2].setLayoutParams(rel_btn_tmp[3]);
             imgbtn[3].setLayoutParams(rel_btn_tmp[8]);
             imgbtn[4].setLayoutParams(rel_btn_tmp[7]);
             imgbtn[5].setLayoutParams(rel_btn_tmp[4]);
             imgbtn[16].setLayoutParams(rel_btn_tmp[10]);
             imgbtn[17].setLayoutParams(rel_btn_tmp[5]);
             imgbtn[18].setLayoutParams(rel_btn_tmp[9]);
             imgbtn[19].setLayoutParams(rel_btn_tmp[2]);
             imgbtn[20].setLayoutParams(rel_btn_tmp[1]);
             
             imgbtn[11].setLayoutParams(rel_btn_tmp[16]);
             imgbtn[12].setLayoutParams(rel_btn_tmp[13]);
             imgbtn[13].setLayoutParams(rel_btn_tmp[18]);
             imgbtn[14].setLayoutParams(rel_btn_tmp[17]);
             imgbtn[15].setLayoutParams(rel_btn_tmp[14]);
             imgbtn[6].setLayoutParams(rel_btn_tmp[20]);
             imgbtn[7].setLayoutParams(rel_btn_tmp[15]);
             imgbtn[8].setLayoutParams(rel_btn_tmp[19]);
             imgbtn[9].setLayoutParams(rel_btn_tmp[12]);
             imgbtn[10].setLayoutParams(rel_btn_tmp[11]);
        	break;
        case 3:
        	imgbtn[1].setLayoutParams(rel_btn_tmp[1]);
            imgbtn[2].setLayoutParams(rel_btn_tmp[2]);
            imgbtn[3].setLayoutParams(rel_btn_tmp[3]);
            imgbtn[4].setLayoutParams(rel_btn_tmp[6]);
            imgbtn[5].setLayoutParams(rel_btn_tmp[7]);
            imgbtn[16].setLayoutParams(rel_btn_tmp[8]);
            imgbtn[17].setLayoutParams(rel_btn_tmp[4]);
            imgbtn[18].setLayoutParams(rel_btn_tmp[9]);
            imgbtn[19].setLayoutParams(rel_btn_tmp[10]);
            imgbtn[20].setLayoutParams(rel_btn_tmp[5]);
            
            imgbtn[11].setLayoutParams(rel_btn_tmp[11]);
            imgbtn[12].setLayoutParams(rel_btn_tmp[12]);
            imgbtn[13].setLayoutParams(rel_btn_tmp[13]);
            imgbtn[14].setLayoutParams(rel_btn_tmp[16]);
            imgbtn[15].setLayoutParams(rel_btn_tmp[17]);
            imgbtn[6].setLayoutParams(rel_btn_tmp[18]);
            imgbtn[7].setLayoutParams(rel_btn_tmp[14]);
            imgbtn[8].setLayoutParams(rel_btn_tmp[19]);
            imgbtn[9].setLayoutParams(rel_btn_tmp[20]);
            imgbtn[10].setLayoutParams(rel_btn_tmp[15]);
             
        	break;
        }
        
        randomGenerator = new Random();
        randomInt = randomGenerator.nextInt(9) + 1;
		
        // Unlike Countpage1, all twenty pictures are reset and get the same random image.
        for(int i=1;i<=20;i++){
        	Button bt = (Button) findViewById(i+1000);
        	int resID = getBaseContext().getResources().getIdentifier("l"+randomInt,
                    "drawable", getPackageName());
        	
    	    bt.setBackgroundResource(resID);
    	    bt.setVisibility(View.VISIBLE);
        }
        
        

        // Hides buttons 1001..1000+(10-number): number=3 hides seven and leaves 13 shown, matching
        // the button labelled 13 (id 3).
        for(int i=1;i<=10-number;i++){
        	((Button) findViewById(i+1000)).setVisibility(View.INVISIBLE);
        }

        ((Button) findViewById(9000)).setVisibility(View.INVISIBLE);
        
        
    }
	    /**
	     * Tap handler for the answer buttons, receiving the id 1..10 rather than the displayed
	     * label.
	     */
	    public void clickme(int num){
	       
	        if(number==num){
	        	// Each correct tap creates its own player, which is released in the completion
	        	// callback.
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
		        // Revealing retry is the only way shown here to start the next round.
		        Button bt11 = (Button) findViewById(9000);
		        bt11.setVisibility(View.VISIBLE);
		       
	            
	        }else{
	        	((Button) findViewById(num)).setBackgroundResource(R.drawable.bck1);
	       
	        }
	    }
	    
	   
	    /**
	     * Up navigation returns to the parent activity; any other menu item falls through to the
	     * superclass result.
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
