/*
 * Builds a full-screen menu of ten image tiles that each open their own activity, plus a
 * store-link button, a banner ad and a full-screen web view with a close icon. onCreate adds all
 * of these to one RelativeLayout in draw order, so later children cover earlier ones, and the web
 * view and close icon start on top. Tile clicks go through openpage, which maps the tile's view id
 * to an activity. onStart may load an interstitial that shows itself once loaded. onDestroy tears
 * down the web view created in onCreate.
 */
package com.ralnobex.hello1srgrade;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Key under which openpage passes the tile number, as text, to the activity it starts.
	 */
	public final static String EXTRA_MESSAGE = "com.example.myfirstapp.MESSAGE";
	private AdView adView;
	
	private InterstitialAd interstitial;
	/**
	 * Counter that decides when onStart loads an interstitial; it lives in the instance, so a
	 * recreated activity starts again at 1.
	 */
	public int number_ad=1;
	
		public static final String AD_UNIT_ID =
		   "YOUR_AD_UNIT_ID";
		@Override
	    public void onStart() {
	        super.onStart();
	        // An ad is requested only when the counter is 1. With the increment and wrap below,
	        // the counter runs 1, 2, 3, 1, so a load happens on the first, fourth and seventh
	        // onStart, and so on.
	        if(number_ad==1)
	        {
	        // Create the interstitial.
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	        // Create ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();

	        // Begin loading your interstitial.
	        interstitial.loadAd(adRequest);
	        // Set the ad listener.
	        interstitial.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	           // Call displayInterstitial() function when the ad is loaded.
	             displayInterstitial();
	       }
	        });
	        }
	        number_ad++;
	        if(number_ad==4)
	        	number_ad=1;
	    }

	    // Invoke displayInterstitial() when you are ready to display an interstitial.
	    public void displayInterstitial() {
	      // show() is called only once the ad has finished loading; an earlier call does nothing.
	      if (interstitial.isLoaded()) {
	        interstitial.show();
	      }
	    }

	    // The web view (id 5001) is taken out of the layout and destroyed with the activity.
	    @Override
	    protected void onDestroy() {
	      // Finds the web view by the id set in onCreate, detaches it from the layout, then
	      // destroys it before super.onDestroy().
	      WebView myWebView = (WebView) findViewById(5001);
	      ((RelativeLayout) findViewById(R.id.my_relative_layout)).removeView(myWebView);
	      myWebView.destroy();
	      super.onDestroy();
	    }
		
		
  @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);
	DisplayMetrics metrics = new DisplayMetrics(); 
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	 
	  
	   
	  RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);
	  ImageView iv= new ImageView(this); 
      
     // getIdentifier resolves the drawable by name at run time and returns 0 when no resource has
     // that name, so the drawable must be present in the app.
     int imageResource =  getResources().getIdentifier("drawable/mainoage", null, getPackageName());   
     Drawable image = getResources().getDrawable(imageResource);
     iv.setImageDrawable(image);
       
     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels,metrics.heightPixels); 
     params.leftMargin = 0;
     params.topMargin = 0;
     iv.setScaleType(ScaleType.CENTER_INSIDE);
     // Only this second scale type takes effect, which stretches the image to the full-screen size
     // given in params.
     iv.setScaleType(ScaleType.FIT_XY);
     
     
     rl.addView(iv, params);
     
     int counter =0;
     
     // Walks a grid of 4 rows by 3 columns with counter running from 1 to 12. Only the values 1 to
     // 10 get a tile, drawn from drawables d1 to d10.
     for(int i=0;i<4;i++)
     {
    	 for(int j=0;j<3;j++)
    	 {
    		counter++; 
    		if(counter<11)
    		{
    		 ImageView iv1= new ImageView(this); 
     	     imageResource =  getResources().getIdentifier("drawable/d"+counter, null, getPackageName());  
    	     image = getResources().getDrawable(imageResource);
    	     iv1.setImageDrawable(image);
    	       
    	     RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(metrics.widthPixels/4,metrics.heightPixels/6); 
    	     // Column j places the tile at thirds of the screen width; for example, on a screen
    	     // 720 px wide, j=2 gives 720*2/3+10 = 490.
    	     params1.leftMargin = metrics.widthPixels*j/3 + 10;
    	     // Tile 10 is the only one in the fourth row (i=3, j=0), so it is moved to the middle
    	     // column.
    	     if(counter==10)
     	    	 params1.leftMargin = metrics.widthPixels*1/3 + 10;
    	     // Rows start below a seventh of the height and step down by a fifth; for example, on
    	     // a screen 1280 px high, i=1 gives 182+10+256 = 448.
    	     params1.topMargin = metrics.heightPixels/7 + 10 + metrics.heightPixels*i/5;
    	     iv1.setScaleType(ScaleType.CENTER_INSIDE);
    	     iv1.setScaleType(ScaleType.FIT_XY);
    	     // The view id doubles as the tile number, which the click handler passes to openpage.
    	     iv1.setId(counter);
    	     
    	     iv1.setOnClickListener(new View.OnClickListener() {					
    			@Override
    			public void onClick(View v) {
    				openpage(v.getId());
    			}
    		});
    	     
    	     rl.addView(iv1, params1);
    		}
    	    	  
    	 }
     }
     
     Button btn_text = new Button(this);
	 imageResource =  getResources().getIdentifier("drawable/off", null, getPackageName());
	 image = getResources().getDrawable(imageResource);
	 btn_text.setBackgroundResource(imageResource);
	 
	 
	 RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(metrics.widthPixels/6,metrics.heightPixels/10); 
     params1.leftMargin = 	metrics.widthPixels/10;	
     params1.topMargin =	metrics.heightPixels/8*6; 
     // This assignment replaces the one before it; on a screen 1280 px high it gives 91*2+10+768 =
     // 960.
     params1.topMargin =	metrics.heightPixels/14*2 + 10  + metrics.heightPixels*3/5; 
     
	 btn_text.setOnClickListener(new View.OnClickListener() {					
		@Override
		public void onClick(View v) {
			
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.fullapp"); 
			// Uses an ACTION_VIEW intent, so the system picks the app that handles the link.
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
			
		}
	});

	 
     rl.addView(btn_text, params1);


	 adView = new AdView(this);
	 adView.setAdSize(AdSize.SMART_BANNER);
	 adView.setAdUnitId(AD_UNIT_ID);
  
		 // Add the AdView to the view hierarchy.
		 RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				 RelativeLayout.LayoutParams.WRAP_CONTENT);
		 lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		 lay.addRule(RelativeLayout.CENTER_IN_PARENT);
		 rl.addView(adView, lay);
		 
		 // Create an ad request with test devices.
		 AdRequest adRequest = new AdRequest.Builder()
		 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		 .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		 .build();
		 
		 // Load the ad.
		 adView.loadAd(adRequest);
		

			// Created after the tiles, button and banner, so it covers all of them at full-screen
			// size until it is closed.
			WebView myWebView = new WebView(this);
			myWebView.setId(5001);
			myWebView.loadUrl("http://apps.example/android/");
			
			RelativeLayout.LayoutParams  params2 = new RelativeLayout.LayoutParams (metrics.widthPixels,metrics.heightPixels); 
		     params2.leftMargin = 0;
		     params2.topMargin = 0;
		     
		     rl.addView(myWebView, params2);
		     
		     
		     //set close image
		     ImageView iv1= new ImageView(this); 
		     imageResource =  getResources().getIdentifier("drawable/close", null, getPackageName());  
		     image = getResources().getDrawable(imageResource);
		     iv1.setImageDrawable(image);
		     RelativeLayout.LayoutParams  params3 = new RelativeLayout.LayoutParams (metrics.widthPixels/7,metrics.heightPixels/7); 
		     params3.leftMargin = 0;
		     params3.topMargin = 0;
		     // The fixed ids 5000 and 5001 let the click handler and onDestroy find these views
		     // again with findViewById.
		     iv1.setId(5000);
		     
		     iv1.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						ImageView bt = (ImageView) findViewById(5000);
						// Both views are only made invisible, not removed, so the web view stays
						// in the layout until onDestroy.
						bt.setVisibility(View.INVISIBLE);
						
						WebView wb = (WebView) findViewById(5001);
						wb.setVisibility(View.INVISIBLE);
					}
				});
		     
		     // Added last, so the close icon sits above the web view and receives the tap.
		     rl.addView(iv1, params3);

  }
  	/**
  	 * Starts the activity that matches tile number num (1 to 10) and passes num as a string under
  	 * EXTRA_MESSAGE. Any other number starts nothing. Each if is checked on its own, but only one
  	 * can match.
  	 */
  	public void openpage(int num)
  	{	 
  		if(num==1)
  		{
  		 Intent intent = new Intent(this, Countpage1.class);
  		 // "" + num turns the number into text; for example, 3 becomes "3".
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		} 
  		
  		if(num==2)
  		{
  		 Intent intent = new Intent(this, Countpage2.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		if(num==3)
  		{
  		 Intent intent = new Intent(this, Compare.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		
  		if(num==4)
  		{
  		 Intent intent = new Intent(this, Addition1.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		
  		if(num==5)
  		{
  		 Intent intent = new Intent(this, Addition2.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		} 

  		if(num==6)
  		{
  		 Intent intent = new Intent(this, Redios.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		
  		if(num==7)
  		{
  		 Intent intent = new Intent(this, Series1.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		
  		if(num==8)
  		{
  		 Intent intent = new Intent(this, Series2.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  		
  		if(num==9)
  		{
  		 Intent intent = new Intent(this, Sidra.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  	
  		if(num==10)
  		{
  		 Intent intent = new Intent(this, Puzzle.class);
  		 String message = "" + num;
  		 intent.putExtra(EXTRA_MESSAGE, message);
  		 startActivity(intent);
  		}
  	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
