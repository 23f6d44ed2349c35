/*
 * Runs a drag-and-drop addition game. Nine draggable blocks in a lower 3x3 grid each show a sum
 * such as "4+2", and the block with the same index in an upper 3x3 grid shows its total. onCreate
 * builds both grids, places a random picture under the upper grid and adds a hidden retry button,
 * then calls createpuzzle. createpuzzle shuffles block positions using one of three fixed layouts,
 * writes new numbers and resets visibility and the score. Each lower block's touch listener moves
 * the block with the finger; when the block is dropped on its matching upper block, both are
 * hidden and count_answer goes up. At nine matches the retry button appears, and pressing it calls
 * createpuzzle again.
 */
package com.ralnobex.hello1srgrade;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.Random;

public class Puzzle extends Activity{
	/**
	 * Shared by all the touch listeners. Each event reloads it from the touched view, so it always
	 * refers to that view's own params.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	 /**
	  * Number of pairs matched so far; createpuzzle resets it to 0, and each drop compares it with
	  * 9.
	  */
	 int count_answer;
	 /**
	  * Screen size in pixels, used to clamp drag coordinates.
	  */
	 int windowwidth;
	 int windowheight;
	 /**
	  * Top-left x of each of the nine upper slots; place_x_2 and place_y_2 hold the same for the
	  * lower slots.
	  */
	 int [] place_x_1;//index 1 start from 1;
	 int [] place_y_1;
	 int [] place_x_2;
	 int [] place_y_2;
	 
	
	 /**
	  * imgbtn_1 holds the upper target blocks and imgbtn_2 the lower draggable ones; entry i of
	  * each array forms one pair.
	  */
	 Button [] imgbtn_1;
	 Button [] imgbtn_2;
	 RelativeLayout.LayoutParams [] rel_btn_tmp_1; //index 1 start from 1;
	 /**
	  * These lower params are the same objects the drag handler edits, which is why createpuzzle
	  * rebuilds them.
	  */
	 RelativeLayout.LayoutParams [] rel_btn_tmp_2; //index 1 start from 1;
	 Button [] btn_up;
	 
