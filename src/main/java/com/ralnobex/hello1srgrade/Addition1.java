/*
 * Builds an addition drill screen entirely in code. onCreate lays out two operand buttons with a
 * plus sign, a two-row number line labelled 1 to 10, two five-by-two grids of counter buttons, a
 * retry button and an ad banner, then calls createpuzzle. createpuzzle draws two operands from 1
 * to 5, shuffles the counter buttons among fixed grid slots, and shows as many counters in each
 * grid as the matching operand. A tap on the number line goes to clickme, which compares the
 * tapped label with the sum and either marks a miss or celebrates and reveals retry, whose click
 * starts the next puzzle. The fields number_1 and number_2 carry the current operands from
 * createpuzzle to clickme, and the button IDs set in onCreate are how createpuzzle and clickme
 * find the views again.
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

public class Addition1 extends Activity {
    /**
     * Pixel positions of the counter slots for the left (_1) and right (_2) grids; only indices 1
     * to 10 are written.
     */
    int place_x_1[];
    int place_y_1[];
    int place_x_2[];
    int place_y_2[];
    private AdView adView;
    /**
     * Counter buttons for the left and right grids, indexed 1 to 10 to match their ID offset (left
     * 1000+i, right 2000+i); createpuzzle shows the last number_1 of the left ones and the last
     * number_2 of the right ones.
     */
    Button[] imgbtn_1;
    Button[] imgbtn_2;
    /**
     * One layout params object per slot, built once in onCreate; createpuzzle hands these between
     * buttons, so each shuffle moves buttons to other slots without building new params.
     */
    RelativeLayout.LayoutParams[] rel_btn_tmp_1;
    RelativeLayout.LayoutParams[] rel_btn_tmp_2;
    /**
     * Current operands read by clickme; the starting 3 is replaced by createpuzzle at the end of
     * onCreate, before any tap can arrive.
     */
    int number_1=3;
    int number_2=3;
    Button imgbtn_num1,imgbtn_num2;
    /**
     * Counts how many times createpuzzle has run.
     */
    int howtime=0;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countpage1);
        setContentView(R.layout.activity_main);
        // Screen size in pixels drives every position and size below, so the layout scales with
        // the display; on a 1200 by 2000 screen most buttons are 171 by 222 pixels (width/7,
        // height/9).
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);

        //CREATE BACKGROUND IMAGE
        ImageView iv = new ImageView(this);
        int imageResource = getResources().getIdentifier("drawable/backadd", null, getPackageName());
        @SuppressWarnings("deprecation")
        Drawable image = getResources().getDrawable(imageResource);
        iv.setImageDrawable(image);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
        params.leftMargin = 0;
        params.topMargin = 0;

        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        //_____________________________________________________________ конец установки фоновой картинки


        //INIT ARRAYS
        place_x_1 = new int[22];
        place_y_1 = new int[22];
        place_x_2 = new int[22];
        place_y_2 = new int[22];
        imgbtn_1=new Button[22];
        imgbtn_2=new Button[22];
        rel_btn_tmp_1=new RelativeLayout.LayoutParams[22];
        rel_btn_tmp_2=new RelativeLayout.LayoutParams[22];
        // Added before every button so that, with RelativeLayout drawing children in insertion
        // order, the full-screen background sits underneath them.
        rl.addView(iv,params);
        //____________________________________________________________________

        //DRAW NUMBER BOTTONS AND PLUS
        int i, j, counter = 0;
        imgbtn_num1=new Button(this);
        imgbtn_num1.setId(101);
        // Operands and the plus sign share one row at height/8*4+10 and step right in fifths of
        // the width: operand 1 at 1/5, plus at 2/5, operand 2 at 3/5. On a 1200 by 2000 screen
        // that is x = 240, 480 and 720 at y = 1010.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);
        params1.leftMargin = metrics.widthPixels /5;
        params1.topMargin = (metrics.heightPixels / 8)*4+10;
        imgbtn_num1.setTextSize(17);
        imgbtn_num1.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_num1,params1);

        //NUMBER 2
        imgbtn_num2=new Button(this);
        imgbtn_num2.setId(102);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);
        params2.leftMargin = (metrics.widthPixels /5)*3;
        params2.topMargin = (metrics.heightPixels / 8)*4+10;;
        imgbtn_num2.setTextSize(17);
        imgbtn_num2.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_num2,params2);

        //PLUS BUTTON
        Button imgbtn_plus=new Button(this);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);
        params3.leftMargin = (metrics.widthPixels /5)*2;
        params3.topMargin = (metrics.heightPixels / 8)*4+10;;
        imgbtn_plus.setTextSize(17);
        imgbtn_plus.setText("+");
        imgbtn_plus.setBackgroundResource(R.drawable.what4);
        rl.addView(imgbtn_plus,params3);

        //DRAW NUMBERLINE BUTTONS
        for (i=0;i<2;i++){
            for(j=0;j<5;j++){
                counter++;
                Button myButton=new Button(this);
                myButton.setText(String.valueOf(counter));
                myButton.setId(counter);
                RelativeLayout.LayoutParams params4;

                params4 = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);
                // Column j is centred in a sixth of the width, and row i steps down by height/8
                // from height/8*5+10; on a 1200 by 2000 screen, button 7 (i=1, j=1) lands at x =
                // 100+200 = 300, y = 1250+10+250 = 1510.
                params4.leftMargin = metrics.widthPixels/6/2+metrics.widthPixels *j/ 6;
                params4.topMargin = metrics.heightPixels/8*5+10+metrics.heightPixels * i / 8;
                myButton.setTextSize(17);
                myButton.setBackgroundResource(R.drawable.bck3);

                myButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickme(v.getId());

                    }
                });
                rl.addView(myButton,params4);
            }
        }




        //SET THE PLACE OF THE answer BUTTONS
        counter = 0;
        // Five rows by two columns of slots per grid, numbered row by row from 1; the right grid
        // repeats the left one shifted by half the screen width. On a 1200 by 2000 screen, slot 3
        // (i=1, j=0) is at (100, 210) on the left and (700, 210) on the right.
        for(i=0;i<5;i++){
            for(j=0;j<2;j++){
                counter++;
                place_x_1[counter] = metrics.widthPixels/ 6/2 +metrics.widthPixels *j / 6;
                place_y_1[counter] = metrics.heightPixels *i / 10+10;
                place_x_2[counter] = metrics.widthPixels/ 2 + metrics.widthPixels/ 6/2 +metrics.widthPixels *j / 6;
                place_y_2[counter] = metrics.heightPixels *i / 10+10;
            }}

        //DRAW ANSWER BUTTONS
        counter=1000;
        for (i=0;i<2;i++){
            for(j=0;j<5;j++){
                counter++;
                imgbtn_1[counter-1000]=new Button(this);
                imgbtn_2[counter-1000]=new Button(this);
                imgbtn_1[counter-1000].setId(counter);
                // Answer buttons use IDs 1001 to 1010 for the left group and 2001 to 2010 for the
                // right group, so createpuzzle can find them by offset from i; these must not
                // overlap the number-line IDs 1 to 10, the operand IDs 101 and 102, or the retry
                // ID 9000.
                imgbtn_2[counter-1000].setId(counter+1000);

                // Each button starts in its own slot (button i in slot i); createpuzzle later
                // reassigns these params objects.
                rel_btn_tmp_1[counter-1000] = new RelativeLayout.LayoutParams(metrics.widthPixels /10,metrics.heightPixels /11);

                rel_btn_tmp_1[counter-1000].leftMargin = place_x_1[counter-1000];
                rel_btn_tmp_1[counter-1000].topMargin = place_y_1[counter-1000];
                imgbtn_1[counter-1000].setBackgroundResource(R.drawable.l1);

                rl.addView(imgbtn_1[counter-1000],rel_btn_tmp_1[counter-1000]);
                rel_btn_tmp_2[counter-1000] = new RelativeLayout.LayoutParams(metrics.widthPixels /10,metrics.heightPixels /11);

                rel_btn_tmp_2[counter-1000].leftMargin = place_x_2[counter-1000];
                rel_btn_tmp_2[counter-1000].topMargin = place_y_2[counter-1000];
                imgbtn_2[counter-1000].setBackgroundResource(R.drawable.l1);

                rl.addView(imgbtn_2[counter-1000],rel_btn_tmp_2[counter-1000]);}}

        //CREATE RETRY BUTTON
        Button retry = new Button(this);
        retry.setId(9000);
        // Retry is a fifth of the screen in each dimension and horizontally centred; createpuzzle
        // hides it and clickme shows it only after a correct answer, so a new puzzle is offered
        // only once the current one is solved.
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(metrics.widthPixels / 5, metrics.heightPixels / 5);
        params4.leftMargin = (metrics.widthPixels / 2)-(metrics.widthPixels / 5)/2;
        params4.topMargin = (metrics.heightPixels / 2)-metrics.widthPixels/5;

        retry.setBackgroundResource(R.drawable.retry);

        // Click listener for retry button
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createpuzzle();
            }
        });
        rl.addView(retry,params4);

        //CREATE AD BANNER
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom edge and centred, so the banner sits below the play area.
        lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(adView, lay);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        adView.loadAd(adRequest);


        // Must run after all views exist, since it looks buttons up by ID and sets the operand
        // text.
        createpuzzle();

    }

    //CREATE PUZZLE METHOD
    public void createpuzzle(){
        // Runs from onCreate and from retry; each call resets operands, colours, slot order and
        // visibility, so the previous round's marks are cleared.
        howtime++;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int min = 1;
        Random r = new Random();
        int i;
        // nextInt(5) returns 0 to 4, so each operand is 1 to 5 and the sum (2 to 10) always
        // matches a number-line label.
        number_1=r.nextInt(6-min) + min;
        number_2=r.nextInt(6-min) + min;
        imgbtn_num1.setText(""+number_1);
        imgbtn_num2.setText(""+number_2);
        //CHANGE THE COLORS OF NUMBERLINE BUTTONs
        for (i=1;i<=3;i++) {
            Button bt=(Button) findViewById(i);
            int resID = this.getBaseContext().getResources().getIdentifier("bck3" ,"drawable", this.getPackageName());
            bt.setBackgroundResource(resID);
            bt.setVisibility(View.VISIBLE);
        }
        //DOWN 1
        min = 1;
        Random rand_button = new Random();
        // tmpnum is 1, 2 or 3 and picks one of three fixed arrangements.
        int tmpnum = rand_button.nextInt(4-min) + min;

        // Each case gives every button of a group a distinct slot, so every params object stays
        // held by exactly one button. Which buttons are hidden depends on ID, not slot, so this
        // changes where the visible counters appear: with number_1 = 3, case 1 shows left buttons
        // 8, 9 and 10 in slots 8, 9 and 1.
        switch(tmpnum){
            case 1:{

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

                //UP 21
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

            }break;
            case 2:{
                //DOWN 2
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
                //UP 22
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

            }break;
            case 3:{
                //DOWN 3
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

                //UP 23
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

            }break;

        }
        //FOR BETTER VISUALIZATION
        for (i=1;i<=10;i++){
            // Clears the marks clickme left on the previous round's taps, both correct and wrong.
            Button bt=(Button) findViewById(i);
            bt.setBackgroundResource(R.drawable.bck3);
        }

        //CHANGE THE COLOR BUTTONS IN THE PUZZLE
        min=1;
        rand_button = new Random();
        // Picks one drawable, l1 to l9, by name (nextInt(9) plus 1). Both grids use the same one,
        // and every counter is made visible before the hiding pass below.
        tmpnum = rand_button.nextInt(10-min) + min;
        for(i=1;i<=10;i++){
            //DOWN ONE PART
            Button bt=(Button) findViewById(i+1000);
            int resID = this.getBaseContext().getResources().getIdentifier("l" + tmpnum ,"drawable", this.getPackageName());
            bt.setBackgroundResource(resID);
            bt.setVisibility(View.VISIBLE);

            //DOWN UP TWO PART
            Button bt_1=(Button) findViewById(i+2000);
            bt_1.setBackgroundResource(resID);
            bt_1.setVisibility(View.VISIBLE);
        }

        //CHECK WHICH BUTTONS ARE NOT NECESSARY TO DRAW :)
        for(i=1;i<=10-number_1;i++){
            Button bt=(Button) findViewById(i+1000);
            bt.setVisibility(View.INVISIBLE);
        }
        for(i=1;i<=10-number_2;i++){
            Button bt=(Button) findViewById(i+2000);
            bt.setVisibility(View.INVISIBLE);
        }
        // Retry stays hidden until clickme sees the right sum.
        Button bt2=(Button) findViewById(9000);
        bt2.setVisibility(View.INVISIBLE);

    }


    //FUST MAKE SURE THAT IS THE SOLUTION AND THEN CHANGE THE COLORS
    public void clickme(int num){
        // num is the tapped number-line ID, which equals its label.
        if(number_1+number_2==num){
            // The player releases itself when the clap finishes, so each correct tap creates and
            // frees its own instance.
            final MediaPlayer mp=MediaPlayer.create(Addition1.this, R.drawable.clap);
            mp. setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
            Toast toast = Toast.makeText(getApplicationContext(), "Well done", Toast.LENGTH_SHORT);
            toast.show();
            // Only the correct button changes to bck2; earlier wrong taps keep bck1 until
            // createpuzzle resets the number line.
            Button bt=(Button) findViewById(num);
            bt.setBackgroundResource(R.drawable.bck2);
            Button bt11=(Button) findViewById(9000);
            bt11.setVisibility(View.VISIBLE);
        }
        else{
            // A wrong tap only marks that button; the puzzle stays open and further taps are still
            // checked.
            Button bt11=(Button) findViewById(num);
            bt11.setBackgroundResource(R.drawable.bck1);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up/Home item is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
