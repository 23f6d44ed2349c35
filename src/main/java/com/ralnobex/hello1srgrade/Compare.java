/*
 * Runs a counting game screen with two groups of up to ten tiles. The player taps <, = or > to say
 * how the left count compares with the right count. onCreate builds every view in code once and
 * gives each a fixed id: answer buttons 1 to 3, left tiles 1001 to 1010, right tiles 2001 to 2010,
 * and retry 9000. createpuzzle and clickme find views only by these ids and share the counts in
 * number_1 and number_2. Retry is hidden at the start of each round and is shown only after a
 * correct answer.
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

public class Compare extends Activity {
    /**
     * Counts of visible tiles in the left and right groups. createpuzzle replaces the starting
     * value of 3 with values from 1 to 9 before the player can tap an answer.
     */
    int number_1 = 3;
    int number_2 = 3;
    /**
     * Incremented once per createpuzzle call, so it counts rounds, including the first one started
     * from onCreate.
     */
    int howtime = 0;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_countpage1);
        // Only this second layout stays in effect, since setContentView replaces the previous
        // content; my_relative_layout must exist in it or rl is null.
        setContentView(R.layout.activity_main);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.my_relative_layout);

        ImageView iv = new ImageView(this);

        int imageResource = getResources().getIdentifier("drawable/backcompare", null, getPackageName());
        Drawable image = getResources().getDrawable(imageResource);
        iv.setImageDrawable(image);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
        params.leftMargin = 0;
        params.topMargin = 0;
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The image is stretched to the full measured screen size, and this setting overrides the
        // CENTER_INSIDE set just before.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // The arrays have 22 slots, but only indices 1 to 10 are filled, so a slot index equals a
        // tile id minus 1000 or 2000.
        place_x_1 = new int[22];
        place_y_1 = new int[22];

        place_x_2 = new int[22];
        place_y_2 = new int[22];
        imgbtn_2 = new Button[22];
        imgbtn_1 = new Button[22];

        rel_btn_tmp_1 = new RelativeLayout.LayoutParams[22];
        rel_btn_tmp_2 = new RelativeLayout.LayoutParams[22];
        rl.addView(iv, params);

        int counter = 0;

        // The ids 1, 2 and 3 come from counter and are passed straight to clickme, so id 1 means
        // '<', 2 means '=' and 3 means '>'; clickme depends on this numbering.
        for (int i = 1; i < 4; i++) {
            counter = counter + 1;

            Button myButton = new Button(this);
            myButton.setText(String.valueOf(counter));
            myButton.setTextSize(30);
            myButton.setId(counter);


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(metrics.widthPixels / 5, metrics.heightPixels / 5);
            // On a 1080-pixel-wide screen the three buttons start at x = 90, 450 and 810, each a
            // fifth of the width wide, in one row at eleven sixteenths of the height.
            params1.leftMargin = metrics.widthPixels / 12 + (i - 1) * metrics.widthPixels / 3;
            params1.topMargin = (metrics.heightPixels / 16) * 11;

            if (i == 1) {
                myButton.setText("<");
            }

            if (i == 2) {
                myButton.setText("=");
            }

            if (i == 3) {
                myButton.setText(">");
            }

            myButton.setBackgroundResource(R.drawable.bck3);

            myButton.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    clickme(v.getId());

                }
            });

            rl.addView(myButton, params1);
        }
        counter = 0;

        // Fills slots 1 to 10 row by row, two per row across five rows, so slot = 2*i + j + 1.
        // With a width of 1080, left slots sit at x 90 and 270 and right slots at 630 and 810;
        // rows step down by an eighth of the height from 10 pixels.
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 2; j++) {
                counter = counter + 1;
                place_x_1[counter] = metrics.widthPixels / 6 / 2 + (j) * metrics.widthPixels / 6;
                place_y_1[counter] = i * metrics.heightPixels / 8 + 10;
                place_x_2[counter] = metrics.widthPixels / 2 + metrics.widthPixels / 6 / 2 + (j) * metrics.widthPixels / 6;
                place_y_2[counter] = i * metrics.heightPixels / 8 + 10;

            }
        // counter starts at 1000 so it serves both as the left tile id (1001 to 1010) and, minus
        // 1000, as the slot index; right tiles get counter + 1000. Tile n starts in slot n.
        counter = 1000;
        for (int k = 0; k < 2; k++)
            for (int i = 0; i < 5; i++) {
                counter = counter + 1;

                imgbtn_1[counter - 1000] = new Button(this);
                imgbtn_2[counter - 1000] = new Button(this);
                imgbtn_1[counter - 1000].setId(counter);
                imgbtn_2[counter - 1000].setId(counter + 1000);

                // Each tile gets its own LayoutParams object, kept in the array so createpuzzle
                // can move tiles later by handing these objects around.
                rel_btn_tmp_1[counter - 1000] = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);


                rel_btn_tmp_1[counter - 1000].leftMargin = place_x_1[counter - 1000];
                rel_btn_tmp_1[counter - 1000].topMargin = place_y_1[counter - 1000];
                imgbtn_1[counter - 1000].setBackgroundResource(R.drawable.l1);
                rl.addView(imgbtn_1[counter - 1000], rel_btn_tmp_1[counter - 1000]);

                rel_btn_tmp_2[counter - 1000] = new RelativeLayout.LayoutParams(metrics.widthPixels / 7, metrics.heightPixels / 9);
                rel_btn_tmp_2[counter - 1000].leftMargin = place_x_2[counter - 1000];
                rel_btn_tmp_2[counter - 1000].topMargin = place_y_2[counter - 1000];
                imgbtn_2[counter - 1000].setBackgroundResource(R.drawable.l1);
                rl.addView(imgbtn_2[counter - 1000], rel_btn_tmp_2[counter - 1000]);


            }


        Button retry = new Button(this);
        retry.setId(9000);


        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(metrics.widthPixels / 5, metrics.heightPixels / 5);
        // Horizontally centred; its top sits one fifth of the screen width above the vertical
        // middle.
        params1.leftMargin = metrics.widthPixels / 2 - metrics.widthPixels / 5 / 2;
        params1.topMargin = metrics.heightPixels / 2 - metrics.widthPixels / 5;
        retry.setBackgroundResource(R.drawable.retry);


        retry.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                createpuzzle();
            }
        });

        rl.addView(retry, params1);

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Create a relative.LayoutParams that wraps the content,
        // and places it at the bottom center.

        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lay.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lay.addRule(RelativeLayout.CENTER_IN_PARENT);
        rl.addView(adView, lay);
        // The emulator and the listed device are marked as test devices, so they get test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        adView.loadAd(adRequest);
        // The first round starts only after all answer buttons, tiles and retry exist, because
        // createpuzzle looks each one up by id.
        createpuzzle();
    }

    /**
     * Slot coordinates and per-slot layout params, indexed 1 to 10 and filled only in onCreate.
     */
    int[] place_x_1;
    int[] place_y_1;
    int[] place_x_2;
    int[] place_y_2;
    RelativeLayout.LayoutParams[] rel_btn_tmp_1;
    RelativeLayout.LayoutParams[] rel_btn_tmp_2;
    Button[] imgbtn_2;
    Button[] imgbtn_1;

    /**
     * Resets the whole visible state for a new round, so a round left half finished is fully
     * replaced.
     */
    public void createpuzzle() {
        howtime = howtime + 1;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        int min = 1;

        Random r = new Random();
        // nextInt(9) yields 0 to 8, so each count falls in 1 to 9 and at least one tile per group
        // stays visible. The two counts are independent, so '=' is correct in about one round in
        // nine.
        number_1 = r.nextInt(9) + min;

        number_2 = r.nextInt(9) + min;


        // Restores the neutral bck3 background that a previous answer may have replaced with bck2
        // or bck1.
        for (int i = 1; i <= 3; i++) {
            Button bt = (Button) findViewById(i);
            int resID = getBaseContext().getResources().getIdentifier("bck3", "drawable", getPackageName());
            bt.setBackgroundResource(resID);
            bt.setVisibility(View.VISIBLE);
        }


        min = 1;
        // Picks one of three fixed slot arrangements. Each case gives every tile a distinct slot
        // in its own group, so tiles never overlap. Because the lowest-numbered tiles are the ones
        // hidden later, the arrangement decides which slots look empty. For example, with case 1
        // and number_1 = 8, tiles 1 and 2 are hidden, and these sit in slots 10 and 2.
        int tmpnum = new Random().nextInt(3) + min;

        // Rearrange both groups of items into one of three layouts
        switch (tmpnum) {

            case 1:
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

            default:
                break;

        }

        min = 1;

        // One image, l1 to l9, is chosen per round and applied to all twenty tiles, so both groups
        // look alike.
        tmpnum = new Random().nextInt(9) + min;

        // Every tile is made visible first, because the previous round may have hidden more tiles
        // than this one needs.
        for (int i = 1; i <= 10; i++) {

            Button bt_1 = (Button) findViewById(i + 1000);
            int resID = getBaseContext().getResources().getIdentifier("l" + tmpnum, "drawable", getPackageName());
            bt_1.setBackgroundResource(resID);
            bt_1.setVisibility(View.VISIBLE);


            Button bt_2 = (Button) findViewById(i + 2000);

            bt_2.setBackgroundResource(resID);
            bt_2.setVisibility(View.VISIBLE);

        }

        // Hides the lowest-numbered 10 - number_1 left tiles, leaving exactly number_1 visible;
        // for example, number_1 = 7 hides ids 1001 to 1003.
        for (int i = 1; i <= 10 - number_1; i++) {
            Button bt = (Button) findViewById(i + 1000);
            bt.setVisibility(View.INVISIBLE);
        }

        for (int i = 1; i <= 10 - number_2; i++) {
            Button bt = (Button) findViewById(i + 2000);
            bt.setVisibility(View.INVISIBLE);
        }

        // Retry stays hidden until clickme sees a correct answer.
        Button bt = (Button) findViewById(9000);
        bt.setVisibility(View.INVISIBLE);

    }

    /**
     * num is the id of the tapped answer button. The true relation is coded as 1, 2 or 3, the same
     * numbering as the button ids, and the three conditions cannot overlap. For example, 4 versus
     * 6 gives tmp 1, so only '<' (id 1) succeeds.
     */
    public void clickme(int num) {

        int tmp = 0;
        if (number_1 == number_2) tmp = 2;
        if (number_1 < number_2) tmp = 1;
        if (number_1 > number_2) tmp = 3;
        if (tmp == num) {
            // A new player is created for each correct tap and released in its completion listener
            // once the clap finishes.
            MediaPlayer mp = MediaPlayer.create(this, R.drawable.clap);

            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
            Toast.makeText(getApplicationContext(), "Well done", Toast.LENGTH_SHORT).show();
            // The chosen button gets bck2 and retry appears. The answer buttons stay enabled, so
            // further taps are judged again against the same counts.
            Button bt1 = (Button) findViewById(num);
            bt1.setBackgroundResource(R.drawable.bck2);
            Button bt11 = (Button) findViewById(9000);
            bt11.setVisibility(View.VISIBLE);
        } else {
            // Only the tapped button is marked with bck1. The round goes on and retry stays
            // hidden, so the player can try another button.
            Button bt1 = (Button) findViewById(num);
            bt1.setBackgroundResource(R.drawable.bck1);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) action returns to the parent activity through NavUtils; any other item
        // goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
