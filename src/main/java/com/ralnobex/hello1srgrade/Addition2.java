/*
 * Runs an addition drill on one screen. Two groups of up to ten picture buttons show two random
 * counts, and the user taps the answer button, labelled 11 to 20, that equals their sum. onCreate
 * builds every view in code inside the layout's RelativeLayout, sizing and placing each one as a
 * fraction of the screen, and then calls createpuzzle. createpuzzle draws the two numbers,
 * shuffles the picture slots, resets the answer buttons and hides the extra pictures; clickme
 * checks a tap against number_1 plus number_2. Views are found again by fixed ids: 1 to 10 for
 * answers, 1001 to 1010 and 2001 to 2010 for the two picture groups, and 9000 for the retry
 * button.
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

/**
 * Views and slot positions are kept in arrays indexed 1 to 10, so an index maps directly onto the
 * id numbering used with findViewById.
 */
public class Addition2 extends Activity {
	  private AdView adView;
  /**
   * Counts how many puzzles have been generated in this activity instance; createpuzzle increments
   * it on every call.
   */
  int howtime=0;
  /**
   * Slot coordinates for the two picture groups, filled for indexes 1 to 10 in onCreate; index 0
   * and indexes above 10 are never written.
   */
  int [] place_x_1,place_y_1;
  int [] place_x_2,place_y_2;
  /**
   * Picture buttons of each group, indexed 1 to 10; the button at index k has id 1000+k in group 1
   * and 2000+k in group 2.
   */
  Button [] imgbtn_2,imgbtn_1;
  Button imgbtn_num1,imgbtn_num2;
  /**
   * Layout params for the ten fixed slots of each group; createpuzzle hands these same objects to
   * different buttons to move pictures without computing new coordinates.
   */
  RelativeLayout.LayoutParams[] rel_btn_tmp_1;
  RelativeLayout.LayoutParams[] rel_btn_tmp_2;
  /**
   * Operands of the current sum; the initial 3s are replaced before any tap is possible, because
   * onCreate ends by calling createpuzzle.
   */
  int number_1=3,number_2=3;  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_countpage1); 
    setContentView(R.layout.activity_main);
    
    /// ---------Get Screen Size ---------------
		 DisplayMetrics metrics = new DisplayMetrics();
		    // Read once here; every size and margin below is a fraction of widthPixels or
		    // heightPixels.
		    getWindowManager().getDefaultDisplay().getMetrics(metrics);	
		    
    /// ---------------------------
    RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);
    /// ---Set Image Background----------------
    ImageView iv = new ImageView(this);
    
    
    // Resolves the background by name at run time; getIdentifier returns 0 when no such drawable
    // exists, and getDrawable would then throw.
    int imageResource = getResources().getIdentifier("drawable/"+"backadd", null, getPackageName());
	Drawable image = getResources().getDrawable(imageResource);
	iv.setImageDrawable(image); 
     
    // Full-screen params for the background, which is added to the layout before any button so it
    // is drawn beneath them.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
    (metrics.widthPixels,metrics.heightPixels);
    params.leftMargin = 0;
    params.topMargin = 0;
    
    iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    iv.setScaleType(ImageView.ScaleType.FIT_XY);
	
    /// -----------Set Size array -------------------
    place_x_1 = new int[22];
    place_y_1 = new int[22];
    place_x_2 = new int[22];
    place_y_2 = new int[22];
    imgbtn_2= new Button[22];
    imgbtn_1= new Button[22];
    rel_btn_tmp_1 = new  RelativeLayout.LayoutParams[22];
    rel_btn_tmp_2 = new RelativeLayout.LayoutParams[22];
	 /// -----------Show Image Background -------------------
      rl.addView(iv, params);
      int counter=0;
        // Shows number_1; ids 101 and 102 lie outside the ranges that createpuzzle and clickme
        // look up.
        imgbtn_num1 = new Button(this);
        imgbtn_num1.setId(101);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/7,metrics.heightPixels/9);
        // The three operand boxes sit at fifths of the width (number_1 at w/5, plus at 2w/5,
        // number_2 at 3w/5), all at half the height plus 10px, since h/8*4 is half the height.
        params1.leftMargin = metrics.widthPixels/5;
        params1.topMargin = metrics.heightPixels/8*4+10;
        imgbtn_num1.setTextSize(17);
        imgbtn_num1.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_num1, params1);
        ///-----------2-------------------

        imgbtn_num2 = new Button(this);
        imgbtn_num2.setId(102);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/7,metrics.heightPixels/9);
        params2.leftMargin = metrics.widthPixels/5*3;
        params2.topMargin = metrics.heightPixels/8*4+10;
        imgbtn_num2.setTextSize(17);
        imgbtn_num2.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_num2, params2);
        
        ///--------------------------   
        Button imgbtn_plus = new Button(this);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/7,metrics.heightPixels/9);
        params3.leftMargin = metrics.widthPixels/5*2;
        params3.topMargin = metrics.heightPixels/8*4+10;
        imgbtn_plus.setTextSize(17);
        imgbtn_plus.setText("+");
        imgbtn_plus.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_plus, params3);
        
 // ---------------------------------

     for ( int i = 0; i <  2; i++) {
    	    // Builds the 2-row by 5-column answer grid; counter runs 1 to 10 and becomes both the
    	    // id and, plus 10, the label, so clickme can add 10 back to the id to get the answer.
    	    for ( int j = 0; j < 5; j++) {
    	counter++;
        // Create a Button object
        Button myButton = new Button(this);
        myButton.setText(String.valueOf(counter+10));
      
        myButton.setId(counter);

        // Define the layout parameters
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/7,metrics.heightPixels/9);
        
        // With a 720px width, w/6/2 is 60, so the columns start at 60, 180, 300, 420 and 540; the
        // rows sit at 5/8 and 6/8 of the height plus 10.
        params4.leftMargin = metrics.widthPixels/6/2+metrics.widthPixels*j/6;
        params4.topMargin = metrics.heightPixels/8*5+10+metrics.heightPixels*i/8;
        myButton.setTextSize(17);
        myButton.setBackgroundResource(R.drawable.bck3);
        // The listener passes only the view id, so clickme relies on the id equalling label minus
        // 10.
        myButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {                           
	        	clickme(v.getId());
	        	
	        }
	});
     // Add the Button to the layout
     
        rl.addView(myButton, params4);
    }
}
     
     
 // ----positions of the first and second group of images----------   
     counter=0;
     // Lays out 5 rows by 2 columns; slot k sits at row (k-1)/2, column (k-1)%2, and group 2 is
     // shifted right by half the width. For a 720px width, group 1 x is 60 or 180 and group 2 x is
     // 420 or 540; rows step by a tenth of the height.
     for ( int i = 0; i <  5; i++) {
	    for ( int j = 0; j < 2; j++) {
	    	counter++;
	    	place_x_1[counter]=metrics.widthPixels/6/2+metrics.widthPixels*j/6;
	        place_y_1[counter]=metrics.heightPixels*i/10+10;
	        place_x_2[counter]=metrics.widthPixels/2+metrics.widthPixels/6/2+metrics.widthPixels*j/6;
	        place_y_2[counter]=metrics.heightPixels*i/10+10;
	        }
}
     // Starting at 1000 makes counter-1000 the array index 1 to 10, while counter itself gives
     // group 1 ids 1001 to 1010 and counter+1000 gives group 2 ids 2001 to 2010.
     counter=1000;
     for ( int i = 0; i <  2; i++) {
    	    for ( int j = 0; j < 5; j++) {
    	counter++;
    	 
          // Initially the button at index k occupies slot k; createpuzzle later reassigns slots
          // and replaces the l1 background.
          imgbtn_1[counter-1000] = new Button(this);
     	imgbtn_2[counter-1000] = new Button(this);
        imgbtn_1[counter-1000].setId(counter);
        imgbtn_2[counter-1000].setId(counter+1000);
        
   	    rel_btn_tmp_1[counter-1000] = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/10,metrics.heightPixels/11);
            
   	        rel_btn_tmp_1[counter-1000].leftMargin = place_x_1[counter-1000];
   	rel_btn_tmp_1[counter-1000].topMargin = place_y_1[counter-1000];
     imgbtn_1[counter-1000].setBackgroundResource(R.drawable.l1);
	rl.addView(imgbtn_1[counter-1000], rel_btn_tmp_1[counter-1000]);
	
///------------------------------------------


        
   	 rel_btn_tmp_2[counter-1000] = new RelativeLayout.LayoutParams(
        		metrics.widthPixels/10,metrics.heightPixels/11);
   
        	rel_btn_tmp_2[counter-1000].leftMargin = place_x_2[counter-1000];
        	rel_btn_tmp_2[counter-1000].topMargin = place_y_2[counter-1000];
     imgbtn_2[counter-1000].setBackgroundResource(R.drawable.l1);
	 
     rl.addView(imgbtn_2[counter-1000], rel_btn_tmp_2[counter-1000]);

//-----------------------------------------------------------------------------
}
     }// ---For loop
 // -------------------------------------------
 // --------Retry button ------------------------------   
     Button retry = new Button(this);
     // Both createpuzzle and clickme locate this button through id 9000 to hide or show it.
     retry.setId(9000);

     RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
     		metrics.widthPixels/5,metrics.heightPixels/5);
     
     // Centres the button horizontally: half the screen width minus half of its own width, w/5.
     params4.leftMargin = metrics.widthPixels/2-metrics.widthPixels/5/2;
     params4.topMargin = metrics.heightPixels/2-metrics.widthPixels/5;
     retry.setBackgroundResource(R.drawable.retry);
     retry.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {                           
         	// A retry builds a fresh puzzle, reusing every view already created.
         	createpuzzle();
         }
 });
    rl.addView(retry, params4);

 // --------------- Add Banner ---------------------------
	// Create the adView
    adView = new AdView(this);
    adView.setAdSize(AdSize.SMART_BANNER);
    adView.setAdUnitId("YOUR_AD_UNIT_ID");

    // Add the AdView to the view hierarchy.
    RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
    		RelativeLayout.LayoutParams.WRAP_CONTENT,
    	    RelativeLayout.LayoutParams.WRAP_CONTENT);
    	// Pins the banner to the bottom of the layout.
    	lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.addRule(RelativeLayout.CENTER_IN_PARENT);
       rl.addView(adView, lay);

       // Create an ad request that serves test ads on the emulator and the given device.
       AdRequest adRequest = new AdRequest.Builder()
           .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
           .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
           .build();

       // Start loading the ad in the background.
       adView.loadAd(adRequest);
 //--------------------
       createpuzzle();    
    
 // --------------------------------------------------       
  }  
  
  /**
   * Starts a new round and depends on every view and array that onCreate creates, so it may only
   * run after that setup.
   */
  public void createpuzzle()
  {
      howtime++;
	
	  DisplayMetrics metrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metrics);

	    int min = 2;
	    int   max = 10;

	    Random r = new Random();
	     // nextInt(8) gives 0 to 7, so number_1 is 2 to 9.
	     number_1 = r.nextInt(8) + min;
	    
	     // second number is chosen so that the sum is always above 10
	     min = 10-number_1+1;
	     // number_2 runs from 11-number_1 up to 10. For example, number_1=2 gives min 9, so the
	     // sum is 11 or 12; number_1=9 gives min 2, so the sum is 11 to 19. The sum therefore
	     // always falls in 11 to 19, within the 11 to 20 labels.
	     number_2 = r.nextInt(max - min + 1) + min;
    imgbtn_num1.setText(""+number_1);
    imgbtn_num2.setText(""+number_2);
     
	         // Touches only answer ids 1 to 3; the loop further down resets the backgrounds of all
	         // ten.
	         for(int i=1;i<=3;i++)
	         {
	       	  Button bt = (Button)findViewById(i);
	       			      			                	 
	                int resID = getBaseContext().getResources().getIdentifier("bck3", "drawable", getPackageName());
	                bt.setBackgroundResource(resID);
	                bt.setVisibility(View.VISIBLE);
	         }