	 Button imgbtn_num1;
	 Button imgbtn_num2;
	 ImageView imageback;
		

	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        // Keeps the layout in portrait, because every position is computed once from the current
        // screen width and height.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		DisplayMetrics metrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int pz_color= 1;
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);
		windowwidth = metrics.widthPixels;
		windowheight = metrics.heightPixels;
		System.out.println("width"+windowwidth);
		System.out.println("height"+windowheight);
		
	 	place_x_1 = new int [22]; 
		place_y_1 = new int [22];
		place_x_2 = new int [22];
		place_y_2 = new int [22];
		
		
		imgbtn_2 = new Button [22]; 
		imgbtn_1 = new Button [22]; 
		rel_btn_tmp_1 = new RelativeLayout.LayoutParams  [22];
		rel_btn_tmp_2 = new RelativeLayout.LayoutParams  [22];
		ImageView iv= new ImageView(this); 
	      
	     int imageResource =  getResources().getIdentifier("drawable/backpage", null, getPackageName());   
	     Drawable image = getResources().getDrawable(imageResource);
	     iv.setImageDrawable(image);
	       
	     RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels,metrics.heightPixels); 
	     params.leftMargin = 0;
	     params.topMargin = 0;
	     iv.setScaleType(ScaleType.CENTER_INSIDE);
	     iv.setScaleType(ScaleType.FIT_XY);
	     
	     
	     rl.addView(iv, params);
	     
	     // picture file from pz1 to pz9
	     
	     	imageback = new ImageView(this); 
	     	
	     	imageResource =  getResources().getIdentifier("drawable/pz"+pz_color, null, getPackageName());  
	   	    int delta=5 ;
	   	    
	   	   Random r1 = new Random();
		   // nextInt(9)+1 yields 1 to 9, which picks one of pz1 to pz9 as the picture.
		   int Result1 = r1.nextInt(9 ) + 1; 
	   	   
	   	   imageResource =  getBaseContext().getResources().getIdentifier("pz"+Result1,"drawable", getPackageName());
	       image = getResources().getDrawable(imageResource);
		   imageback.setImageDrawable(image);
		   
		   
	   	     // A delta of 5 makes the picture a square three fifths of the width wide. On a 720 px
	   	     // screen that is 720/5*3 = 432, exactly the 3x3 block area starting at width/5, so
	   	     // the upper blocks cover it.
	   	     params = new RelativeLayout.LayoutParams(metrics.widthPixels/delta*3,metrics.widthPixels/delta*3); 
		     params.leftMargin = metrics.widthPixels/5;
		     params.topMargin =	metrics.heightPixels/12;
		     
		     rl.addView(imageback, params);

	     int counter =0;
	     //count block
	     	     
	     for(int i=0;i<3;i++)
	     {
	    	 for(int j=0;j<3;j++)
	    	 {
	    		counter++; 
	    		
	    		// Columns step by a fifth of the width starting at width/5. Rows also step by
	    		// width/5, so each slot is square and matches the block size. On a 720x1280
	    		// screen, x is 144, 288 and 432, and the upper y is 106, 250 and 394.
	    		place_x_1[counter]=metrics.widthPixels/5+metrics.widthPixels*j/5;
	    		place_y_1[counter]=metrics.heightPixels/12+metrics.widthPixels*i/5;
	    		
	    		place_x_2[counter]=metrics.widthPixels/5 + metrics.widthPixels*j/5;
	    		// The lower grid starts at seven twelfths of the height; on a 1280 px screen,
	    		// 106*7 = 742, so the rows sit at 742, 886 and 1030.
	    		place_y_2[counter] =	metrics.heightPixels/12*7 + metrics.widthPixels*i/5;
	    		   
	    	 }
	     }
	     
	     	// Starting at 1000 makes counter-1000 run from 1 to 9 as the array index, while
	     	// counter itself supplies the ids.
	     	counter =1000;
	     	for(int i=0;i<3;i++)
		     {
		    	 for(int j=0;j<3;j++)
		    	 {
		    		counter++; 
		    		imgbtn_1[counter-1000] = new Button(this);
		    		imgbtn_2[counter-1000] = new Button(this);
		    		

		    		imgbtn_1[counter-1000].setId(counter);
		    		imgbtn_2[counter-1000].setId(counter+1000);
		    		
		    		rel_btn_tmp_1[counter-1000] = new RelativeLayout.LayoutParams (metrics.widthPixels/5,metrics.widthPixels/5); 
		    		rel_btn_tmp_1[counter-1000].leftMargin = place_x_1[counter-1000];
		    		rel_btn_tmp_1[counter-1000].topMargin = place_y_1[counter-1000];

		    		
		    		imgbtn_1[counter-1000].setBackgroundResource(R.drawable.what1);
		    		// This setId replaces the one above. Upper blocks end up with ids 3001..3009,
		    		// and lower blocks with 2001..2009.
		    		imgbtn_1[counter-1000].setId(counter+2000);
		    		
		    		//adding bloks to the layout
		    		 rl.addView(imgbtn_1[counter - 1000], rel_btn_tmp_1[counter - 1000]);
		    		 
		    		 rel_btn_tmp_2[counter - 1000] = new RelativeLayout.LayoutParams (metrics.widthPixels/5,metrics.widthPixels/5); 
			   	     rel_btn_tmp_2[counter - 1000].leftMargin = place_x_2[counter - 1000];
			   	     rel_btn_tmp_2[counter - 1000].topMargin = place_y_2[counter - 1000];

			   	     imgbtn_2[counter - 1000].setBackgroundResource(R.drawable.what5);
					    rl.addView(imgbtn_2[counter - 1000], rel_btn_tmp_2[counter - 1000]);
	
					   	   //move bloks
			
					    imgbtn_2[counter - 1000].setId(counter+1000);
					    imgbtn_2[counter - 1000].setOnTouchListener(new View.OnTouchListener() {
					  	
					    	Button bt;
				
					    	public boolean onTouch(View v, MotionEvent event) {
					    	
					    	// The view returns the params object that createpuzzle last set on it,
					    	// so moving the block changes an entry of rel_btn_tmp_2 in place.
					    	layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
						
					    	// Raises the dragged block above the others so it stays visible while
					    	// it moves.
					    	v.bringToFront();
					   
							// Finds the upper block with the same index; for example, lower id
							// 2004 gives 3004.
							bt = (Button) findViewById(v.getId() + 1000);                             
							
							// The finger's screen position, moved into the layout's own coordinates,
							// where the margins and the target's bounds are measured.
							int [] origin = new int [2];
							((View) v.getParent()).getLocationOnScreen(origin);
							int x_cord = (int) event.getRawX() - origin[0];
							int y_cord = (int) event.getRawY() - origin[1];
							switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN: {	
							
								break;
							}
							
							case MotionEvent.ACTION_MOVE: {
								
								System.out.println("value of x"+x_cord);
								System.out.println("value of y"+y_cord);
							
								// Only the far edges are clamped; on a 720 px wide screen, x is
								// capped at 720.
								if(x_cord > windowwidth)
									x_cord = windowwidth;
								if(y_cord > windowheight)
									y_cord = windowheight;
								
								
								// Subtracting 25 px places the block's top-left corner slightly up
								// and to the left of the finger.
								layoutParams.leftMargin = x_cord-25;
								layoutParams.topMargin = y_cord-25;
								
								v.setLayoutParams(layoutParams);
							
								break;
							}

							case MotionEvent.ACTION_UP: {		

									// The drop counts if the finger lies within the target's
									// bounds in its parent.
									if(x_cord > bt.getLeft() && 
										x_cord < (bt.getLeft() + bt.getWidth()) &&
										y_cord> bt.getTop() && 
										y_cord< (bt.getTop() + bt.getHeight()))
									{
										// Both blocks are made invisible rather than removed, so
										// they keep their place in the layout, and the hidden
										// upper block uncovers that part of the picture.
										bt.setVisibility(View.INVISIBLE);
										v.setVisibility(View.INVISIBLE);
										
										count_answer ++;
									}
									
								
								
									
									// Nine matches means every pair is done, so the retry button
									// (id 9000) is shown along with a toast.
									if(count_answer==9 )
	    			    	       {
										Button bt1 = (Button) findViewById(9000);
										bt1.setVisibility(View.VISIBLE);
										Toast.makeText(getApplicationContext(), "Well done", Toast.LENGTH_SHORT).show();
	    			    	       }

								break;
							}
							}
							// Returning true consumes the gesture, so the MOVE and UP events keep
							// arriving at this listener.
							return true;
						}
					});
	
	    	 }
     }
	     
	  	   // adding retry Button
	 	    Button retry = new Button(this);
	 		retry.setId(9000);
	 				
	 		RelativeLayout.LayoutParams lparams_num;
	 		lparams_num = new RelativeLayout.LayoutParams( metrics.widthPixels/5,metrics.heightPixels/5);
	 				
	 		lparams_num.leftMargin = metrics.widthPixels/2-metrics.widthPixels/5/2;
	 		// Centres the button horizontally; on a 720x1280 screen it sits at left 360-72 = 288
	 		// and top 640-144 = 496.
	 		lparams_num.topMargin= metrics.heightPixels/2-metrics.widthPixels/5; 
	 					
	 		retry.setBackgroundResource(R.drawable.retry);
	 					
	 		retry.setOnClickListener(new View.OnClickListener() {					
	 				@Override
	 			public void onClick(View v) {
	 				createpuzzle();
	 			}});
	 					
	 		// Added after both grids, so it draws over them when shown.
	 		rl.addView(retry, lparams_num);
	     
	 		// Called only after the retry button exists, because createpuzzle looks it up by id
	 		// 9000 to hide it.
	 		createpuzzle();
		   
	     
   }

 	/**
 	 * Resets a round: it rebuilds the lower slot params, picks one of three fixed layouts, writes
 	 * fresh numbers to all eighteen blocks and makes them visible, then hides the retry button and
 	 * zeroes the score.
 	 */
 	public void createpuzzle(){
 	  DisplayMetrics metrics = new DisplayMetrics(); 
  	  getWindowManager().getDefaultDisplay().getMetrics(metrics);
  	
	   for (int i = 1; i <= 9; i++)
	     {
		   // New params are needed because dragging changed the old objects' margins in place;
		   // rebuilding them from place_x_2 and place_y_2 sends every lower block back to a grid
		   // slot. Upper blocks are never dragged, so their params are reused.
		   rel_btn_tmp_2[i] = new RelativeLayout.LayoutParams (metrics.widthPixels/5,metrics.widthPixels/5); 
	   	   rel_btn_tmp_2[i].leftMargin = place_x_2[i];
	   	   rel_btn_tmp_2[i].topMargin = place_y_2[i];
	     }
	   //Random numbers create
	   int min = 1;
	   int max = 3;
	   Random r = new Random();
	   // Result is 1, 2 or 3 (nextInt(3)+1), which picks one of the cases below.
	   int Result = r.nextInt(max - min + 1) + min; 
	   
	   
	   // Each case gives every block in both grids a different slot, so no two blocks overlap; for
	   // example, case 1 puts upper block 3 in slot 5 and lower block 2 in slot 8.
	   switch (Result) {
	        case 1:
			    imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[1]);
			    imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[2]);
			    imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[5]);
			    imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
			    imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[7]);
			    imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[3]);
			    imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[4]);
			    imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[8]);
			    imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[9]);
			    
			    imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[1]);
			    imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[8]);
			    imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[3]);
			    imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[9]);
			    imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
			    imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
			    imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[7]);
			    imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[2]);
			    imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[4]);  

	        break;
	        
	        case 2:
			    imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[1]);
			    imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[9]);
			    imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[8]);
			    imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
			    imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[5]);
			    imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[4]);
			    imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[7]);
			    imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[3]);
			    imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[2]);
	
			    imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[1]);
			    imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[2]);
			    imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[8]);
			    imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[9]);
			    imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
			    imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
			    imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[7]);
			    imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[3]);
			    imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[4]);  
	    
	            break;        
	       case 3:
			    imgbtn_1[1].setLayoutParams(rel_btn_tmp_1[1]);
			    imgbtn_1[2].setLayoutParams(rel_btn_tmp_1[2]);
			    imgbtn_1[3].setLayoutParams(rel_btn_tmp_1[7]);
			    imgbtn_1[4].setLayoutParams(rel_btn_tmp_1[6]);
			    imgbtn_1[5].setLayoutParams(rel_btn_tmp_1[8]);
			    imgbtn_1[6].setLayoutParams(rel_btn_tmp_1[3]);
			    imgbtn_1[7].setLayoutParams(rel_btn_tmp_1[4]);
			    imgbtn_1[8].setLayoutParams(rel_btn_tmp_1[5]);
			    imgbtn_1[9].setLayoutParams(rel_btn_tmp_1[9]);
	
			    imgbtn_2[1].setLayoutParams(rel_btn_tmp_2[9]);
			    imgbtn_2[2].setLayoutParams(rel_btn_tmp_2[8]);
			    imgbtn_2[3].setLayoutParams(rel_btn_tmp_2[7]);
			    imgbtn_2[4].setLayoutParams(rel_btn_tmp_2[4]);
			    imgbtn_2[5].setLayoutParams(rel_btn_tmp_2[5]);
			    imgbtn_2[6].setLayoutParams(rel_btn_tmp_2[6]);
			    imgbtn_2[7].setLayoutParams(rel_btn_tmp_2[3]);
			    imgbtn_2[8].setLayoutParams(rel_btn_tmp_2[2]);
			    imgbtn_2[9].setLayoutParams(rel_btn_tmp_2[1]);
			    
	
	          break;
	   }
	   
	   //initial numbers

		   min = 5;
		   max = 7;
		   int number1,number2;

		   r = new Random();
		   // The first total is 5, 6 or 7.
		   int last_num = r.nextInt(max - min + 1) + min;
		   min = 2; 
		   max= last_num;
		   // number1 runs from 2 to last_num, so number2 = last_num - number1 runs from 0 to
		   // last_num-2; for example, a total of 6 with number1 = 4 gives "4+2".
		   number1 = r.nextInt(max - min + 1) + min;
		   number2 = last_num - number1;
		   
		 	 for (int i = 1; i <= 9; i++)
		      {
		   		   	imgbtn_1[i].setVisibility(View.VISIBLE);
			   	    imgbtn_2[i].setVisibility(View.VISIBLE);
			   	    
			   	    // Upper block i gets the total and lower block i gets its sum, so pairs match
			   	    // by index, the same pairing the touch handler tests.
			   	    imgbtn_1[i].setText(""+last_num);
			   	    imgbtn_2[i].setText(number1+"+"+number2);
			   	    
			   	    
			   	    min = last_num;
			 	    max = last_num+2;
			 	    // The next total is last_num+1 to last_num+3, so totals strictly increase and
			 	    // no two upper blocks show the same number. Starting from 5 to 7, the ninth
			 	    // total lies between 13 and 31.
			 	    last_num = r.nextInt(max -min+1) + min + 1;
			 	    
			 	    min = 2; 
			 	    max= last_num;
			 	   
			 	    number1 = r.nextInt(max -min+ 1) + min;
			 		number2 = last_num - number1;
		      }
		 	 
	    
		 
		     Button b1 = (Button) findViewById(9000);
		     b1.setVisibility(View.INVISIBLE);
		     // Zeroing the score here lets the next round count up to nine again.
		     count_answer =0;
 	}


   
}