// ---------------Change button pos ----------  
	         min = 1; int    max1 = 3;
	         // Picks one of three fixed arrangements, from 1 to 3.
	         int tmpnum = new Random().nextInt(max1 - min + 1) + min;
	        		// Within each case, each group receives a permutation of slots 1 to 10, so no
	        		// two buttons share a slot. Because the params objects themselves never
	        		// change, the result depends only on the case chosen, not on earlier rounds.
	        		switch(tmpnum) 
	        		{
	        			case 1 :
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
		       			   break;
	        			case 2 :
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
			       			       			       			       			       			       			       			   
		       			 break;
	        			case 3 :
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
			       			       			       			       			       			       			       			   
		       			 break;	       			  
	        		}
	        	    
	    // Clears the correct (bck2) and wrong (bck1) marks left by clickme in the previous round.
	    for(int i=1;i<=10;i++)
	     {
		    Button bt = (Button)findViewById(i);
	 	    bt.setBackgroundResource(R.drawable.bck3);	
	     }
	       //-----------------------------
	         min = 1;  max1 = 9;
	         // One picture number from 1 to 9 is chosen per round and applied to both groups.
	         tmpnum = new Random().nextInt(max1 - min + 1) + min;
	         
         for(int i=1;i<=10;i++)
	     {
	         
	  	  Button bt_1 = (Button)findViewById(i+1000);
		             
	            // Looks the drawable up by the name "l" followed by tmpnum; the same resID is
	            // reused for the matching group 2 button.
	            int resID = getBaseContext().getResources().getIdentifier("l"+tmpnum, "drawable", getPackageName());  	           	          		  			
	      		bt_1.setBackgroundResource(resID);
	     		bt_1.setVisibility(View.VISIBLE);
	     		
	     		  Button bt_2 = (Button)findViewById(i+2000);	
	     		  bt_2.setBackgroundResource(resID);
              	  bt_2.setVisibility(View.VISIBLE);  			  
	     } 
    // ---------------------------
  ///  leave number_1 images of the first group visible
     for(int i=1;i<=10-number_1;i++)
     {
  	  Button bt = (Button)findViewById(i+1000);
 	    bt.setVisibility(View.INVISIBLE);	         
     }
  ///  leave number_2 images of the second group visible
     for(int i=1;i<=10-number_2;i++)
     {
 	  Button bt = (Button)findViewById(i+2000);
	    bt.setVisibility(View.INVISIBLE);	         
     }
                  
           
                  // Retry stays hidden until clickme sees a correct answer.
                  Button bt = (Button)findViewById(9000);
                  bt.setVisibility(View.INVISIBLE);
                  
             
  }
    
  /**
   * num is the id of the tapped answer button, 1 to 10, whose label is num+10.
   */
  public void clickme(int num)
  {
      // For example, number_1=7 and number_2=6 sum to 13, which matches only the button with id 3.
      if(number_1+number_2==num+10)
	  {
	      // A new player is created on every correct tap; releasing it in onCompletion frees each
	      // one once its sound has finished.
	      MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap); 

	      mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {   
	          public void onCompletion(MediaPlayer mp) { 
	              mp.release(); 
	          } 
	        }); 

	       mp.start();     	 
	  	Toast.makeText(getApplicationContext(), "Well done", Toast.LENGTH_SHORT).show();   
	  	  Button  bt = (Button) findViewById(num);
		  // Marks the correct button with bck2, while a wrong tap gets bck1; both stay until
		  // createpuzzle resets all ten to bck3.
		  bt.setBackgroundResource(R.drawable.bck2);	
		  Button bt11 = (Button)findViewById(9000);
		   bt11.setVisibility(View.VISIBLE);
	    
	  }
      else 
      {
          Button  bt = (Button) findViewById(num);
		   
    		 bt.setBackgroundResource(R.drawable.bck1);
      }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      // Only the action bar's Up item is handled here; any other item falls through to the
      // superclass.
      switch (item.getItemId()) {
      case android.R.id.home:
          // This is called when the Home (Up) button is pressed
          // in the action bar.
          NavUtils.navigateUpFromSameTask(this);
          return true;
      }
      return super.onOptionsItemSelected(item);
  }

}
